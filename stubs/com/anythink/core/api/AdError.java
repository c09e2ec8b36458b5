// Stand-in for the TopOn (AnyThink) ad SDK (not its code): the error every ad stand-in reports, "no fill".
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;

    AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /** The only answer the stand-ins give: no ad platform here, so no ad. */
    public static AdError noFill() {
        return new AdError("4001", "无广告 (no ad platform here)");
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getFullErrorInfo() {
        return "code[" + code + "], desc[" + desc + "]";
    }

    @Override
    public String toString() {
        return getFullErrorInfo();
    }
}
