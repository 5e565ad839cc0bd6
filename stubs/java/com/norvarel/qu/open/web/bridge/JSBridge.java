// Stand-in for the maker's H5 runtime.
package com.norvarel.qu.open.web.bridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.norvarel.qu.open.QRuntimeView;
import com.norvarel.qu.open.web.HybridContext;

public class JSBridge {

    public static final String NAME = "QBridge";

    private final HybridContext context;
    private final QRuntimeView view;

    public JSBridge(HybridContext context, QRuntimeView view) {
        this.context = context;
        this.view = view;
    }

    @JavascriptInterface
    public void call(String api, String argsJson, String callback) {
        new Handler(Looper.getMainLooper()).post(() -> JSApiResolver.call(context, api, argsJson,
                result -> view.callHandler(callback, new Object[]{result})));
    }
}
