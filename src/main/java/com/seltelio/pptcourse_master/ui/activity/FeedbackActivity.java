/*
 * Collects a feedback text and a contact, checks them, posts them to the feedback service and, on
 * success, opens FeedBackResultActivity. initView caps the text at wordLimitNum characters and
 * shows a live counter. onClick routes the submit, history and back taps. submitFeedBack validates
 * the input and schedules sendMsg, which builds the request; its callbacks dismiss the loading
 * dialog, re-enable the submit button and report the outcome.
 */
package com.seltelio.pptcourse_master.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seltelio.pptcourse_master.BuildConfig;
import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.base.DeviceUuidFactory;
import com.seltelio.pptcourse_master.utils.EmptyUtils;
import com.seltelio.pptcourse_master.view.BaseActivity;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqFeedBack;
import com.zsxf.framework.request.RequsetFeedBack;
import com.zsxf.framework.util.ValidUtils;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.comment_edit)
    EditText commentEdit;
    @BindView(R.id.et_contact)
    EditText eTcontact;
    @BindView(R.id.tv_submit)
    TextView mSubmit;
    @BindView(R.id.leftNum)
    TextView leftNum; //字数限制
    @BindView(R.id.feedback_more_btn)
    TextView feedback_more_btn;

    private PromptDialog promptDialog;
    private String TAG = "FeedbackActivity";
    /**
     * Maximum length of the feedback text, used both for the counter and for trimming.
     */
    private int wordLimitNum = 200;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        promptDialog = new PromptDialog(this);
        promptDialog.setViewAnimDuration(1000); //设置持续时间
        initView();
        inReturn();

    }

    private void initView() {
        commentEdit.addTextChangedListener(new TextWatcher() {
            // enterWords holds the text from onTextChanged; afterTextChanged compares its length
            // with the limit.
            private CharSequence enterWords;
            private int remainingWords;
            private int selectionStart;
            private int selectionEnd;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enterWords = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                remainingWords = wordLimitNum - s.length();
                // remainingWords is the remaining count, so this prints s.length(). For example, 150
                // typed characters show "150/200字".
                leftNum.setText(wordLimitNum - remainingWords + "/" + wordLimitNum + "字");

                selectionStart = commentEdit.getSelectionStart();
                selectionEnd = commentEdit.getSelectionEnd();
                // When over the limit, removes the excess characters before the cursor in one pass
                // and restores the cursor. setText runs this watcher again with the shorter text.
                if (enterWords.length() > wordLimitNum) {

                    // Deletes the overflow ending at the cursor. For example, at 205 characters
                    // with the cursor at 50 after a paste, 50 - (205 - 200) = 45, so characters 45
                    // to 50 are removed.
                    s.delete(selectionStart - (s.length() - wordLimitNum), selectionEnd);
                    int tempSelection = selectionEnd;
                    commentEdit.setText(s);
                    commentEdit.setSelection(tempSelection);
                }
            }
        });
    }

    /**
     * Gives the back image its own listener that closes the screen with finish().
     */
    private void inReturn() {
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //给控件添加的点击事件
    @OnClick({R.id.tv_submit, R.id.imageBack, R.id.feedback_more_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                submitFeedBack();
                break;
            case R.id.feedback_more_btn:
                Intent intent = new Intent(FeedbackActivity.this, FeedBackResultActivity.class);
                startActivity(intent);
                break;
            case R.id.imageBack://退出
                supportFinishAfterTransition();
                break;
        }
    }
    private void submitFeedBack() {
        Log.d("submitFeedBack -- ","=====");
        // Checks run in this order and stop at the first failure: an empty text, an empty contact,
        // then a contact that is neither a phone number nor an email address by ValidUtils.
        if (TextUtils.isEmpty(commentEdit.getText())) {
            promptDialog.showError("意见描述不能为空");
            return;
        }
        if (TextUtils.isEmpty(eTcontact.getText())) {
            promptDialog.showError("联系方式不能为空");
            return;
        }
        if (!ValidUtils.isPhone(String.valueOf(eTcontact.getText())) && !ValidUtils.isEmail(String.valueOf(eTcontact.getText()))) {
            promptDialog.showError("请输入正确的联系方式");
            return;
        }
        // Each submit that passes validation schedules one send, 500 ms later on this thread's
        // looper; the button stays off until that send is answered.
        mSubmit.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            public void run() {
              sendMsg();
            }
        }, 500);
    }

    private void sendMsg(){
        try {
            // The loading dialog stays up until one of the callbacks below dismisses it.
            promptDialog.showLoading("提交中...");
            ReqFeedBack request = new ReqFeedBack();
            request.setAppId("YOUR_APP_ID");
            request.setApp_id("YOUR_APP_ID");
            request.setFeed_back(commentEdit.getText().toString());
            request.setPhone_num(eTcontact.getText().toString());
            // As on the result screen, a stored aoid replaces the device UUID as the id sent.
            String deviceId = String.valueOf(DeviceUuidFactory.getInstance(this).getDeviceUuid());
            String aoID = SPUtils.getInstance().getString("app_aoid", "");
            if (!StringUtils.isEmpty(aoID)) {
                deviceId = aoID;
            }
            request.setImei(deviceId);
            request.setAppCode(BuildConfig.VERSION_NAME);
            // The channel number comes from preferences, with a fixed default when none is stored.
            request.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            request.setToken(SPUtils.getInstance().getString("login_token", ""));
            RequsetFeedBack.addData(request, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mSubmit.setEnabled(true);
                    promptDialog.dismiss();
                    promptDialog.showError("反馈失败");
                    Log.e(TAG, "errr:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // Every reply dismisses the loading dialog and re-enables the button before
                    // the body is checked, so a failed parse still lets the user submit again.
                    promptDialog.dismiss();
                    mSubmit.setEnabled(true);
                    String decryptResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.e(TAG, "resp : " + decryptResponse);
                    if (EmptyUtils.isEmpty(decryptResponse)) {
                        promptDialog.showError("反馈失败");
                        return;
                    }
                    // A body that is not JSON leaves json null and counts as a failure.
                    JsonObject json = null;
                    try {
                        json = new Gson().fromJson(decryptResponse, JsonObject.class);
                    } catch (Exception e) {
                        Log.e(TAG, "resp : " + e.getMessage());
                    }
                    // Success requires a numeric "code" field equal to 0; anything else shows the
                    // failure message and keeps the typed text.
                    if(json != null && json.get("code").getAsInt()==0){
                        promptDialog.showSuccess("反馈成功");
                        // Both fields are cleared before the result list opens, so returning to
                        // this screen shows an empty form.
                        commentEdit.setText("");
                        eTcontact.setText("");
                        Intent intent = new Intent(FeedbackActivity.this, FeedBackResultActivity.class);
                        startActivity(intent);
                    }else{
                        promptDialog.showError("反馈失败");
                    }
                }
            });
        }catch (Exception e){
            Log.d(TAG,"Exception: "+e.getMessage());
            // A failure while building or sending the request re-enables the button and shows the
            // same message as a failed reply.
            mSubmit.setEnabled(true);
            promptDialog.showError("反馈失败");
        }

    }
}
