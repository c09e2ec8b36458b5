/*
 * Binds StartUpActivity's two FrameLayout fields to views found by id, and clears them again in
 * unbind.
 */
package com.seltelio.pptcourse_master.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltelio.pptcourse_master.R;

public class StartUpActivity_ViewBinding implements Unbinder {
  private StartUpActivity target;

  /**
   * This constructor searches the window's whole decor view.
   */
  public StartUpActivity_ViewBinding(StartUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartUpActivity_ViewBinding(StartUpActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if a view is missing or of the wrong type.
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.start_splash_container, "field 'mSplashContainer'", FrameLayout.class);
    target.rl_splash = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'rl_splash'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    StartUpActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashContainer = null;
    target.rl_splash = null;
  }
}
