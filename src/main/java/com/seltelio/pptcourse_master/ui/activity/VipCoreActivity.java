/*
 * Runs the VIP membership purchase screen: it shows the user's login and membership state, loads
 * the purchasable products into a horizontal list, and lets the user pick a product and a payment
 * method (1 for WeChat, 2 for Alipay) before placing an order. onCreate binds the views, shows
 * only the payment rows whose SDKs are initialised, and starts the product and recent-order
 * requests. The product callback, the item click handler and the payment-row clicks all write the
 * same shared state: rechageList, currentPosition, saleType and mPaymentmethod. The submit button
 * reads that state, requires the agreement checkbox, and hands the server's order response to the
 * WeChat web page, native WeChat or Alipay. Login results and onResume call getUserInfo again so
 * the header reflects the latest membership.
 */
package com.seltelio.pptcourse_master.ui.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.umeng.socialize.UMShareAPI;
import com.seltelio.pptcourse_master.BuildConfig;
import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.base.system.StatusBarUtil;
import com.seltelio.pptcourse_master.ui.adapter.RechargeAdapter;
import com.seltelio.pptcourse_master.utils.Config;
import com.seltelio.pptcourse_master.utils.EmptyUtils;
import com.seltelio.pptcourse_master.utils.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqOrderBean;
import com.zsxf.framework.bean.req.ReqRechageBean;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespOrderBean;
import com.zsxf.framework.bean.resp.RespRechageBean;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.component.SuccOrderUtils;
import com.zsxf.framework.pay.InitPayConfig;
import com.zsxf.framework.pay.alipay.AlipayUtils;
import com.zsxf.framework.pay.alipay.NotifyListener;
import com.zsxf.framework.pay.wxpay.WXPayUtil;
import com.zsxf.framework.request.RequestGetOrderInfo;
import com.zsxf.framework.request.RequestGetProductInfo;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.ui.LoginBaseActivity;
import com.zsxf.framework.ui.PayWebBaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class VipCoreActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.flipper)
    ViewFlipper flipper;
    @BindView(R.id.img_vip_core_active)
    CircleImageView img_vip_core_active;
    @BindView(R.id.vipName)
    TextView vipName;
    @BindView(R.id.vipTvstpy)
    TextView vipTvstpy;
    @BindView(R.id.renewBox)
    AnimCheckBox renewBox;
    @BindView(R.id.cBoxZfb)
    CheckBox cBoxZfb;
    @BindView(R.id.cBoxWixi)
    CheckBox cBoxWixi;
    @BindView(R.id.textRenewal)
    TextView textRenewal;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.linSignIn)
    LinearLayout linSignIn;
    @BindView(R.id.rechage_rec_view)
    RecyclerView rechagerecview;
    @BindView(R.id.textProblem)
    TextView textProblem;
    @BindView(R.id.txtPolicy)
    TextView txtPolicy;
    @BindView(R.id.linBoxZfb)
    LinearLayout linBoxZfb;
    @BindView(R.id.linBoxWixi)
    LinearLayout linBoxWixi;
    @BindView(R.id.linRenewBox)
    LinearLayout linRenewBox;
    /**
     * Created in onCreate and used for the short success and error prompts, such as the missing
     * payment method message and order errors.
     */
    private PromptDialog promptDialog;
    @BindView(R.id.txt_show_set_back)
    TextView txtTitles;
    @BindView(R.id.iv_back)
    ImageView imageBack;
    @BindView(R.id.textVipProtocol)
    TextView textVipProtocol;
    @BindView(R.id.linRenewal)
    LinearLayout linRenewal;
    @BindView(R.id.my_topbar)
    View my_topbar;
    @BindView(R.id.txtRenewalContent)
    TextView txtRenewalContent;
    private String TAG = "VipCoreActivity";
    private Activity activity;
    private String nickname;//昵称
    private String head_portrait;//头像
    private String salePrice;//VIP套餐金额
    /**
     * 0 means no method chosen yet, 1 means WeChat and 2 means Alipay; the submit case reads it,
     * and any other value does nothing when tapped.
     */
    private int mPaymentmethod ;//付款方式
    /**
     * Index into rechageList of the chosen product; it starts at 0 so the first product counts as
     * selected before any tap, which matches the product callback configuring the screen from
     * element 0.
     */
    private int currentPosition=0;//当前选择VIP金额位置
    @BindView(R.id.linHeight)
    LinearLayout linHeight;
    private RechargeAdapter adapter;
    /**
     * Shown as the membership line for a non-member whose account has an end date.
     */
    private String userDescString = "未开通";//非会员时的状态文案
    /**
     * Replaced wholesale by the product response; the adapter is told separately through
     * updateData, so both must be updated together to stay in step.
     */
    private List<RechageBean> rechageList=new ArrayList<>();
    /**
     * signType of the selected product; 1 selects the auto-renewing subscription layout, where
     * only Alipay is offered and the renewal terms are shown.
     */
    private int saleType=0;
    /**
     * Template with a single %s that receives the product's single amount, so a product whose
     * getSingleAmount is 15 yields text that begins "体验结束后15元/月".
     */
    private final String renewal="体验结束后%s元/月，自动续期可随时取消确认购买后，将向您的支付宝账户收款。购买连续包月项目，将自动续订，您的当前账户会在到期前24小时内扣费。在此之前，您可以在系统支付宝 我的>设置>支付设置>免密支付/自动扣款>找到对应的APP里进行退订。";

    public VipCoreActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        ImmersionBar.with(this)
                .navigationBarColor(R.color.transparent)
                .autoDarkModeEnable(true)
                .init();

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The layout must be set before ButterKnife.bind, otherwise the bound fields stay null and
        // every later view access fails.
        setContentView(R.layout.activity_vip_core);
        ButterKnife.bind(this);
        // Sizes the custom top bar to the status bar height, needed because ImmersionBar above
        // draws content under the system bars.
        StatusBarUtil.setMyBarHeight(my_topbar,this);
        promptDialog = new PromptDialog(this);
        promptDialog.setViewAnimDuration(300);
        activity = this;

        // Seeds the payment method from the checkboxes' initial layout state; Alipay is tested
        // second, so it wins if both start checked, and if neither is checked the value stays 0
        // until a product response or a tap sets it.
        if (cBoxWixi.isChecked()){
            mPaymentmethod = 1;
        }
        if (cBoxZfb.isChecked()){
            mPaymentmethod = 2;
        }

        // The WeChat row appears when either the native or the H5 WeChat flow was initialised,
        // because toPay can use either one for payType 1.
        if (InitPayConfig.WX_INIT_FLAG||InitPayConfig.WX_H5_INIT_FLAG){
            linBoxWixi.setVisibility(View.VISIBLE);
        }else {
            linBoxWixi.setVisibility(View.GONE);
        }

        if (InitPayConfig.ALI_INIT_FLAG){
            linBoxZfb.setVisibility(View.VISIBLE);
        }else {
            linBoxZfb.setVisibility(View.GONE);
        }

        // A logged-in user gets an asynchronous profile request that fills the header later;
        // otherwise the header shows the login prompt, the not-activated text and the placeholder
        // avatar straight away.
        try {
            if (ResponseUtils.isLogin()) {
                getUserInfo();
                nickname = getIntent().getStringExtra("nickname");
                head_portrait = getIntent().getStringExtra("head_portrait");
            } else {
                vipName.setText("登录/注册");
                vipTvstpy.setText( "未开通");
                Glide.with(getApplicationContext())
                        .load(R.mipmap.icon_sonter)
                        .fitCenter()
                        .into(img_vip_core_active);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        // initView sends the product request and wires the list; initFlipper then starts the
        // recent successful orders feed.
        initView();
        initFlipper();
    }

    /**
     * Hides the flipper and passes it to SuccOrderUtils with a request for page 1 of up to 20
     * orders for this app id; filling and showing the flipper is left to that helper.
     */
    private void initFlipper() {
        flipper.setVisibility(View.GONE);
        ReqOrderBean req =new ReqOrderBean();
        req.setAppId("ppt_template");
        req.setPageIndex("1");
        req.setPageSize("20");
        SuccOrderUtils.getSuccOrderList(req, this, flipper);
    }

    /**
     * Lays the products out horizontally; the adapter starts on the still-empty list and receives
     * the products later through updateData in the response callback.
     */
    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rechagerecview.setLayoutManager(layoutManager);
        getProductDataList();
        adapter = new RechargeAdapter(this,rechageList);
        rechagerecview.setAdapter(adapter);
        // Handles a product tap: ignores out-of-range positions, records the position, price and
        // signType, and unchecks the agreement box so it must be confirmed again for the newly
        // chosen product.
        adapter.setOnItemClickListener((position) -> {
            try {
                if (position<0||position>=rechageList.size()){
                    return;
                }
                currentPosition=position;
                RechageBean item = rechageList.get(position);
                salePrice=String.valueOf(rechageList.get(currentPosition).getSalePrice());
                saleType=item.getSignType();
                renewBox.setChecked(false);
                // Subscription product: WeChat is hidden, Alipay is forced as the checked method
                // (2), and the renewal agreement link and terms replace the VIP protocol link.
                if (saleType==1){
                    linBoxWixi.setVisibility(View.GONE);
                    linBoxZfb.setVisibility(View.VISIBLE);
                    textRenewal.setVisibility(View.VISIBLE);
                    textVipProtocol.setVisibility(View.GONE);
                    txtRenewalContent.setVisibility(View.VISIBLE);

                    // Fills the renewal template with the tapped product's single amount, not its
                    // sale price.
                    txtRenewalContent.setText(String.format(renewal,rechageList.get(currentPosition).getSingleAmount()));

                    linBoxZfb.setBackground(getResources().getDrawable(R.drawable.vip_zf_bg_item));
                    linBoxWixi.setBackground(getResources().getDrawable(R.drawable.vip_zf_bg_n_item));
                    cBoxWixi.setChecked(false);
                    cBoxZfb.setChecked(true);
                    mPaymentmethod = 2;
                }else {
                    // One-off product: with Alipay available both rows are shown and the previous
                    // selection is left as it was; without Alipay only WeChat is shown and it is
                    // forced as the checked method (1).
                    if (InitPayConfig.ALI_INIT_FLAG){
                        linBoxWixi.setVisibility(View.VISIBLE);
                        linBoxZfb.setVisibility(View.VISIBLE);
                        textRenewal.setVisibility(View.GONE);
                        textVipProtocol.setVisibility(View.VISIBLE);
                        txtRenewalContent.setVisibility(View.GONE);
                    }else {
                        linBoxWixi.setVisibility(View.VISIBLE);
                        linBoxZfb.setVisibility(View.GONE);
                        textRenewal.setVisibility(View.GONE);
                        textVipProtocol.setVisibility(View.VISIBLE);
                        txtRenewalContent.setVisibility(View.GONE);

                        linBoxWixi.setBackground(getResources().getDrawable(R.drawable.vip_zf_bg_item));
                        linBoxZfb.setBackground(getResources().getDrawable(R.drawable.vip_zf_bg_n_item));
                        cBoxWixi.setChecked(true);
                        cBoxZfb.setChecked(false);
                        mPaymentmethod = 1;
                    }
                }

            } catch (Exception e) {
               e.printStackTrace();
            }
        });
    }

    @Override
    @OnClick({R.id.tv_submit, R.id.linSignIn, R.id.iv_back, R.id.img_vip_core_active, R.id.txtPolicy, R.id.textProblem,
            R.id.linRenewBox, R.id.textRenewal, R.id.cBoxWixi, R.id.cBoxZfb, R.id.linBoxWixi, R.id.linBoxZfb, R.id.textVipProtocol})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both the sign-in row and the avatar open the login screen, but only when logged out;
            // request code 2457 is the one onActivityResult checks to read the returned token
            // under "resultKey".
            case R.id.linSignIn:
            case R.id.img_vip_core_active://头像
                if (!ResponseUtils.isLogin()) {
                    Intent intent = new Intent(this, LoginBaseActivity.class);
                    intent.putExtra("myAppId", "ppt_template");
                    intent.putExtra("requestCode", 2457);
                    intent.putExtra("resultKey", "resultKey");
                    intent.putExtra("appVersion", BuildConfig.VERSION_NAME);
                    intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no","Umeng"));
                    intent.putExtra("platform","android");
                    startActivityForResult(intent, 2457);
                }
                break;
            // Finishes with the reverse shared element transition used when this screen was
            // opened.
            case R.id.iv_back://左上角返回
                supportFinishAfterTransition();
                break;
            // The two checkboxes are kept mutually exclusive by hand: choosing Alipay unchecks
            // WeChat, sets method 2 and swaps the row backgrounds so the chosen row is
            // highlighted.
            case R.id.cBoxZfb://支付宝复选框
            case R.id.linBoxZfb:
                cBoxWixi.setChecked(false);
                cBoxZfb.setChecked(true);
                mPaymentmethod = 2;
                linBoxZfb.setBackground(getResources().getDrawable(R.drawable.vip_zf_bg_item));
                linBoxWixi.setBackground(getResources().getDrawable(R.drawable.vip_zf_bg_n_item));
                break;
            // Mirror of the Alipay case: checks WeChat, unchecks Alipay, sets method 1 and moves
            // the highlight to the WeChat row.
            case R.id.cBoxWixi://微信复选框
            case R.id.linBoxWixi:
                cBoxWixi.setChecked(true);
                cBoxZfb.setChecked(false);
                mPaymentmethod = 1;
                linBoxWixi.setBackground(getResources().getDrawable(R.drawable.vip_zf_bg_item));
                linBoxZfb.setBackground(getResources().getDrawable(R.drawable.vip_zf_bg_n_item));
                break;
            // Tapping anywhere on the agreement row toggles the checkbox; setVipPay refuses to pay
            // while it is unchecked.
            case R.id.linRenewBox:
                renewBox.setChecked(!renewBox.isChecked());
                break;
            // Opens the VIP service protocol screen, passing the protocol key and the screen
            // title.
            case R.id.textVipProtocol:
                Intent intents = new Intent(VipCoreActivity.this, ServiceProtocolActivity.class);
                intents.putExtra("protocol","app.vip.service.protocol");
                intents.putExtra("txtTitle","会员服务协议");
                startActivity(intents);
                break;
            // Opens the user agreement with a shared element transition from the tapped text,
            // named "xy", on Lollipop and later; older versions start the screen without the
            // animation.
            case R.id.textProblem://用户协议点击
                Intent intentRegister = new Intent(this, AgreementActivity.class);
                intentRegister.putExtra("title","用户协议");
                intentRegister.putExtra("keyword",Config.APP_PROTOCOL_URL);
                Pair pair = new Pair<>(textProblem,"xy");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this,pair);
                    startActivity(intentRegister,options.toBundle());
                }else {
                    startActivity(intentRegister);
                }
                break;
            // Same pattern as the user agreement, opening the privacy policy with the transition
            // name "zc".
            case R.id.txtPolicy://隐私政策点击
                Intent intentProtocol = new Intent(this, AgreementActivity.class);
                intentProtocol.putExtra("title","隐私政策");
                intentProtocol.putExtra("keyword",Config.APP_PRIVACY_URL);
                Pair pair1 = new Pair<>(txtPolicy,"zc");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ActivityOptions options1 = ActivityOptions.makeSceneTransitionAnimation(this,pair1);
                    startActivity(intentProtocol,options1.toBundle());
                }else {
                    startActivity(intentProtocol);
                }
                break;
            // Only reachable while the subscription layout shows this link; it opens the renewal
            // agreement screen.
            case R.id.textRenewal://续费协议
                Intent intent_se = new Intent(VipCoreActivity.this, RenewalActivity.class);
                intent_se.putExtra("agreement","app.renewal.agreement");
                startActivity(intent_se);
                break;
            // With no method chosen (0) a prompt is shown; otherwise the method goes through
            // setVipPay, which still checks the agreement box before anything is ordered.
            case R.id.tv_submit:
                try {
                    if (mPaymentmethod == 0){
                        promptDialog.showSuccess("请选择支付方式！");
                    }else if (mPaymentmethod == 1){
                        setVipPay(1);
                    }else if (mPaymentmethod == 2){
                        setVipPay(2);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Gate before ordering: toPay runs only when the agreement checkbox is ticked, otherwise a
     * toast asks the user to tick it.
     */
    private void setVipPay(int pay) {
        try {
            if (renewBox.isChecked()) {
                toPay(pay);
            } else {
                Toast.makeText(VipCoreActivity.this, "请勾选相关协议", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取支付产品列表
     */
    public void getProductDataList(){
        // Asks for the products with use type "0" for this app id; the result arrives
        // asynchronously, so the catch below only covers building and sending the request, not the
        // callback.
        try{
            ReqRechageBean req =new ReqRechageBean();
            req.setUseType("0");
            req.setAppId("ppt_template");
            RequestGetProductInfo.getData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network failure is only logged; the list stays empty and toPay later
                    // reports that no product could be found.
                    Log.d(TAG,"网络错误:"+e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String realR= ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG,"h返回:"+realR);
                    // A body that is not JSON is not parsed and leaves the products as they are.
                    RespRechageBean status=ResponseUtils.isSuccess(realR) ? new Gson().fromJson(realR, RespRechageBean.class) : null;
                    // On code "0" the list is replaced and the payment area is configured from the
                    // first product, repeating the tap handler's logic for position 0, which is
                    // what currentPosition already points to.
                    if (status!=null&&"0".equals(status.getCode())){
                        if (status.getData()!=null){
                            rechageList=status.getData();
                            adapter.updateData(status.getData());
                            saleType=status.getData().get(0).getSignType();
                            if (saleType==1){
                                linBoxWixi.setVisibility(View.GONE);
                                linBoxZfb.setVisibility(View.VISIBLE);
                                textRenewal.setVisibility(View.VISIBLE);
                                textVipProtocol.setVisibility(View.GONE);
                                txtRenewalContent.setVisibility(View.VISIBLE);

                                // The renewal text here uses the first product's single amount,
                                // matching the default selection of position 0.
                                txtRenewalContent.setText(String.format(renewal,status.getData().get(0).getSingleAmount()));

                                linBoxZfb.setBackground(getResources().getDrawable(R.drawable.vip_zf_bg_item));
                                linBoxWixi.setBackground(getResources().getDrawable(R.drawable.vip_zf_bg_n_item));
                                cBoxWixi.setChecked(false);
                                cBoxZfb.setChecked(true);
                                mPaymentmethod = 2;
                            }else {
                                // Same branch as in the tap handler: both rows when Alipay is
                                // initialised, otherwise WeChat only and forced as method 1.
                                if (InitPayConfig.ALI_INIT_FLAG){
                                    linBoxWixi.setVisibility(View.VISIBLE);
                                    linBoxZfb.setVisibility(View.VISIBLE);
                                    textRenewal.setVisibility(View.GONE);
                                    textVipProtocol.setVisibility(View.VISIBLE);
                                    txtRenewalContent.setVisibility(View.GONE);
                                }else {
                                    linBoxWixi.setVisibility(View.VISIBLE);
                                    linBoxZfb.setVisibility(View.GONE);
                                    textRenewal.setVisibility(View.GONE);
                                    textVipProtocol.setVisibility(View.VISIBLE);
                                    txtRenewalContent.setVisibility(View.GONE);

                                    linBoxWixi.setBackground(getResources().getDrawable(R.drawable.vip_zf_bg_item));
                                    linBoxZfb.setBackground(getResources().getDrawable(R.drawable.vip_zf_bg_n_item));
                                    cBoxWixi.setChecked(true);
                                    cBoxZfb.setChecked(false);
                                    mPaymentmethod = 1;
                                }
                            }

                        }

                    }
                }
            });
        } catch (Exception e){
            Log.e(TAG,"h返回:"+e);
        }
    }

    /**
     * Builds an order for the product at currentPosition with the given pay type, the user's token
     * and the channel number, then routes the server response to WeChat or Alipay; a logged-out
     * user is sent to login instead.
     */
    private void toPay(int payType) {
        try {
            // With an empty list the error is shown and execution continues, but a logged-in user
            // then returns at the bounds check below, since currentPosition 0 is not less than
            // size 0.
            if (rechageList==null||rechageList.size()==0){
                promptDialog.showError("获取不到支付产品");
            }
            if (ResponseUtils.isLogin()) {
                if ((currentPosition<0)||(currentPosition>=rechageList.size())){
                    return;
                }
                RechageBean item = rechageList.get(currentPosition);
                ReqOrderBean req =new ReqOrderBean();
                req.setPayType(payType);
                req.setAppId("ppt_template");
                req.setAppCode(BuildConfig.VERSION_NAME);
                req.setProductId(item.getProductId());
                req.setToken(ResponseUtils.getUserToken());
                req.setChannelNumber(SPUtils.getInstance().getString("app_channel_no","umeng"));
                // The order response is first parsed as RespCommon to read the status code, then
                // parsed again as RespOrderBean for the payment fields once the code is "0".
                RequestGetOrderInfo.getData(req, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "getPrepayId error=====" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String realR= ResponseBaseUtils.getRealResponse(response);
                        Log.d(TAG, "getPrepayId success=====" + realR);
                        if (EmptyUtils.isNotEmpty(realR)) {
                            // A body that is not JSON leaves status null and gets "支付异常".
                            RespCommon status=null;
                            try {
                                status=new Gson().fromJson(realR,RespCommon.class);
                            } catch (Exception e) {
                                Log.e(TAG, "getPrepayId error=====" + e.getMessage());
                            }
                            if (status!=null&&"0".equals(status.getCode())){
                                RespOrderBean resp = new Gson().fromJson(realR, RespOrderBean.class);
                                // WeChat: a non-blank mweb URL means the H5 flow, which opens the
                                // payment web page with the trade number and domain under request
                                // code 2184; otherwise the native WeChat SDK is started with the
                                // order and product.
                                if (payType==1){
                                    if (!StringUtils.isTrimEmpty(resp.getData().getMwebUrl())){
                                        Intent pintent=new Intent(VipCoreActivity.this, PayWebBaseActivity.class);
                                        pintent.putExtra("appId","ppt_template");
                                        pintent.putExtra("title","正在支付...");
                                        pintent.putExtra("url",resp.getData().getMwebUrl());
                                        pintent.putExtra("outTradeNo",resp.getData().getOutTradeNo());
                                        pintent.putExtra("domain",resp.getData().getPayDomain());
                                        pintent.putExtra("requestCode",2184);
                                        pintent.putExtra("resultKey","resultKey");
                                        startActivityForResult(pintent,2184);
                                    }else {
                                        WXPayUtil.startPay(resp,item);
                                    }
                                }else if (payType==2){
                                    // Alipay: the listener reports the outcome; on success it
                                    // shows a dialog, tells the server about the prepay id,
                                    // refreshes the stored login and reloads the profile so the
                                    // header shows the new membership.
                                    AlipayUtils alipay =new AlipayUtils(VipCoreActivity.this, new NotifyListener() {
                                        @Override
                                        public void success(Object data) {
                                            //支付宝支付成功后的回调函数
                                            new XPopup.Builder(VipCoreActivity.this)
                                                    .asConfirm("提示", "支付成功", "","确定",
                                                            new OnConfirmListener() {
                                                                @Override
                                                                public void onConfirm() {
                                                                }
                                                            }, new OnCancelListener() {
                                                                @Override
                                                                public void onCancel() {

                                                                }
                                                            }, false)
                                                    .show();
                                            AlipayUtils.notifyOrder(resp.getData().getPrepayid());
                                            ResponseUtils.updateLogin();
                                            getUserInfo();
                                        }

                                        @Override
                                        public void error(Object data) {
                                            //支付宝支付失败后的回调函数
                                            new XPopup.Builder(VipCoreActivity.this)
                                                    .asConfirm("提示", "支付失败", "","确定",
                                                            new OnConfirmListener() {
                                                                @Override
                                                                public void onConfirm() {

                                                                }
                                                            }, new OnCancelListener() {
                                                                @Override
                                                                public void onCancel() {

                                                                }
                                                            }, false)
                                                    .show();
                                        }
                                    });
                                    alipay.startPay(resp,item);
                                }
                            }else {
                                // A parsed status with a non-"0" code shows the server's own
                                // message; a null status shows the generic payment error.
                                promptDialog.showError(status == null ? "支付异常" : status.getMsg());
                            }
                        } else {
                            // An empty body after unwrapping is reported as a payment error in a
                            // confirm dialog.
                            new XPopup.Builder(VipCoreActivity.this)
                                    .asConfirm("提示", "支付异常", "","确定",
                                            new OnConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                }
                                            }, new OnCancelListener() {
                                                @Override
                                                public void onCancel() {

                                                }
                                            }, false)
                                    .show();
                        }
                    }
                });
            } else {
                // Same login intent as the avatar tap, so after logging in the user must press
                // submit again to place the order.
                Intent intent = new Intent(this, LoginBaseActivity.class);
                intent.putExtra("myAppId", "ppt_template");
                intent.putExtra("requestCode", 2457);
                intent.putExtra("resultKey", "resultKey");
                intent.putExtra("appVersion", BuildConfig.VERSION_NAME);
                intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no","Umeng"));
                intent.putExtra("platform","android");
                startActivityForResult(intent, 2457);
            }
        } catch (Exception e) {
            // Any exception while building or sending the order shows a generic try-again error.
            e.printStackTrace();
            promptDialog.showError("支付失败，请稍后重试");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to UMShareAPI first, whatever its request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Login result: the token comes back in the "resultKey" extra; a non-empty value is stored
        // as the user token and the profile is reloaded, while an empty one changes nothing.
        if (requestCode == 2457&&data!=null) {
            //登录结果返回
            try {
                String resultKey = data.getStringExtra("resultKey");
                if (!StringUtils.isEmpty(resultKey)){
                    ResponseUtils.setUserToken(resultKey);
                    getUserInfo();
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests the profile with the token saved under "login_token", then updates the header and
     * the stored user type and end date; a network error logs the user out.
     */
    private void getUserInfo(){
        try {
            if (ResponseUtils.isLogin()) {
                ReqUser body =new ReqUser();
                body.setAppId("ppt_template");
                body.setToken(SPUtils.getInstance().getString("login_token",""));
                RequestGetUserInfo.getUserInfo(body, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String realR=ResponseBaseUtils.getRealResponse(response);
                        Log.d(TAG,"getUserInfo resp:"+realR);
                        // Only a successful response updates anything; otherwise the header keeps
                        // its previous text and avatar.
                        if (ResponseUtils.isSuccess(realR)){
                            RespUserInfoBean userInfo=new Gson().fromJson(realR, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo user=userInfo.getData();
                            vipName.setText(user.getUserName());
                            Glide.with(getApplicationContext())
                                    .load(user.getAvatar())
                                    .fitCenter()
                                    .into(img_vip_core_active);
                            ResponseUtils.setUserType(user.getUserType());
                            ResponseUtils.setExpiresDate(user.getEndDate());
                            // Members see the stored end date formatted as yyyy-MM-dd; non-members
                            // see the not-activated text, but only when an end date is present,
                            // otherwise the previous text stays.
                            if ("1".equals(user.getUserType())) {//"1"为会员
                                if (EmptyUtils.isNotEmpty(user.getEndDate())){
                                    vipTvstpy.setText("您的会员有效期至：\n" + ResponseUtils.getExpiresDate("yyyy-MM-dd"));
                                }
                            }else {
                                if (EmptyUtils.isNotEmpty(user.getEndDate())){
                                    vipTvstpy.setText(userDescString);
                                }
                            }
                            // Marks the user data as refreshed once the new type and end date are
                            // saved.
                            ResponseUtils.setUserDataUpdate("1");
                        }
                    }
                });
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen, for example after login or the payment web page, so
        // the header catches up with membership changes; on first launch it follows the same
        // request already made in onCreate.
        if (ResponseUtils.isLogin()) {
            getUserInfo();
        } else {
            vipName.setText("登录/注册");
            vipTvstpy.setText( "未开通");
            Glide.with(getApplicationContext())
                    .load(R.mipmap.icon_sonter)
                    .fitCenter()
                    .into(img_vip_core_active);
        }
    }

    @Override
    public void onBackPressed() {
        // System back uses the same transition finish as the top-left back button.
        supportFinishAfterTransition();
    }
}
