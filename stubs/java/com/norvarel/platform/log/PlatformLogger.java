// Stand-in for the maker's logger.
package com.norvarel.platform.log;

import android.util.Log;

public class PlatformLogger {

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
