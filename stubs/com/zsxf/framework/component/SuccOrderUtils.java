// Replacement of the framework's SuccOrderUtils: fetches recent orders from the server (api/order/recent)
// and fills the ViewFlipper with one line per order, showing it when there are some.
package com.zsxf.framework.component;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqOrderBean;
import com.zsxf.framework.request.HttpConfig;

import okhttp3.Call;

public class SuccOrderUtils {

    public static void getSuccOrderList(ReqOrderBean req, Activity activity, ViewFlipper flipper) {
        HttpConfig.post("api/order/recent", req, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("SuccOrderUtils", "网络错误:" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                JsonObject resp = JsonParser.parseString(response).getAsJsonObject();
                if (!"0".equals(resp.get("code").getAsString()) || !resp.has("rows")) {
                    return;
                }
                int pad = (int) (10 * activity.getResources().getDisplayMetrics().density);
                flipper.removeAllViews();
                for (JsonElement e : resp.getAsJsonArray("rows")) {
                    JsonObject order = e.getAsJsonObject();
                    TextView text = new TextView(activity);
                    text.setGravity(Gravity.CENTER_VERTICAL);
                    text.setPadding(0, pad, 0, pad);
                    text.setText(order.get("userName").getAsString() + " 订购了" + order.get("productName").getAsString());
                    flipper.addView(text);
                }
                if (flipper.getChildCount() > 0) {
                    flipper.setVisibility(View.VISIBLE);
                    flipper.startFlipping();
                }
            }
        });
    }
}
