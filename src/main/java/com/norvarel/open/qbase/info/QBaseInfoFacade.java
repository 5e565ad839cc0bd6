/*
 * Static accessors that look up the `QBaseInfo` service from `ServiceManager` on each call and
 * forward to it. When no service is returned, each accessor falls back to a fixed value: an empty
 * string, `false`, `0`, or `10` for the retry count.
 */
package com.norvarel.open.qbase.info;

import com.norvarel.framework.core.service.ServiceManager;
import com.norvarel.open.qbase.QBaseInfo;

/**
 * QBaseInfo 外观类
 *
 */
public class QBaseInfoFacade {

    public static String getAppIdentifier() {
        QBaseInfo s = getService();
        return s == null ? "" : s.getAppIdentifier();
    }

    public static String getChannelName() {
        QBaseInfo s = getService();
        return s == null ? "" : s.getChannelName();
    }

    public static String getSessionId() {
        QBaseInfo s = getService();
        return s == null ? "" : s.getSessionId();
    }

    public static String getPackageName() {
        QBaseInfo s = getService();
        return s == null ? "" : s.getPackageName();
    }

    public static boolean isDebugMode() {
        QBaseInfo s = getService();
        return s == null ? false : s.isDebugMode();
    }

    public static int getRetryCount() {
        QBaseInfo s = getService();
        // Unlike the other numeric fallback, the retry count defaults to `10` rather than `0`.
        return s == null ? 10 : s.getRetryCount();
    }

    public static boolean isEnabledFlag() {
        QBaseInfo s = getService();
        return s == null ? false : s.isEnabledFlag();
    }

    public static int getStatusCode() {
        QBaseInfo s = getService();
        return s == null ? 0 : s.getStatusCode();
    }

    public static boolean isReady() {
        QBaseInfo s = getService();
        return s == null ? false : s.isReady();
    }

    /**
     * There is no caching, so a service registered later is picked up on the next call; a `null`
     * result selects the fallbacks above.
     */
    private static QBaseInfo getService() {
        return ServiceManager.getService(QBaseInfo.class);
    }
}
