// Stand-in for the Aliyun VOD player UI's com.aliyun.vodplayer.view.more.ShowSpeedView (not served
// here): a radio group of the speeds, the current one checked. The radio ids are the app's
// resource ids zero_eight, normal, one_quartern, one_half and two (looked up by name, as the UI
// module's merged resources would be).
package com.aliyun.vodplayer.view.more;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class ShowSpeedView extends LinearLayout {

    public interface OnSpeedCheckedChangedListener {
        void onSpeedChanged(RadioGroup group, int checkedId);
    }

    private OnSpeedCheckedChangedListener listener;

    public ShowSpeedView(Context context, AliyunShowSpeedValue speedValue) {
        super(context);
        setOrientation(VERTICAL);
        RadioGroup group = new RadioGroup(context);
        addSpeed(group, "zero_eight", "0.8X", SpeedValue.ZeroEight, speedValue.getSpeed());
        addSpeed(group, "normal", "正常", SpeedValue.One, speedValue.getSpeed());
        addSpeed(group, "one_quartern", "1.25X", SpeedValue.OneQuartern, speedValue.getSpeed());
        addSpeed(group, "one_half", "1.5X", SpeedValue.OneHalf, speedValue.getSpeed());
        addSpeed(group, "two", "2X", SpeedValue.Twice, speedValue.getSpeed());
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (listener != null) {
                    listener.onSpeedChanged(group, checkedId);
                }
            }
        });
        addView(group);
    }

    private void addSpeed(RadioGroup group, String idName, String label, SpeedValue speed, SpeedValue current) {
        RadioButton button = new RadioButton(getContext());
        button.setId(getResources().getIdentifier(idName, "id", getContext().getPackageName()));
        button.setText(label);
        group.addView(button);
        if (speed == current) {
            group.check(button.getId());
        }
    }

    public void setOnSpeedCheckedChangedListener(OnSpeedCheckedChangedListener listener) {
        this.listener = listener;
    }
}
