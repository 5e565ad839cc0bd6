package com.norvarel.game.words.request;

/**
 * Carries the platform code, or -1 when no answer arrived.
 */
public class GameApiException extends Exception {

    public int code;

    public GameApiException(int code, String message) {
        super(message);
        this.code = code;
    }
}
