/*
 * Reads a manifest meta-data entry as a string. It falls back to an empty string when the entry,
 * the bundle or the package info is missing.
 */
package com.norvarel.game.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class ConfigUtil {

    /**
     * 读取 AndroidManifest 中的 meta-data，没有时返回 ""
     */
    public static String getValue(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            // Non-string meta-data such as an integer 123 comes back as "123".
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
