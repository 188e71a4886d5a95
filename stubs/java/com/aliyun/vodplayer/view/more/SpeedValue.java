// Stand-in for the Aliyun VOD player UI's com.aliyun.vodplayer.view.more.SpeedValue (not served
// here): the playback speeds offered.
package com.aliyun.vodplayer.view.more;

public enum SpeedValue {
    ZeroEight(0.8f),
    One(1.0f),
    OneQuartern(1.25f),
    OneHalf(1.5f),
    Twice(2.0f);

    private final float rate;

    SpeedValue(float rate) {
        this.rate = rate;
    }

    public float getRate() {
        return rate;
    }
}
