/*
 * Gives ad code a view group to fill and a listener to notify.
 */
package com.norvarel.game.words.ad;

import android.view.ViewGroup;

public interface AdContainer {

    ViewGroup getViewHolder();

    AdInteractionListener getAdInteractionListener();
}
