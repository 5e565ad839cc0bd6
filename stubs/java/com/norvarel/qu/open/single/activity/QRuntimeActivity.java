// Stand-in for the maker's H5 runtime.
package com.norvarel.qu.open.single.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.norvarel.qu.open.Const;
import com.norvarel.qu.open.QRuntimeView;
import com.norvarel.qu.open.R;
import com.norvarel.qu.open.web.HybridContext;
import com.norvarel.qu.open.web.bridge.JSBridge;

public abstract class QRuntimeActivity<W extends View & QRuntimeView> extends Activity {

    private final int layoutId;

    QRuntimeActivity(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ("1".equals(getIntent().getStringExtra("full_screen"))) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(layoutId);
        getWebView().addJavascriptInterface(new JSBridge(new HybridContext(this), getWebView()), JSBridge.NAME);
        enter();
    }

    protected void enter() {
        getWebView().loadUrl(getIntent().getStringExtra(Const.WEBVIEW_URL));
    }

    public W getWebView() {
        return findViewById(R.id.q_web_view);
    }
}
