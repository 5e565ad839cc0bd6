// Stand-in for the maker's sign-in SDK: no sign-in service is reachable here, so its dialogs only say so.
package com.norvarel.open.biz.login.ui;

import android.app.AlertDialog;
import android.content.Context;

import com.norvarel.framework.core.callback.ActionCallback;
import com.norvarel.open.biz.account.UserModel;
import com.norvarel.open.biz.login.callback.LoginCallback;
import com.norvarel.open.biz.login.repository.ApiResult;

public class LoginDialogs {

    private static final LoginDialogs INSTANCE = new LoginDialogs();

    public static LoginDialogs getInstance() {
        return INSTANCE;
    }

    public static AlertDialog show(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage("Sign-in is not available here")
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.show();
        return dialog;
    }

    public void showLogin(Context context, ActionCallback<UserModel> callback) {
        show(context).setOnDismissListener(dialog -> callback.action(null));
    }

    public void showBindPhone(Context context, ActionCallback<UserModel> callback) {
        showLogin(context, callback);
    }

    public static void logout(Context context, String token, LoginCallback<ApiResult> callback) {
        callback.onSuccess(new ApiResult());
    }
}
