// Stand-in for the maker's sign-in SDK: the settings the app gives it.
package com.norvarel.open.biz.login.config;

public interface LoginConfigProvider {

    String getWxAppId();
}
