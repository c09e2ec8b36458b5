/*
 * Ties a subclass's player to the screen's lifecycle. The subclass assigns mVideoView; until it
 * does, every hook here only does the default.
 */
package com.seltelio.pptcourse_master.view;

import androidx.appcompat.app.AppCompatActivity;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Base of the screens with a player: it pauses, resumes and releases mVideoView with the screen,
 * and lets the player handle back first (leaving full screen).
 */
public class BaseVideoActivity<T extends VideoView> extends AppCompatActivity {
    protected T mVideoView;

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // release is the last call the player gets from this screen.
        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    @Override
    public void onBackPressed() {
        // The player handles back first; only when it returns false does the screen close.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
