// Replacement of Fast Android Networking (not its own code): a download handed on to OkHttp; the body is
// streamed to dirPath/fileName on OkHttp's thread, progress and the outcome are posted to the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ANRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final DownloadBuilder builder;
    private DownloadProgressListener progressListener;

    ANRequest(DownloadBuilder builder) {
        this.builder = builder;
    }

    public ANRequest setDownloadProgressListener(DownloadProgressListener listener) {
        progressListener = listener;
        return this;
    }

    public void startDownload(DownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(builder.url).tag(builder.tag).build();
        } catch (IllegalArgumentException e) {
            main.post(() -> listener.onError(new ANError("bad url: " + builder.url, e)));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(new ANError("download failed", e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(builder.dirPath, builder.fileName);
                try (Response r = response) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    save(r, file);
                    main.post(listener::onDownloadComplete);
                } catch (IOException e) {
                    file.delete();
                    main.post(() -> listener.onError(new ANError("download failed", e)));
                }
            }
        });
    }

    private void save(Response r, File file) throws IOException {
        file.getParentFile().mkdirs();
        long total = r.body().contentLength();
        long done = 0;
        int lastPercent = -1;
        byte[] buf = new byte[8192];
        try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                done += n;
                int percent = total > 0 ? (int) (done * 100 / total) : lastPercent + 1;
                if (percent != lastPercent && progressListener != null) {
                    lastPercent = percent;
                    long bytes = done;
                    main.post(() -> progressListener.onProgress(bytes, total));
                }
            }
        }
    }

    public static class DownloadBuilder {
        final String url;
        final String dirPath;
        final String fileName;
        Object tag;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        /**
         * The tag is only set on the OkHttp request; there is no AndroidNetworking.cancel(tag)
         * here to stop a download by it, unlike the library.
         */
        public DownloadBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /** Downloads run in the order they are started, whatever the priority. */
        public DownloadBuilder setPriority(Priority priority) {
            return this;
        }

        /** Nothing here cancels a download, so the threshold never applies. */
        public DownloadBuilder setPercentageThresholdForCancelling(int percent) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
