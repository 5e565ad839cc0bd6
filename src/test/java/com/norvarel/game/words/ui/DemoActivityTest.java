/*
 * Drives DemoActivity, where an app id and an optional test URL are typed, against the local
 * platform server, and lends launch and open to other tests that need a game page. One test
 * follows a known id into the game, checking the URL, the extras, the stored data and the id
 * prefilled on relaunch; the other covers an empty id, an unknown id and an expired token.
 */
package com.norvarel.game.words.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.norvarel.game.words.R;
import com.norvarel.game.words.TestPlatform;
import com.norvarel.game.words.data.GameStorage;
import com.norvarel.game.words.request.ad.GameInfo;
import com.norvarel.open.biz.account.UserModel;
import com.norvarel.open.qbase.account.AccountManager;
import com.norvarel.qu.open.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DemoActivityTest {

    /**
     * The server starts first and the user is set before the activity is built, so whatever the
     * activity does on creation already sees both.
     */
    public static DemoActivity launch(UserModel user) throws Exception {
        TestPlatform.start();
        AccountManager.setUserModel(user);
        return Robolectric.buildActivity(DemoActivity.class).setup().get();
    }

    /**
     * Returns at once, so the caller must await anything the click starts over the network.
     */
    private static void click(DemoActivity activity, String appId, String testUrl) {
        ((EditText) activity.findViewById(R.id.et_app_id)).setText(appId);
        ((EditText) activity.findViewById(R.id.et_test_url)).setText(testUrl);
        activity.findViewById(R.id.btn_open).performClick();
    }

    /** Opens the game of appId from the launcher screen: the intent that starts the game page. */
    public static Intent open(DemoActivity activity, String appId, String testUrl) throws InterruptedException {
        click(activity, appId, testUrl);
        // peek leaves the intent in place while polling, and getNext then removes it, so a later
        // open only sees newer starts.
        TestPlatform.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void knownAppIdOpensTheGameWithTheTestUrl() throws Exception {
        DemoActivity activity = launch(UserModel.EMPTY);
        Intent intent = open(activity, "a3N5Hk6yJty5", "http://127.0.0.1/test.html");

        assertEquals(X5WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The test URL gets channel=demo&level=3 appended after a question mark, and level also
        // travels as its own extra.
        assertEquals("http://127.0.0.1/test.html?channel=demo&level=3", intent.getStringExtra(Const.WEBVIEW_URL));
        assertEquals("3", intent.getStringExtra("level"));
        assertTrue(activity.isFinishing());
        // Mode 0 is MODE_PRIVATE, and the empty default makes a missing key fail the contains
        // checks.
        SharedPreferences storage = activity.getSharedPreferences(GameStorage.FILE, 0);
        assertTrue(storage.getString(GameStorage.KEY_INFO, "").contains("index.html"));
        assertTrue(storage.getString(GameStorage.KEY_CONFIG, "").contains("7000000001"));

        DemoActivity next = launch(UserModel.EMPTY);
        assertEquals("a3N5Hk6yJty5", ((EditText) next.findViewById(R.id.et_app_id)).getText().toString());
    }

    @Test
    public void emptyUnknownAndExpiredLogin() throws Exception {
        DemoActivity activity = launch(UserModel.EMPTY);
        // Checked with no wait, so the empty-id toast has to be shown while the click is handled.
        click(activity, "", "");
        assertEquals("请输入游戏APP_ID", ShadowToast.getTextOfLatestToast());

        click(activity, "unknown", "");
        TestPlatform.await(() -> "获取游戏信息失败".equals(ShadowToast.getTextOfLatestToast()));

        UserModel expired = new UserModel();
        expired.token = "token-expired";
        activity = launch(expired);
        // Game info is stored first, so the final check shows that the expired sign-in clears it,
        // not that it was never written.
        GameStorage.saveGameInfo(activity, new GameInfo());
        click(activity, "a3N5Hk6yJty5", "");
        TestPlatform.await(() -> !AccountManager.isLogin());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(activity.getSharedPreferences(GameStorage.FILE, 0).contains(GameStorage.KEY_INFO));
    }
}
