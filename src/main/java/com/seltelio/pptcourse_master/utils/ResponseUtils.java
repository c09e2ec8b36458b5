/*
 * Keeps the signed-in user in the utilcode SPUtils store under fixed keys, and decides from it
 * whether the user is signed in or a member. Being signed in means a non-empty token is stored;
 * the name, avatar, user type and expiry are kept beside it. updateLogin stores the server's user
 * fields before running its callback. A refused token goes through loginOut, which removes all
 * those fields and raises the data-changed flag. isSuccess is the shared test for server answers.
 */
package com.seltelio.pptcourse_master.utils;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.request.RequestGetUserInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

/**
 * Server answers and the signed-in user, kept in SPUtils.
 */
public class ResponseUtils {

    private static final String TAG = "ResponseUtils";
    private static final String KEY_TOKEN = "login_token";
    private static final String KEY_NAME = "login_user_name";
    private static final String KEY_AVATAR = "login_user_avatar";
    private static final String KEY_TYPE = "login_user_type";
    private static final String KEY_EXPIRES = "login_expires_date";
    private static final String KEY_DATA_UPDATE = "user_data_update";
    /**
     * userType of a member.
     */
    private static final String VIP_TYPE = "1";

    /**
     * A success answer has the "code" field "0".
     */
    public static boolean isSuccess(String json) {
        try {
            // Text that isn't JSON, a non-object root, or a code that isn't a primitive throws
            // here or below and counts as failure. A missing or null code also fails.
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            JsonElement code = object.get("code");
            // A numeric 0 also passes, since getAsString turns it into "0".
            return code != null && !code.isJsonNull() && "0".equals(code.getAsString());
        } catch (Exception e) {
            return false;
        }
    }

    public static String getUserToken() {
        return SPUtils.getInstance().getString(KEY_TOKEN, "");
    }

    public static void setUserToken(String token) {
        SPUtils.getInstance().put(KEY_TOKEN, token);
    }

    public static boolean isLogin() {
        // Signed in means only that a non-empty token is stored; the token is not checked with the
        // server here.
        return EmptyUtils.isNotEmpty(getUserToken());
    }

    public static String getUserName() {
        return SPUtils.getInstance().getString(KEY_NAME, "");
    }

    public static void setUserName(String name) {
        SPUtils.getInstance().put(KEY_NAME, name);
    }

    public static String getUserAvatar() {
        return SPUtils.getInstance().getString(KEY_AVATAR, "");
    }

    public static void setUserAvatar(String avatar) {
        SPUtils.getInstance().put(KEY_AVATAR, avatar);
    }

    public static void setUserType(String userType) {
        SPUtils.getInstance().put(KEY_TYPE, userType);
    }

    public static void setExpiresDate(String endDate) {
        SPUtils.getInstance().put(KEY_EXPIRES, endDate);
    }

    /**
     * The VIP expiry in the given format; "" when there is none, as stored when it can't be read.
     */
    public static String getExpiresDate(String format) {
        String endDate = SPUtils.getInstance().getString(KEY_EXPIRES, "");
        Date date = parseDate(endDate);
        return date == null ? endDate : new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * A member: signed in, userType "1" and an expiry not yet passed (a date alone lasts to the end
     * of that day).
     */
    public static boolean isVipUser() {
        // Both the token and the stored type must match; a type other than "1", or no type at all,
        // is not a member.
        if (!isLogin() || !VIP_TYPE.equals(SPUtils.getInstance().getString(KEY_TYPE, ""))) {
            return false;
        }
        String endDate = SPUtils.getInstance().getString(KEY_EXPIRES, "");
        Date date = parseDate(endDate);
        if (date == null) {
            return false;
        }
        // A date-only value, the ten characters of yyyy-MM-dd, parses to that day's midnight, so
        // one day (86,400,000 ms) is added to keep it valid through the day. A full
        // nineteen-character yyyy-MM-dd HH:mm:ss value ends at its own time.
        long end = date.getTime() + (endDate.trim().length() <= 10 ? 24L * 60 * 60 * 1000 : 0);
        return System.currentTimeMillis() < end;
    }

    private static Date parseDate(String value) {
        if (EmptyUtils.isEmpty(value)) {
            return null;
        }
        // The longer pattern goes first because SimpleDateFormat.parse need not use the whole
        // text, so the date-only pattern would accept a full timestamp and drop its time. A
        // date-only value fails the first pattern and matches the second; a value matching neither
        // gives null.
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(value.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * 退出登录: forgets the token and the user, and marks the user data as changed.
     */
    public static void loginOut() {
        SPUtils sp = SPUtils.getInstance();
        sp.remove(KEY_TOKEN);
        sp.remove(KEY_NAME);
        sp.remove(KEY_AVATAR);
        sp.remove(KEY_TYPE);
        sp.remove(KEY_EXPIRES);
        // Raising the flag tells screens that check isUserDataUpdate that the stored user changed.
        setUserDataUpdate("1");
    }

    /**
     * 更新登录状态: reloads the signed-in user from the server; a refused token signs out.
     */
    public static void updateLogin() {
        updateLogin(null);
    }

    /**
     * updateLogin, then runs done (when given) once the server has answered.
     */
    public static void updateLogin(Runnable done) {
        // When signed out, nothing is requested and done is never run.
        if (!isLogin()) {
            return;
        }
        ReqUser reqUser = new ReqUser();
        reqUser.setAppId("ppt_template");
        reqUser.setToken(getUserToken());
        RequestGetUserInfo.getUserInfo(reqUser, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "updateLogin error:" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                // Any answer that fails isSuccess, including one that can't be parsed, is taken as
                // a refused token and signs the user out.
                String real = ResponseBaseUtils.getRealResponse(response);
                if (isSuccess(real)) {
                    RespUserInfoBean.UserInfo user = new Gson().fromJson(real, RespUserInfoBean.class).getData();
                    // A success answer without data changes nothing stored but still runs done.
                    if (user != null) {
                        setUserName(user.getUserName());
                        setUserAvatar(user.getAvatar());
                        setUserType(user.getUserType());
                        setExpiresDate(user.getEndDate());
                    }
                } else {
                    loginOut();
                }
                // done runs after the stored values have changed, so it can redraw from storage; a
                // failed request, which ends in onError, never runs it.
                if (done != null) {
                    done.run();
                }
            }
        });
    }

    /**
     * 第三方登录请求 from the platform's user map; type "2" is WeChat, "3" QQ.
     */
    public static ReqLoginBean getUserInfo(Map<String, String> data, String type) {
        ReqLoginBean bean = new ReqLoginBean();
        bean.setAppId("ppt_template");
        // Missing keys give null fields; the bean is only built here, and nothing is sent.
        bean.setOpenId(data.get("uid"));
        bean.setNickName(data.get("name"));
        bean.setLoginType(type);
        return bean;
    }

    /**
     * "1" marks the user data as changed, so screens reload it.
     */
    public static void setUserDataUpdate(String flag) {
        SPUtils.getInstance().put(KEY_DATA_UPDATE, flag);
    }

    public static boolean isUserDataUpdate() {
        // Only the exact value "1" counts; any other value, or none, means unchanged.
        return "1".equals(SPUtils.getInstance().getString(KEY_DATA_UPDATE, ""));
    }
}
