// Part of the replacement of the framework's beans (not the maker's code): which pay/sign-in SDKs count as set up; Alipay and WeChat pay are offered, their stand-ins answer unpaid.
package com.zsxf.framework.pay;

public class InitPayConfig {
    public static boolean ALI_INIT_FLAG = true;
    public static boolean WX_INIT_FLAG = true;
    public static boolean WX_H5_INIT_FLAG = false;
    public static boolean QQ_INIT_FLAG = false;
}
