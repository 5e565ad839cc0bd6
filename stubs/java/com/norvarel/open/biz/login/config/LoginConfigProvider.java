// Stand-in for the maker's sign-in SDK.
package com.norvarel.open.biz.login.config;

public interface LoginConfigProvider {

    String getWxAppId();
}
