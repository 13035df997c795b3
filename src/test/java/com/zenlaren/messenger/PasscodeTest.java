/*
 * Robolectric tests of the passcode screens: switching the passcode on and off in settings,
 * creating and confirming one, changing it, cancelling a change and unlocking. Input goes through
 * the BlurLockView keypad by clicking keys by their label. The store and change tests check both
 * places the passcode is kept, PasswordStore and the PASSCODE key in Prefs. A stored password is
 * always set before the screen that reads it is created.
 */
package com.zenlaren.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.zenlaren.lite.R;
import com.zenlaren.messenger.data.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PasscodeTest {

    /** Presses the keys of the screen's BlurLockView that show these texts, one after another. */
    static void press(Activity activity, String... keys) {
        for (String key : keys) {
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText matches views whose text contains key, ignoring case, and get(0)
            // takes the first in layout order; a label that matches nothing throws
            // IndexOutOfBoundsException.
            activity.findViewById(R.id.blurlockview).findViewsWithText(found, key, View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
        }
    }

    static void type(Activity activity, String digits) {
        // split("") yields one string per character, so "2580" presses 2, 5, 8 and 0 in turn.
        press(activity, digits.split(""));
    }

    static String nextStarted(Activity activity) {
        // Removes the next started intent from the queue and returns its class name; it throws
        // NullPointerException when nothing was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void settingsTurnPasscodeOnAndOff() {
        SettingPassActivity settings = Robolectric.setupActivity(SettingPassActivity.class);
        TextView changeText = settings.findViewById(R.id.textChangePassCode);

        settings.findViewById(R.id.enablepasscodelayout).performClick();
        Intent create = shadowOf(settings).getNextStartedActivity();
        assertEquals(CreatePassActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("Create New Passcode", create.getStringExtra("TITLE"));
        // Clicking the enable row turns the setting on at once, before any passcode has been
        // created.
        assertEquals(true, Prefs.get("PasscodeEnable", false));
        assertEquals(Color.BLACK, changeText.getCurrentTextColor());

        Prefs.put("PASSCODE", "1234");
        settings.findViewById(R.id.switchEnablePasscode).performClick();
        // Each default is the opposite of the expected value, so these asserts pass only if the
        // key was really written; "none" below shows that PASSCODE is set to an empty string
        // rather than removed.
        assertEquals(false, Prefs.get("PasscodeEnable", true));
        assertEquals("", Prefs.get("PASSCODE", "none"));
        assertEquals(Color.GRAY, changeText.getCurrentTextColor());

        settings.findViewById(R.id.changePassword).performClick();
        assertEquals(ChangePassActivity.class.getName(), nextStarted(settings));

        settings.findViewById(R.id.imageButtonBack).performClick();
        // Leaving settings writes SHOWLOCK as false before the activity finishes.
        assertEquals(false, Prefs.get("SHOWLOCK", true));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void settingsAskForThePasscodeWhenItIsOn() {
        Prefs.put("PasscodeEnable", true);
        // With the switch on, opening settings first starts LockScreen.
        assertEquals(LockScreen.class.getName(), nextStarted(Robolectric.setupActivity(SettingPassActivity.class)));
    }

    @Test
    public void createAndConfirmStoreTheNewPasscode() {
        CreatePassActivity create = Robolectric.setupActivity(CreatePassActivity.class);
        type(create, "2580");
        Intent confirmIntent = shadowOf(create).getNextStartedActivity();
        assertEquals(ConfirmPassActivity.class.getName(), confirmIntent.getComponent().getClassName());
        // The first entry reaches the confirm screen as the PASS extra, and the confirm activity
        // is built from that same intent.
        assertEquals("2580", confirmIntent.getStringExtra("PASS"));

        ConfirmPassActivity confirm = Robolectric.buildActivity(ConfirmPassActivity.class, confirmIntent).setup().get();
        // Four digits end an attempt and clear the keypad, so this wrong try leaves nothing behind
        // for the next one.
        type(confirm, "2581");
        assertEquals("Password does not match", ShadowToast.getTextOfLatestToast());
        assertEquals("", PasswordStore.getPassword(confirm));
        // A mismatch writes to neither store.
        assertEquals("", Prefs.get("PASSCODE", ""));

        type(confirm, "2580");
        assertEquals("2580", PasswordStore.getPassword(confirm));
        assertEquals("2580", Prefs.get("PASSCODE", ""));
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void changeNeedsTheOldPasscodeThenTheNewOneTwice() {
        // Stored on the application before the screen is created, so the screen reads 1234 as the
        // old passcode.
        PasswordStore.setPassword(RuntimeEnvironment.getApplication(), "1234");
        ChangePassActivity change = Robolectric.setupActivity(ChangePassActivity.class);
        type(change, "4321");
        assertEquals("Password not match", ShadowToast.getTextOfLatestToast());
        assertEquals("1234", PasswordStore.getPassword(change));

        // The old passcode, then the new one, then the new one again; both stores end up holding
        // the new value.
        type(change, "1234");
        type(change, "5678");
        type(change, "5678");
        assertEquals("5678", PasswordStore.getPassword(change));
        assertEquals("5678", Prefs.get("PASSCODE", ""));
        assertTrue(change.isFinishing());
    }

    @Test
    public void cancelKeepsTheOldPasscode() {
        PasswordStore.setPassword(RuntimeEnvironment.getApplication(), "1234");
        ChangePassActivity change = Robolectric.setupActivity(ChangePassActivity.class);
        type(change, "1234");
        // Two digits of a new passcode are typed first, so the test covers abandoning a change
        // halfway.
        type(change, "56");
        press(change, "Cancel");
        assertEquals("1234", PasswordStore.getPassword(change));
        assertTrue(change.isFinishing());
    }

    @Test
    public void lockScreenOpensOnlyForTheStoredPasscode() {
        PasswordStore.setPassword(RuntimeEnvironment.getApplication(), "1234");
        LockScreen lock = Robolectric.setupActivity(LockScreen.class);
        // Back is swallowed, and the lock screen stays open.
        lock.onBackPressed();
        assertFalse(lock.isFinishing());

        // The same digits in another order: the length matches but the content does not.
        type(lock, "1243");
        assertEquals("Incorrect Password", ShadowToast.getTextOfLatestToast());
        assertFalse(lock.isFinishing());

        type(lock, "1234");
        assertTrue(lock.isFinishing());
    }
}
