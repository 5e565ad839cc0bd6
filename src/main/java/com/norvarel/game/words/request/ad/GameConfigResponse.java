/*
 * Gson maps the game configuration JSON onto these fields, with the nested "ad_config" object read
 * into AdConfig.
 */
package com.norvarel.game.words.request.ad;

import com.google.gson.annotations.SerializedName;

public class GameConfigResponse {

    /**
     * Gson leaves this null when the JSON has no "ad_config" key.
     */
    @SerializedName("ad_config")
    public AdConfig adConfig;
    public class AdConfig{

        @SerializedName("gdt_appid")
        public String gdtAppId;

        @SerializedName("screen_ad_slot")
        public String screenAdSlot;
    }
}
