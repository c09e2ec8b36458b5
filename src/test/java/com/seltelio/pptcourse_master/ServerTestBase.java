/*
 * Gives each Robolectric test its own server and a cleared preference store. It also provides
 * helpers that sign in, post to the server, and drive the main looper until the app's HTTP
 * callbacks have run. startServer and stopServer bracket every test. signIn stores a token
 * directly, while signInOnScreen goes through the real sign-in screen. waitFor is the shared wait:
 * it idles the main looper, where HTTP answers land, until a condition holds or ten seconds pass.
 */
package com.seltelio.pptcourse_master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonParser;
import com.seltelio.PPtApplication;
import com.seltelio.pptcourse_master.utils.ResponseUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zsxf.framework.request.HttpConfig;
import com.zsxf.framework.ui.LoginBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import server.AppServer;

/**
 * Runs each test against a fresh server replacement on a free loopback port, with the app's
 * utilities set up as StartUpActivity sets them up after consent and no stored preferences.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    protected AppServer server;

    @Before
    public void startServer() {
        // Port 0 asks for any free port, which server.port() then reports for the base URL.
        server = AppServer.start(0);
        System.setProperty("framework.base.url", "http://127.0.0.1:" + server.port() + "/");
        // The base URL property is set first, so it is in place when the utilities are set up.
        PPtApplication.initUtils();
        // utilcode's SPUtils keeps its preferences in a static cache across tests.
        SPUtils.getInstance().clear(true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs in with the server's phone sign-in and stores the token, as the sign-in screen does. */
    protected static void signIn(String phone) throws IOException {
        // The phone goes into the JSON unescaped, so it must contain no quotes. sendCode's data is
        // the code, and phoneLogin's data is the token.
        String json = "{\"phone\":\"" + phone + "\"";
        String code = post("api/user/sendCode", json + "}");
        ResponseUtils.setUserToken(post("api/user/phoneLogin", json + ",\"code\":\"" + code + "\"}"));
    }

    /**
     * Signs in on the sign-in screen started with this intent, as a user does; returns its result
     * (RESULT_OK is checked), the intent that the caller's onActivityResult gets.
     */
    protected static Intent signInOnScreen(Intent intent, String phone) {
        LoginBaseActivity login = Robolectric.buildActivity(LoginBaseActivity.class, intent).setup().get();
        View root = login.getWindow().getDecorView();
        ((EditText) root.findViewWithTag("phone")).setText(phone);
        root.findViewWithTag("sendCode").performClick();
        EditText code = root.findViewWithTag("code");
        // The screen's code request is answered asynchronously, so signing in waits for the
        // six-character code field to fill.
        waitFor(() -> code.length() == 6);
        root.findViewWithTag("login").performClick();
        // Finishing shows that the screen has handled the sign-in answer and set its result.
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        return shadowOf(login).getResultIntent();
    }

    private static String post(String path, String json) throws IOException {
        // Returns the answer's data field as a string; an answer without it fails the test with an
        // exception.
        return JsonParser.parseString(call(path, json)).getAsJsonObject().get("data").getAsString();
    }

    /** Posts the JSON to the server as the framework does; returns the answer's body. */
    protected static String call(String path, String json) throws IOException {
        Request request = new Request.Builder().url(HttpConfig.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        // This client is separate from the app's, so these setup posts are not counted as app
        // requests in waitForAnswers.
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /**
     * Waits until the server has given path its fixed answer (AppServer.answer) n times and the app's
     * requests are done, then runs the main looper, delayed posts too, for the app's callbacks, until
     * no request is left.
     */
    protected void waitForAnswers(String path, int n) {
        Dispatcher requests;
        try {
            // The app's client is a private static field, read by reflection to watch its running
            // and queued calls.
            Field client = OkHttpUtils.class.getDeclaredField("CLIENT");
            client.setAccessible(true);
            requests = ((OkHttpClient) client.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // A scroll that ends in that second may ask again; that answer is waited for too.
        do {
            // Both conditions matter: the server count shows the answer was given, and the empty
            // dispatcher shows the app has received it.
            waitFor(() -> server.answered(path) >= n && requests.runningCallsCount() + requests.queuedCallsCount() == 0);
            // Idling for a second also runs posts delayed within that second, which plain idle()
            // leaves waiting.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        } while (requests.runningCallsCount() + requests.queuedCallsCount() > 0);
    }

    /**
     * Scrolls rows to position last while path fails (its n-th fixed answer), then back to the top
     * and to last again with path answered as usual.
     */
    protected void scrollToLastAfterAFailure(RecyclerView rows, int last, String path, int n) {
        // Status 500 with an empty body is the failing answer that waitForAnswers counts.
        server.answer(path, 500, "");
        rows.smoothScrollToPosition(last);
        waitForAnswers(path, n);
        // The first scroll's failed request is over before path answers normally again, which
        // waitForAnswers ensures.
        server.answer(path, 0, null);
        rows.smoothScrollToPosition(0);
        // Two seconds of looper time let the scroll to the top finish, so the second scroll
        // reaches the bottom again and can request again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        rows.smoothScrollToPosition(last);
    }

    /** Runs the main looper until the condition holds (HTTP answers are posted to it). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps waiting until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // The condition is checked once more after the loop, so one met at the deadline still
        // passes.
        assertTrue("timed out", condition.getAsBoolean());
    }
}
