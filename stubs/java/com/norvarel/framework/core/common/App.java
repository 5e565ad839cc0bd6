// Stand-in for the maker's framework.
package com.norvarel.framework.core.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class App {

    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context get() {
        return context;
    }

    public static boolean isDebug() {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
