/*
 * Robolectric tests of the account screen's Facebook login. Each test clicks the SDK's
 * LoginButton, answers the web login intent it starts, and checks what the activity saves in Prefs
 * and returns to its caller. logIn runs the shared steps, and assertReturned checks how the
 * activity finishes.
 */
package com.zenlaren.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResults;
import com.zenlaren.lite.R;
import com.zenlaren.messenger.data.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AddAccountActivityTest {

    @Before
    public void logOut() {
        // Clears any current AccessToken, so each test starts logged out and the click begins a
        // fresh login.
        LoginManager.getInstance().logOut();
    }

    /** Clicks the LoginButton and answers the web login that it starts with the given result. */
    private AddAccountActivity logIn(int resultCode, Intent data) {
        AddAccountActivity activity = Robolectric.setupActivity(AddAccountActivity.class);
        activity.findViewById(R.id.login_button).performClick();
        // Takes the intent that the click started for a result and checks that it targets the
        // SDK's FacebookActivity before the answer is sent back.
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FacebookActivity.class.getName(), login.getComponent().getClassName());
        shadowOf(activity).receiveResult(login, resultCode, data);
        return activity;
    }

    private static void assertReturned(Activity activity, int resultCode) {
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(resultCode, shadow.getResultCode());
        // Both outcomes carry the same "result" extra, "AddAccount"; only the result code tells
        // success from cancel.
        assertEquals("AddAccount", shadow.getResultIntent().getStringExtra("result"));
    }

    @Test
    public void loginStoresTheAccountAndReturnsOk() {
        // Uses the SDK's own application id and user id "42", so UserID can be matched exactly;
        // the token's toString text is what AccessToken must hold afterwards.
        AccessToken token = new AccessToken("token", FacebookSdk.getApplicationId(), "42",
                Collections.singleton("public_profile"), null, AccessTokenSource.WEB_VIEW, null, null);
        AddAccountActivity activity = logIn(Activity.RESULT_OK, LoginResults.success(token));

        assertEquals("42", Prefs.get("UserID", ""));
        assertEquals(token.toString(), Prefs.get("AccessToken", ""));
        assertEquals(token, AccessToken.getCurrentAccessToken());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.facebookLoginLayout).getVisibility());
        assertReturned(activity, Activity.RESULT_OK);
    }

    @Test
    public void cancelledLoginAndBackReturnCanceled() {
        // A null result with RESULT_CANCELED models a closed login page, and the back button must
        // return the same result.
        assertReturned(logIn(Activity.RESULT_CANCELED, null), Activity.RESULT_CANCELED);

        AddAccountActivity activity = Robolectric.setupActivity(AddAccountActivity.class);
        activity.findViewById(R.id.imageButtonBack).performClick();
        assertReturned(activity, Activity.RESULT_CANCELED);
    }
}
