/*
 * Three-step passcode change on a BlurLockView: the old passcode, then a new one, then the new one
 * again. The step field decides what correct and incorrect do. The view's expected password is
 * swapped at each step, so the lock view does the matching itself. Only a confirmed match is
 * written to both PasswordStore and the "PASSCODE" pref.
 */
package com.zenlaren.messenger;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.zenlaren.lite.R;
import com.zenlaren.messenger.data.Prefs;
import com.nightonke.blurlockview.BlurLockView;
import com.nightonke.blurlockview.Password;

public class ChangePassActivity extends Activity implements BlurLockView.OnLeftButtonClickListener, BlurLockView.OnPasswordInputListener {

    int stepOld = 1;
    int stepNew = 2;
    int stepConfirm = 3;
    BlurLockView lockView;
    int step;
    String passcode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        passcode = PasswordStore.getPassword(this);

        setContentView(R.layout.lock_screen_activity);
        step = stepOld;
        setupLockView();
    }

    @Override
    public void onBackPressed() {
    }


    private void setupLockView() {
        lockView = findViewById(R.id.blurlockview);
        lockView.setOnPasswordInputListener(this);
        lockView.setOnLeftButtonClickListener(this);
        lockView.setType(Password.NUMBER, true);
        lockView.setTitle("Input old PassWord");
        lockView.setCorrectPassword(passcode);
        lockView.setRightButton("Clear");
        lockView.setLeftButton("Cancel");
    }


    @Override
    public void onClick() {
        // Cancel writes back the passcode read in onCreate, leaving the stored value as it was,
        // then closes.
        PasswordStore.setPassword(this, passcode);
        finish();
    }

    @Override
    public void correct(String password) {
        if (step == stepOld) {
            lockView.setTitle("Input new Password");
            lockView.setType(Password.NUMBER , true);
            step = stepNew;
        } else if (step == stepNew) {


            // At this step the view still expects the old passcode, so retyping it lands here and
            // any other entry lands in incorrect. Both make the typed value the one to confirm.
            // Example: old 1234, new 5678 goes through incorrect, and typing 5678 again reaches
            // the stepConfirm branch.
            lockView.setTitle("Confirm new Password");
            lockView.setType(Password.NUMBER, true);
            lockView.setCorrectPassword(password);

            step = stepConfirm;
        } else if (step == stepConfirm) {


            PasswordStore.setPassword(this,password);
            Prefs.put("PASSCODE", password);
            finish();
        }
    }

    @Override
    public void incorrect(String password) {
        if(step == stepOld || step == stepConfirm) {
            Toast.makeText(this, "Password not match", Toast.LENGTH_SHORT).show();
        } else if(step == stepNew) {
            lockView.setTitle("Confirm new Password");
            lockView.setType(Password.NUMBER , true);
            lockView.setCorrectPassword(password);
            step = stepConfirm;
        }
    }

    @Override
    public void input(String password) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
