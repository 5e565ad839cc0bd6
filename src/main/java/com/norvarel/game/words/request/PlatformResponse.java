package com.norvarel.game.words.request;

import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.http.napi.HttpRequest;
import com.norvarel.framework.http.napi.NapiClient;
import com.norvarel.framework.http.napi.handler.ResponseHandler;

import java.util.Map;

/**
 * 平台接口的应答 {code, message, data}
 */
public class PlatformResponse<T> {

    static final String HOST = "https://game-api.platform.example";

    public int code;
    public String message;
    public T data;

    static <R extends PlatformResponse<?>> void post(String path, Map<String, Object> body, Class<R> type, Handler<R> handler) {
        NapiClient.getInstance().postJson(HOST + path, null, JSONUtils.toJSON(body), new ResponseHandler<String>() {
            @Override
            public void onSuccess(HttpRequest request, int statusCode, String response) {
                R result = response == null ? null : JSONUtils.toObj(response, type);
                if (result == null) {
                    handler.onNoAnswer();
                } else if (result.code != 0) {
                    handler.onError(new GameApiException(result.code, result.message));
                } else {
                    handler.onAnswer(result);
                }
            }

            @Override
            public void onFailed(HttpRequest request, String errorMsg, Throwable ex) {
                handler.onNoAnswer();
            }

            @Override
            public void onCancel(HttpRequest request) {
                handler.onCancel();
            }
        });
    }

    interface Handler<R> {

        void onAnswer(R response);

        void onError(GameApiException e);

        void onNoAnswer();

        void onCancel();
    }
}
