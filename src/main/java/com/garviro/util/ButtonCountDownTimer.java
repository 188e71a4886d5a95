/*
 * Counts down on a button: each tick disables it and shows the whole seconds left on a grey
 * background, with the digits in red. On finish it restores the prompt text, clickability and a
 * blue background. isLeftCorner picks which pair of corner-shaped drawables is used.
 */
package com.garviro.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;

import com.garviro.R;

public class ButtonCountDownTimer extends CountDownTimer {
    private Button button;

    private boolean isLeftCorner = true;

    public ButtonCountDownTimer(Button button, long millisInFuture,
                                long countDownInterval, boolean isLeftCorner) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.isLeftCorner = isLeftCorner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // With a null button, both callbacks return without doing anything.
        if (null == button) {
            return;
        }
        button.setClickable(false);
        button.setText(millisUntilFinished / 1000 + "s");
        if (isLeftCorner) {
            button.setBackgroundResource(R.drawable.sms_gray_corner_shape);
        } else {
            button.setBackgroundResource(R.drawable.sms_gray_right_corner_shape);
        }

        SpannableString spannableString = new SpannableString(button.getText().toString());
        // The span covers the first two characters, so "59s" colours "59" while "9s" colours both
        // the digit and the s.
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        button.setText(spannableString);
    }

    @Override
    public void onFinish() {
        if (null != button) {
            button.setText("重新获取");
            button.setClickable(true);
        }
        if (null == button) {
            return;
        }
        if (isLeftCorner) {
            button.setBackgroundResource(R.drawable.blue_solid_corner_4dp_shape);
        } else {
            button.setBackgroundResource(R.drawable.blue_solid_right_corner_2dp_shape);
        }

    }
}
