/*
 * Activity that shows the downloading layout and binds its back image through ButterKnife. bind
 * has to follow setContentView so that the id lookups find the inflated views.
 */
package com.seltelio.pptcourse_master.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.view.BaseActivity;

public class DownloadingActivity extends BaseActivity {
  @BindView(R.id.imageBack)
  ImageView imageBack;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_downloading);
    ButterKnife.bind(this);

  }
}
