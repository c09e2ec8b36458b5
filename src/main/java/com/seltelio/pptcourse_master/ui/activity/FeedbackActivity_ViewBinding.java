/*
 * Binds FeedbackActivity's views by id and forwards three clicks to it. The constructor does all
 * the work: it looks up each view from the given root, assigns the activity's field, and keeps
 * each clickable view in a field of its own. unbind reverses both steps. The activity's layout
 * must already be set when the binding is created, and unbind may be called only once, since a
 * second call throws.
 */
package com.seltelio.pptcourse_master.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltelio.pptcourse_master.R;

/**
 * Fills FeedbackActivity's annotated fields and sends the clicks of submit, back and "my feedback"
 * to its onClick.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as proof that the bindings were
   * already cleared.
   */
  private FeedbackActivity target;

  /**
   * This and the next two fields keep the clickable views apart from the activity's fields, so
   * unbind can still detach their listeners after nulling those fields.
   */
  private View viewImageBack;

  private View viewSubmit;

  private View viewMore;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Lookups start from the window's decor view, so this form works only after the activity has
    // called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and this description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    // castView throws if the view found under this id is not an ImageView.
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    viewImageBack = view;
    // All three listeners pass the clicked view itself to the same onClick, which must tell back,
    // submit and more apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", EditText.class);
    target.eTcontact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'eTcontact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = Utils.castView(view, R.id.tv_submit, "field 'mSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.leftNum = Utils.findRequiredViewAsType(source, R.id.leftNum, "field 'leftNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feedback_more_btn, "field 'feedback_more_btn' and method 'onClick'");
    target.feedback_more_btn = Utils.castView(view, R.id.feedback_more_btn, "field 'feedback_more_btn'", TextView.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second call fails here rather than running setOnClickListener on view fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.commentEdit = null;
    target.eTcontact = null;
    target.mSubmit = null;
    target.leftNum = null;
    target.feedback_more_btn = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity along with
    // the view fields.
    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
