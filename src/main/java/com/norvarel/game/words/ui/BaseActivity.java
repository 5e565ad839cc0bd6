/*
 * Holds a helper that sets the colors of the status and navigation bars.
 */
package com.norvarel.game.words.ui;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public class BaseActivity extends Activity {

    /**
     * The color arguments are resource ids, which getColor resolves.
     */
    public static void initSystemBar(Activity activity, int statusBarColorRes, int navigationBarColorRes, boolean lightStatusBar) {
        Window window = activity.getWindow();
        window.setStatusBarColor(activity.getColor(statusBarColorRes));
        window.setNavigationBarColor(activity.getColor(navigationBarColorRes));

        View decorView = window.getDecorView();
        // The light status bar flag is cleared first, so a call with false undoes an earlier call
        // with true.
        int flags = decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(lightStatusBar ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
    }
}
