// Stand-in for the maker's H5 runtime.
package com.norvarel.qu.open.api.model;

import java.util.Map;

public class ApiRequest {

    public static class TrackerData {
        public String app;
        public String page;
        public String module;
        public String event;
        public String element;
        public String action;
        public String topic;
        public String referer;
        public String platform;
        public Map<String, Object> extend_info;
    }

    public static class GetWxInfoItem {
    }

    public static class ShareItem {
        public int type;
        public String title;
        public String url;
    }

    public static class QAppOAuthItem {
        public String scope;
    }

    public static class OpenHostWebViewItem {
        public String url;
    }
}
