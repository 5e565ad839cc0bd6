/*
 * Asks the platform for the ad config of an app id and turns the result into AdRequestCallback
 * calls.
 */
package com.norvarel.game.words.request;

import android.content.Context;

import com.norvarel.game.words.request.ad.GameConfigResponse;

import java.util.Collections;

public class AdRequestClient {

    public static void requestAdConfig(Context context, String appId, AdRequestCallback callback) {
        PlatformResponse.post("/ad/config", Collections.singletonMap("app_id", appId), AdConfigResponse.class, response -> {
            // A null response means there was no body, no parse, or a network failure. It is
            // reported with code -1.
            if (response == null) {
                callback.onError(new GameApiException(-1, "no answer"));
            } else if (response.code != 0) {
                // A non-zero code passes on the server's code and message.
                callback.onError(response.error());
            } else {
                callback.onSuccess(response.data);
            }
        }, callback::onCancel);
    }

    /**
     * Fixes T to GameConfigResponse so that the JSON parser knows the type of data.
     */
    static class AdConfigResponse extends PlatformResponse<GameConfigResponse> {
    }
}
