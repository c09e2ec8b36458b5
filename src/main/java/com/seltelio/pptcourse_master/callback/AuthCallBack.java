/*
 * Two outcomes of a permission request: granted or refused.
 */
package com.seltelio.pptcourse_master.callback;

/**
 * Result of a permission request made through BaseActivity.requestPermission.
 */
public interface AuthCallBack {

    void onAuthSuccess();

    void onAuthReject();
}
