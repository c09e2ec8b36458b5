// Part of the plain stand-in for the framework's Alipay pay: the result listener AlipayUtils reports to.
package com.zsxf.framework.pay.alipay;

public interface NotifyListener {

    void success(Object data);

    void error(Object data);
}
