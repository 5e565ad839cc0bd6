// Stand-in for the maker's framework.
package com.norvarel.framework.core.utils;

import com.google.gson.Gson;

public class JSONUtils {

    private static final Gson GSON = new Gson();

    public static String toJSON(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T toObj(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
