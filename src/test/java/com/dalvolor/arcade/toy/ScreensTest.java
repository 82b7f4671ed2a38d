/*
 * Exercises the app's other screens under Robolectric: the GameUnityActivity room screen, the
 * UnityPayActivity recharge page and its payment path, server checks of paid orders, WebActivity's
 * URL handling and mail links, GameActivity's player, and the live video handlers. Activities are
 * built from hand-made intents, bridge calls go through Page, and results are read from started
 * intents, views, toasts, log tags and the test server. Encrypted video credentials are made with
 * the AES helper before they are sent.
 */
package com.dalvolor.arcade.toy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalvolor.arcade.toy.bean.GoGameBean;
import com.dalvolor.arcade.toy.bean.UnityGameBaseBean;
import com.dalvolor.arcade.toy.module.play.ClawEDecUtils;
import com.dalvolor.arcade.toy.module.play.ClawEPlayImp;
import com.dalvolor.arcade.toy.pay.PayActivity;
import com.dalvolor.arcade.toy.pay.PaymentCheckContract;
import com.dalvolor.arcade.toy.pay.PaymentCheckPresenter;
import com.dalvolor.arcade.toy.utils.RouterUtils;
import com.dalvolor.arcade.toy.utils.RouterWebView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ScreensTest extends AppTest {

    /**
     * The query and fragment after the home page are carried into the recharge URL that
     * GameUnityActivity builds, as checked below.
     */
    private static final String GAME_URL = Constants.HOME_PAGE + "?language=en-US#/room/7";

    private GameUnityActivity startUnity() {
        UnityGameBaseBean bean = new UnityGameBaseBean();
        bean.roomId = 7;
        bean.token = "t";
        // The bean goes in as JSON made by the app's own Gson, so GameUnityActivity parses it as
        // it would in use.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameUnityActivity.class)
                .putExtra(Constants.BUNDLE_DATA, CEApp.getGson().toJson(bean))
                .putExtra(Constants.BUNDLE_URL, GAME_URL);
        return Robolectric.buildActivity(GameUnityActivity.class, intent).setup().get();
    }

    @Test
    public void unityGameTalksToTheApp() throws Exception {
        GameUnityActivity unity = startUnity();
        FrameLayout content = unity.findViewById(android.R.id.content);
        // The content frame has two children at start and one after ceGameLoadingCompleted, which
        // removes one of them.
        assertEquals(2, content.getChildCount());
        // ceGetUserInfo returns JSON that carries the bean's roomId, so 7 comes back.
        assertEquals(7, new JSONObject(unity.ceGetUserInfo()).getLong("roomId"));

        unity.ceRecharge(30);
        Intent recharge = shadowOf(unity).getNextStartedActivity();
        assertEquals(UnityPayActivity.class.getName(), recharge.getComponent().getClassName());
        // The recharge URL inserts unitygame-recharge/ after the home page and keeps the language
        // query and room fragment of GAME_URL.
        assertEquals(Constants.HOME_PAGE + "unitygame-recharge/?language=en-US#/room/7", recharge.getStringExtra("BUNDLE_URL"));

        unity.ceGameLoadingCompleted();
        // Page.idle lets any work the call posted to the main looper run before the children are
        // counted.
        Page.idle();
        assertEquals(1, content.getChildCount());

        // Back is passed to the game player, seen as its onBackPressed log line; the screen
        // finishes only after ceExitRoom.
        unity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowLog.getLogsForTag("UnityPlayer").stream().anyMatch(l -> l.msg.equals("Manager.onBackPressed()")));
        unity.ceExitRoom();
        assertTrue(unity.isFinishing());
    }

    private UnityPayActivity startRecharge() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnityPayActivity.class)
                .putExtra("BUNDLE_URL", Constants.HOME_PAGE + "unitygame-recharge/");
        return Robolectric.buildActivity(UnityPayActivity.class, intent).setup().get();
    }

    @Test
    public void rechargePageGetsInitAndCloses() throws Exception {
        UnityPayActivity recharge = startRecharge();
        RouterWebView web = recharge.findViewById(R.id.web);
        assertEquals(Constants.HOME_PAGE + "unitygame-recharge/", shadowOf(web).getLastLoadedUrl());
        assertEquals("com.dalvolor.arcade.toy", new JSONObject(Page.answer(web, "CE_init", "")).getString("packageName"));
        // idleFor advances looper time by one second, so a delayed hide of the loading cover has
        // run before it is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, recharge.findViewById(R.id.fyt_loading).getVisibility());
        // Page.click waits out the single-click window first, so the click is not dropped as a
        // repeat.
        Page.click(recharge.findViewById(R.id.img_close));
        assertTrue(recharge.isFinishing());
    }

    @Test
    public void paymentWithoutPlayStoreEndsUnpaid() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        UnityPayActivity recharge = startRecharge();
        RouterWebView web = recharge.findViewById(R.id.web);
        // CE_Pay on the recharge page also starts PayActivity, which finishes itself and answers
        // result 0.
        String callbackId = Page.send(web, "CE_Pay", "{\"googleProductId\":\"coins_100\",\"rechargeNumber\":\"R7\"}");
        Intent intent = shadowOf(recharge).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PayActivity> pay = Robolectric.buildActivity(PayActivity.class, intent).setup();

        assertEquals(0, new JSONObject(Page.awaitAnswer(web, callbackId)).getInt("result"));
        assertTrue(pay.get().isFinishing());
        // settle idles the looper thirty times with 10 ms sleeps, about 300 ms, so the failure
        // toast shown after the answer is in place before it is read.
        Page.settle();
        assertEquals(recharge.getString(R.string.pay_for_failure), ShadowToast.getTextOfLatestToast());
        // A failed payment leaves the recharge screen open.
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void serverChecksEachPaidOrderOnce() {
        List<String> results = new ArrayList<>();
        // The presenter talks to the test server directly; the anonymous view records each
        // callback in order.
        PaymentCheckPresenter presenter = new PaymentCheckPresenter();
        presenter.setView(new PaymentCheckContract.PaymentCheckView() {
            @Override
            public void checkGoogleOrderSuccessful() {
                results.add("ok");
            }

            @Override
            public void checkGoogleOrderFailed(boolean isShowDia) {
                results.add("failed " + isShowDia);
            }

            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }
        });
        // The same token, product and order are checked twice: the first gives ok, the second
        // fails with the dialog flag true, so a paid order counts only once.
        presenter.checkGoogleOrder("token-1", "coins_100", "R9");
        Page.await(() -> results.size() == 1);
        presenter.checkGoogleOrder("token-1", "coins_100", "R9");
        Page.await(() -> results.size() == 2);
        assertEquals(List.of("ok", "failed true"), results);
    }

    @Test
    public void webActivityAddsTheLanguage() {
        // Each pair is input URL and expected loaded URL: language goes after ? when there is no
        // query, and after & when there is one.
        String[][] cases = {{"https://example.org/help", "https://example.org/help?language=en-US"},
                {"https://example.org/help?a=1", "https://example.org/help?a=1&language=en-US"}};
        for (String[] c : cases) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra(WebActivity.WEB_URL, c[0]);
            WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
            // getLastLoadedUrl reads what loadUrl received, so the language was added before
            // loading.
            assertEquals(c[1], shadowOf((RouterWebView) activity.findViewById(R.id.web)).getLastLoadedUrl());
        }
    }

    @Test
    public void mailLinkGoesToTheMailApp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra(WebActivity.WEB_URL, "https://example.org/help");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // processUrl returns true for a mailto link and starts a mail intent; address, subject and
        // body come from the link, with %20 decoded to a space.
        assertTrue(RouterUtils.processUrl("mailto:help@example.org?subject=Claw%20help&body=Hi", activity));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertArrayEquals(new String[]{"help@example.org"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Claw help", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_TEXT));
        // With no mail app the link is still taken, and the screen stays.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(RouterUtils.processUrl("mailto:help@example.org", activity));
    }

    @Test
    public void gameScreenHasPlayerUnderThePage() {
        // An empty GoGameBean is enough to open the game screen; the player layout's first child
        // must be the ClawEPlayImp view, and the screen's bridge still sets the status bar colour.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
                .putExtra("BUNDLE_GAME", CEApp.getGson().toJson(new GoGameBean()));
        GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        ViewGroup player = game.findViewById(R.id.player_layout);
        assertTrue(player.getChildAt(0) instanceof ClawEPlayImp);
        Page.send(game.findViewById(R.id.web), "CE_Config_StatusBar", "{\"bg\":\"#00FF00\"}");
        assertEquals(Color.GREEN, game.getWindow().getStatusBarColor());
    }

    /** The page sends the video credentials encrypted as the server hands them out. */
    private static String encrypted(String text) throws Exception {
        // Cipher.getInstance("AES") uses the provider's default mode and padding; the result is
        // Base64 without line breaks.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(StandardCharsets.US_ASCII), "AES"));
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    @Test
    public void liveVideoPlaysSwitchesSnapsAndReleases() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RouterWebView web = main.findViewById(R.id.web);
        // Ratio 3:4 and mute true go with room 7's credentials; the secret is encrypted in the
        // comma-separated hex form ClawEDecUtils accepts.
        JSONObject media = new JSONObject()
                .put("videoRatio", "3:4").put("mute", true)
                .put("data", new JSONObject().put("roomId", 7).put("streamRoomId", "room7")
                        .put("videoAppId", encrypted("1234")).put("videoSecret", encrypted("0x01,0x02,0xab")));
        String callbackId = Page.send(web, "use_media", media.toString());
        // idleFor runs every looper task due in the next four seconds, so delayed steps of the
        // start have run before the answer is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(0, new JSONObject(Page.awaitAnswer(web, callbackId)).getInt("result"));
        // With mute true the last speaker log line reads false; toggle_mute with mute false turns
        // it to true.
        assertEquals("speaker false", lastSpeakerLog());
        Page.send(web, "toggle_mute", "{\"mute\":false}");
        assertEquals("speaker true", lastSpeakerLog());

        JSONObject snapshot = new JSONObject(Page.answer(web, "snapshot", ""));
        // The snapshot comes back as Base64 JPEG data, and bytes 0xFF 0xD8 are the JPEG start
        // marker.
        byte[] jpeg = Base64.decode(snapshot.getJSONObject("data").getString("dataString"), Base64.DEFAULT);
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);

        ClawEPlayImp player = (ClawEPlayImp) ((ViewGroup) main.findViewById(R.id.playerPayout)).getChildAt(0);
        // switch_view with side 1 makes the player's second child fill the width.
        Page.send(web, "switch_view", "{\"side\":1}");
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.getChildAt(1).getLayoutParams().width);

        // Another room without a release first: one player, and no snapshot before its stream plays.
        media.getJSONObject("data").put("roomId", 8).put("streamRoomId", "room8");
        Page.send(web, "use_media", media.toString());
        // After room 8 the container still holds one child, after release_media none, and snapshot
        // keeps answering 1 in both states.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.playerPayout)).getChildCount());
        assertEquals(1, new JSONObject(Page.answer(web, "snapshot", "")).getInt("result"));
        Page.send(web, "release_media", "");
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.playerPayout)).getChildCount());
        assertEquals(1, new JSONObject(Page.answer(web, "snapshot", "")).getInt("result"));
    }

    private static String lastSpeakerLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ZegoLiveRoom");
        // Keeps only messages that start with speaker and takes the last one through reduce; null
        // if none were logged.
        return logs.stream().map(l -> l.msg).filter(m -> m.startsWith("speaker")).reduce((a, b) -> b).orElse(null);
    }

    @Test
    public void videoSignTurnsIntoBytes() {
        // Both input forms decode to the same three bytes; the (byte) cast is needed for 0xab,
        // which is above 127.
        byte[] expected = {0x01, 0x02, (byte) 0xab};
        assertArrayEquals(expected, ClawEDecUtils.hexToBytes("0x01,0x02,0xab"));
        assertArrayEquals(expected, ClawEDecUtils.hexToBytes("0102ab"));
    }
}
