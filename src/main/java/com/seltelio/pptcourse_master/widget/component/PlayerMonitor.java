/*
 * Logs play state, player state and lock changes through the player library's logger. It has no
 * view, so it adds nothing to the screen and needs nothing from attach.
 */
package com.seltelio.pptcourse_master.widget.component;

import android.view.View;
import android.view.animation.Animation;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.util.L;

/**
 * Controller part without a view that logs the player's state changes.
 */
public class PlayerMonitor implements IControlComponent {

    @Override
    public void attach(ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Play states are logged by the names DebugInfoView.playState gives; player states are
        // logged as raw numbers.
        L.d("onPlayStateChanged: " + DebugInfoView.playState(playState));
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        L.d("onPlayerStateChanged: " + playerState);
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        L.d("onLockStateChanged: " + isLocked);
    }
}
