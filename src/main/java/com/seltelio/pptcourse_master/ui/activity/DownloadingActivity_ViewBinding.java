/*
 * Binds DownloadingActivity's single image field to the view with the imageBack id. It searches
 * the window's decor view unless another source view is passed. unbind nulls that field and can
 * run only once; a second call throws IllegalStateException.
 */
package com.seltelio.pptcourse_master.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltelio.pptcourse_master.R;

public class DownloadingActivity_ViewBinding implements Unbinder {
  private DownloadingActivity target;

  public DownloadingActivity_ViewBinding(DownloadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownloadingActivity_ViewBinding(DownloadingActivity target, View source) {
    this.target = target;

    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    DownloadingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
  }
}
