package com.norvarel.game.words;

public final class BuildConfig {

    public static final String APPLICATION_ID = "com.norvarel.game.words";
    public static final String BUILD_TYPE = "release";
}
