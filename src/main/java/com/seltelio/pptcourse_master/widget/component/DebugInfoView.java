/*
 * Overlays the player with small red text giving the current play state and video size, refreshed
 * on every state change. The controller calls attach first and then the state hooks.
 * onPlayStateChanged reads the size through the stored ControlWrapper, so attach must have run.
 * PlayerMonitor's log shares its playState names.
 */
package com.seltelio.pptcourse_master.widget.component;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatTextView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Controller part that shows the player's debug text: the play state and the video size.
 */
public class DebugInfoView extends AppCompatTextView implements IControlComponent {
    private ControlWrapper mControlWrapper;

    public DebugInfoView(Context context) {
        super(context);
        setTextColor(Color.RED);
        setTextSize(10);
    }

    /** The name of a VideoView play state. */
    static String playState(int playState) {
        switch (playState) {
            case VideoView.STATE_ERROR:
                return "error";
            case VideoView.STATE_PREPARING:
                return "preparing";
            case VideoView.STATE_PREPARED:
                return "prepared";
            case VideoView.STATE_PLAYING:
                return "playing";
            case VideoView.STATE_PAUSED:
                return "pause";
            case VideoView.STATE_BUFFERING:
                return "buffering";
            case VideoView.STATE_BUFFERED:
                return "buffered";
            case VideoView.STATE_PLAYBACK_COMPLETED:
                return "playback completed";
            case VideoView.STATE_START_ABORT:
                return "start abort";
            default:
                return "idle";
        }
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // The size is read from the wrapper on each change, so it is current once the player is
        // prepared; the text shows the first two entries.
        int[] size = mControlWrapper.getVideoSize();
        setText("state: " + playState(playState) + "\nvideo size: " + size[0] + " x " + size[1]);
        // bringToFront keeps the text above the controller's other parts, on both play and player
        // state changes.
        bringToFront();
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        bringToFront();
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
