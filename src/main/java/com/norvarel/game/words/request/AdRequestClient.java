package com.norvarel.game.words.request;

import android.content.Context;

import com.norvarel.game.words.request.ad.GameConfigResponse;

import java.util.HashMap;
import java.util.Map;

public class AdRequestClient {

    public static void requestAdConfig(Context context, String appId, AdRequestCallback callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("app_id", appId);

        PlatformResponse.post("/ad/config", body, AdConfigResponse.class, new PlatformResponse.Handler<AdConfigResponse>() {
            @Override
            public void onAnswer(AdConfigResponse response) {
                callback.onSuccess(response.data);
            }

            @Override
            public void onError(GameApiException e) {
                callback.onError(e);
            }

            @Override
            public void onNoAnswer() {
                callback.onError(new GameApiException(-1, "no answer"));
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
    }

    static class AdConfigResponse extends PlatformResponse<GameConfigResponse> {
    }
}
