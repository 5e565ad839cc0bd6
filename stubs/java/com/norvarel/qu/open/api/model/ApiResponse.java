// Stand-in for the maker's H5 runtime.
package com.norvarel.qu.open.api.model;

import org.json.JSONObject;

public class ApiResponse {

    public static class ErrorInfo {
        public int errorCode;
        public String errorMsg;
    }

    public static class Info {
        public ErrorInfo errorInfo;
    }

    public static class CodeInfo extends Info {
        public int code;
    }

    public static class UserInfo extends Info {
        public String tk;
        public String tuid;
        public String oaid;
        public String token;
        public String memberId;
        public String mobile;
        public String nickname;
        public String avatar;
        public int loginMode;
    }

    public static class WxInfo extends Info {
        public String wxAppId;
        public String openId;
        public String nickName;
        public String unionId;
        public String headImgUrl;
        public String sex;
    }

    public static class LoginInfo extends CodeInfo {
    }

    public static class LogoutInfo extends CodeInfo {
        public LogoutInfo() {
            errorInfo = new ErrorInfo();
        }
    }

    public static class BindPhoneInfo extends CodeInfo {
    }

    public static class ShareInfo extends CodeInfo {
        public transient JSONObject object;
        public int type;
    }

    public static class OAuthData {
        public String appId;
        public String token;
    }

    public static class AppBuTokenData extends OAuthData {
    }

    public static class QAppOAuthData extends OAuthData {
        public TokenData data;
    }

    public static class TokenData {
        public String access_token;
    }

    public static class OpenNativePageInfo extends CodeInfo {
    }

    public static class AppInfo {
        public String id;
        public String packageName;
        public String versionName;
    }
}
