// Stand-in for the Aliyun VOD player SDK's com.aliyun.vodplayer.media.IAliyunVodPlayer (the SDK is
// not served here): the player's states and the prepared listener.
package com.aliyun.vodplayer.media;

public interface IAliyunVodPlayer {

    enum PlayerState {
        Idle,
        Prepared,
        Started,
        Paused,
        Stopped
    }

    interface OnPreparedListener {
        void onPrepared();
    }
}
