/*
 * Hosts a game page in the system WebView runtime and adds ads, analytics and a two-press back
 * exit. onCreate records the start time and url, getAdInteractionListener lets the ad layer notify
 * the page through a JavaScript handler, and enter starts a splash ad before the base page load.
 * onNewIntent loads a new url only when it differs, and onResume and onPause send paired page-view
 * and leave events. onDestroy reports total time on screen.
 */
package com.norvarel.game.words.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.norvarel.framework.annotation.Route;
import com.norvarel.framework.ui.toast.ToastUtil;
import com.norvarel.game.common.tracker.EventTracker;
import com.norvarel.game.words.BuildConfig;
import com.norvarel.game.words.R;
import com.norvarel.game.words.analytics.SessionTracker;
import com.norvarel.game.words.ad.AdContainer;
import com.norvarel.game.words.ad.AdInteractionListener;
import com.norvarel.game.words.ad.AdManager;
import com.norvarel.game.words.ad.PangolinAdConstants;
import com.norvarel.game.words.view.ADSplashView;
import com.norvarel.qu.open.Const;
import com.norvarel.qu.open.single.activity.QRuntimeWebActivity;
import com.norvarel.qu.open.web.bridge.basic.OnReturnValue;

import java.util.HashMap;

@Route("/Game/WebViewActivity")
public class WebViewActivity extends QRuntimeWebActivity implements AdContainer {

    /**
     * Starts at 0, so the first back press always shows the prompt, because current time minus 0
     * is far above 2000 ms.
     */
    private long lastBackTime = 0;

    private long startTime;

    /**
     * Set from the launching intent and replaced in onNewIntent; all tracking calls report this
     * value.
     */
    private String currentUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // setWebContentsDebuggingEnabled exists only from API 19, and it is switched on only for
        // the debug build type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(TextUtils.equals(BuildConfig.BUILD_TYPE, "debug"));
        }
        startTime = SystemClock.elapsedRealtime();
        currentUrl = getIntent().getStringExtra(Const.WEBVIEW_URL);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(PangolinAdConstants.PangolinAdType.AD_BANNER.getAction());
        intentFilter.addAction(PangolinAdConstants.PangolinAdType.AD_ENCOURAGE_VIDEO.getAction());

        if (AdManager.isInitialized()) {
            AdManager.getAdManager().requestPermissionIfNecessary(this);
        }
    }

    @Override
    protected void enter() {
        ((ADSplashView)findViewById(R.id.game_ad_splash)).loadAd();
        super.enter();
    }

    @Override
    public ViewGroup getViewHolder() {
        return findViewById(R.id.game_ad_banner);
    }

    @Override
    public AdInteractionListener getAdInteractionListener() {
        return new AdInteractionListener() {
            @Override
            public void onLoadAd() {
                // The listener may be called off the main thread, and WebView calls must run on
                // the UI thread, so the JavaScript handler call is posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getWebView() != null) {
                            getWebView().callHandler("onLoadPanolinAd", (OnReturnValue) null);
                        }
                    }
                });
            }
        };
    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        if (null == intent) return;

        String url = intent.getStringExtra(Const.WEBVIEW_URL);
        // A url that is empty or equal to the current one is ignored, so relaunching with the same
        // address does not reload the game.
        if (!TextUtils.isEmpty(url) && !TextUtils.equals(url, currentUrl)) {

            currentUrl = url;

            WebView webView = findViewById(R.id.q_web_view);
            if (null != webView) {
                webView.loadUrl(currentUrl);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        SessionTracker.onActivityResume(this);
        com.ss.android.common.applog.b.a(this);
        EventTracker.trackPageView("/Game/WebViewActivity", currentUrl);
        EventTracker.trackWithPhoneStatePermission(this, "PAGE_VIEW", "/Game/WebViewActivity", currentUrl);

        if (getWebView() != null) {
            // Tells the page it is visible again, once on first show and after each return from
            // the background.
            getWebView().callHandler("webviewShow", (Object[]) null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        com.ss.android.common.applog.b.b(this);
        EventTracker.trackPageDuration("/Game/WebViewActivity", currentUrl);
        EventTracker.trackWithPhoneStatePermission(this, "leave", "/Game/WebViewActivity", currentUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean handled;

        // Only the first event of a held key counts. Example: a press at 10,000 ms with the stored
        // time 0 shows the prompt and stores 10,000. A second press at 11,500 gives a gap of
        // 1,500, which is not above 2000, so the activity finishes. A gap of exactly 2000 also
        // finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){

            long millis = System.currentTimeMillis();

            if (millis - lastBackTime > 2000){
                ToastUtil.show("再次点击关闭游戏");
                lastBackTime = System.currentTimeMillis();
                handled = true;
            } else{
                finish();
                handled = super.onKeyUp(keyCode, event);
            }
        } else {
            handled = super.onKeyUp(keyCode, event);
        }

        return handled;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (this.startTime > 0) {

            // 1f forces float division before rounding, so 1,500 ms reports 2 seconds and 90,400
            // ms reports 90, rather than truncating.
            int sec = Math.round(1f * (SystemClock.elapsedRealtime() - startTime) / 1000);

            HashMap<String, Object> attrs = new HashMap<>();
            attrs.put("use_time", sec);

            EventTracker.trackEvent("/Game/WebViewActivity", "stay_time", "show", attrs);
        }
    }

}
