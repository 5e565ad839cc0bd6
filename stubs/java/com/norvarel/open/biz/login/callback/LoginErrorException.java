// Stand-in for the maker's sign-in SDK.
package com.norvarel.open.biz.login.callback;

public class LoginErrorException extends Exception {

    public int errorCode;

    public LoginErrorException(int errorCode) {
        super("login error " + errorCode);
        this.errorCode = errorCode;
    }
}
