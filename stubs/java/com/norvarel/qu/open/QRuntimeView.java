// Stand-in for the maker's H5 runtime.
package com.norvarel.qu.open;

import com.google.gson.Gson;
import com.norvarel.qu.open.web.bridge.basic.OnReturnValue;

public interface QRuntimeView {

    void loadUrl(String url);

    void addJavascriptInterface(Object bridge, String name);

    void evaluate(String script, OnReturnValue handler);

    default void callHandler(String name, Object[] args) {
        String json = args == null ? "[]" : new Gson().toJson(args);
        evaluate(name + "(" + json.substring(1, json.length() - 1) + ")", null);
    }

    default void callHandler(String name, OnReturnValue handler) {
        evaluate(name + "()", handler);
    }
}
