/*
 * Generic envelope for platform replies, together with the shared POST helper. post sends the body
 * as JSON to HOST plus the path. It parses a string reply into the given subclass, which fixes T
 * so that data is typed. A network failure is reported the same way as an empty body, as null. A
 * cancel runs the separate Runnable.
 */
package com.norvarel.game.words.request;

import com.norvarel.framework.core.callback.ActionCallback;
import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.http.napi.HttpRequest;
import com.norvarel.framework.http.napi.NapiClient;
import com.norvarel.framework.http.napi.handler.ResponseHandler;

import java.util.Map;

/**
 * 平台接口的应答 {code, message, data}
 */
public class PlatformResponse<T> {

    /**
     * Base address placed in front of every path, such as /ad/config.
     */
    static final String HOST = "https://game-api.platform.example";

    public int code;
    public String message;
    public T data;

    /**
     * Wraps the reply's code and message so that they can be passed to onError.
     */
    GameApiException error() {
        return new GameApiException(code, message);
    }

    // 应答交给 callback，没有应答时为 null
    static <R extends PlatformResponse<?>> void post(String path, Map<String, ?> body, Class<R> type,
                                                      ActionCallback<R> callback, Runnable onCancel) {
        NapiClient.getInstance().postJson(HOST + path, null, JSONUtils.toJSON(body), new ResponseHandler<String>() {
            @Override
            public void onSuccess(HttpRequest request, int statusCode, String response) {
                // The HTTP status code is not checked, so any reply reaching onSuccess is parsed.
                callback.action(response == null ? null : JSONUtils.toObj(response, type));
            }

            @Override
            public void onFailed(HttpRequest request, String errorMsg, Throwable ex) {
                // A failure gives null, so callers cannot tell it apart from an empty body.
                callback.action(null);
            }

            @Override
            public void onCancel(HttpRequest request) {
                onCancel.run();
            }
        });
    }
}
