/*
 * Robolectric tests of app start: MainActivity loads the home page into its web view with the
 * loading view visible, and the update check on start shows a forced-update dialog for a newer
 * release and none for the installed one. Each update test hands the release to startServer,
 * starts MainActivity, then waits for the server to receive the version check before asserting on
 * dialogs.
 */
package com.dalvolor.arcade.toy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dalvolor.arcade.toy.bean.UpdateBean;
import com.dalvolor.arcade.toy.utils.RouterWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

public class StartTest extends AppTest {

    /**
     * The fixed content lets the dialog test match the shown text. The force flag decides whether
     * the dialog offers a cancel button.
     */
    private static UpdateBean release(String version, boolean force) {
        UpdateBean release = new UpdateBean();
        release.version = version;
        release.content = "Bigger prizes";
        release.force = force;
        return release;
    }

    /**
     * Waits until the version-check request has reached the server, then settles so its answer is
     * handled before the caller asserts. Without the wait, sameReleaseShowsNoDialog could pass
     * before any check had run.
     */
    private MainActivity startAndCheckUpdate() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Page.await(() -> !mServer.received("news/api/version/check/android").isEmpty());
        Page.settle();
        return activity;
    }

    @Test
    public void launcherOpensHomePageInBridgedWebView() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CEApp);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RouterWebView web = activity.findViewById(R.id.web);
        assertEquals(Constants.HOME_PAGE, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fyt_loading).getVisibility());
    }

    @Test
    public void newerReleaseShowsUpdateDialog() throws IOException {
        startServer(release("9.0.0", true));
        startAndCheckUpdate();
        Page.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Bigger prizes", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // A forced update cannot be dismissed.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.iv_cancel).getVisibility());
        Page.click(dialog.findViewById(R.id.tv_update));
        assertEquals("market://details?id=com.dalvolor.arcade.toy",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void sameReleaseShowsNoDialog() throws IOException {
        // Offering the build's own version means the release is not newer, so the check must show
        // no dialog.
        startServer(release(BuildConfig.VERSION_NAME, false));
        startAndCheckUpdate();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
