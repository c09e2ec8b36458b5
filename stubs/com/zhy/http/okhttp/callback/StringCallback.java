// Replacement of okhttputils' StringCallback (com.zhy.http.okhttp): the body of a 2xx answer as a
// string; any failure or non-2xx answer goes to onError. Both run on the Android main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    /**
     * Only these two; okhttputils' callbacks also have onBefore, onAfter and inProgress.
     */
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
