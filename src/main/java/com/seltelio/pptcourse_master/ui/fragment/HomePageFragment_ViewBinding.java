/*
 * Connects HomePageFragment's four annotated fields to views in its inflated layout and clears
 * them again. The constructor looks up each id in source and fails if a view is absent or of
 * another type; unbind nulls the same fields and throws if it runs a second time.
 */
package com.seltelio.pptcourse_master.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.seltelio.pptcourse_master.R;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  @UiThread
  public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    this.target = target;

    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.home_page_container, "field 'mExpressContainer'", FrameLayout.class);
    target.linBanner = Utils.findRequiredViewAsType(source, R.id.linBanner, "field 'linBanner'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.studyView = Utils.findRequiredViewAsType(source, R.id.studyView, "field 'studyView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // A null target means the bindings are already cleared, so a repeated unbind fails instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpressContainer = null;
    target.linBanner = null;
    target.banner = null;
    target.studyView = null;
  }
}
