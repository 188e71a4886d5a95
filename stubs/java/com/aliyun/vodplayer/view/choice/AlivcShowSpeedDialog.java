// Stand-in for the Aliyun VOD player UI's com.aliyun.vodplayer.view.choice.AlivcShowSpeedDialog (not
// served here): the dialog that holds the speed chooser.
package com.aliyun.vodplayer.view.choice;

import android.app.Activity;
import android.app.Dialog;

public class AlivcShowSpeedDialog extends Dialog {

    public AlivcShowSpeedDialog(Activity activity) {
        super(activity);
    }
}
