// Stand-in for the analytics SDK: builds an event and logs it instead of sending it.
package com.norvarel.platform.datatracker;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class DataTracker {

    public static DataTrackerRequest newEvent() {
        return new DataTrackerRequest();
    }

    public static class DataTrackerRequest {

        private final Map<String, Object> fields = new LinkedHashMap<>();

        private DataTrackerRequest put(String name, Object value) {
            fields.put(name, value);
            return this;
        }

        public DataTrackerRequest app(String app) {
            return put("app", app);
        }

        public DataTrackerRequest page(String page) {
            return put("page", page);
        }

        public DataTrackerRequest module(String module) {
            return put("module", module);
        }

        public DataTrackerRequest event(String event) {
            return put("event", event);
        }

        public DataTrackerRequest element(String element) {
            return put("element", element);
        }

        public DataTrackerRequest action(String action) {
            return put("action", action);
        }

        public DataTrackerRequest topic(String topic) {
            return put("topic", topic);
        }

        public DataTrackerRequest referer(String referer) {
            return put("referer", referer);
        }

        public DataTrackerRequest platform(String platform) {
            return put("platform", platform);
        }

        public DataTrackerRequest extendInfo(Map<String, Object> extendInfo) {
            return put("extend_info", extendInfo);
        }

        public void track() {
            Log.i("DataTracker", "track " + fields);
        }

        public void trackImmediate() {
            Log.i("DataTracker", "trackImmediate " + fields);
        }
    }
}
