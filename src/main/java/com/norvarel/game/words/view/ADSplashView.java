/*
 * Shows a splash overlay with a simulated progress bar and a countdown close button while an ad
 * configuration is fetched and a native ad is loaded into it. `show` resets `startTime` and starts
 * `tick`, which reposts itself every 300 ms to advance the bar and the countdown text. `dismiss`
 * sets `finished`, fills the bar to 100 and hides the view 300 ms later. `loadAd` calls `show`
 * with a 6-second auto-dismiss, then requests the config; on success `handleAdResponse` loads the
 * ad and dismisses if it fails. `startTime` and `finished` are shared by the click handler, `tick`
 * and `dismiss`.
 */
package com.norvarel.game.words.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvarel.game.ad.AdLoader;
import com.norvarel.game.words.R;
import com.norvarel.game.words.request.AdRequestCallback;
import com.norvarel.game.words.request.AdRequestClient;
import com.norvarel.game.words.request.GameApiException;
import com.norvarel.game.words.request.ad.GameConfigResponse;
import com.norvarel.qu.open.view.ProgressViewLinear;

public class ADSplashView extends RelativeLayout {

    /**
     * Reference time for the progress, the countdown and the close-button check; `initView` and
     * `show` reset it.
     */
    private long startTime = 0;
    // 倒计时
    private int countdownSeconds = 3;
    // 是否完成
    private boolean finished = false;

    public ADSplashView(Context context) {
        this(context,null);
    }
    public ADSplashView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }
    public ADSplashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        // Set here as well so the countdown has a base even before `show` is called.
        startTime = System.currentTimeMillis();

        LayoutInflater.from(context).inflate(R.layout.view_ad_splash, this);

        // 初始化关闭按钮
        findViewById(R.id.ad_splash_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks do nothing until the countdown has run out; for example, at 2500 ms
                // elapsed this gives 3 - 2 = 1, so the click is ignored.
                if (countdownSeconds - (int)((System.currentTimeMillis() - startTime)/1000) <= 0) {
                    dismiss();
                }
            }
        });

        // 设置进度条
        updateProgress(0, false);
    }

    // 开始加载广告
    public void loadAd() {
        // 显示进度条
        show(6*1000);
        // 请求广告
        AdRequestClient.requestAdConfig(getContext(),
                "a3N5Hk6yJty5",
                new AdRequestCallback() {
                    @Override
                    public void onCancel() {
                    }
                    @Override
                    public void onError(GameApiException e) {
                    }
                    @Override
                    public void onSuccess(GameConfigResponse response) {
                        // 拿到广告配置
                        handleAdResponse(response);
                    }
        });


    }

    private void handleAdResponse(GameConfigResponse response) {
        // When the response or its `adConfig` is null, nothing is loaded and the view stays until
        // the 6-second timer from `loadAd` dismisses it.
        if (null != response && null != response.adConfig) {
            LinearLayout splashLayout = findViewById(R.id.ad_splash_view);
            // The native ad is rendered into the inner layout `ad_splash_view`.
            AdLoader.loadNativeAd(this.getContext(), response.adConfig.gdtAppId, response.adConfig.screenAdSlot, splashLayout, new AdLoader.AdCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure() {
                    // 关闭
                    dismiss();
                }
            });
        }
    }

    /**
     * 设置进度条
     */
    public void updateProgress(int progress, boolean anim) {

        // The colours and shape are reapplied on every call, not only once at start-up.
        ProgressViewLinear progressView = findViewById(R.id.ad_splash_progress);
        progressView.setBgColor(0xFF2A2B38);
        progressView.setRound(false);
        progressView.setProgressColor(0xFFFFE63A, 0xFFFFA232);
        progressView.setProgress(progress, anim);
    }

    public void show(long duration) {
        startTime = System.currentTimeMillis();
        finished = false;
        updateProgress(0, false);

        this.setVisibility(VISIBLE);
        // Starts the self-rescheduling progress loop.
        tick();

        // 动画播放结束，自动 dismiss
        if (duration > 0) {
            // A zero or negative `duration` schedules no auto-dismiss, so the view stays until
            // `dismiss` is called.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, duration);
        }
    }
    public void dismiss() {
        finished = true;
        // The bar is animated to full before the view is hidden.
        updateProgress(100, true);

        // The 300 ms delay lets the fill animation show before the view disappears.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
            }
        }, 300);
    }

    // 每 300ms 更新一次进度
    private void tick() {
        // This initial value is always overwritten below.
        int progress = 99;

        postDelayed(new Runnable() {
            @Override
            public void run() {
                // The loop stops reposting once 8000 ms have passed since `startTime`; the next
                // run is posted before this run's update.
                boolean hasProgress = System.currentTimeMillis() - startTime < 8000;
                // 更新进度
                if (hasProgress) {
                    tick();
                }
            }
        }, 300);
        // 更新进度
        if (System.currentTimeMillis() - startTime < 2000) {
            // Covers 0 to 80 over the first two seconds; for example, at 1000 ms this gives
            // 80*1000/2000 = 40.
            progress = (int)(80*(System.currentTimeMillis() - startTime)/2000);
        } else {
            // Covers 80 to 99 afterwards; for example, at 3500 ms this gives 80 + 20*1500/3000 =
            // 90, and at 5000 ms it reaches 100, which is clamped to 99.
            progress = 80 + (int)(20*(System.currentTimeMillis() - startTime - 2000)/3000);
            if (progress > 99) {
                progress = 99;
            }
        }
        // Ticks after `dismiss` keep the bar at 100 instead of pulling it back.
        if (finished) {
            progress = 100;
        }
        updateProgress(progress, true);
        // 更新倒计时
        int timeLeft = countdownSeconds - (int)((System.currentTimeMillis() - startTime)/1000);
        TextView textView = findViewById(R.id.ad_splash_close);
        if (timeLeft > 0) {
            textView.setText("" + timeLeft);
        } else {
            textView.setText("跳过");
        }
    }

}
