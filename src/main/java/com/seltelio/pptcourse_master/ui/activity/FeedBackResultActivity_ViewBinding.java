/*
 * Binds FeedBackResultActivity's top bar, back image, empty and data panels and feedback list to
 * views found by id under a source view. A tap on the back image is forwarded to the activity's
 * onClick. unbind nulls these fields, detaches the back image's listener and throws
 * IllegalStateException if it is called a second time.
 */
package com.seltelio.pptcourse_master.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltelio.pptcourse_master.R;

public class FeedBackResultActivity_ViewBinding implements Unbinder {
  private FeedBackResultActivity target;

  private View view7f0902af;

  public FeedBackResultActivity_ViewBinding(FeedBackResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackResultActivity_ViewBinding(final FeedBackResultActivity target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View, because the activity only passes it to StatusBarUtil to set its
    // height.
    target.my_topbar = Utils.findRequiredView(source, R.id.my_topbar, "field 'my_topbar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f0902af = view;
    // The back image is the only view given a listener, matching the single id that the activity's
    // onClick handles.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noMessage = Utils.findRequiredViewAsType(source, R.id.no_message, "field 'noMessage'", LinearLayout.class);
    target.dataMessage = Utils.findRequiredViewAsType(source, R.id.data_message, "field 'dataMessage'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.feedback_list_rec_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeedBackResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_topbar = null;
    target.iv_back = null;
    target.noMessage = null;
    target.dataMessage = null;
    target.mRecyclerView = null;

    // The listener is cleared through the kept view, because the activity's iv_back field has
    // already been nulled above.
    view7f0902af.setOnClickListener(null);
    view7f0902af = null;
  }
}
