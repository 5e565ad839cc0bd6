/*
 * Starts the app from the launch intent its package resolves to, as the system launcher would, and
 * checks the startup wiring: the application class, a registered sign-in config and the visible
 * app id field.
 */
package com.norvarel.game.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norvarel.framework.core.service.ServiceManager;
import com.norvarel.open.biz.login.config.LoginConfigProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartsWithTheApp() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.norvarel.game.words");
        // Loading the class by name follows whichever activity the manifest marks as launcher, and
        // asSubclass throws if that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        assertTrue(activity.getApplication() instanceof GameApplication);
        // getService gives null for an unregistered type, so this throws unless startup registered
        // a LoginConfigProvider.
        assertEquals("wx_words_app", ServiceManager.getService(LoginConfigProvider.class).getWxAppId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.et_app_id).getVisibility());
    }
}
