// Plain stand-in for the framework's WeChat pay (no WeChat SDK here): registers nothing and never pays;
// startPay only tells the user the payment did not go through.
package com.zsxf.framework.pay.wxpay;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.resp.RespOrderBean;

public class WXPayUtil {

    public static void registerApp(Context context) {
        Log.d("WXPayUtil", "微信支付不可用");
    }

    public static void startPay(RespOrderBean order, RechageBean product) {
        Toast.makeText(Utils.getApp(), "支付失败", Toast.LENGTH_SHORT).show();
    }
}
