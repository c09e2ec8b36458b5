// Replacement of the framework's bilibili play-URL callback: success gets the server's JSON answer, fail a message.
package com.zsxf.framework.request.bilibili;

public interface BilibiliCallBackListener {

    void success(String resp);

    void fail(String msg);
}
