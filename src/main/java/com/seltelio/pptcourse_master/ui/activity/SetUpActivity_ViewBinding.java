/*
 * Connects the settings activity to its layout. The constructor looks up each view by id under the
 * source view, casts it to the field's declared type and stores it on the target. For nine views
 * it also installs a click listener that calls the target's onClick. Those nine views are kept
 * here so that unbind, which may run only once, can clear both the target's fields and the
 * listeners.
 */
package com.seltelio.pptcourse_master.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltelio.pptcourse_master.R;

/**
 * Holds the activity being bound until unbind clears it, which marks the binding as used up.
 */
public class SetUpActivity_ViewBinding implements Unbinder {
  private SetUpActivity target;

  /**
   * Each of the nine view fields holds a clickable view from binding until unbind. ll_list_privacy
   * and ll_list_sdk are held only here, because the activity has no fields for them.
   */
  private View view7f09054a;

  private View view7f090613;

  private View view7f090515;

  private View view7f0902af;

  private View view7f090551;

  private View view7f09054f;

  private View view7f09051a;

  private View view7f09053b;

  private View view7f09053c;

  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method if the id is absent from
    // the layout. castView then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.mCache_cleanup, "field 'mCache_cleanup' and method 'onClick'");
    target.mCache_cleanup = Utils.castView(view, R.id.mCache_cleanup, "field 'mCache_cleanup'", TextView.class);
    view7f09054a = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick passes the view to
    // the activity's single onClick, which dispatches on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.signOut, "field 'signOut' and method 'onClick'");
    target.signOut = Utils.castView(view, R.id.signOut, "field 'signOut'", TextView.class);
    view7f090613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and cast in one step and get no listener.
    target.cancellation = Utils.findRequiredViewAsType(source, R.id.cancellation, "field 'cancellation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linCancellation, "field 'linCancellation' and method 'onClick'");
    target.linCancellation = Utils.castView(view, R.id.linCancellation, "field 'linCancellation'", LinearLayout.class);
    view7f090515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.relat_title = Utils.findRequiredViewAsType(source, R.id.relat_title, "field 'relat_title'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f0902af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCleanup = Utils.findRequiredViewAsType(source, R.id.tvCleanup, "field 'tvCleanup'", TextView.class);
    target.tvBanben = Utils.findRequiredViewAsType(source, R.id.tvBanben, "field 'tvBanben'", TextView.class);
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.mVersion, "field 'mVersion'", LinearLayout.class);
    target.my_topbar = Utils.findRequiredView(source, R.id.my_topbar, "field 'my_topbar'");
    view = Utils.findRequiredView(source, R.id.mProblem_User_greement, "field 'mUserGreement' and method 'onClick'");
    target.mUserGreement = Utils.castView(view, R.id.mProblem_User_greement, "field 'mUserGreement'", LinearLayout.class);
    view7f090551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPrivacy_Policy, "field 'mPolicy' and method 'onClick'");
    target.mPolicy = Utils.castView(view, R.id.mPrivacy_Policy, "field 'mPolicy'", LinearLayout.class);
    view7f09054f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.switcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'switcher'", SwitchCompat.class);
    target.linSwitch = Utils.findRequiredViewAsType(source, R.id.linSwitch, "field 'linSwitch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linFilingNumber, "field 'linFilingNumber' and method 'onClick'");
    target.linFilingNumber = Utils.castView(view, R.id.linFilingNumber, "field 'linFilingNumber'", LinearLayout.class);
    view7f09051a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtFilingNumber = Utils.findRequiredViewAsType(source, R.id.txtFilingNumber, "field 'txtFilingNumber'", TextView.class);
    // These two rows have no activity field, so only the listener is installed.
    view = Utils.findRequiredView(source, R.id.ll_list_privacy, "method 'onClick'");
    view7f09053b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_list_sdk, "method 'onClick'");
    view7f09053c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetUpActivity target = this.target;
    // target is nulled before anything else, so a second unbind fails with this exception instead
    // of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mCache_cleanup = null;
    target.signOut = null;
    target.cancellation = null;
    target.linCancellation = null;
    target.relat_title = null;
    target.iv_back = null;
    target.tvCleanup = null;
    target.tvBanben = null;
    target.mVersion = null;
    target.my_topbar = null;
    target.mUserGreement = null;
    target.mPolicy = null;
    target.switcher = null;
    target.linSwitch = null;
    target.linFilingNumber = null;
    target.txtFilingNumber = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    view7f09054a.setOnClickListener(null);
    view7f09054a = null;
    view7f090613.setOnClickListener(null);
    view7f090613 = null;
    view7f090515.setOnClickListener(null);
    view7f090515 = null;
    view7f0902af.setOnClickListener(null);
    view7f0902af = null;
    view7f090551.setOnClickListener(null);
    view7f090551 = null;
    view7f09054f.setOnClickListener(null);
    view7f09054f = null;
    view7f09051a.setOnClickListener(null);
    view7f09051a = null;
    view7f09053b.setOnClickListener(null);
    view7f09053b = null;
    view7f09053c.setOnClickListener(null);
    view7f09053c = null;
  }
}
