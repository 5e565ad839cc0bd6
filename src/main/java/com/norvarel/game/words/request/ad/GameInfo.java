package com.norvarel.game.words.request.ad;

/**
 * Game info from the platform reply, holding a single URL.
 */
public class GameInfo {

    public String url;
}
