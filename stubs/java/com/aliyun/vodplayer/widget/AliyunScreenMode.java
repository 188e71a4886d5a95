// Stand-in for the Aliyun VOD player UI's com.aliyun.vodplayer.widget.AliyunScreenMode (not served
// here).
package com.aliyun.vodplayer.widget;

public enum AliyunScreenMode {
    Small,
    Full
}
