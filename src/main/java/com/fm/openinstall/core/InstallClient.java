/*
 * Does the SDK's install and wake-up work for one app key and runs network requests on a pool of
 * five threads. handleInstall first reads locally stored install data. When none is stored, or it
 * carries an "m" key, it asks the server through InstallTask; otherwise it answers from the stored
 * JSON and sends the channel through ChannelTask. handleLink dispatches on the first path segment
 * of the wake-up link: "h" asks the server through WakeUpTask, and "c" carries the data in the
 * link itself. Unless the link is rejected, it reports the channel with the full link through
 * reportChannel. After release the context is null, so no handler may be called again.
 */
package com.fm.openinstall.core;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.listener.AppWakeUpListener;
import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;
import com.fm.openinstall.util.Logger;
import com.fm.openinstall.util.Utils;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class InstallClient {
    private Context context;
    private String appKey;
    /**
     * Shared by InstallTask, WakeUpTask, ReportTask and ChannelTask, so at most five of them run
     * at once.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(5); //提供一个线程池来管理线程操作

    public InstallClient(Context c, String k) {
        context = c;
        appKey = k;
        Utils.init();
    }

    /**
     * Package-private because WakeUpTask also calls it; a null channel is sent as an empty string
     * and the full link goes in the url field.
     */
    void reportChannel(String cc, String life) {
        HashMap<Object, Object> params = new HashMap<>();
        String pkg = context.getPackageName();
        params.put("appKey", appKey);
        params.put("pkg", pkg);
        params.put("platform", "android");
        params.put("url", life);
        if (cc == null)
            cc = "";
        params.put("channelCode", cc);
        executor.execute(new ReportTask(params));
    }

    private void requestInstall(AppInstallListener listener) {
        // Fails fast with NETWORK_NULL instead of starting a task when there is no network.
        if (!Utils.isNetworkAvailable(context)) {
            listener.onInstallFinish(null, new Error(Error.NETWORK_NULL,
                    "network unavailable"));
            return;
        }

        Map params = Utils.getCommonParams();
        String pkg = context.getPackageName();
        params.put("appKey", appKey);
        params.put("pkg", pkg);
        params.put("platform", "android");
        // The task's onPostExecute, where the listener is called, runs on the main thread.
        new InstallTask(params, listener).executeOnExecutor(executor);
    }

    /**
     * 释放持有的Context
     */
    public final void release() {
        context = null;
    }

    /**
     * 处理唤醒链接，解析其中的渠道码和附加数据
     *
     * @param uri      应用启动的Intent中的Uri
     * @param listener 用于APP接受请求结果
     */
    public final void handleLink(Uri uri, AppWakeUpListener listener) {
        final String life = uri.toString();
        Logger.log("executeLink : uri.getPath() = " + uri.getPath());
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments == null || pathSegments.size() <= 0) {
            Logger.log("executeLink : scheme don't match OpenInstall");
            listener.onWakeUpFinish(null, new Error(Error.NO_USE, ""));
            return;
        }
        String fm_prefix = pathSegments.get(0);//scheme后的路径部分的第一个参数
        if (fm_prefix.equalsIgnoreCase("h")) {
            //向服务端请求渠道码与数据
            if (pathSegments.size() == 2) {
                if (!Utils.isNetworkAvailable(context)) {
                    listener.onWakeUpFinish(null, new Error(Error.NETWORK_NULL,
                            "network unavailable"));
                    return;
                }
                String u = "https://openlink.cc/decode/" + pathSegments.get(1);//路径的第二段
                HashMap<String, Object> params = new HashMap<>();
                String pkg = context.getPackageName();
                params.put("appKey", appKey);
                params.put("pkg", pkg);
                params.put("platform", "android");
                new WakeUpTask(this, u, params, listener, life).executeOnExecutor(executor);
            } else {
                listener.onWakeUpFinish(new AppData(), null);
                reportChannel("", life);
            }
        } else if (fm_prefix.equalsIgnoreCase("c")) {
            //直接传递渠道码和附加数据
            if (pathSegments.size() == 2) {
                byte[] decode;
                try {
                    // Malformed URL-safe Base64 throws IllegalArgumentException, which becomes
                    // DATA_ERROR with an empty channel reported.
                    decode = Base64.decode(pathSegments.get(1), Base64.URL_SAFE);
                } catch (IllegalArgumentException e) {
                    Logger.log("executeLink : local data parse error");
                    listener.onWakeUpFinish(null, new Error(Error.DATA_ERROR,
                            e.toString()));
                    reportChannel("", life);
                    return;
                }
                String local_params = new String(decode, Charset.forName("UTF-8"));
                Logger.log("executeLink : local data = " + local_params);
                try {
                    // Key c holds the channel and d the data; a segment decoding to
                    // {"c":"ch1","d":"x"} yields channel ch1 and data x, then a report of ch1,
                    // with the listener called before the report.
                    JSONObject json = new JSONObject(local_params);
                    AppData appData = new AppData();
                    if (json.has("c")) appData.setChannel(json.getString("c"));
                    if (json.has("d")) appData.setData(json.getString("d"));
                    listener.onWakeUpFinish(appData, null);
                    reportChannel(appData.getChannel(), life);
                } catch (JSONException e) {
                    Logger.log("executeLink : local data parse error");
                    listener.onWakeUpFinish(null, new Error(Error.DATA_ERROR,
                            e.toString()));
                    reportChannel("", life);
                }
            } else {
                listener.onWakeUpFinish(new AppData(), null);
                reportChannel("", life);
            }
        } else {
            Logger.log("executeLink : scheme don't match OpenInstall");
            listener.onWakeUpFinish(null, new Error(Error.NO_USE, ""));
        }

    }

    /**
     * 首次启动APP的分支处理
     *
     * @param listener 指定返回监听
     */
    public final void handleInstall(AppInstallListener listener) {
        // Stored install data from Utils.getInstallData; empty means the server must be asked.
        final String local_params = Utils.getInstallData(context);
        if (TextUtils.isEmpty(local_params)) {
            requestInstall(listener);
        } else {
            Logger.log("executeInstall : local data = " + local_params);
            try {
                JSONObject json = new JSONObject(local_params);
                // An "m" key stores its value under FM_market and still defers to the server;
                // without it FM_market is reset to an empty string and the stored c and d are used
                // directly.
                if (json.has("m")){
                String isOpenInstall = json.getString("m");
                Response.savePref(context, "FM_market", isOpenInstall);
                requestInstall(listener);}
                else{
                    Response.savePref(context, "FM_market", "");
                    AppData appData = new AppData();
                    if (json.has("c")) appData.setChannel(json.getString("c"));
                    if (json.has("d")) appData.setData(json.getString("d"));
                    listener.onInstallFinish(appData, null);

                    String cc = appData.getChannel();
                    HashMap<String, Object> params = new HashMap<>();
                    String pkg = context.getPackageName();
                    params.put("appKey", appKey);
                    params.put("pkg", pkg);
                    params.put("platform", "android");
                    if (cc == null)
                        cc = "";
                    params.put("channelCode", cc);
                    // Unlike reportChannel, these params carry no url and go to ChannelTask.
                    executor.execute(new ChannelTask(params));
                }

            } catch (JSONException e) {
                // Unparseable stored data ends with DATA_ERROR and no server request.
                Logger.log("executeInstall : local data parse error ");
                listener.onInstallFinish(null, new Error(Error.DATA_ERROR,""));
            }
        }
    }
}
