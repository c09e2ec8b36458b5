/*
 * ButterKnife binding for CourseDetailActivity. The constructor finds each view in the source
 * tree, stores it in the activity's field and routes three views to onClick through debouncing
 * listeners, and unbind reverses all of this. The three clickable views are also kept here so that
 * their listeners can be removed on unbind. Binding must happen after setContentView, because
 * every lookup is required and throws when its id is absent. Unbind may run only once.
 */
package com.seltelio.pptcourse_master.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.view.my_cache.VideoCacheView;

/**
 * Fills CourseDetailActivity's annotated fields and sends the clicks of the play button, back and
 * speed views to its onClick.
 */
public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind sees the null and throws.
   */
  private CourseDetailActivity target;

  private View viewPlay;

  private View viewImageBack;

  private View viewSpeed;

  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Binds against the whole window, so every id only has to exist somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is missing, so a
    // layout change fails at bind time instead of as a later NullPointerException.
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    // findRequiredViewAsType also checks the view's class and throws on a mismatch, for example if
    // dk_player were not a VideoCacheView.
    target.dkPlayer = Utils.findRequiredViewAsType(source, R.id.dk_player, "field 'dkPlayer'", VideoCacheView.class);
    view = Utils.findRequiredView(source, R.id.ic_play_btn, "field 'icPlayBtn' and method 'onClick'");
    target.icPlayBtn = Utils.castView(view, R.id.ic_play_btn, "field 'icPlayBtn'", ImageView.class);
    viewPlay = view;
    // The debouncing listener ignores clicks that arrive before handling of the previous click has
    // been reset on the main thread, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.currVideoImg = Utils.findRequiredViewAsType(source, R.id.curr_video_img, "field 'currVideoImg'", ImageView.class);
    target.currVideoTitle = Utils.findRequiredViewAsType(source, R.id.curr_video_title, "field 'currVideoTitle'", TextView.class);
    target.txtDegreeOfHeat = Utils.findRequiredViewAsType(source, R.id.txtDegreeOfHeat, "field 'txtDegreeOfHeat'", TextView.class);
    target.txtVideoTime = Utils.findRequiredViewAsType(source, R.id.txtVideoTime, "field 'txtVideoTime'", TextView.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_detail_container, "field 'videoContainer'", RelativeLayout.class);
    target.detailView = Utils.findRequiredViewAsType(source, R.id.detail_rec_view, "field 'detailView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    viewImageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvSpeed has a click method but no field, so it is kept only in viewSpeed, for unbinding.
    view = Utils.findRequiredView(source, R.id.tvSpeed, "method 'onClick'");
    viewSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.topBar = null;
    target.dkPlayer = null;
    target.icPlayBtn = null;
    target.currVideoImg = null;
    target.currVideoTitle = null;
    target.txtDegreeOfHeat = null;
    target.txtVideoTime = null;
    target.videoContainer = null;
    target.detailView = null;
    target.imageBack = null;

    // Removing the listeners stops later clicks from reaching onClick on an activity whose view
    // fields are now null.
    viewPlay.setOnClickListener(null);
    viewPlay = null;
    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
    viewSpeed.setOnClickListener(null);
    viewSpeed = null;
  }
}
