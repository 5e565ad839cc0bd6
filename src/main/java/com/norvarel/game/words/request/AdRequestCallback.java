/*
 * Receives the ad config request result: cancellation, a platform error, or the parsed config.
 */
package com.norvarel.game.words.request;

import com.norvarel.game.words.request.ad.GameConfigResponse;

public interface AdRequestCallback {

    void onCancel();

    void onError(GameApiException e);

    void onSuccess(GameConfigResponse response);
}
