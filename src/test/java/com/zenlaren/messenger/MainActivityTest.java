/*
 * Checks the home screen: that the application under test is a MainApplication, that each button
 * starts its own screen, and that a passcode switch already on sends the user to LockScreen first.
 */
package com.zenlaren.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zenlaren.lite.R;
import com.zenlaren.messenger.data.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsAndOpensEveryScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        Activity main = Robolectric.setupActivity(MainActivity.class);
        int[] buttons = {R.id.buttonAddAccount, R.id.buttonPasscode, R.id.buttonVideos, R.id.buttonDownloads};
        Class<?>[] screens = {AddAccountActivity.class, SettingPassActivity.class, VideoFolder.class, DownloadManagerActivity.class};
        // The buttons and screens arrays are paired by index; getNextStartedActivity removes the
        // intent it returns, so each click is checked against the start it caused.
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void showsLockScreenFirstWhenPasscodeIsOn() {
        // Written before setup so that onCreate finds it, and stored as a boolean to match the
        // Boolean default MainActivity reads it with.
        Prefs.put("PasscodeEnable", true);
        Activity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(LockScreen.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
