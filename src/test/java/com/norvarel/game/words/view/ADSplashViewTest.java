/*
 * Checks the splash ad view hosted in a bare Activity: loading shows a countdown starting at 3 and
 * hides the view once the ad fails, and the close label dismisses only after the countdown ends.
 */
package com.norvarel.game.words.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.norvarel.game.words.R;
import com.norvarel.game.words.TestPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ADSplashViewTest {

    private ADSplashView splash;
    private TextView close;

    @Before
    public void setUp() throws Exception {
        // loadAd fetches its ad config, so the local server has to be running.
        TestPlatform.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        splash = new ADSplashView(activity);
        activity.setContentView(splash);
        close = splash.findViewById(R.id.ad_splash_close);
    }

    @Test
    public void countsDownAndIsGoneOnceTheAdLoaderFails() throws Exception {
        splash.loadAd();
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertEquals("3", close.getText().toString());

        // well before the 6 s timeout: the ad config arrived and the ad loader failed
        TestPlatform.await(() -> splash.getVisibility() == View.GONE);
    }

    @Test
    public void closeDismissesOnlyAfterTheCountdown() {
        splash.show(0);
        // A click during the countdown is ignored, since 300 ms later the view is still shown.
        close.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, splash.getVisibility());

        // 300 + 2700 = 3000 ms is the whole three-second countdown, after which the label shows
        // the skip text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2700));
        assertEquals("跳过", close.getText().toString());

        close.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, splash.getVisibility());
    }
}
