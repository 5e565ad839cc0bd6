/*
 * Each test opens a game through DemoActivityTest.open, starts whichever page class the resulting
 * intent names, and calls APIs through the JSBridge registered on that page's web view. call waits
 * for the callback script and parses its JSON argument, so the assertions read the answer fields
 * directly.
 */
package com.norvarel.open.qbase.qapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvarel.game.words.TestPlatform;
import com.norvarel.game.words.ui.DemoActivityTest;
import com.norvarel.game.words.ui.GamePageTest;
import com.norvarel.open.biz.account.UserModel;
import com.norvarel.open.qbase.account.AccountManager;
import com.norvarel.qu.open.web.bridge.JSBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Calls the app the way a game page's JS does, after DemoActivity opened the game. */
@RunWith(RobolectricTestRunner.class)
public class QAppLocaleBridgeTest {

    private Activity page;
    private ShadowWebView web;
    private int calls;

    @Before
    public void openGame() throws Exception {
        Intent intent = DemoActivityTest.open(DemoActivityTest.launch(UserModel.EMPTY), "a3N5Hk6yJty5", "");
        page = GamePageTest.start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).get();
        web = GamePageTest.web(page);
    }

    private JsonObject call(String api, String args) throws InterruptedException {
        // Names cb1, cb2 and so on differ for every call within a test, and the prefix keeps its
        // parenthesis, so waiting for cb1( is not satisfied by a later cb10(.
        String callback = "cb" + (++calls) + "(";
        ((JSBridge) web.getJavascriptInterface(JSBridge.NAME)).call(api, args, callback.substring(0, callback.length() - 1));
        TestPlatform.await(() -> web.getLastEvaluatedJavascript().startsWith(callback));
        String script = web.getLastEvaluatedJavascript();
        // The script is expected as name(json): cutting off the prefix and the last character
        // turns cb1({"code":0}) into {"code":0}.
        return JsonParser.parseString(script.substring(callback.length(), script.length() - 1)).getAsJsonObject();
    }

    private static void signIn() {
        UserModel user = new UserModel();
        user.token = "token-alice";
        user.memberId = "m-1";
        AccountManager.setUserModel(user);
    }

    @Test
    public void userInfoAndQAppOAuth() throws Exception {
        // Signed out with the empty user model, the answer carries errorInfo with code -1.
        assertEquals(-1, call("getUserInfo", "{}").getAsJsonObject("errorInfo").get("errorCode").getAsInt());

        signIn();
        JsonObject user = call("getUserInfo", "{}");
        assertNull(user.get("errorInfo"));
        assertEquals("m-1", user.get("memberId").getAsString());
        assertFalse(user.get("tk").getAsString().isEmpty());

        JsonObject oauth = call("getQAppOAuth", "{\"scope\":\"base\"}");
        assertEquals("a3N5Hk6yJty5", oauth.get("appId").getAsString());
        // The OAuth answer repeats the access token from its data at the top level and carries the
        // app id the game was opened with.
        assertEquals(oauth.getAsJsonObject("data").get("access_token"), oauth.get("token"));
    }

    @Test
    public void wxInfoLogoutShareAndAppInfo() throws Exception {
        // The Robolectric package manager lists no other apps, so the expected answer is the
        // not-installed error message.
        assertEquals("你还没有安装微信", call("getWxInfo", "{}").getAsJsonObject("errorInfo").get("errorMsg").getAsString());

        // Social login and logout answer code 1 while signed out, and logout answers 0 once a
        // token is set.
        assertEquals(1, call("socialLogin", "{\"pattern\":\"weixin\"}").get("code").getAsInt());
        assertEquals(1, call("logout", "{}").get("code").getAsInt());
        signIn();
        assertEquals(0, call("logout", "{}").get("code").getAsInt());

        assertEquals(0, call("share", "{\"title\":\"Words\",\"url\":\"https://w.example\"}").get("code").getAsInt());
        Intent chooser = shadowOf(page).getNextStartedActivity();
        // The share starts a chooser whose wrapped target intent is ACTION_SEND.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        assertEquals("norvarel_words", call("getAppInfo", "{}").get("id").getAsString());
    }
}
