/*
 * Blocking passcode prompt. It loads the stored passcode from PasswordStore into a BlurLockView
 * and finishes only when the typed value matches, which returns to the screen underneath. A wrong
 * entry shows a toast and leaves the prompt in place. Back presses are ignored and the left button
 * does nothing, so the screen has no other way to close itself.
 */
package com.zenlaren.messenger;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.zenlaren.lite.R;
import com.nightonke.blurlockview.BlurLockView;
import com.nightonke.blurlockview.Password;

public class LockScreen extends Activity {

    BlurLockView lockView;
    String appName;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lock_screen_activity);

        appName = getIntent().getStringExtra("APP_NAME");
        handler = new Handler();

        setupLockView();
    }

    @Override
    public void onBackPressed() {
    }


    private void setupLockView() {
        lockView = findViewById(R.id.blurlockview);
        // The view compares entries against this value, which is read once per creation; a
        // passcode changed while the screen is open is not picked up.
        lockView.setCorrectPassword(PasswordStore.getPassword(this));
        lockView.setOnPasswordInputListener(new BlurLockView.OnPasswordInputListener() {
            @Override
            public void correct(String password) {
                finish();
            }

            @Override
            public void incorrect(String password) {
                Toast.makeText(LockScreen.this, "Incorrect Password", Toast.LENGTH_LONG).show();
            }

            @Override
            public void input(String password) {

            }
        });
        lockView.setOnLeftButtonClickListener(new BlurLockView.OnLeftButtonClickListener() {
            @Override
            public void onClick() {

            }
        });
        lockView.setType(Password.NUMBER, true);
        lockView.setTitle("Input Pass");
        lockView.setRightButton("Clear");
        // The left button gets an empty label, and its listener above is empty, so there is no
        // cancel action.
        lockView.setLeftButton("");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
