/*
 * Posts the login token, app id and login flag to the game info endpoint. It splits the reply into
 * a config and an info for GameCallback. A missing reply and a cancelled request both end in
 * onFailure. A non-zero code ends in onError. A successful reply without data still calls
 * onSuccess, with both arguments null.
 */
package com.norvarel.game.words.request;

import android.content.Context;

import com.norvarel.game.words.request.ad.GameConfig;
import com.norvarel.game.words.request.ad.GameInfo;

import java.util.HashMap;
import java.util.Map;

public class GameApi {

    public static void requestGameInfo(Context context, String loginToken, String appId, boolean isLogin, GameCallback callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("token", loginToken);
        body.put("app_id", appId);
        body.put("is_login", isLogin);

        PlatformResponse.post("/game/info", body, GameInfoResponse.class, response -> {
            if (response == null) {
                callback.onFailure();
            } else if (response.code != 0) {
                callback.onError(response.error());
            } else {
                // A missing data object becomes an empty GameData, so onSuccess runs with null
                // config and null info instead of failing.
                GameData data = response.data == null ? new GameData() : response.data;
                callback.onSuccess(data.config, data.info);
            }
        }, callback::onFailure);
    }

    /**
     * Parse target for the data object of the reply.
     */
    static class GameData {
        GameConfig config;
        GameInfo info;
    }

    static class GameInfoResponse extends PlatformResponse<GameData> {
    }
}
