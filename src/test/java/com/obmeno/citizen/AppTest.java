package com.obmeno.citizen;

import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.LoginResult;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubhost.Device;
import stubserver.CitizenServer;

/**
 * Base of the app's tests: a fresh stub server and a fresh device for every test, and the
 * app started as the user starts it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected CitizenServer server;
    protected Device device;

    @Before
    public void startServerAndDevice() throws Exception {
        server = new CitizenServer(CitizenServer.PORT);
        server.start();
        UMApp.fromBackground = false;
        device = new Device();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the app past its first-launch intro, as a returning user opens it. */
    protected void openHome() {
        UMApp.getApp().getPrefs().setFirstLaunch(false);
        device.launch();
    }

    /** Signs in the way LoginTask does and passes the PIN screen, as after a successful sign-in. */
    protected void signIn(String login, String password) throws Exception {
        LoginResult result = new WebService().login(login, password, "", "1", WebService.VALUE_PLATFORM, "35", "test", "0", "0", "0", "0");
        UMApp.getApp().setPreferenceValue(result);
        UMApp.fromBackground = true;
    }
}
