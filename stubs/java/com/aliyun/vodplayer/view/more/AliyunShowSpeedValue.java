// Stand-in for the Aliyun VOD player UI's com.aliyun.vodplayer.view.more.AliyunShowSpeedValue (not
// served here): the speed the speed chooser starts from.
package com.aliyun.vodplayer.view.more;

public class AliyunShowSpeedValue {
    private SpeedValue speed;

    public void setSpeed(SpeedValue speed) {
        this.speed = speed;
    }

    public SpeedValue getSpeed() {
        return speed;
    }
}
