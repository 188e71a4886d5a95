// Stand-in for the Aliyun VOD player UI's com.aliyun.vodplayer.widget.AliyunVodPlayerView (the
// player SDK and its media servers are not available here): a plain view that keeps what a player
// keeps - the source (play auth), cover, auto-play, play state, speed and screen mode - and shows
// them in its control bar. Setting a source prepares it: on the main looper the state becomes
// Prepared, the prepared listener is told, and with auto-play it starts. onStop pauses a started
// video, onResume starts a paused one again. No video is decoded.
package com.aliyun.vodplayer.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayer.view.control.ControlView;
import com.aliyun.vodplayer.view.more.SpeedValue;

public class AliyunVodPlayerView extends FrameLayout {
    private static final String TAG = "AliyunVodPlayerView";

    private final ControlView controlView;
    private AliyunPlayAuth playAuth;
    private String coverUri;
    private boolean autoPlay;
    private boolean nativeLog;
    private IAliyunVodPlayer.PlayerState playerState = IAliyunVodPlayer.PlayerState.Idle;
    private SpeedValue currentSpeed = SpeedValue.One;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    private IAliyunVodPlayer.OnPreparedListener onPreparedListener;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        controlView = new ControlView(context);
        addView(controlView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        showState();
    }

    public void setAuthInfo(final AliyunPlayAuth auth) {
        playAuth = auth;
        changeState(IAliyunVodPlayer.PlayerState.Idle);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (playAuth != auth) {
                    return; // another source was set meanwhile
                }
                changeState(IAliyunVodPlayer.PlayerState.Prepared);
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
                if (autoPlay) {
                    changeState(IAliyunVodPlayer.PlayerState.Started);
                }
            }
        });
    }

    public void setCoverUri(String coverUri) {
        this.coverUri = coverUri;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setOnPreparedListener(IAliyunVodPlayer.OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnShowSpeedClickListener(ControlView.OnShowSpeedClickListener listener) {
        controlView.setOnShowSpeedClickListener(listener);
    }

    /** Logs the player's state changes. */
    public void enableNativeLog() {
        nativeLog = true;
    }

    public void onResume() {
        if (playerState == IAliyunVodPlayer.PlayerState.Paused) {
            changeState(IAliyunVodPlayer.PlayerState.Started);
        }
    }

    public void onStop() {
        if (playerState == IAliyunVodPlayer.PlayerState.Started) {
            changeState(IAliyunVodPlayer.PlayerState.Paused);
        }
    }

    /** Releases the player; it stays stopped. */
    public void onDestroy() {
        playAuth = null;
        changeState(IAliyunVodPlayer.PlayerState.Stopped);
    }

    public IAliyunVodPlayer.PlayerState getPlayerState() {
        return playerState;
    }

    public AliyunScreenMode getScreenMode() {
        return screenMode;
    }

    public void changeScreenMode(AliyunScreenMode mode) {
        screenMode = mode;
        showState();
    }

    public SpeedValue getCurrentSpeed() {
        return currentSpeed;
    }

    public void changeSpeed(SpeedValue speed) {
        currentSpeed = speed;
        showState();
    }

    private void changeState(IAliyunVodPlayer.PlayerState state) {
        playerState = state;
        if (nativeLog) {
            VcPlayerLog.d(TAG, "state " + state + (playAuth != null ? " vid " + playAuth.getVid() : ""));
        }
        showState();
    }

    private void showState() {
        String title = playAuth != null && playAuth.getTitle() != null ? playAuth.getTitle() + " " : "";
        controlView.setStateText(title + playerState + " " + currentSpeed.getRate() + "X");
    }
}
