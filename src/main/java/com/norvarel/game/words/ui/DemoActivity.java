/*
 * Lets a user enter a game app id and an optional test address, fetches that game's config and
 * info from the server, and opens the game in a full-screen web activity. The open button reads
 * both fields, calls loadGameInfo, and stores the entered values so onCreate can prefill them next
 * time. On success the GameApi callback saves the config and info to GameStorage, registers a
 * locale bridge and goes on to openWebView. On a failed or empty result it clears GameStorage
 * instead. The paused flag, kept by onResume and onPause, stops late callbacks from starting
 * screens or dialogs while this activity is in the background.
 */
package com.norvarel.game.words.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.service.ServiceManager;
import com.norvarel.game.common.util.ConfigUtil;
import com.norvarel.game.words.R;
import com.norvarel.game.words.data.GameStorage;
import com.norvarel.game.words.request.GameApi;
import com.norvarel.game.words.request.GameApiException;
import com.norvarel.game.words.request.GameCallback;
import com.norvarel.game.words.request.ad.GameConfig;
import com.norvarel.game.words.request.ad.GameInfo;
import com.norvarel.open.biz.account.UserModel;
import com.norvarel.open.biz.login.ui.LoginDialogs;
import com.norvarel.open.qbase.account.AccountEvent;
import com.norvarel.open.qbase.account.AccountManager;
import com.norvarel.open.qbase.qapp.QAppLocaleBridge;
import com.norvarel.qu.open.IH5LocaleBridge;
import com.norvarel.qu.open.Const;
import com.norvarel.qu.open.single.utils.PropertyUtil;
import com.norvarel.qu.open.single.utils.QueryUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DemoActivity extends BaseActivity {

    /**
     * True between onPause and onResume; openWebView and showLoginDialog return early while it is
     * set, so a server reply that arrives in the background does nothing visible.
     */
    private boolean paused = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the app is already running and the launcher icon is tapped again, Android can
        // deliver a MAIN/LAUNCHER intent to a new instance on top of the existing task; finishing
        // here keeps a second demo screen from appearing. The return comes before EventBus
        // registration, and onDestroy checks isRegistered, so the early exit is handled there.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        initSystemBar(this, R.color.colorSystemBarBg, R.color.q_white_ff, false);

        setContentView(R.layout.activity_demo);

        EventBus.getDefault().register(this);

        final String appId = PropertyUtil.getProperty(this, "games_demo", "app_id");
        final String testUrl = PropertyUtil.getProperty(this, "games_demo", "test_url");

        // Saved values from a previous click are shown first; with no saved app id a placeholder
        // is shown, while an empty saved test address leaves the field as the layout defines it.
        EditText appIdText = findViewById(R.id.et_app_id);
        if (!TextUtils.isEmpty(appId)) {
            appIdText.setText(appId);
        } else {
            appIdText.setText("YOUR_APP_ID");
        }

        EditText testUrlText = findViewById(R.id.et_test_url);
        if (!TextUtils.isEmpty(testUrl)) {
            testUrlText.setText(testUrl);
        }

        findViewById(R.id.btn_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Fields are read again on click rather than reusing the values loaded in
                // onCreate, so edits made by the user are used.
                String appId = ((EditText) findViewById(R.id.et_app_id)).getText().toString();
                String testUrl = ((EditText) findViewById(R.id.et_test_url)).getText().toString();
                if (!TextUtils.isEmpty(appId)) {

                    // The request is asynchronous, so the properties below are saved before any
                    // reply arrives, whether or not the lookup later succeeds.
                    loadGameInfo(AccountManager.getToken(), appId, testUrl);

                    PropertyUtil.setProperty(DemoActivity.this, "games_demo", "app_id", appId);
                    PropertyUtil.setProperty(DemoActivity.this, "games_demo", "test_url", testUrl);

                } else {
                    Toast.makeText(DemoActivity.this, "请输入游戏APP_ID", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    /**
     * The login state sent with the request is false when there is no user model at all, not only
     * when the model reports logged out.
     */
    private void loadGameInfo(final String loginToken, String appId, final String testUrl) {

        UserModel userModel = AccountManager.getUserModel();
        boolean isLogin = userModel != null ? userModel.isLogin() : false;

        GameApi.requestGameInfo(this, loginToken, appId, isLogin, new GameCallback() {
            @Override
            public void onSuccess(GameConfig config, GameInfo gameInfo) {

                // Both objects are needed: config and info are stored together, and openWebView
                // reads the url from the info, so a reply missing either one is treated as a
                // failure.
                if (config != null && gameInfo != null) {

                    GameStorage.saveGameConfig(DemoActivity.this, config);
                    GameStorage.saveGameInfo(DemoActivity.this, gameInfo);
                    // The locale bridge is registered with the current app id before the web
                    // activity starts.
                    ServiceManager.register(IH5LocaleBridge.class, new QAppLocaleBridge(appId));
                    openWebView(gameInfo, testUrl);

                } else {

                    GameStorage.clear(DemoActivity.this);

                    Toast.makeText(DemoActivity.this, "获取游戏信息失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(GameApiException exception) {

                // Storage is cleared on every error so a stale config from an earlier game is not
                // left behind.
                GameStorage.clear(DemoActivity.this);
                // 10001: login expired, reset the account and ask for login again
                if (exception != null && exception.code == 10001) {
                    // The account is replaced with the empty model before the dialog is shown, so
                    // the next loadGameInfo sends a logged-out state.
                    AccountManager.setUserModel(UserModel.EMPTY);
                    com.ss.android.common.applog.b.a((String) null);
                    showLoginDialog();
                }

            }

            @Override
            public void onFailure() {
                GameStorage.clear(DemoActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        paused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();

        paused = true;
    }

    /**
     * Keeps the query string of the server url but swaps everything before it for the test
     * address. For origin "game?x=1&y=2" and test "local" the result is "local?x=1&y=2". An origin
     * with no "?" gives just "local", and an empty test address returns the origin unchanged.
     */
    private String buildUrl(String originUrl, String testUrl) {

        String url = originUrl;

        if (!TextUtils.isEmpty(testUrl)) {

            int startIndex = originUrl.indexOf("?");

            if (startIndex == -1) {
                url = testUrl;
            } else {
                url = testUrl + "?" +originUrl.substring(startIndex + 1);
            }
        }

        return url;
    }

    private void openWebView(GameInfo gameInfo, String testUrl) {

        if (paused) {
            return;
        }

        if (gameInfo != null && !TextUtils.isEmpty(gameInfo.url)) {


            // The game url's query parameters become extras. They are added after the fixed extras
            // below, so a query key with the same name, such as "mode", replaces the fixed value.
            Bundle extraData = QueryUtil.parse(gameInfo.url).getBundle();

            Class targetClass = WebViewActivity.class;

            // The X5 activity is chosen only when GAME_RUNTIME equals "x5" in any letter case and
            // the app is not a debug build; every other case uses the system WebView activity.
            String gameRuntime = ConfigUtil.getValue(this, "GAME_RUNTIME");
            if ("x5".equals(gameRuntime.toLowerCase()) && !App.isDebug()) {
                targetClass = X5WebViewActivity.class;
            }

            Intent intent = new Intent(this, targetClass);
            intent.putExtra(Const.WEBVIEW_URL, buildUrl(gameInfo.url, testUrl));
            intent.putExtra("show_bar", "false");
            intent.putExtra("full_screen", "1");
            intent.putExtra("mode", "single");
            intent.putExtra("disable_stack", "true");
            intent.putExtra("show_loading", "false");

            if (extraData != null) {
                intent.putExtras(extraData);
            }

            startActivity(intent);

            // Finishing removes the demo screen from the back stack, so leaving the game exits
            // instead of returning here.
            finish();
        }
    }

    private void showLoginDialog() {
        if (paused) {
            return;
        }
        LoginDialogs.show(this);
    }

    @Override
    protected void onDestroy() {

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AccountEvent accountEvent) {
    }
}
