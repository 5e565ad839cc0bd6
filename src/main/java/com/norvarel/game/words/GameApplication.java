/*
 * Application entry point. It initializes App and AdManager, then registers itself with
 * ServiceManager as the QBaseInfo and LoginConfigProvider service. The identity values come from
 * manifest meta-data through ConfigUtil, the session id from SessionTracker, and the debug flag
 * from App. Retry count, enabled flag, status code and readiness are fixed constants.
 * getPackageName in QBaseInfo is met by the Context method this class inherits.
 */
package com.norvarel.game.words;

import android.app.Application;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.service.ServiceManager;
import com.norvarel.game.common.util.ConfigUtil;
import com.norvarel.game.words.ad.AdManager;
import com.norvarel.game.words.analytics.SessionTracker;
import com.norvarel.open.biz.login.config.LoginConfigProvider;
import com.norvarel.open.qbase.QBaseInfo;

public class GameApplication extends Application implements QBaseInfo, LoginConfigProvider {

    @Override
    public void onCreate() {
        super.onCreate();

        App.init(this);
        AdManager.init();

        ServiceManager.register(QBaseInfo.class, this);
        ServiceManager.register(LoginConfigProvider.class, this);
    }

    @Override
    public String getAppIdentifier() {
        return ConfigUtil.getValue(this, "APP_ID");
    }

    @Override
    public String getChannelName() {
        return ConfigUtil.getValue(this, "CHANNEL");
    }

    @Override
    public String getSessionId() {
        return SessionTracker.getSessionId();
    }

    @Override
    public boolean isDebugMode() {
        return App.isDebug();
    }

    @Override
    public int getRetryCount() {
        // A fixed value: 10 retries, whatever the build or channel.
        return 10;
    }

    @Override
    public boolean isEnabledFlag() {
        return false;
    }

    @Override
    public int getStatusCode() {
        return 0;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public String getWxAppId() {
        // This value comes from LoginConfigProvider, not QBaseInfo.
        return ConfigUtil.getValue(this, "WX_APP_ID");
    }
}
