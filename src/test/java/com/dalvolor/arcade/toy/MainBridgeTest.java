/*
 * Drives MainActivity's bridge handlers as page script would. Each test starts the activity, finds
 * its bridge web view, sends a handler name and payload through Page, then checks the answer, the
 * started intents, window state, toasts or log lines. Answers that come from other threads are
 * awaited by running the main looper. Requests the app made to the server are read back from the
 * server kept by AppTest.
 */
package com.dalvolor.arcade.toy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.dalvolor.arcade.toy.pay.PayActivity;
import com.dalvolor.arcade.toy.utils.PoorEggUsUtils;
import com.dalvolor.arcade.toy.utils.RouterWebView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class MainBridgeTest extends AppTest {

    private MainActivity mActivity;
    private RouterWebView mWeb;

    @Before
    public void startMain() {
        // setup runs create, start and resume, so the activity's views and handlers exist before
        // any test sends to them.
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        mWeb = mActivity.findViewById(R.id.web);
    }

    @Test
    public void initAnswersAppInfoAndUncoversThePage() throws Exception {
        // An empty payload is enough for CE_init; the answer carries package name, version and a
        // non-empty appsFlyerId, and the loading cover is hidden by the time it arrives.
        JSONObject info = new JSONObject(Page.answer(mWeb, "CE_init", ""));
        assertEquals("com.dalvolor.arcade.toy", info.getString("packageName"));
        assertEquals(BuildConfig.VERSION_NAME, info.getString("version"));
        assertFalse(info.getString("appsFlyerId").isEmpty());
        assertEquals(View.GONE, mActivity.findViewById(R.id.fyt_loading).getVisibility());
    }

    @Test
    public void statusBarTakesThePageColour() {
        // The bg string #FF0000 parses to Color.RED, which becomes the window's status bar colour;
        // fg is sent but not checked here.
        Page.send(mWeb, "CE_Config_StatusBar", "{\"bg\":\"#FF0000\",\"fg\":\"dark\"}");
        assertEquals(Color.RED, mActivity.getWindow().getStatusBarColor());
    }

    @Test
    public void payWithoutPlayServicesToastsAndAnswersUnpaid() throws Exception {
        // Without the shadow below, CE_Pay answers with result 0, echoes the product id and shows
        // the not-available toast instead of starting PayActivity.
        JSONObject result = new JSONObject(Page.answer(mWeb, "CE_Pay", "{\"googleProductId\":\"coins_100\",\"rechargeNumber\":\"R1\"}"));
        assertEquals(0, result.getInt("result"));
        assertEquals("coins_100", result.getString("googleProductId"));
        assertEquals(mActivity.getString(R.string.google_not_available), ShadowToast.getTextOfLatestToast());
    }

    /** Play services count as available, as on a phone that has them. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesAvailable {
        /**
         * Returning SUCCESS makes the availability check pass, so the pay flow goes on to
         * PayActivity.
         */
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    /**
     * instrumentedPackages is needed because Robolectric applies shadows only to classes it
     * instruments, and this library package is not among them by default.
     */
    @Test
    @Config(shadows = PlayServicesAvailable.class, instrumentedPackages = "com.google.android.gms.common")
    public void payWithPlayServicesEndsUnpaidWithoutPlayStore() throws Exception {
        // send returns the callback id before any answer, because here the answer comes only after
        // PayActivity has run.
        String callbackId = Page.send(mWeb, "CE_Pay", "{\"googleProductId\":\"coins_100\",\"rechargeNumber\":\"R2\"}");
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric records started activities without running them, so the test builds
        // PayActivity from the recorded intent itself.
        Robolectric.buildActivity(PayActivity.class, intent).setup();
        assertEquals(0, new JSONObject(Page.awaitAnswer(mWeb, callbackId)).getInt("result"));
    }

    @Test
    public void unityGameOpensAndBalanceRefreshesOnReturn() {
        // roomId 7 must reach GameUnityActivity inside the BUNDLE_DATA JSON, with the home page as
        // BUNDLE_URL.
        Page.send(mWeb, "CE_Go_Unity_Game", "{\"roomId\":7,\"token\":\"t\"}");
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(GameUnityActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra(Constants.BUNDLE_DATA).contains("\"roomId\":7"));
        assertEquals(Constants.HOME_PAGE, intent.getStringExtra(Constants.BUNDLE_URL));

        // Returning RESULT_OK to MainActivity must make it call the page's CE_Refresh_Balance
        // handler; awaitCall fails after ten seconds otherwise.
        shadowOf(mActivity).receiveResult(intent, Activity.RESULT_OK, null);
        Page.awaitCall(mWeb, "CE_Refresh_Balance");
    }

    @Test
    public void openWebStartsWebActivity() {
        // CE_Open_web takes a bare URL string, not JSON, and passes it unchanged as WEB_URL.
        Page.send(mWeb, "CE_Open_web", "https://example.org/help");
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://example.org/help", intent.getStringExtra(WebActivity.WEB_URL));
    }

    @Test
    public void inputBoxSendsEachChangeToThePage() throws Exception {
        // The handler opens a dialog prefilled with the sent text; a later edit is sent back to
        // the page under the same handler name.
        Page.send(mWeb, "Display_Input_box", "hello");
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.edittext);
        assertEquals("hello", input.getText().toString());
        input.setText("hello world");
        assertEquals("hello world", Page.awaitCall(mWeb, "Display_Input_box"));
    }

    @Test
    public void keepScreenOnFollowsThePage() {
        // The strings true and false set and clear FLAG_KEEP_SCREEN_ON, checked by masking the
        // window flags.
        Page.send(mWeb, "Keep_Screen_On", "true");
        assertTrue((mActivity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        Page.send(mWeb, "Keep_Screen_On", "false");
        assertEquals(0, mActivity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void eventLogReachesBothAnalytics() {
        // The event name and its param must appear under both log tags; the param shows as
        // machine=12, in key=value form.
        Page.send(mWeb, "CE_Event_Log", "{\"event\":\"prize_won\",\"params\":{\"machine\":\"12\"}}");
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.contains("prize_won") && l.msg.contains("machine=12")));
        assertTrue(ShadowLog.getLogsForTag("AppsFlyerLib").stream().anyMatch(l -> l.msg.contains("prize_won") && l.msg.contains("machine=12")));
    }

    @Test
    public void googleReviewIsAskedFor() {
        // The request shows only in the log, so the test polls until that tag records it.
        Page.send(mWeb, "CE_Show_Google_Review", "");
        // The real review library asks the Play Store, which this host lacks.
        Page.await(() -> ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(l -> l.msg.contains("requestInAppReview")));
    }

    @Test
    public void applicationInfoIsSavedForTheSignedInUser() throws Exception {
        // Before any sign-in the save answers 0; after CE_Login completes it answers 1.
        assertEquals(0, new JSONObject(Page.answer(mWeb, "CE_Save_Application_Info", "{\"realName\":\"Ann\"}")).getInt("result"));

        Page.send(mWeb, "CE_Login", "{\"id\":\"g-1\",\"idToken\":\"id-token\",\"nickName\":\"Ann\"}");
        // Waiting for the login callback means the user id is stored before the second save is
        // sent.
        Page.awaitCall(mWeb, "APP_login_callback");
        assertEquals(1, new JSONObject(Page.answer(mWeb, "CE_Save_Application_Info", "{\"realName\":\"Ann\"}")).getInt("result"));
        // get(1) reads the second request on that path, the one made after sign-in, which must
        // carry realName and the stored userId.
        Map<String, String> saved = mServer.received("api/user/saveApplicationInfo").get(1);
        assertEquals("Ann", saved.get("realName"));
        assertEquals(PoorEggUsUtils.getUserId(mActivity), saved.get("userId"));
    }

    @Test
    public void videoHandlersAreRegistered() throws Exception {
        // With only a type and no room data, use_media answers result 1; any answer at all shows a
        // handler exists for it.
        JSONObject result = new JSONObject(Page.answer(mWeb, "use_media", "{\"type\":\"claw\"}"));
        assertEquals(1, result.getInt("result"));
    }
}
