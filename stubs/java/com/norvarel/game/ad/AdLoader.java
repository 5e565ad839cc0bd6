// Stand-in for the ad network's SDK: no ad network is reachable here, so every load fails.
package com.norvarel.game.ad;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

public class AdLoader {

    public static void loadNativeAd(Context context, String appId, String slotId, ViewGroup container, AdCallback callback) {
        Log.i("AdLoader", "no ad network for app " + appId + ", slot " + slotId);
        callback.onFailure();
    }

    public interface AdCallback {

        void onSuccess();

        void onFailure();
    }
}
