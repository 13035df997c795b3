/*
 * Passcode settings screen. The "PasscodeEnable" pref sets the switch and decides whether the
 * change-passcode text is black or grey. Turning the passcode on clears the "PASSCODE" pref and
 * starts CreatePassActivity. Turning it off clears the pref too. The change row opens
 * ChangePassActivity. If the flag is already on when the screen is created, LockScreen opens on
 * top, so the passcode is asked for before the settings can be used.
 */
package com.zenlaren.messenger;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import com.zenlaren.lite.R;
import com.zenlaren.messenger.data.Prefs;

public class SettingPassActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_pass);


        backButton = findViewById(R.id.imageButtonBack);
        backButton.setOnClickListener(this);

        enablePasscodeLayout = findViewById(R.id.enablepasscodelayout);
        passcodeSwitch = findViewById(R.id.switchEnablePasscode);
        changePasswordLayout = findViewById(R.id.changePassword);
        changePassText = findViewById(R.id.textChangePassCode);

        enablePasscodeLayout.setOnClickListener(this);
        passcodeSwitch.setOnClickListener(this);
        changePasswordLayout.setOnClickListener(this);
        passcodeEnabled = (Boolean) Prefs.get("PasscodeEnable",false);

        passcodeSwitch.setChecked(passcodeEnabled);

        if(passcodeEnabled) {
            changePassText.setTextColor(Color.BLACK);
            startActivity(new Intent(this, LockScreen.class));
        } else {
            changePassText.setTextColor(Color.GRAY);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imageButtonBack:
                onBackPressed();
                break;
            case R.id.enablepasscodelayout:
                // Tapping the row toggles from the stored flag and then sets the switch to match.
                // Tapping the switch has already changed its state, so that branch reads isChecked
                // instead.
                if(passcodeEnabled) {
                    passcodeEnabled = false;
                    // The creation screens only trust a non-empty saved passcode, so clearing it
                    // here makes the next CreatePassActivity treat the first entry as a new
                    // passcode.
                    Prefs.put("PASSCODE","");
                    changePassText.setTextColor(Color.GRAY);
                } else {
                    passcodeEnabled = true;
                    changePassText.setTextColor(Color.BLACK);
                    Intent intent = new Intent(this,CreatePassActivity.class);
                    // Cleared before launch so CreatePassActivity finds neither a saved passcode
                    // nor a "PASS" extra, and sends the first entry on to ConfirmPassActivity.
                    Prefs.put("PASSCODE","");
                    intent.putExtra("TITLE","Create New Passcode");
                    startActivity(intent);
                }
                Prefs.put("PasscodeEnable",passcodeEnabled);
                passcodeSwitch.setChecked(passcodeEnabled);
                break;

            case R.id.switchEnablePasscode:
                if(passcodeSwitch.isChecked()) {
                    passcodeEnabled = true;
                    changePassText.setTextColor(Color.BLACK);

                    Intent intent = new Intent(this,CreatePassActivity.class);
                    Prefs.put("PASSCODE","");
                    intent.putExtra("TITLE","Create New Passcode");
                    startActivity(intent);

                } else {
                    passcodeEnabled = false;
                    Prefs.put("PASSCODE","");
                    changePassText.setTextColor(Color.GRAY);
                }
                Prefs.put("PasscodeEnable",passcodeEnabled);
                break;
            case R.id.changePassword:
                Intent intent = new Intent(this,ChangePassActivity.class);
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Writes false to "SHOWLOCK" before the normal back handling closes the screen; both the
        // hardware back key and the back button pass through here.
        Prefs.put("SHOWLOCK",false);
        super.onBackPressed();
    }

    private ImageButton backButton;
    private View enablePasscodeLayout;
    private Switch passcodeSwitch;
    private View changePasswordLayout;
    Boolean passcodeEnabled;

    private TextView changePassText;



}
