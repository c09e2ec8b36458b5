// Part of the replacement of the framework's beans (not the maker's code): what an ad request reports back.
package com.zsxf.framework.ad;

public interface AdCallBackListener {
    void success(String msg);

    void fail(String msg);

    void error(String msg);

    void close(String msg);

    void onTimeout(String msg);
}
