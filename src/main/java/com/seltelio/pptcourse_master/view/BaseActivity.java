/*
 * Lets a subclass ask for runtime permissions with one callback. requestPermission keeps the
 * callback while the system dialog is open, and onRequestPermissionsResult hands it the outcome.
 * Only one request can wait at a time, since a second call replaces the stored callback.
 */
package com.seltelio.pptcourse_master.view;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.seltelio.pptcourse_master.callback.AuthCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the screens that ask for runtime permissions.
 */
public class BaseActivity extends AppCompatActivity {
    private static final int REQUEST_PERMISSION = 0x100;
    private AuthCallBack authCallBack;

    /**
     * Asks for the permissions not yet granted and reports the answer to callback; reports success
     * at once when all are granted. The message is the reason the caller gives; it is not shown.
     */
    public void requestPermission(String[] permissions, String message, AuthCallBack callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            // A permission listed twice is asked for once.
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED && !missing.contains(p)) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            callback.onAuthSuccess();
            return;
        }
        // Stored only when the system will answer, so an all-granted call leaves any earlier
        // callback in place.
        authCallBack = callback;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION || authCallBack == null) {
            return;
        }
        // An empty result means the request was cancelled: that counts as refused.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            // A single refusal fails the whole request: results [granted, denied] report
            // onAuthReject.
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        // Cleared before the call, so the callback may start a new request, and a late answer with
        // no request waiting is ignored.
        AuthCallBack callback = authCallBack;
        authCallBack = null;
        if (granted) {
            callback.onAuthSuccess();
        } else {
            callback.onAuthReject();
        }
    }
}
