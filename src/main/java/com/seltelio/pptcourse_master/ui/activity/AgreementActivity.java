/*
 * Shows a text page in a WebView. load reads a title and a lookup keyword from the intent extras,
 * asks the config service for that keyword's entries and loads the first entry's value as a URL.
 * The title is set at once, before the request returns. A failed request, a reply that
 * ResponseUtils does not accept or an empty list of entries leaves the page blank and shows a
 * short toast. load and both views are protected, so subclasses can reuse the same page.
 */
package com.seltelio.pptcourse_master.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.seltelio.pptcourse_master.BuildConfig;
import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.base.system.StatusBarUtil;
import com.seltelio.pptcourse_master.utils.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.request.RequestConfig;

import okhttp3.Call;

/**
 * Shows, under the title its caller passes, the document whose URL the server configures for the
 * keyword its caller passes. Serves ServiceProtocolActivity and RenewalActivity too, whose callers
 * name the extras differently: title in "title" or "txtTitle", keyword in "keyword", "protocol"
 * or "agreement".
 */
public class AgreementActivity extends AppCompatActivity {
    protected TextView titleView;
    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        // supportFinishAfterTransition plays a shared-element return transition when there is one
        // and otherwise just finishes.
        findViewById(R.id.iv_back).setOnClickListener(v -> supportFinishAfterTransition());
        titleView = findViewById(R.id.tv_title);
        webView = findViewById(R.id.web_view);
        // Links open inside the page instead of a browser.
        webView.setWebViewClient(new WebViewClient());
        load();
    }

    protected void load() {
        // Names are tried in order: with only "txtTitle" set its text is shown, and with both set
        // "title" wins.
        String title = extra("title", "txtTitle");
        // RenewalActivity's caller passes no title.
        titleView.setText(title != null ? title : "自动续费协议");
        ReqConfig req = new ReqConfig();
        req.setAppId("ppt_template");
        req.setAppCode(BuildConfig.VERSION_NAME);
        req.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
        // When none of the three extras is present, the keyword sent is null.
        req.setKeyword(extra("keyword", "protocol", "agreement"));
        RequestConfig.getData(req, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort("加载失败");
            }

            @Override
            public void onResponse(String response, int id) {
                // The raw reply is unwrapped first, and success is checked on the unwrapped text,
                // so a failed reply is never parsed into a ConfigBean.
                String real = ResponseBaseUtils.getRealResponse(response);
                ConfigBean bean = ResponseUtils.isSuccess(real) ? new Gson().fromJson(real, ConfigBean.class) : null;
                if (bean == null || bean.getData() == null || bean.getData().isEmpty()) {
                    ToastUtils.showShort("加载失败");
                    return;
                }
                // Only the first entry is used, and its config value is loaded as a URL.
                webView.loadUrl(bean.getData().get(0).getConfigValue());
            }
        });
    }

    /** The first of the named string extras that is present. */
    private String extra(String... names) {
        // Returns the first non-null extra in argument order; an empty string counts as present.
        for (String name : names) {
            String value = getIntent().getStringExtra(name);
            if (value != null) {
                return value;
            }
        }
        return null;
    }
}
