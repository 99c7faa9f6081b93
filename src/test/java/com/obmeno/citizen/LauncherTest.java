/*
 * Checks the launch flow: a first launch opens the introduction, tapping start now reaches home,
 * and a later launch goes straight to home.
 */
package com.obmeno.citizen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obmeno.citizen.activity.HomeActivity;
import com.obmeno.citizen.activity.IntroductionActivity;

import org.junit.Test;

public class LauncherTest extends AppTest {

    @Test
    public void firstLaunchShowsTheIntroThenTheAppOpensOnHome() {
        device.launch();
        assertEquals(IntroductionActivity.class, device.current().getClass());
        assertTrue(device.texts().toString(), device.texts().contains("File a complaint"));

        device.tap(UMApp.getApp().getString(R.string.start_now));
        assertEquals(HomeActivity.class, device.current().getClass());

        // A second launch skips the introduction, so the tap's choice has lasted.
        device.launch();
        assertEquals(HomeActivity.class, device.current().getClass());
    }
}
