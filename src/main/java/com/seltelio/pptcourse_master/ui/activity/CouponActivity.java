/*
 * Lets the user redeem a coupon code. A tap on coupon_btn goes to submitCoupon, which rejects an
 * empty field. redeemCoupon then builds a ReqCoupon from the trimmed code, a fixed app id, the
 * stored channel, the version name and the user token, and sends it through
 * RequestCoupon.checkData. The asynchronous callback picks one of two XPopup confirm dialogs from
 * the response, and the success dialog opens WelfareActivity whether it is confirmed or cancelled.
 * An optional "sourceDesc" intent extra replaces the description text, and both the back icon and
 * the system back key finish the screen through supportFinishAfterTransition.
 */
package com.seltelio.pptcourse_master.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.seltelio.pptcourse_master.BuildConfig;
import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.base.system.StatusBarUtil;
import com.seltelio.pptcourse_master.component.JustifyTextView;
import com.seltelio.pptcourse_master.utils.EmptyUtils;
import com.seltelio.pptcourse_master.utils.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqCoupon;
import com.zsxf.framework.request.RequestCoupon;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class CouponActivity extends AppCompatActivity implements View.OnClickListener {
     private String TAG="CouponActivity";
    private Context mContext;
    private ImageView ivBack;
    private EditText coupon_txt;
    private TextView coupon_btn;
    private JustifyTextView tv_desc;
    /**
     * Shared by submitCoupon and the request callbacks: it shows the empty-input and failure
     * messages, and onResponse dismisses it before any popup appears.
     */
    private PromptDialog promptDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);

        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000);
        // Created before initView so it exists before any click can reach submitCoupon; the 1000
        // ms animation duration applies to every prompt it shows.
        promptDialog = new PromptDialog(this);
        promptDialog.setViewAnimDuration(1000);
        // Inside the anonymous callbacks below, this refers to the callback object, so the popups
        // and intents use this stored Activity as their Context.
        mContext=this;
        initView();
    }

    private void initView(){
        ivBack=findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        coupon_txt=findViewById(R.id.coupon_txt);
        coupon_btn=findViewById(R.id.coupon_btn);
        coupon_btn.setOnClickListener(this);
        tv_desc=findViewById(R.id.tv_desc);
        // The layout's description is only replaced when the extra holds non-blank text; a missing
        // or whitespace-only extra leaves it unchanged.
        try {
            String sourceDesc=getIntent().getStringExtra("sourceDesc");
            if(!StringUtils.isTrimEmpty(sourceDesc)){
                tv_desc.setText(sourceDesc);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.iv_back:
                // Used for the back icon and for onBackPressed alike, so both exits behave the
                // same way.
                supportFinishAfterTransition();
                break;
            case R.id.coupon_btn:
                submitCoupon();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        supportFinishAfterTransition();

    }

    private void submitCoupon(){
        Log.d("submitFeedBack -- ","=====");
        // Only a zero-length field is rejected here; text made of spaces passes and is trimmed to
        // an empty code in redeemCoupon.
        if (TextUtils.isEmpty(coupon_txt.getText())) {
            promptDialog.showError("请输入兑换码");
            return;
        }
        redeemCoupon();

    }

    /**
     * 提交兑换
     */
    private void redeemCoupon() {
        try {
            String content = coupon_txt.getText().toString().trim();
            ReqCoupon reqCoupon = new ReqCoupon();
            reqCoupon.setCoupon(content);
            reqCoupon.setAppId("ppt_template");
            // The channel falls back to "huawei" when no "app_channel_no" value has been saved in
            // SPUtils.
            reqCoupon.setChannelNumber(SPUtils.getInstance().getString("app_channel_no","huawei"));
            reqCoupon.setAppCode(BuildConfig.VERSION_NAME);
            reqCoupon.setToken(ResponseUtils.getUserToken());
            // checkData only dispatches the request. The callbacks run after redeemCoupon returns,
            // so the surrounding try does not catch exceptions thrown inside them.
            RequestCoupon.checkData(reqCoupon, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A transport failure only shows the error prompt; no popup is opened.
                    promptDialog.showError("兑换失败");
                }
                @Override
                public void onResponse(String response, int id) {
                    // The unwrapped body is what both the success check and the Gson parse read.
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    promptDialog.dismiss();
                    Log.e(TAG, "resp : " + realResponse);
                    Gson gson = new Gson();
                    // resp is parsed before the success check but only read in the failure branch.
                    // This callback runs after redeemCoupon has returned, so a body that is not JSON is
                    // caught here and, like an empty one, leaves resp null.
                    RespCommon resp = null;
                    try {
                        resp = gson.fromJson(realResponse, RespCommon.class);
                    } catch (Exception e) {
                        Log.e(TAG, "resp : " + e.getMessage());
                    }

                    // Success is judged from the raw string by ResponseUtils.isSuccess, not from
                    // the parsed resp, so this branch does not depend on parsing having worked.
                    if (ResponseUtils.isSuccess(realResponse)) {
                        // The cancel text is empty and both listeners start WelfareActivity with
                        // the same sourceTitle, so either way out of this dialog leads to the same
                        // screen; this activity is not finished.
                        new XPopup.Builder(mContext)
                            .asConfirm("提示", "兑换成功,马上去使用",
                                    "",
                                    "确定", new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            Intent intent = new Intent(mContext, WelfareActivity.class);
                                            intent.putExtra("sourceTitle","活动");
                                            startActivity(intent);
                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {
                                            Intent intent = new Intent(mContext, WelfareActivity.class);
                                            intent.putExtra("sourceTitle","活动");
                                            startActivity(intent);
                                        }
                                    }, false)
                            .show();

                    } else {
                        // Example: an empty or unparsable body leaves resp null, so the generic
                        // failure text is shown; a body whose msg is set shows that msg instead.
                        String desc = "兑换失败";
                        if (resp != null && EmptyUtils.isNotEmpty(resp.getMsg())) {
                            desc = resp.getMsg();
                        }
                        new XPopup.Builder(mContext)
                                .asConfirm("提示", desc,
                                        "",
                                        "确定",
                                        new OnConfirmListener() {
                                            // The confirm listener does nothing and the cancel
                                            // listener is null, so closing the dialog leaves the
                                            // user on this screen to try again.
                                            @Override
                                            public void onConfirm() {
                                            }
                                        }, null, false)
                                .show();
                    }
                }
            });
        } catch (Exception e) {
            // Reached when building or dispatching the request throws, for example while reading
            // the token or channel.
            promptDialog.showError("兑换失败");
        }
    }



}
