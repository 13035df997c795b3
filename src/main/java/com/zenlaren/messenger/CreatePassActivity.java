/*
 * First screen of passcode creation. It mirrors ConfirmPassActivity, but it opens MainActivity
 * after a successful match. When neither the pref nor the "PASS" extra supplies a passcode,
 * whatever the user types is sent on to ConfirmPassActivity as its "PASS" value to retype, whether
 * or not it matches the fallback. When a passcode is present, a match stores it in PasswordStore
 * and the "PASSCODE" pref.
 */
package com.zenlaren.messenger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zenlaren.lite.R;
import com.zenlaren.messenger.data.Prefs;
import com.nightonke.blurlockview.BlurLockView;
import com.nightonke.blurlockview.Password;

public class CreatePassActivity extends Activity implements BlurLockView.OnLeftButtonClickListener, BlurLockView.OnPasswordInputListener {

    BlurLockView lockView;
    String passcode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String savedPasscode = (String) Prefs.get("PASSCODE","");

        setContentView(R.layout.lock_screen_activity);
        String title = getIntent().getStringExtra("TITLE");
        passcode = getIntent().getStringExtra("PASS");
        if(!savedPasscode.equals("")) {
            passcode = savedPasscode;
        }

        setupLockView(title);
    }

    @Override
    public void onBackPressed() {
    }


    private void setupLockView(String text) {
        lockView = findViewById(R.id.blurlockview);
        lockView.setOnPasswordInputListener(this);
        lockView.setOnLeftButtonClickListener(this);
        lockView.setType(Password.NUMBER, true);
        if(text != null) {
            lockView.setTitle(text);
        } else
            lockView.setTitle("Input Password");
        if(passcode != null) {
            lockView.setCorrectPassword(passcode);
        } else {
            // Reached only when passcode is null; the fixed value just gives the view something to
            // compare, because both outcomes go to goToConfirmPass in that case.
            lockView.setCorrectPassword("1111");
        }

        lockView.setRightButton("Clear");
        lockView.setLeftButton("");
    }


    @Override
    public void onClick() {

    }

    @Override
    public void correct(String password) {
        if(passcode != null && passcode.length() > 0) {
            PasswordStore.setPassword(this,password);
            Prefs.put("PASSCODE",password);
            Intent intent = new Intent(this,MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            goToConfirmPass(password);
        }
    }

    @Override
    public void incorrect(String password) {
        if(passcode != null) {
            Toast.makeText(this, "Password does not match", Toast.LENGTH_LONG).show();
        } else {
            goToConfirmPass(password);
        }
    }

    @Override
    public void input(String password) {

    }

    private void goToConfirmPass(String password) {
        Intent intent = new Intent(this,ConfirmPassActivity.class);
        intent.putExtra("TITLE","Confirm password");
        intent.putExtra("PASS",password);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so the two screens do not pile up as
        // the value is passed between them.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
