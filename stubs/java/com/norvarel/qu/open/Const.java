// Stand-in for the maker's H5 runtime.
package com.norvarel.qu.open;

public class Const {

    public static final String WEBVIEW_URL = "webview_url";
}
