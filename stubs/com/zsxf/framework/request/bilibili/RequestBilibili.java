// Replacement of the framework's RequestBilibili: asks the server (a GET, see HttpConfig) for the
// play URL of a bilibili page and hands the JSON answer on.
package com.zsxf.framework.request.bilibili;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.request.HttpConfig;

import okhttp3.Call;

public class RequestBilibili {

    public static void getPlayUrl(String url, BilibiliCallBackListener listener) {
        OkHttpUtils.get()
                .url(HttpConfig.baseUrl() + "api/bilibili/playUrl")
                .addParams("url", url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        listener.fail("播放地址获取失败：" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        listener.success(response);
                    }
                });
    }
}
