/*
 * Stand-in for the BlurLockView library, which no registry serves: a plain keypad view written from this app's
 * calls (it blurs nothing). It shows the title, the typed digits as dots, keys 0-9 and a left and a right button
 * (hidden while their text is empty). When as many digits are typed as the correct password has, it reports
 * correct or incorrect and clears them; the right button clears them, the left one calls its listener.
 */
package com.nightonke.blurlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BlurLockView extends LinearLayout implements View.OnClickListener {

    public interface OnPasswordInputListener {

        void correct(String inputPassword);

        void incorrect(String inputPassword);

        void input(String inputPassword);
    }

    public interface OnLeftButtonClickListener {

        void onClick();
    }

    private final TextView title;
    private final TextView dots;
    private final Button leftButton;
    private final Button rightButton;
    private String correctPassword = "";
    private String typed = "";
    private OnPasswordInputListener onPasswordInputListener;
    private OnLeftButtonClickListener onLeftButtonClickListener;

    public BlurLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        addView(title = new TextView(context));
        addView(dots = new TextView(context));
        GridLayout keys = new GridLayout(context);
        keys.setColumnCount(3);
        addView(keys);
        for (String text : "1,2,3,4,5,6,7,8,9,,0,".split(",", -1)) {
            Button key = new Button(context);
            key.setText(text);
            key.setOnClickListener(this);
            keys.addView(key);
        }
        leftButton = (Button) keys.getChildAt(9);
        rightButton = (Button) keys.getChildAt(11);
        setLeftButton("");
        setRightButton("");
    }

    public void setOnPasswordInputListener(OnPasswordInputListener onPasswordInputListener) {
        this.onPasswordInputListener = onPasswordInputListener;
    }

    public void setOnLeftButtonClickListener(OnLeftButtonClickListener onLeftButtonClickListener) {
        this.onLeftButtonClickListener = onLeftButtonClickListener;
    }

    public void setType(Password type, boolean animate) {
        setTyped("");
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setCorrectPassword(String correctPassword) {
        this.correctPassword = correctPassword;
    }

    public void setLeftButton(String text) {
        setButton(leftButton, text);
    }

    public void setRightButton(String text) {
        setButton(rightButton, text);
    }

    private void setButton(Button button, String text) {
        button.setText(text);
        button.setVisibility(text.isEmpty() ? INVISIBLE : VISIBLE);
    }

    private void setTyped(String typed) {
        this.typed = typed;
        dots.setText(typed.replaceAll(".", "\u25CF "));
    }

    @Override
    public void onClick(View v) {
        if (v == leftButton) {
            onLeftButtonClickListener.onClick();
        } else if (v == rightButton) {
            setTyped("");
        } else {
            setTyped(typed + ((Button) v).getText());
            String input = typed;
            onPasswordInputListener.input(input);
            if (input.length() == correctPassword.length()) {
                setTyped("");
                if (input.equals(correctPassword)) {
                    onPasswordInputListener.correct(input);
                } else {
                    onPasswordInputListener.incorrect(input);
                }
            }
        }
    }
}
