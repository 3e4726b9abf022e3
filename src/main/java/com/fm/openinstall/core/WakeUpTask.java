package com.fm.openinstall.core;

import android.os.AsyncTask;

import com.fm.openinstall.listener.AppWakeUpListener;
import com.fm.openinstall.model.AppData;
import com.fm.openinstall.util.Logger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a wake-up code to the decode URL off the main thread. Then, on the main thread, it calls
 * the listener once and reports the channel with the original link through the owning
 * InstallClient. Every outcome is reported, with an empty channel on failure. Unlike InstallTask,
 * an empty success message goes to the JSON parser and ends as DATA_ERROR.
 */
final class WakeUpTask extends AsyncTask<Void, Void, Response> {
    private String url, originalLink;
    private HashMap params;
    private AppWakeUpListener listener;
    /**
     * Kept so that reporting uses the same client's app key and thread pool.
     */
    private InstallClient client;

    WakeUpTask(InstallClient c, String url, HashMap params, AppWakeUpListener listener, String originalLink) {
        this.client = c;
        this.url = url;
        this.params = params;
        this.listener = listener;
        this.originalLink = originalLink;
    }

    @Override
    protected final Response doInBackground(Void... p) {
        return HttpClient.post(url, params);
    }

    @Override
    protected final void onPostExecute(Response response) {

        if (response.getCode() == 0) {
            Logger.log("executeLink : remote data = " + response.getMessage());
            try {
                JSONObject json = new JSONObject(response.getMessage());
                AppData appData = new AppData();
                if (json.has("c")) appData.setChannel(json.getString("c"));
                if (json.has("d")) appData.setData(json.getString("d"));
                // The listener hears the result before the report is queued.
                listener.onWakeUpFinish(appData, null);
                client.reportChannel(appData.getChannel(), originalLink);
            } catch (JSONException e) {
                com.fm.openinstall.model.Error error = new com.fm.openinstall.model.Error(
                        com.fm.openinstall.model.Error.DATA_ERROR, e.toString());
                listener.onWakeUpFinish(null, error);
                client.reportChannel("", originalLink);
            }
        } else {
            // A nonzero code makes the Response's own code and message the Error, and the channel
            // is reported as empty.
            Logger.log("executeLink : remote error = " + response.getMessage());
            com.fm.openinstall.model.Error error = new com.fm.openinstall.model.Error(
                    response.getCode(), response.getMessage());
            listener.onWakeUpFinish(null, error);
            client.reportChannel("", originalLink);
        }

    }
}
