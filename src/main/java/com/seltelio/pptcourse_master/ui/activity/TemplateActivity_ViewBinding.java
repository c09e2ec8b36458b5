/*
 * Binds TemplateActivity's views. The constructor looks up each required view in the source view,
 * which is the window's decor view for the one-argument form, assigns it to the activity's fields,
 * and gives the back arrow and both buttons a debouncing listener that forwards to
 * TemplateActivity.onClick. The three view7f… fields keep those clickable views so unbind can
 * clear their listeners. unbind nulls the activity's fields and can run only once.
 */
package com.seltelio.pptcourse_master.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltelio.pptcourse_master.R;

public class TemplateActivity_ViewBinding implements Unbinder {
  private TemplateActivity target;

  private View view7f090291;

  private View view7f09065d;

  private View view7f09065c;

  public TemplateActivity_ViewBinding(TemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TemplateActivity_ViewBinding(final TemplateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imafeBack' and method 'onClick'");
    target.imafeBack = Utils.castView(view, R.id.imageBack, "field 'imafeBack'", ImageView.class);
    view7f090291 = view;
    // The debouncing listener drops taps that come too quickly after an accepted one, so onClick
    // sees only the first of them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.my_topbar = Utils.findRequiredView(source, R.id.my_topbar, "field 'my_topbar'");
    target.templDetailRecView = Utils.findRequiredViewAsType(source, R.id.templ_detail_rec_view, "field 'templDetailRecView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.templ_share_btn, "field 'templ_share_btn' and method 'onClick'");
    target.templ_share_btn = Utils.castView(view, R.id.templ_share_btn, "field 'templ_share_btn'", TextView.class);
    view7f09065d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.templ_download_btn, "field 'templ_download_btn' and method 'onClick'");
    target.templ_download_btn = Utils.castView(view, R.id.templ_download_btn, "field 'templ_download_btn'", TextView.class);
    view7f09065c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TemplateActivity target = this.target;
    // A second unbind finds target already null and throws, which makes unbind a one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imafeBack = null;
    target.my_topbar = null;
    target.templDetailRecView = null;
    target.templ_share_btn = null;
    target.templ_download_btn = null;

    // The listeners are removed as well, because they hold the activity and would otherwise keep
    // it reachable from the views.
    view7f090291.setOnClickListener(null);
    view7f090291 = null;
    view7f09065d.setOnClickListener(null);
    view7f09065d = null;
    view7f09065c.setOnClickListener(null);
    view7f09065c = null;
  }
}
