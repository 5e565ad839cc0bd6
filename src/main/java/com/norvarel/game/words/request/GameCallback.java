package com.norvarel.game.words.request;

import com.norvarel.game.words.request.ad.GameConfig;
import com.norvarel.game.words.request.ad.GameInfo;

/**
 * Three outcomes: success (either value may be null), server error, or no answer.
 */
public interface GameCallback {

    void onSuccess(GameConfig config, GameInfo gameInfo);

    void onError(GameApiException exception);

    void onFailure();
}
