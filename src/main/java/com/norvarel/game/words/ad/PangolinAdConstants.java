/*
 * Maps each ad type to the action string that stands for it.
 */
package com.norvarel.game.words.ad;

public class PangolinAdConstants {

    public enum PangolinAdType {
        AD_BANNER("com.norvarel.game.words.action.AD_BANNER"),
        AD_ENCOURAGE_VIDEO("com.norvarel.game.words.action.AD_ENCOURAGE_VIDEO");

        private final String action;

        PangolinAdType(String action) {
            this.action = action;
        }

        public String getAction() {
            return action;
        }
    }
}
