/*
 * Process-wide AdManager singleton that is created by init. It can also request the phone-state
 * permission for an activity.
 */
package com.norvarel.game.words.ad;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

public class AdManager {

    private static AdManager adManager;

    /**
     * Synchronized, so concurrent or repeated calls keep the first instance.
     */
    public static synchronized void init() {
        if (adManager == null) {
            adManager = new AdManager();
        }
    }

    public static boolean isInitialized() {
        return adManager != null;
    }

    /**
     * Returns null until init has run.
     */
    public static AdManager getAdManager() {
        return adManager;
    }

    public void requestPermissionIfNecessary(Activity activity) {
        if (activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in the activity's onRequestPermissionsResult with request code
            // 1001.
            activity.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1001);
        }
    }
}
