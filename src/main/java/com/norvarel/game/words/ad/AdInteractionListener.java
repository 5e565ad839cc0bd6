/*
 * Callback with a single hook that is called to load an ad.
 */
package com.norvarel.game.words.ad;

public interface AdInteractionListener {

    void onLoadAd();
}
