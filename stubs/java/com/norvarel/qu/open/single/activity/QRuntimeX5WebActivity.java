// Stand-in for the maker's H5 runtime.
package com.norvarel.qu.open.single.activity;

import com.norvarel.qu.open.QX5WebView;
import com.norvarel.qu.open.R;

public class QRuntimeX5WebActivity extends QRuntimeActivity<QX5WebView> {

    public QRuntimeX5WebActivity() {
        super(R.layout.q_runtime_x5_web);
    }
}
