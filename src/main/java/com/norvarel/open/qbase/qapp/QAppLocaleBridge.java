/*
 * Answers requests from H5 JavaScript with native data. Each overridden method either reads
 * account, token and device state and returns it, or starts a login, bind-phone, WeChat, share or
 * HTTP flow. The flows build a response model inside a listener and pass it to the supplied
 * ActionCallback. Results use code 0 for success and 1, or an attached ErrorInfo, otherwise. The
 * appId set at construction is shared by the OAuth-related methods. Each constructor path
 * registers QAppApi with JSApiResolver.
 */
package com.norvarel.open.qbase.qapp;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.norvarel.framework.core.callback.ActionCallback;
import com.norvarel.framework.core.service.ServiceManager;
import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.http.napi.HttpRequest;
import com.norvarel.framework.http.napi.NapiClient;
import com.norvarel.framework.http.napi.handler.ResponseHandler;
import com.norvarel.open.biz.account.UserModel;
import com.norvarel.open.biz.login.LoginApi;
import com.norvarel.open.biz.login.callback.LoginCallback;
import com.norvarel.open.biz.login.callback.LoginErrorException;
import com.norvarel.open.biz.login.config.LoginConfigProvider;
import com.norvarel.open.biz.login.model.WxLoginModel;
import com.norvarel.open.biz.login.repository.ApiResult;
import com.norvarel.open.biz.login.ui.LoginDialogs;
import com.norvarel.open.manager.JFIdentifierManager;
import com.norvarel.open.qbase.account.AccountManager;
import com.norvarel.open.qbase.info.QBaseInfoFacade;
import com.norvarel.open.qbase.token.TokenHelper;
import com.norvarel.platform.datatracker.DataTracker;
import com.norvarel.platform.datatracker.IDataTrackerProvider;
import com.norvarel.platform.log.PlatformLogger;
import com.norvarel.qu.open.IH5LocaleBridge;
import com.norvarel.qu.open.api.model.ApiRequest;
import com.norvarel.qu.open.api.model.ApiResponse;
import com.norvarel.qu.open.share.QShareApi;
import com.norvarel.qu.open.share.QShareCallback;
import com.norvarel.qu.open.web.HybridContext;
import com.norvarel.qu.open.web.bridge.JSApiResolver;

import java.util.HashMap;

import org.json.JSONObject;

public class QAppLocaleBridge extends IH5LocaleBridge {

    /**
     * Empty unless the one-argument constructor supplies a value. It is copied into OAuth response
     * models and sent as app_id by getQAppOAuth.
     */
    private String appId = "";

    public QAppLocaleBridge(String aId) {
        appId = aId;
        // Runs on every construction, including through the no-argument constructor, because that
        // one chains here.
        JSApiResolver.registerApiHandler(QAppApi.class);
    }


    /**
     * Delegates with an empty app id, so OAuth responses from such an instance carry no meaningful
     * appId.
     */
    public QAppLocaleBridge(){
        this("");
    }

    // js返回userinfo
    @Override
    public ApiResponse.UserInfo getUserInfo(HybridContext context) {

        // Combines values from three sources: TokenHelper for tk/tuid, JFIdentifierManager for the
        // oaid, and the AccountManager user model for token, member and profile fields.
        ApiResponse.UserInfo userInfo = new ApiResponse.UserInfo();
        UserModel userModel = AccountManager.getUserModel();
        userInfo.tk = TokenHelper.getTk();
        userInfo.tuid = TokenHelper.getTuid();
        userInfo.oaid = JFIdentifierManager.getInstance().getOaid();
        userInfo.token = userModel.getToken();
        userInfo.memberId = userModel.getMemberId();
        userInfo.mobile = userModel.getMobile();
        userInfo.nickname = userModel.getNickname();
        userInfo.avatar = userModel.getAvatar();

        // Gives -1 when there is no model or its token is empty, otherwise 0 for the default login
        // mode and 1 for any other. Example: token "abc" with isDefaultLoginMode() true gives 0.
        userInfo.loginMode = userModel != null && !TextUtils.isEmpty(userModel.getToken()) ? (
                userModel.isDefaultLoginMode() ? 0 : 1
        ) : -1;

        // Validity depends only on tuid, tk, memberId and token, while mobile, nickname and avatar
        // are ignored. The populated fields are still returned alongside the error, so a user with
        // a token but an empty tk gets full data plus errorCode -1.
        if (TextUtils.isEmpty(userInfo.tuid)
                || TextUtils.isEmpty(userInfo.tk)
                || TextUtils.isEmpty(userInfo.memberId)
                || TextUtils.isEmpty(userInfo.token)) {

            userInfo.errorInfo = new ApiResponse.ErrorInfo();
            userInfo.errorInfo.errorCode = -1;
            userInfo.errorInfo.errorMsg = "invalid user info";
        }

        IDataTrackerProvider dataTrackerProvider = ServiceManager.getService(IDataTrackerProvider.class);
        if (dataTrackerProvider != null) {
        }

        return userInfo;
    }

    // js发起的上报
    @Override
    public void track(HybridContext context, ApiRequest.TrackerData data) {
        if (data != null) {
            try {
                // Copies every tracker field from the JS request onto a new event builder, one
                // setter per field.
                DataTracker.DataTrackerRequest dataTrackerRequest = DataTracker.newEvent()
                        .app(data.app)
                        .page(data.page)
                        .module(data.module)
                        .event(data.event)
                        .element(data.element)
                        .action(data.action)
                        .topic(data.topic).referer(data.referer)
                        .platform(data.platform)
                        .extendInfo(data.extend_info);

                // In debug mode the event is sent at once through trackImmediate(). Otherwise it
                // goes through the regular track() path.
                if (QBaseInfoFacade.isDebugMode()) {
                    dataTrackerRequest.trackImmediate();
                } else {
                    dataTrackerRequest.track();
                }
            } catch (Throwable e) {
                // Any Throwable from building or sending the event is printed and swallowed, so a
                // bad payload never propagates back into the bridge call.
                e.printStackTrace();
            }
        }
    }

    // 获取Oauth token
    @Override
    public void getOauthToken(HybridContext context, ActionCallback<String> callback) {

    }

    // 获取微信信息
    @Override
    public void getWxInfo(HybridContext context, ApiRequest.GetWxInfoItem item, ActionCallback<ApiResponse.WxInfo> callback) {
        {
            // The WeChat authorization result arrives asynchronously through one of the three
            // LoginCallback methods below. Each of them ends by answering the JS callback, if one
            // was given.
            LoginApi.getInstance().getWxAuthInfo(context.getContext(), new LoginCallback<ApiResult<WxLoginModel>>() {

                @Override
                public void onCancel() {
                    // Cancellation is routed into onFailure with code 1004, so it produces the
                    // same error shape, with the "cancelled authorization" message.
                    onFailure(new LoginErrorException(1004));
                }
                @Override
                public void onSuccess(ApiResult<WxLoginModel> response) {

                    ApiResponse.WxInfo wxInfo = new ApiResponse.WxInfo();
                    // The WeChat app id comes from the LoginConfigProvider service configuration,
                    // not from the authorization response.
                    wxInfo.wxAppId = ServiceManager.getService(LoginConfigProvider.class).getWxAppId();
                    wxInfo.openId = response.data.getWxUserInfo().getOpenId(); // 用户身份ID, 微信openId
                    wxInfo.nickName = response.data.getWxUserInfo().getNickName(); // 用户昵称
                    wxInfo.unionId = response.data.getWxUserInfo().getUnionId(); // 用户唯一识别ID
                    wxInfo.headImgUrl = response.data.getWxUserInfo().getHeadImgUrl(); // 用户头像
                    // Concatenating with "" turns the numeric sex value into a string, for example
                    // 1 becomes "1".
                    wxInfo.sex = response.data.getWxUserInfo().getSex() + ""; // 用户性别
                    if (callback != null) {
                        callback.action(wxInfo);
                    }

                }


                @Override
                public void onFailure(Throwable e) {
                    // A reply is sent only when both the exception and the callback are non-null.
                    if (e != null && callback != null) {
                        ApiResponse.WxInfo wxInfo = new ApiResponse.WxInfo();

                        ApiResponse.ErrorInfo errorInfo = new ApiResponse.ErrorInfo();
                        // Every WeChat failure uses errorCode 2. The message is refined only for a
                        // LoginErrorException: 1002 maps to "WeChat not installed", 1004 to
                        // "authorization cancelled", 1005 to "authorization denied". Any other
                        // code or exception type keeps the generic "failed to get WeChat info"
                        // text.
                        errorInfo.errorCode = 2;
                        String errorMsg = "获取微信信息失败";
                        if (e instanceof LoginErrorException) {
                            switch (((LoginErrorException) e).errorCode) {
                                case 1002:
                                    errorMsg = "你还没有安装微信";
                                    break;
                                case 1004:
                                    errorMsg = "你已取消微信授权";
                                    break;
                                case 1005:
                                    errorMsg = "你拒绝了微信授权";
                                    break;
                            }
                        }
                        errorInfo.errorMsg = errorMsg;
                        wxInfo.errorInfo = errorInfo;

                        callback.action(wxInfo);
                    }
                }

            });
        }
    }

    // 登录
    @Override
    public void login(HybridContext context, ActionCallback<ApiResponse.LoginInfo> callback) {
        // Shows the login dialog. Whatever the dialog reports is translated by loginFallback.
        LoginDialogs.getInstance().showLogin(context.getContext(),
                result -> loginFallback(callback, result));
    }

    /**
     * Success is judged only by whether the dialog returned a non-null result: any object gives
     * code 0 and null gives 1. The raw ActionCallback accepts the LoginInfo without a generic
     * check.
     */
    static void loginFallback(ActionCallback callback, Object result) {
        ApiResponse.LoginInfo loginInfo = new ApiResponse.LoginInfo();
        loginInfo.code = result != null ? 0 : 1;
        if (callback != null)
            callback.action(loginInfo);
    }

    // 登出操作
    @Override
    public void logout(HybridContext context, ActionCallback<ApiResponse.LogoutInfo> callback) {
        // The base-class logout runs first, before this class's own logout flow.
        super.logout(context, callback);

        ApiResponse.LogoutInfo logoutInfo = new ApiResponse.LogoutInfo();
        // A server logout with the current token is attempted only when an account is logged in.
        // Otherwise the user sees a toast and the callback gets code 1 immediately.
        if (AccountManager.isLogin()) {
            LoginDialogs.logout(context.getContext(), AccountManager.getUserModel().getToken(), new LoginCallback<ApiResult>() {
                @Override
                public void onSuccess(ApiResult response) {
                    // The single logoutInfo instance created above is captured by the listener and
                    // filled in by whichever outcome arrives.
                    logoutInfo.code = 0;
                    if (callback != null) {
                        callback.action(logoutInfo);
                    }
                }

                @Override
                public void onFailure(Throwable ex) {
                    // Failure and cancellation both report code 1 and differ only in the message
                    // text.
                    logoutInfo.code = 1;
                    logoutInfo.errorInfo.errorMsg = "请求失败";
                    if (callback != null) {
                        callback.action(logoutInfo);
                    }
                }

                @Override
                public void onCancel() {
                    logoutInfo.code = 1;
                    logoutInfo.errorInfo.errorMsg = "请求取消";
                    if (callback != null) {
                        callback.action(logoutInfo);
                    }
                }
            });
        } else {
            // The "not logged in" message is both shown natively as a toast and returned to JS in
            // errorInfo.
            Toast.makeText(context.getContext(), "用户账号尚未登录", Toast.LENGTH_SHORT).show();
            logoutInfo.code = 1;
            logoutInfo.errorInfo.errorMsg = "用户账号尚未登录";
            if (callback != null) {
                callback.action(logoutInfo);
            }
        }
    }

    // 绑定手机号
    @Override
    public void bindPhone(HybridContext context, ActionCallback<ApiResponse.BindPhoneInfo> callback) {
        // Follows the same pattern as login: a native dialog whose result is mapped by
        // bindPhoneFallback.
        LoginDialogs.getInstance().showBindPhone(context.getContext(), result -> bindPhoneFallback(callback, result));
    }


    static void bindPhoneFallback(ActionCallback callback, Object result) {
        ApiResponse.BindPhoneInfo bindPhoneInfo = new ApiResponse.BindPhoneInfo();
        // As in loginFallback, a non-null dialog result gives code 0 and null gives 1.
        bindPhoneInfo.code = result != null ? 0 : 1;
        if (callback != null) {
            callback.action(bindPhoneInfo);
        }
    }

    @Override
    public void share(HybridContext context, ApiRequest.ShareItem item, ActionCallback<ApiResponse.ShareInfo> callback) {
        // The JS share item is serialized to a JSON string with Gson, and the share module
        // receives that string plus the hosting activity rather than the plain context.
        String params = new Gson().toJson(item);
        QShareApi.sendReqByBridge(context.getActivity(), params, new QShareCallback() {
            @Override
            public void shareResult(int type, int code, JSONObject json) {
                ApiResponse.ShareInfo shareInfo = new ApiResponse.ShareInfo();
                // The share module's type, code and JSON payload are passed through to JS
                // unchanged.
                shareInfo.object = json;
                shareInfo.type = type;
                shareInfo.code = code;
                if (callback != null) {
                    callback.action(shareInfo);
                }
            }

            @Override
            public void shareError(int type, Exception e) {
                ApiResponse.ShareInfo shareInfo = new ApiResponse.ShareInfo();
                ApiResponse.ErrorInfo errorInfo = new ApiResponse.ErrorInfo();
                // The exception message becomes the error text, and code is forced to 1 whatever
                // the share module reported.
                errorInfo.errorMsg = e.getMessage();
                shareInfo.errorInfo = errorInfo;
                shareInfo.type = type;
                shareInfo.code = 1;
                if (callback != null) {
                    callback.action(shareInfo);
                }

            }
        });
    }

    // 获取Oauth token
    @Override
    public void getAppOAuth(HybridContext context, ActionCallback<ApiResponse.OAuthData> callback) {
        // No network call is made: the reply is the local appId plus the current account token.
        ApiResponse.OAuthData data = new ApiResponse.OAuthData();
        data.appId = appId;
        data.token = AccountManager.getUserModel().getToken();
        if (callback != null) {
            callback.action(data);
        }
    }

    // 获取BuToken
    @Override
    public void getAppBuToken(HybridContext context, ActionCallback<ApiResponse.AppBuTokenData> callback) {
        // Fills the same two values as getAppOAuth, only in the AppBuTokenData model.
        ApiResponse.AppBuTokenData data = new ApiResponse.AppBuTokenData();
        data.appId = appId;
        data.token = AccountManager.getUserModel().getToken();
        if (callback != null) {
            callback.action(data);
        }
    }

    @Override
    public void getQAppOAuth(HybridContext context, ApiRequest.QAppOAuthItem item, ActionCallback<ApiResponse.QAppOAuthData> callback) {
        // The POST body is a flat JSON object of app_id, the requested scope from the JS item, and
        // the current account token.
        HashMap<String, String> map = new HashMap<>();
        map.put("app_id", this.appId);
        map.put("scope", item.scope);
        map.put("token", AccountManager.getUserModel().getToken());
        NapiClient.getInstance().postJson("https://oauth2-api.platform.example/qapptoken", null, JSONUtils.toJSON(map), new ResponseHandler<String>() {
            public void onSuccess(@Nullable HttpRequest request, int statusCode, String response) {
                if (response != null) {
                    // The server reply is parsed into the response model. appId is then
                    // overwritten with this bridge's value, and token is filled from
                    // data.access_token only when that nested field is present.
                    ApiResponse.QAppOAuthData data = JSONUtils.toObj(response, ApiResponse.QAppOAuthData.class);
                    data.appId = appId;
                    if (data.data != null && data.data.access_token != null) {
                        data.token = data.data.access_token;
                        if (callback != null) {
                            callback.action(data);
                        }
                    } else {
                        // Every unsuccessful path answers with a fresh, empty QAppOAuthData:
                        // missing access token, null body, HTTP failure and cancellation. Each
                        // outcome thus still produces one callback, but without appId or token.
                        if (callback != null) {
                            callback.action(new ApiResponse.QAppOAuthData());
                        }
                    }

                } else {
                    if (callback != null) {
                        callback.action(new ApiResponse.QAppOAuthData());
                    }
                }
            }

            public void onFailed(@Nullable HttpRequest request, String errorMsg, Throwable ex) {
                if (callback != null) {
                    callback.action(new ApiResponse.QAppOAuthData());
                }
            }

            public void onCancel(@Nullable HttpRequest request) {
                if (callback != null) {
                    callback.action(new ApiResponse.QAppOAuthData());
                }
            }

        });
    }

    // 打开H5
    @Override
    public void openHostWebview(HybridContext context, ApiRequest.OpenHostWebViewItem item, ActionCallback<ApiResponse.OpenNativePageInfo> callback) {

    }

    @Override
    public void login(Context context) {

    }

    // 获取token
    @Override
    public String getToken(Context context) {
        // Always answers null, whatever the account state.
        return null;
    }

    // socialLogin
    @Override
    public void socialLogin(HybridContext context, String pattern, ActionCallback<ApiResponse.LoginInfo> callback) {
        // Logs the requested login pattern before dispatching on it.
        PlatformLogger.info("Robin: ", pattern);
        ApiResponse.LoginInfo loginInfo = new ApiResponse.LoginInfo();
        // Only "weixin" starts a real login flow. Any other pattern is answered with code 1
        // straight away.
        switch (pattern) {
            case "weixin":
                // Starts WeChat login with an empty second argument. The reply is code 0 on
                // success and code 1 otherwise.
                LoginApi.getInstance().wxLogin(context.getContext(), "", new LoginCallback<ApiResult<WxLoginModel>>() {
                    @Override
                    public void onSuccess(ApiResult<WxLoginModel> response) {
                        loginInfo.code = 0;
                        if(callback != null) {
                            callback.action(loginInfo);
                        }
                    }

                    @Override
                    public void onFailure(Throwable ex) {
                        // Failure is folded into the cancel path, so JS cannot tell an error from
                        // a user cancellation.
                        onCancel();
                    }

                    @Override
                    public void onCancel() {
                        loginInfo.code = 1;
                        if(callback != null) {
                            callback.action(loginInfo);
                        }
                    }
                });
                break;
            default:
                loginInfo.code = 1;
                if(callback != null) {
                    callback.action(loginInfo);
                }
        }
    }


    @Override
    public ApiResponse.AppInfo getAppInfo(HybridContext context) {

        // Starts from the base-class app info and replaces only its id with the identifier from
        // QBaseInfoFacade.
        ApiResponse.AppInfo appInfo = super.getAppInfo(context);
        appInfo.id = QBaseInfoFacade.getAppIdentifier();

        return appInfo;
    }
}
