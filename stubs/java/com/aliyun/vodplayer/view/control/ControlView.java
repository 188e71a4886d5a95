// Stand-in for the Aliyun VOD player UI's com.aliyun.vodplayer.view.control.ControlView (not served
// here): the player's control bar, showing the title and play state and a speed button.
package com.aliyun.vodplayer.view.control;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ControlView extends LinearLayout {

    public interface OnShowSpeedClickListener {
        void showSpeed();
    }

    private final TextView stateText;
    private OnShowSpeedClickListener onShowSpeedClickListener;

    public ControlView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        stateText = new TextView(context);
        addView(stateText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button speed = new Button(context);
        speed.setText("倍速");
        speed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShowSpeedClickListener != null) {
                    onShowSpeedClickListener.showSpeed();
                }
            }
        });
        addView(speed);
    }

    public void setOnShowSpeedClickListener(OnShowSpeedClickListener listener) {
        this.onShowSpeedClickListener = listener;
    }

    public void setStateText(CharSequence text) {
        stateText.setText(text);
    }
}
