// Stand-in for the maker's H5 runtime.
package com.norvarel.qu.open.web.bridge.basic;

public interface OnReturnValue {

    void onValue(String value);
}
