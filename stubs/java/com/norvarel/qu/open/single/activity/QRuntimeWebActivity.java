// Stand-in for the maker's H5 runtime.
package com.norvarel.qu.open.single.activity;

import com.norvarel.qu.open.QWebView;
import com.norvarel.qu.open.R;

public class QRuntimeWebActivity extends QRuntimeActivity<QWebView> {

    public QRuntimeWebActivity() {
        super(R.layout.q_runtime_web);
    }
}
