// Stand-in for the maker's sign-in SDK.
package com.norvarel.open.biz.login.model;

public class WxLoginModel {

    private WxUserInfo wxUserInfo;

    public WxUserInfo getWxUserInfo() {
        return wxUserInfo;
    }

    public static class WxUserInfo {
        private String openId;
        private String nickName;
        private String unionId;
        private String headImgUrl;
        private int sex;

        public String getOpenId() {
            return openId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUnionId() {
            return unionId;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public int getSex() {
            return sex;
        }
    }
}
