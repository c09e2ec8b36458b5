/*
 * Binds DetailsActivity's view fields to the views with matching ids under a source view, and
 * forwards clicks on the back image and the play button to the activity's onClick. The two
 * clickable views are also kept in this object's own fields, so that unbind can detach their
 * listeners after it has nulled the activity's fields. unbind works only once: a second call
 * throws IllegalStateException because target is already null.
 */
package com.seltelio.pptcourse_master.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltelio.pptcourse_master.R;

public class DetailsActivity_ViewBinding implements Unbinder {
  private DetailsActivity target;

  /**
   * Back image that carries the click listener; it is kept so that unbind can remove that
   * listener.
   */
  private View view7f0902af;

  private View view7f09028a;

  public DetailsActivity_ViewBinding(DetailsActivity target) {
    // With no source given, ids are looked up under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
    this.target = target;

    View view;
    // The text names the field and the method in the exception that Utils raises when no view
    // under source has this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.iv_back, "field 'imageBack'", ImageView.class);
    view7f0902af = view;
    // DebouncingOnClickListener calls doClick, which passes the clicked view to the activity so
    // that its onClick can branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linDetails = Utils.findRequiredViewAsType(source, R.id.lin_details, "field 'linDetails'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.execlTitles = Utils.findRequiredViewAsType(source, R.id.execlTitles, "field 'execlTitles'", TextView.class);
    target.up_vote = Utils.findRequiredViewAsType(source, R.id.up_vote, "field 'up_vote'", TextView.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_detail_container, "field 'videoContainer'", RelativeLayout.class);
    target.currVideoImg = Utils.findRequiredViewAsType(source, R.id.curr_video_img, "field 'currVideoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ic_play_btn, "field 'icPlayBtn' and method 'onClick'");
    target.icPlayBtn = Utils.castView(view, R.id.ic_play_btn, "field 'icPlayBtn'", ImageView.class);
    view7f09028a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
  }

  @Override
  public void unbind() {
    DetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.linDetails = null;
    target.mRecyclerView = null;
    target.execlTitles = null;
    target.up_vote = null;
    target.mExpressContainer = null;
    target.videoContainer = null;
    target.currVideoImg = null;
    target.icPlayBtn = null;
    target.topBar = null;

    // Removing the listeners stops the stored views from calling back into the activity after
    // unbinding.
    view7f0902af.setOnClickListener(null);
    view7f0902af = null;
    view7f09028a.setOnClickListener(null);
    view7f09028a = null;
  }
}
