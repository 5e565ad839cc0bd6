/*
 * Event that AccountManager posts on every change of user, carrying the new model.
 */
package com.norvarel.open.qbase.account;

import com.norvarel.open.biz.account.UserModel;

public class AccountEvent {

    public final UserModel userModel;

    public AccountEvent(UserModel userModel) {
        this.userModel = userModel;
    }
}
