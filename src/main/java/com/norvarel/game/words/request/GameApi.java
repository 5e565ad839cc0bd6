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

        PlatformResponse.post("/game/info", body, GameInfoResponse.class, new PlatformResponse.Handler<GameInfoResponse>() {
            @Override
            public void onAnswer(GameInfoResponse response) {
                GameData data = response.data == null ? new GameData() : response.data;
                callback.onSuccess(data.config, data.info);
            }

            @Override
            public void onError(GameApiException e) {
                callback.onError(e);
            }

            @Override
            public void onNoAnswer() {
                callback.onFailure();
            }

            @Override
            public void onCancel() {
                callback.onFailure();
            }
        });
    }

    static class GameData {
        GameConfig config;
        GameInfo info;
    }

    static class GameInfoResponse extends PlatformResponse<GameData> {
    }
}
