/*
 * Starts the app under Robolectric against a local GameServerStandIn and prints what the home
 * screen shows. An optional release is built from system properties and handed to the server.
 * Constants.BASE_URL and HOME_PAGE are pointed at that server before MainActivity is built,
 * because setup() already loads the home page and asks the presenter for an update. After setup it
 * waits for an update dialog and prints that dialog's texts.
 */
package com.dalvolor.arcade.toy.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalvolor.arcade.toy.Constants;
import com.dalvolor.arcade.toy.MainActivity;
import com.dalvolor.arcade.toy.R;
import com.dalvolor.arcade.toy.bean.UpdateBean;
import com.dalvolor.arcade.toy.server.GameServerStandIn;
import com.dalvolor.arcade.toy.utils.RouterWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.TreeSet;

/**
 * The host's part of the start command: starts the app as Android does (CEApp, then MainActivity)
 * under Robolectric, with the server and the home page pointed at the game's server stand-in on
 * 127.0.0.1, and prints what the screen shows.
 * mvn -q test -Dtest=StartApp [-Drelease=VERSION] [-Drelease.force=true]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Stays null when no -Drelease is given, so the server is built with no release.
        UpdateBean release = null;
        if (System.getProperty("release") != null) {
            release = new UpdateBean();
            release.version = System.getProperty("release");
            release.content = "Version " + release.version + " is out.";
            // Boolean.getBoolean is true only when the property "release.force" equals "true",
            // ignoring case; a missing property or any other value gives false.
            release.force = Boolean.getBoolean("release.force");
        }
        GameServerStandIn server = new GameServerStandIn(release);
        Constants.BASE_URL = server.url();
        Constants.HOME_PAGE = server.url();

        // setup() drives the activity through create, start and resume, so the bridge handlers are
        // registered and the home page is loaded before the next line.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RouterWebView web = activity.findViewById(R.id.web);
        System.out.println("Home page loaded: " + shadowOf(web).getLastLoadedUrl());
        // The TreeSet sorts the handler names, so the printed order stays the same from run to
        // run.
        System.out.println("Bridge handlers the page can call: " + new TreeSet<>(web.getHandlerNames()));

        // Waits at most 5 seconds. Each pass runs the tasks queued on the main looper, so a result
        // posted to the main thread can open the dialog, then sleeps 20 ms. The loop stops as soon
        // as any dialog exists.
        long end = System.currentTimeMillis() + 5_000;
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that was created and then dismissed is reported the same as no dialog.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Update dialog: " + ((TextView) dialog.findViewById(R.id.tv_title)).getText()
                    + " | " + ((TextView) dialog.findViewById(R.id.tv_content)).getText()
                    + " | " + ((TextView) dialog.findViewById(R.id.tv_update)).getText()
                    + (dialog.findViewById(R.id.iv_cancel).getVisibility() == View.VISIBLE ? " | can be closed" : " | forced"));
        } else {
            System.out.println("No update dialog: the server offers no newer release.");
        }
        // Stopped only after all output is printed.
        server.stop();
    }
}
