// Replacement of the okhttputils library (com.zhy.http.okhttp) doing the real work: builds a GET
// or a POST of a string, runs it on OkHttp 3 and hands the answer to a StringCallback on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** POST of a string body: url(), content(), mediaType(), then build().execute(callback). */
    public static Builder postString() {
        return new Builder(true);
    }

    /** GET: url(), addParams(), then build().execute(callback). */
    public static Builder get() {
        return new Builder(false);
    }

    public static class Builder {
        private final boolean post;
        private String url;
        private String content = "";
        private MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");
        private final Map<String, String> params = new LinkedHashMap<>();

        Builder(boolean post) {
            this.post = post;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder mediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public Builder addParams(String key, String value) {
            params.put(key, value);
            return this;
        }

        public RequestCall build() {
            Request request;
            if (post) {
                request = new Request.Builder().url(url).post(RequestBody.create(mediaType, content)).build();
            } else {
                HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
                for (Map.Entry<String, String> p : params.entrySet()) {
                    u.addQueryParameter(p.getKey(), p.getValue());
                }
                request = new Request.Builder().url(u.build()).get().build();
            }
            return new RequestCall(CLIENT.newCall(request));
        }
    }

    public static class RequestCall {
        private final Call call;

        RequestCall(Call call) {
            this.call = call;
        }

        /**
         * The id handed to the callback is always 0 here; okhttputils passes the value set with
         * id() on its builder, which this stub lacks.
         */
        public void execute(StringCallback callback) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    onMain(() -> callback.onError(c, e, 0));
                }

                @Override
                public void onResponse(Call c, Response response) {
                    try {
                        String body = response.body() == null ? "" : response.body().string();
                        if (response.isSuccessful()) {
                            onMain(() -> callback.onResponse(body, 0));
                        } else {
                            IOException e = new IOException("HTTP " + response.code());
                            onMain(() -> callback.onError(c, e, 0));
                        }
                    } catch (IOException e) {
                        onMain(() -> callback.onError(c, e, 0));
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}
