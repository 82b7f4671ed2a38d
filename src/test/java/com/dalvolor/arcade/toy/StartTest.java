package com.dalvolor.arcade.toy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dalvolor.arcade.toy.utils.RouterWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensHomePageInBridgedWebView() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CEApp);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RouterWebView web = activity.findViewById(R.id.web);
        assertNotNull(web);
        assertEquals(Constants.HOME_PAGE, shadowOf(web).getLastLoadedUrl());
    }
}
