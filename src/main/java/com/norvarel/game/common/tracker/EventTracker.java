/*
 * Sends analytics events through DataTracker, each carrying the page URL in an attribute map.
 * trackPageView stores when a page was shown, and trackPageDuration later subtracts that time to
 * report how long the page stayed open. trackWithPhoneStatePermission sends an event only when
 * READ_PHONE_STATE is granted.
 */
package com.norvarel.game.common.tracker;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.norvarel.platform.datatracker.DataTracker;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {

    /**
     * Last view time in milliseconds for each page. A repeated view of the same page overwrites
     * the earlier time.
     */
    private static final Map<String, Long> PAGE_VIEW_TIMES = new HashMap<>();

    public static void trackPageView(String page, String url) {
        PAGE_VIEW_TIMES.put(page, System.currentTimeMillis());
        trackEvent(page, "PAGE_VIEW", "show", urlInfo(url));
    }

    public static void trackPageDuration(String page, String url) {
        Map<String, Object> attrs = urlInfo(url);
        // With no stored view time the default is the current time, so the duration is about 0. A
        // view at 1000 and a leave at 4500 give 3500.
        attrs.put("duration", System.currentTimeMillis() - PAGE_VIEW_TIMES.getOrDefault(page, System.currentTimeMillis()));
        trackEvent(page, "PAGE_DURATION", "leave", attrs);
    }

    public static void trackEvent(String page, String event, String action, Map<String, Object> attrs) {
        DataTracker.newEvent().page(page).event(event).action(action).extendInfo(attrs).track();
    }

    /**
     * The argument order is event before page, unlike trackEvent. Without the permission nothing
     * is sent.
     */
    public static void trackWithPhoneStatePermission(Context context, String event, String page, String url) {
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            trackEvent(page, event, "show", urlInfo(url));
        }
    }

    private static Map<String, Object> urlInfo(String url) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("url", url);
        return attrs;
    }
}
