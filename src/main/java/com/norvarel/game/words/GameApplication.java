package com.norvarel.game.words;

import android.app.Application;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.service.ServiceManager;
import com.norvarel.game.words.ad.AdManager;
import com.norvarel.open.biz.login.config.LoginConfigProvider;
import com.norvarel.open.qbase.QBaseInfo;

public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        App.init(this);
        AdManager.init();

        GameBaseInfo baseInfo = new GameBaseInfo(this);
        ServiceManager.register(QBaseInfo.class, baseInfo);
        ServiceManager.register(LoginConfigProvider.class, baseInfo);
    }
}
