// Stand-in for the analytics SDK's AppLog (obfuscated names kept): logs what it is told.
package com.ss.android.common.applog;

import android.content.Context;
import android.util.Log;

public class b {

    private static final String TAG = "AppLog";

    public static void a(String userId) {
        Log.i(TAG, "user " + userId);
    }

    public static void a(Context context) {
        Log.i(TAG, "resume " + context.getClass().getName());
    }

    public static void b(Context context) {
        Log.i(TAG, "pause " + context.getClass().getName());
    }
}
