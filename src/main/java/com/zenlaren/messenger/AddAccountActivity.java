/*
 * Lets the user sign in with Facebook and reports the outcome to the activity that started it. The
 * login button's callback is registered on a CallbackManager, and onActivityResult passes every
 * result to that manager, which is how success, cancel or error reach the callback. Success stores
 * the user id and access token in Prefs, makes the token current and returns RESULT_OK. Cancel,
 * error and the back button return RESULT_CANCELED. Each result Intent carries "result" =
 * "AddAccount".
 */
package com.zenlaren.messenger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.zenlaren.lite.R;
import com.zenlaren.messenger.data.Prefs;

import java.util.Arrays;

public class AddAccountActivity extends Activity implements View.OnClickListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_account);


        backButton = findViewById(R.id.imageButtonBack);
        backButton.setOnClickListener(this);

        facebookLoginLayout = findViewById(R.id.facebookLoginLayout);


        loginLayout = findViewById(R.id.fbloginlayout);
        loginLayout.setOnClickListener(this);


        // The manager must exist before registerCallback below, because the button routes its
        // login result through it.
        callbackManager = CallbackManager.Factory.create();

        CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();

        loginButton = findViewById(R.id.login_button);


        // Asks for basic profile and photo access; SUPPRESS_SSO makes the SDK use its web login
        // dialog rather than the installed Facebook app.
        loginButton.setReadPermissions(Arrays.asList("public_profile", "user_photos"));
        loginButton.setLoginBehavior(LoginBehavior.SUPPRESS_SSO);


        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {

                // Saves the user id and the token in Prefs and makes the token the SDK's current
                // one, so later SDK requests run as this login without passing it.
                Prefs.put("UserID", loginResult.getAccessToken().getUserId() );
                AccessToken.setCurrentAccessToken(loginResult.getAccessToken());
                Prefs.put("AccessToken",  loginResult.getAccessToken());



                facebookLoginLayout.setVisibility(View.INVISIBLE);



                Profile profile = Profile.getCurrentProfile();
                if (profile != null) {
                    profile.getName();
                }

                String userid = (String) Prefs.get("UserID","");

                Intent returnIntent = new Intent();
                returnIntent.putExtra("result","AddAccount");
                // This is the only outcome that returns RESULT_OK; the caller gets the same
                // "result" extra for every outcome, so the result code is what tells them apart.
                setResult(Activity.RESULT_OK,returnIntent);
                finish();

            }

            @Override
            public void onCancel() {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("result","AddAccount");
                setResult(Activity.RESULT_CANCELED,returnIntent);
                finish();
            }

            @Override
            public void onError(FacebookException exception) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("result","AddAccount");
                setResult(Activity.RESULT_CANCELED,returnIntent);
                finish();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the result coming back from the Facebook login screen would
        // never reach the callback registered in onCreate, and none of its finish calls would run.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is matched; clicks on the login layout, which shares this listener,
        // fall through the switch with no effect.
        switch (v.getId()){
            case R.id.imageButtonBack:
                Intent returnIntent = new Intent();
                returnIntent.putExtra("result","AddAccount");
                setResult(Activity.RESULT_CANCELED,returnIntent);
                finish();
                break;
        }
    }

    private LoginButton loginButton;
    private View facebookLoginLayout;
    private ImageButton backButton;
    CallbackManager callbackManager;

    RelativeLayout loginLayout;

}
