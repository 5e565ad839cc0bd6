// Stand-in for the maker's sign-in SDK.
package com.norvarel.open.biz.account;

import android.text.TextUtils;

public class UserModel {

    public static final UserModel EMPTY = new UserModel();

    public String token;
    public String memberId;
    public String mobile;
    public String nickname;
    public String avatar;
    public int loginMode;

    public String getToken() {
        return token;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(token);
    }

    public boolean isDefaultLoginMode() {
        return loginMode == 0;
    }
}
