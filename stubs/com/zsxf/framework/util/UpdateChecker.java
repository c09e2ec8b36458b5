// Replacement of the framework's update checker (not the maker's code): asks the server for the version of
// the request's channel and, when it is newer, offers the update in a dialog with its update text.
package com.zsxf.framework.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqVersion;
import com.zsxf.framework.request.HttpConfig;

import okhttp3.Call;

public class UpdateChecker {
    private final Context context;
    private final ReqVersion req;

    private UpdateChecker(Context context, ReqVersion req) {
        this.context = context;
        this.req = req;
    }

    public static UpdateChecker getInstance(Context context, ReqVersion req) {
        return new UpdateChecker(context, req);
    }

    public void checkForUpdates() {
        HttpConfig.post("api/version/check", req, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                JsonObject resp = JsonParser.parseString(response).getAsJsonObject();
                if (!"0".equals(resp.get("code").getAsString())) {
                    return;
                }
                JsonObject data = resp.getAsJsonObject("data");
                if ("1".equals(data.get("hasNew").getAsString())) {
                    String url = data.get("downloadUrl").getAsString();
                    new AlertDialog.Builder(context)
                            .setTitle("发现新版本 " + data.get("versionName").getAsString())
                            .setMessage(data.get("updateContent").getAsString())
                            .setNegativeButton("以后再说", null)
                            .setPositiveButton("立即更新", (d, w) ->
                                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                            .show();
                }
            }
        });
    }
}
