// Stand-in for the maker's H5 runtime.
package com.norvarel.qu.open;

import android.content.Context;
import android.content.pm.PackageManager;

import com.norvarel.framework.core.callback.ActionCallback;
import com.norvarel.qu.open.api.model.ApiRequest;
import com.norvarel.qu.open.api.model.ApiResponse;
import com.norvarel.qu.open.web.HybridContext;

public abstract class IH5LocaleBridge {

    public abstract ApiResponse.UserInfo getUserInfo(HybridContext context);

    public abstract void track(HybridContext context, ApiRequest.TrackerData data);

    public abstract void getOauthToken(HybridContext context, ActionCallback<String> callback);

    public abstract void getWxInfo(HybridContext context, ApiRequest.GetWxInfoItem item, ActionCallback<ApiResponse.WxInfo> callback);

    public abstract void login(HybridContext context, ActionCallback<ApiResponse.LoginInfo> callback);

    public void logout(HybridContext context, ActionCallback<ApiResponse.LogoutInfo> callback) {
    }

    public abstract void bindPhone(HybridContext context, ActionCallback<ApiResponse.BindPhoneInfo> callback);

    public abstract void share(HybridContext context, ApiRequest.ShareItem item, ActionCallback<ApiResponse.ShareInfo> callback);

    public abstract void getAppOAuth(HybridContext context, ActionCallback<ApiResponse.OAuthData> callback);

    public abstract void getAppBuToken(HybridContext context, ActionCallback<ApiResponse.AppBuTokenData> callback);

    public abstract void getQAppOAuth(HybridContext context, ApiRequest.QAppOAuthItem item, ActionCallback<ApiResponse.QAppOAuthData> callback);

    public abstract void openHostWebview(HybridContext context, ApiRequest.OpenHostWebViewItem item, ActionCallback<ApiResponse.OpenNativePageInfo> callback);

    public abstract void login(Context context);

    public abstract String getToken(Context context);

    public abstract void socialLogin(HybridContext context, String pattern, ActionCallback<ApiResponse.LoginInfo> callback);

    public ApiResponse.AppInfo getAppInfo(HybridContext context) {
        ApiResponse.AppInfo appInfo = new ApiResponse.AppInfo();
        Context app = context.getContext();
        appInfo.packageName = app.getPackageName();
        try {
            appInfo.versionName = app.getPackageManager().getPackageInfo(appInfo.packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            appInfo.versionName = "";
        }
        return appInfo;
    }
}
