// Stand-in for the maker's H5 runtime: the value a page's JS handler returned.
package com.norvarel.qu.open.web.bridge.basic;

public interface OnReturnValue {

    void onValue(String value);
}
