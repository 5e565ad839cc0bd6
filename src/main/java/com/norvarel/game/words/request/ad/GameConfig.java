package com.norvarel.game.words.request.ad;

/**
 * 游戏配置：目前只有广告配置 ad_config
 */
public class GameConfig extends GameConfigResponse {
}
