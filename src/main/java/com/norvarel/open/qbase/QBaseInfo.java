/*
 * Exposes app id, channel, session, package, debug state and some fixed settings to code that gets
 * this service.
 */
package com.norvarel.open.qbase;

/**
 * 应用基础信息，由宿主 App 实现并注册到 ServiceManager
 */
public interface QBaseInfo {

    String getAppIdentifier();

    String getChannelName();

    String getSessionId();

    String getPackageName();

    boolean isDebugMode();

    int getRetryCount();

    boolean isEnabledFlag();

    int getStatusCode();

    boolean isReady();
}
