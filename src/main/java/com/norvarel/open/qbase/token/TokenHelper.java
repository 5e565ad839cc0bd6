/*
 * Supplies stable random ids for the keys tk and tuid. An id is made and saved the first time it
 * is read.
 */
package com.norvarel.open.qbase.token;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvarel.framework.core.common.App;

import java.util.UUID;

public class TokenHelper {

    public static String getTk() {
        return get("tk");
    }

    public static String getTuid() {
        return get("tuid");
    }

    /**
     * Synchronized, so two threads cannot create different ids for the same key in one process.
     */
    private static synchronized String get(String key) {
        SharedPreferences prefs = App.get().getSharedPreferences("qbase_token", Context.MODE_PRIVATE);
        String value = prefs.getString(key, null);
        if (value == null) {
            // A UUID without its four dashes gives 32 hex characters.
            value = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, value).apply();
        }
        return value;
    }
}
