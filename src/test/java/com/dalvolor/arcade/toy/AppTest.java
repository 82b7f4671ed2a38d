/*
 * Base for the Robolectric tests: before each test it starts a fresh local game server and points
 * Constants.BASE_URL at it, so the app's requests in that test reach it, and it stops the server
 * after the test.
 */
package com.dalvolor.arcade.toy;

import com.dalvolor.arcade.toy.bean.UpdateBean;
import com.dalvolor.arcade.toy.server.GameServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/**
 * Tests run against the game's server stand-in, as the start command does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected GameServerStandIn mServer;

    @Before
    public void startServer() throws IOException {
        startServer(null);
    }

    /**
     * Subclasses may call this again with an UpdateBean; the running server is stopped first so
     * only one is live, and BASE_URL follows the new one.
     */
    protected void startServer(UpdateBean release) throws IOException {
        if (mServer != null) {
            mServer.stop();
        }
        mServer = new GameServerStandIn(release);
        Constants.BASE_URL = mServer.url();
    }

    @After
    public void stopServer() throws IOException {
        mServer.stop();
    }
}
