/*
 * Looks up each of VipCoreActivity's annotated views in the source view by id, casts it to the
 * field's declared type and assigns it. Clickable views also get a listener that hands the view to
 * onClick. All binding happens in the constructor, so the fields are usable once it returns and
 * stay set until unbind nulls them and detaches every listener. All thirteen listeners call the
 * same onClick, so that method must branch on the view's id. A missing id or a view of the wrong
 * type throws from the constructor before the remaining fields are set.
 */
package com.seltelio.pptcourse_master.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import com.seltelio.pptcourse_master.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fills VipCoreActivity's annotated fields and sends clicks on the header, payment rows, agreement
 * links and submit button to its onClick. Each clickable view is also kept in a field of its own so
 * unbind can remove its listener.
 */
public class VipCoreActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. Null means the bindings are already
   * cleared.
   */
  private VipCoreActivity target;

  /**
   * This and the following View fields each hold one clickable view, apart from the activity's own
   * fields, so unbind can reach the views after those fields are nulled.
   */
  private View view7f0a0118;

  private View view7f0a0120;

  private View view7f0a011e;

  private View view7f0a0128;

  private View view7f0a00f6;

  private View view7f0a0117;

  private View view7f0a0125;

  private View view7f0a0126;

  private View view7f0a011f;

  private View view7f0a011d;

  private View view7f0a0123;

  private View view7f0a00e3;

  private View view7f0a0127;

  /**
   * The two-argument constructor accepts any root view that contains these ids. This form uses the
   * activity's window.
   */
  public VipCoreActivity_ViewBinding(VipCoreActivity target) {
    // Views are looked up from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can call its onClick. Each listener keeps that
   * reference until unbind removes it.
   */
  public VipCoreActivity_ViewBinding(final VipCoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need no
    // listener.
    target.flipper = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'flipper'", ViewFlipper.class);
    // The description string appears in the exception message if this id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.img_vip_core_active, "field 'img_vip_core_active' and method 'onClick'");
    // castView throws if the view with this id is not a CircleImageView.
    target.img_vip_core_active = Utils.castView(view, R.id.img_vip_core_active, "field 'img_vip_core_active'", CircleImageView.class);
    view7f0a0118 = view;
    // The debouncing listener drops a click that arrives before an earlier one has been processed,
    // so a quick double tap (on submit, say) runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vipName = Utils.findRequiredViewAsType(source, R.id.vipName, "field 'vipName'", TextView.class);
    target.vipTvstpy = Utils.findRequiredViewAsType(source, R.id.vipTvstpy, "field 'vipTvstpy'", TextView.class);
    // renewBox gets no listener of its own, while linRenewBox further down does.
    target.renewBox = Utils.findRequiredViewAsType(source, R.id.renewBox, "field 'renewBox'", AnimCheckBox.class);
    // Both payment check boxes and the rows linBoxZfb and linBoxWixi are clickable, so onClick
    // must handle the ids of the boxes and of the rows.
    view = Utils.findRequiredView(source, R.id.cBoxZfb, "field 'cBoxZfb' and method 'onClick'");
    target.cBoxZfb = Utils.castView(view, R.id.cBoxZfb, "field 'cBoxZfb'", CheckBox.class);
    view7f0a0120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cBoxWixi, "field 'cBoxWixi' and method 'onClick'");
    target.cBoxWixi = Utils.castView(view, R.id.cBoxWixi, "field 'cBoxWixi'", CheckBox.class);
    view7f0a011e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textRenewal, "field 'textRenewal' and method 'onClick'");
    target.textRenewal = Utils.castView(view, R.id.textRenewal, "field 'textRenewal'", TextView.class);
    view7f0a0128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view7f0a00f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSignIn, "field 'linSignIn' and method 'onClick'");
    target.linSignIn = Utils.castView(view, R.id.linSignIn, "field 'linSignIn'", LinearLayout.class);
    view7f0a0117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rechagerecview = Utils.findRequiredViewAsType(source, R.id.rechage_rec_view, "field 'rechagerecview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.textProblem, "field 'textProblem' and method 'onClick'");
    target.textProblem = Utils.castView(view, R.id.textProblem, "field 'textProblem'", TextView.class);
    view7f0a0125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtPolicy, "field 'txtPolicy' and method 'onClick'");
    target.txtPolicy = Utils.castView(view, R.id.txtPolicy, "field 'txtPolicy'", TextView.class);
    view7f0a0126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linBoxZfb, "field 'linBoxZfb' and method 'onClick'");
    target.linBoxZfb = Utils.castView(view, R.id.linBoxZfb, "field 'linBoxZfb'", LinearLayout.class);
    view7f0a011f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linBoxWixi, "field 'linBoxWixi' and method 'onClick'");
    target.linBoxWixi = Utils.castView(view, R.id.linBoxWixi, "field 'linBoxWixi'", LinearLayout.class);
    view7f0a011d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linRenewBox, "field 'linRenewBox' and method 'onClick'");
    target.linRenewBox = Utils.castView(view, R.id.linRenewBox, "field 'linRenewBox'", LinearLayout.class);
    view7f0a0123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field name differs from the id here: txtTitles is bound to txt_show_set_back, and below,
    // imageBack is bound to iv_back.
    target.txtTitles = Utils.findRequiredViewAsType(source, R.id.txt_show_set_back, "field 'txtTitles'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.iv_back, "field 'imageBack'", ImageView.class);
    view7f0a00e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textVipProtocol, "field 'textVipProtocol' and method 'onClick'");
    target.textVipProtocol = Utils.castView(view, R.id.textVipProtocol, "field 'textVipProtocol'", TextView.class);
    view7f0a0127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These last four views are bound as fields only, with no listener.
    target.linRenewal = Utils.findRequiredViewAsType(source, R.id.linRenewal, "field 'linRenewal'", LinearLayout.class);
    // my_topbar is declared as a plain View, so it uses findRequiredView without any cast.
    target.my_topbar = Utils.findRequiredView(source, R.id.my_topbar, "field 'my_topbar'");
    target.txtRenewalContent = Utils.findRequiredViewAsType(source, R.id.txtRenewalContent, "field 'txtRenewalContent'", TextView.class);
    target.linHeight = Utils.findRequiredViewAsType(source, R.id.linHeight, "field 'linHeight'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VipCoreActivity target = this.target;
    // A second unbind throws. The target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of its discarded layout. Each
    // assignment is independent, so the order doesn't matter.
    target.flipper = null;
    target.img_vip_core_active = null;
    target.vipName = null;
    target.vipTvstpy = null;
    target.renewBox = null;
    target.cBoxZfb = null;
    target.cBoxWixi = null;
    target.textRenewal = null;
    target.tv_submit = null;
    target.linSignIn = null;
    target.rechagerecview = null;
    target.textProblem = null;
    target.txtPolicy = null;
    target.linBoxZfb = null;
    target.linBoxWixi = null;
    target.linRenewBox = null;
    target.txtTitles = null;
    target.imageBack = null;
    target.textVipProtocol = null;
    target.linRenewal = null;
    target.my_topbar = null;
    target.txtRenewalContent = null;
    target.linHeight = null;

    // Each stored view loses its listener, so the anonymous classes stop referring to the
    // activity. Then the View field itself is dropped.
    view7f0a0118.setOnClickListener(null);
    view7f0a0118 = null;
    view7f0a0120.setOnClickListener(null);
    view7f0a0120 = null;
    view7f0a011e.setOnClickListener(null);
    view7f0a011e = null;
    view7f0a0128.setOnClickListener(null);
    view7f0a0128 = null;
    view7f0a00f6.setOnClickListener(null);
    view7f0a00f6 = null;
    view7f0a0117.setOnClickListener(null);
    view7f0a0117 = null;
    view7f0a0125.setOnClickListener(null);
    view7f0a0125 = null;
    view7f0a0126.setOnClickListener(null);
    view7f0a0126 = null;
    view7f0a011f.setOnClickListener(null);
    view7f0a011f = null;
    view7f0a011d.setOnClickListener(null);
    view7f0a011d = null;
    view7f0a0123.setOnClickListener(null);
    view7f0a0123 = null;
    view7f0a00e3.setOnClickListener(null);
    view7f0a00e3 = null;
    view7f0a0127.setOnClickListener(null);
    view7f0a0127 = null;
  }
}
