package com.norvarel.game.words;

import android.content.Context;

import com.norvarel.framework.core.common.App;
import com.norvarel.game.common.util.ConfigUtil;
import com.norvarel.game.words.analytics.SessionTracker;
import com.norvarel.open.biz.login.config.LoginConfigProvider;
import com.norvarel.open.qbase.QBaseInfo;

/**
 * The app's own answers to QBaseInfo and to the login SDK's settings.
 */
public class GameBaseInfo implements QBaseInfo, LoginConfigProvider {

    private final Context context;

    public GameBaseInfo(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public String getAppIdentifier() {
        return ConfigUtil.getValue(context, "APP_ID");
    }

    @Override
    public String getChannelName() {
        return ConfigUtil.getValue(context, "CHANNEL");
    }

    @Override
    public String getSessionId() {
        return SessionTracker.getSessionId();
    }

    @Override
    public String getPackageName() {
        return context.getPackageName();
    }

    @Override
    public boolean isDebugMode() {
        return App.isDebug();
    }

    @Override
    public int getRetryCount() {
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
        return ConfigUtil.getValue(context, "WX_APP_ID");
    }
}
