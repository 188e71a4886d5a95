/*
 * Counts down on a TextView: each tick makes it unclickable and shows the whole seconds left in
 * grey with the number in red. On finish it restores the prompt text, clickability and a blue
 * colour. The Context is kept only to read colour resources.
 */
package com.garviro.util;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.garviro.R;

public class TextCountDownTimer extends CountDownTimer {
    private TextView textView;
    private Context context;

    public TextCountDownTimer(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.context = context;
    }


    @Override
    public void onTick(long millisUntilFinished) {
        // With a null TextView, onTick does nothing.
        if (null == textView) {
            return;
        }
        textView.setClickable(false);
        textView.setText(millisUntilFinished / 1000 + "s");
        textView.setTextColor(context.getResources().getColor(R.color.grey_hex_9b));
        int wordNum = textView.getText().toString().length();
        SpannableString spannableString = new SpannableString(textView.getText().toString());
        // The span ends one before the length, so only the trailing s stays grey: "59s" colours
        // "59" and "5s" colours "5".
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, wordNum - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        if (null != textView) {
            textView.setText("重新获取");
            textView.setClickable(true);
            textView.setTextColor(context.getResources().getColor(R.color.Custom_blue));
        }
    }
}
