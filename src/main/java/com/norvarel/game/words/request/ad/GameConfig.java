/*
 * Game config type that adds nothing to GameConfigResponse and can be used wherever one is
 * expected.
 */
package com.norvarel.game.words.request.ad;

public class GameConfig extends GameConfigResponse {
}
