// Replacement of the framework's LoginDialogUtil (not the maker's code): a list dialog of the sign-in ways
// ("phone", "qq", "weixin") that tells the listener which one was chosen.
package com.zsxf.framework.component;

import android.app.Activity;
import android.app.AlertDialog;

public class LoginDialogUtil {

    public interface LoginListener {
        void loginFromWX();

        void loginFromQQ();

        void loginFromAccount();
    }

    public static void showLoginDialog(Activity activity, String[] ways, LoginListener listener) {
        String[] labels = new String[ways.length];
        for (int i = 0; i < ways.length; i++) {
            labels[i] = "qq".equals(ways[i]) ? "QQ登录" : "weixin".equals(ways[i]) ? "微信登录" : "手机号登录";
        }
        new AlertDialog.Builder(activity).setTitle("选择登录方式").setItems(labels, (dialog, which) -> {
            if ("qq".equals(ways[which])) {
                listener.loginFromQQ();
            } else if ("weixin".equals(ways[which])) {
                listener.loginFromWX();
            } else {
                listener.loginFromAccount();
            }
        }).show();
    }
}
