/*
 * Saves the game config and game info as JSON strings under fixed keys in a private
 * SharedPreferences file. Writes go through apply, which updates memory at once and writes to disk
 * in the background.
 */
package com.norvarel.game.words.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.game.words.request.ad.GameConfig;
import com.norvarel.game.words.request.ad.GameInfo;

public class GameStorage {

    public static final String FILE = "game_storage";
    public static final String KEY_CONFIG = "game_config";
    public static final String KEY_INFO = "game_info";

    public static void saveGameConfig(Context context, GameConfig config) {
        prefs(context).edit().putString(KEY_CONFIG, JSONUtils.toJSON(config)).apply();
    }

    public static void saveGameInfo(Context context, GameInfo info) {
        prefs(context).edit().putString(KEY_INFO, JSONUtils.toJSON(info)).apply();
    }

    public static void clear(Context context) {
        // This removes every key in the file, not only the two keys written here.
        prefs(context).edit().clear().apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
