package com.norvarel.game.words;

public final class BuildConfig {

    public static final String BUILD_TYPE = "release";
}
