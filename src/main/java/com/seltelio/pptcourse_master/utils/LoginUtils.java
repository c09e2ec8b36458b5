/*
 * Runs third-party login for an activity and then loads the user's account data. authLogin opens
 * LoginBaseActivity for a result, while umAuthListener handles a UMeng social auth by turning its
 * data into a login request. sendLogin posts that request. On success it stores the token, marks
 * user data as updated, and calls getUserInfo. getUserInfo stores the user type and end date and
 * posts a "loginSuccess" EventBus message for subscribers to refresh.
 */
package com.seltelio.pptcourse_master.utils;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.seltelio.pptcourse_master.bean.MessageEvent;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.request.RequestLogin;
import com.zsxf.framework.ui.LoginBaseActivity;

import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class LoginUtils {

    private Activity activity;
    private PromptDialog promptDialog;


    /**
     * 第三方登录
     */
    public LoginUtils(Activity activity) {
        this.activity = activity;
        promptDialog = new PromptDialog(activity);
    }

    /**
     * The result comes back to the activity's onActivityResult under request code 1638. The same
     * number is also passed as an extra, so the two values must stay equal.
     */
    public void authLogin() {
        Intent intent = new Intent(activity, LoginBaseActivity.class);
        intent.putExtra("myAppId", "ppt_template");
        intent.putExtra("requestCode", 1638);
        intent.putExtra("resultKey", "resultKey");
        activity.startActivityForResult(intent, 1638);
    }

    /**
     * Maps the platform to a login type: QQ becomes "3", and WEIXIN or any other platform becomes
     * "2". The dialog is dismissed on every outcome except start.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> data) {
            promptDialog.dismiss();
            String type = "2";
            if ("QQ".equals(platform.toString())) {
                type = "3";
            } else if ("WEIXIN".equals(platform.toString())) {
                type = "2";
            }
            ReqLoginBean userInfo = ResponseUtils.getUserInfo(data, type);
            sendLogin(userInfo);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
            promptDialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int i) {
            promptDialog.dismiss();
        }
    };


    /**
     * Stamps the app id onto the request before sending it. A network error shows a generic
     * failure prompt. A failed answer shows the server's message in a confirm popup when it has
     * one.
     */
    private void sendLogin(ReqLoginBean reqLoginBean) {
        try {
            reqLoginBean.setAppId("ppt_template");
            RequestLogin.login(reqLoginBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    promptDialog.showError("登录失败");
                }

                @Override
                public void onResponse(String response, int i) {
                    String baseResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(baseResponse)) {
                        promptDialog.showSuccess("登录成功");
                        RespLoginBean respLoginBean = new Gson().fromJson(baseResponse, RespLoginBean.class);
                        // The token has to be stored before getUserInfo runs, because getUserInfo
                        // checks isLogin and sends this token.
                        ResponseUtils.setUserToken(respLoginBean.getData());
                        ResponseUtils.setUserDataUpdate("1");
                        LoginUtils.getUserInfo();
                    } else {
                        RespCommon respCommon = null;
                        try {
                            respCommon = new Gson().fromJson(baseResponse, RespCommon.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A server message with no text, or an answer that is empty or not JSON,
                        // falls back to the generic failure prompt.
                        if (respCommon == null || StringUtils.isEmpty(respCommon.getMsg())) {
                            promptDialog.showError("登录失败");
                        } else {
                            promptDialog.dismiss();
                            // The popup has an empty cancel label and no-op handlers, so it only
                            // informs the user.
                            new XPopup.Builder(activity)
                                    .asConfirm("提示", respCommon.getMsg(), "", "确定", () -> {
                                    }, () -> {
                                    }, false).show();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取用户信息
     */
    public static void getUserInfo() {
        try {

            if (ResponseUtils.isLogin()) {

                ReqUser reqUser = new ReqUser();
                reqUser.setAppId("ppt_template");
                reqUser.setToken(ResponseUtils.getUserToken());
                RequestGetUserInfo.getUserInfo(reqUser, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        String baseResponse = ResponseBaseUtils.getRealResponse(response);
                        if (ResponseUtils.isSuccess(baseResponse)) {
                            RespUserInfoBean respUserInfoBean = new Gson().fromJson(baseResponse, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo user = respUserInfoBean.getData();

                            ResponseUtils.setUserType(user.getUserType());
                            ResponseUtils.setExpiresDate(user.getEndDate());

                            EventBus.getDefault().post(new MessageEvent("loginSuccess", ""));
                        }
                    }
                });
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }
}
