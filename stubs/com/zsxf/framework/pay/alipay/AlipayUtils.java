// Plain stand-in for the framework's Alipay pay (no Alipay SDK here): every payment answers unpaid,
// reporting error to the listener on the main thread.
package com.zsxf.framework.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.resp.RespOrderBean;

public class AlipayUtils {
    private final NotifyListener listener;

    public AlipayUtils(Activity activity, NotifyListener listener) {
        this.listener = listener;
    }

    public void startPay(RespOrderBean order, RechageBean product) {
        new Handler(Looper.getMainLooper()).post(() -> listener.error("支付失败"));
    }

    /** Nothing is ever paid, so there is no order to notify. */
    public static void notifyOrder(String prepayId) {
    }
}
