/*
 * Checks ResponseUtils' sign-in and VIP rules and its reply check. The local signIn helper writes
 * token, user type and expiry straight into ResponseUtils without a server call, so each case
 * overwrites the one before.
 */
package com.seltelio.pptcourse_master.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.seltelio.pptcourse_master.ServerTestBase;

import org.junit.Test;

public class ResponseUtilsTest extends ServerTestBase {

    private static void signIn(String type, String endDate) {
        ResponseUtils.setUserToken("token");
        ResponseUtils.setUserType(type);
        ResponseUtils.setExpiresDate(endDate);
    }

    @Test
    public void vipNeedsSignInMemberTypeAndAFutureExpiry() {
        assertFalse(ResponseUtils.isLogin());
        assertFalse(ResponseUtils.isVipUser());

        signIn("1", "2099-01-01 00:00:00");
        assertTrue(ResponseUtils.isLogin());
        assertTrue(ResponseUtils.isVipUser());
        // The stored "2099-01-01 00:00:00" is reformatted with the given pattern, which leaves
        // only the date.
        assertEquals("2099-01-01", ResponseUtils.getExpiresDate("yyyy-MM-dd"));

        signIn("1", "2000-01-01 00:00:00");
        assertFalse("expired", ResponseUtils.isVipUser());

        signIn("0", "2099-01-01 00:00:00");
        assertFalse("not a member", ResponseUtils.isVipUser());

        signIn("1", "2099-01-01 00:00:00");
        ResponseUtils.loginOut();
        assertFalse(ResponseUtils.isLogin());
        assertFalse("signed out", ResponseUtils.isVipUser());
        // Signing out also marks the user data as changed.
        assertTrue(ResponseUtils.isUserDataUpdate());
    }

    @Test
    public void successIsCodeZero() {
        assertTrue(ResponseUtils.isSuccess("{\"code\":\"0\",\"msg\":\"ok\"}"));
        assertFalse(ResponseUtils.isSuccess("{\"code\":\"401\",\"msg\":\"no\"}"));
        // An unparsable body gives false rather than an exception.
        assertFalse(ResponseUtils.isSuccess("not json"));
    }

    @Test
    public void anUnknownTokenIsRefusedAndSignsOut() {
        signIn("1", "2099-01-01 00:00:00");
        ResponseUtils.updateLogin();
        // The test server refuses "token", and sign-in is cleared only once that reply arrives,
        // hence the wait.
        waitFor(() -> !ResponseUtils.isLogin());
        assertFalse(ResponseUtils.isVipUser());
    }
}
