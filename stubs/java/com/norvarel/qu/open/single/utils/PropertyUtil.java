// Stand-in for the maker's H5 runtime.
package com.norvarel.qu.open.single.utils;

import android.content.Context;

public class PropertyUtil {

    public static String getProperty(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setProperty(Context context, String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
