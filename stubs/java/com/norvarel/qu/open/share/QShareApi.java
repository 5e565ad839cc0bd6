// Stand-in for the share SDK.
package com.norvarel.qu.open.share;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public class QShareApi {

    public static void sendReqByBridge(Activity activity, String params, QShareCallback callback) {
        try {
            JSONObject json = new JSONObject(params);
            Intent send = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, json.getString("url"));
            activity.startActivity(Intent.createChooser(send, json.optString("title")));
            callback.shareResult(json.optInt("type"), 0, json);
        } catch (JSONException e) {
            callback.shareError(0, e);
        }
    }
}
