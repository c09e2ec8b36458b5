// Plain stand-in for the framework's sign-in screen: phone sign-in against the server replacement (which
// answers the code itself, there is no SMS); the token goes back under the extra named by "resultKey".
package com.zsxf.framework.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.request.HttpConfig;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/** Its views carry the tags "phone", "sendCode", "code" and "login". */
public class LoginBaseActivity extends Activity {
    private EditText phone;
    private EditText code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        phone = field("phone", "手机号", InputType.TYPE_CLASS_PHONE, root);
        button("sendCode", "获取验证码", root).setOnClickListener(v -> send("api/user/sendCode", false));
        code = field("code", "验证码", InputType.TYPE_CLASS_NUMBER, root);
        button("login", "登录", root).setOnClickListener(v -> send("api/user/phoneLogin", true));
        setContentView(root);
    }

    private EditText field(String tag, String hint, int type, LinearLayout root) {
        EditText e = new EditText(this);
        e.setTag(tag);
        e.setHint(hint);
        e.setInputType(type);
        root.addView(e);
        return e;
    }

    private Button button(String tag, String text, LinearLayout root) {
        Button b = new Button(this);
        b.setTag(tag);
        b.setText(text);
        root.addView(b);
        return b;
    }

    /** Posts the phone and code; on success the code is filled in, or the token returned; else the message shows. */
    private void send(String path, boolean signIn) {
        Map<String, String> body = new HashMap<>();
        body.put("appId", getIntent().getStringExtra("myAppId"));
        body.put("phone", phone.getText().toString().trim());
        body.put("code", code.getText().toString().trim());
        HttpConfig.post(path, body, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(LoginBaseActivity.this, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                RespLoginBean resp = new Gson().fromJson(response, RespLoginBean.class);
                if (!"0".equals(resp.getCode())) {
                    Toast.makeText(LoginBaseActivity.this, resp.getMsg(), Toast.LENGTH_SHORT).show();
                } else if (signIn) {
                    setResult(RESULT_OK, new Intent().putExtra(getIntent().getStringExtra("resultKey"), resp.getData()));
                    finish();
                } else {
                    code.setText(resp.getData());
                }
            }
        });
    }
}
