/*
 * Holds the current user in a volatile field that other threads can read. Each change is announced
 * on the default EventBus.
 */
package com.norvarel.open.qbase.account;

import com.norvarel.open.biz.account.UserModel;

import org.greenrobot.eventbus.EventBus;

public class AccountManager {

    /**
     * The field starts as EMPTY, and setUserModel puts EMPTY in place of null.
     */
    private static volatile UserModel userModel = UserModel.EMPTY;

    public static UserModel getUserModel() {
        return userModel;
    }

    public static void setUserModel(UserModel model) {
        userModel = model == null ? UserModel.EMPTY : model;
        // The event is posted even when the same model is set again.
        EventBus.getDefault().post(new AccountEvent(userModel));
    }

    public static String getToken() {
        return userModel.getToken();
    }

    public static boolean isLogin() {
        return userModel.isLogin();
    }
}
