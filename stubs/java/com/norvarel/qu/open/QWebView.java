// Stand-in for the maker's H5 runtime.
package com.norvarel.qu.open;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.norvarel.qu.open.web.bridge.basic.OnReturnValue;

public class QWebView extends WebView implements QRuntimeView {

    public QWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void evaluate(String script, OnReturnValue handler) {
        evaluateJavascript(script, handler == null ? null : handler::onValue);
    }
}
