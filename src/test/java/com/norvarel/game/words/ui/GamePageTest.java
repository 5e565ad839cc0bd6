/*
 * Runs one scenario on both game pages, the system WebView one and the X5 one. The page loads the
 * URL from the intent extra and then runs the show script, reloads on a new intent, exposes its
 * banner holder, forwards ad loads to the page script and needs two back presses to close. web and
 * start also serve QAppLocaleBridgeTest.
 */
package com.norvarel.game.words.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.norvarel.game.words.R;
import com.norvarel.game.words.TestPlatform;
import com.norvarel.game.words.ad.AdContainer;
import com.norvarel.qu.open.Const;
import com.norvarel.qu.open.QX5WebView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class GamePageTest {

    private static final String URL = "https://games.platform.example/words/index.html?level=3";

    // X5's web view wraps a system WebView
    public static ShadowWebView web(Activity page) {
        Object view = page.findViewById(R.id.q_web_view);
        return shadowOf((WebView) (view instanceof QX5WebView ? ((QX5WebView) view).getView() : view));
    }

    public static <A extends Activity> ActivityController<A> start(Class<A> page, Intent intent) {
        // setClass changes the given intent itself and replaces any earlier target, so an intent
        // started for either page can be replayed on the chosen one.
        return Robolectric.buildActivity(page, intent.setClass(RuntimeEnvironment.getApplication(), page)).setup();
    }

    private void runsTheGame(Class<? extends Activity> page) throws Exception {
        TestPlatform.start();
        ActivityController<? extends Activity> controller = start(page, new Intent().putExtra(Const.WEBVIEW_URL, URL));
        Activity activity = controller.get();
        assertEquals(URL, web(activity).getLastLoadedUrl());
        assertEquals("webviewShow()", web(activity).getLastEvaluatedJavascript());

        // newIntent goes to the running page, which must load the new URL there rather than open
        // another page.
        controller.newIntent(new Intent().putExtra(Const.WEBVIEW_URL, URL + "&round=2"));
        assertEquals(URL + "&round=2", web(activity).getLastLoadedUrl());

        AdContainer container = (AdContainer) activity;
        assertEquals(R.id.game_ad_banner, container.getViewHolder().getId());
        container.getAdInteractionListener().onLoadAd();
        // The ad script is expected only after the looper clock has moved, within 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("onLoadPanolinAd()", web(activity).getLastEvaluatedJavascript());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再次点击关闭游戏", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The second press comes without advancing the clock, so it lands inside any window the
        // first press opened.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void systemWebViewPage() throws Exception {
        runsTheGame(WebViewActivity.class);
    }

    @Test
    public void x5WebViewPage() throws Exception {
        runsTheGame(X5WebViewActivity.class);
    }
}
