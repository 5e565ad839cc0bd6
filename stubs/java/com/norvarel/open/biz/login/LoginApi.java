// Stand-in for the maker's sign-in SDK: WeChat sign-in, which needs the WeChat app and its SDK.
package com.norvarel.open.biz.login;

import android.content.Context;
import android.content.pm.PackageManager;

import com.norvarel.open.biz.login.callback.LoginCallback;
import com.norvarel.open.biz.login.callback.LoginErrorException;
import com.norvarel.open.biz.login.model.WxLoginModel;
import com.norvarel.open.biz.login.repository.ApiResult;

public class LoginApi {

    private static final LoginApi INSTANCE = new LoginApi();

    public static LoginApi getInstance() {
        return INSTANCE;
    }

    public void getWxAuthInfo(Context context, LoginCallback<ApiResult<WxLoginModel>> callback) {
        wxLogin(context, "", callback);
    }

    public void wxLogin(Context context, String extra, LoginCallback<ApiResult<WxLoginModel>> callback) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            callback.onCancel();
        } catch (PackageManager.NameNotFoundException e) {
            callback.onFailure(new LoginErrorException(1002));
        }
    }
}
