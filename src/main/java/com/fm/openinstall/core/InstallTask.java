package com.fm.openinstall.core;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.model.AppData;
import com.fm.openinstall.util.Logger;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts the install parameters to the unbind endpoint off the main thread and makes exactly one
 * onInstallFinish call on the main thread. A response code of 0 with a non-empty JSON message
 * becomes AppData built from keys c and d. An empty message gives NO_USE and unparseable JSON
 * gives DATA_ERROR. Any other code is passed on as the error code, with the response message as
 * its text.
 */
final class InstallTask extends AsyncTask<Void, Void, Response> {
    private Map params;
    private AppInstallListener listener;

    InstallTask(Map params, AppInstallListener listener) {
        this.params = params;
        this.listener = listener;
    }

    @Override
    protected final Response doInBackground(Void... p) {
        String url = "https://openlink.cc/unbind/";
        // onPostExecute reads the result's code directly, so it assumes this post yields a
        // non-null Response.
        return HttpClient.post(url, params);
    }

    @Override
    protected final void onPostExecute(Response response) {

        if (response.getCode() == 0) {
            Logger.log("executeInstall : remote data = " + response.getMessage());
            // Success with nothing to report is treated as NO_USE rather than as an empty AppData.
            if (TextUtils.isEmpty(response.getMessage())) {
                //服务端没有返回数据
                Logger.log("executeInstall : remote data is nothing, ignore it");
                com.fm.openinstall.model.Error error = new com.fm.openinstall.model.Error(
                        com.fm.openinstall.model.Error.NO_USE, "");
                listener.onInstallFinish(null, error);
                return;
            }

            try {
                JSONObject json = new JSONObject(response.getMessage());
                AppData appData = new AppData();
                if (json.has("c")) appData.setChannel(json.getString("c"));
                if (json.has("d")) appData.setData(json.getString("d"));
                listener.onInstallFinish(appData, null);
            } catch (JSONException e) {
                Logger.log("executeInstall : remote data parse error");
                com.fm.openinstall.model.Error error = new com.fm.openinstall.model.Error(
                        com.fm.openinstall.model.Error.DATA_ERROR, e.toString());
                listener.onInstallFinish(null, error);
            }
        } else {
            // The Response code itself becomes the Error code, so the listener sees the server's
            // value unchanged.
            Logger.log("executeInstall : remote error = " + response.getMessage());
            com.fm.openinstall.model.Error error = new com.fm.openinstall.model.Error(
                    response.getCode(), response.getMessage());
            listener.onInstallFinish(null, error);
        }
    }
}
