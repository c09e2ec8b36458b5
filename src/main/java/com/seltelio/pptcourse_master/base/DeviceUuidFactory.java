/*
 * Reads a device UUID from the private preference file device_id.xml and writes a random one there
 * the first time. Every getInstance call builds a new factory over the same file, so all instances
 * return the same stored id.
 */
package com.seltelio.pptcourse_master.base;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * A random UUID made on first use and kept in preferences, so the device keeps one id.
 */
public class DeviceUuidFactory {

    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";

    private final SharedPreferences prefs;

    private DeviceUuidFactory(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
    }

    public static DeviceUuidFactory getInstance(Context context) {
        return new DeviceUuidFactory(context);
    }

    public synchronized UUID getDeviceUuid() {
        String id = prefs.getString(PREFS_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // commit writes synchronously, so the id is on disk before it is returned and every
            // later call reads the same value.
            prefs.edit().putString(PREFS_DEVICE_ID, id).commit();
        }
        // A stored value that is not valid UUID text makes fromString throw
        // IllegalArgumentException.
        return UUID.fromString(id);
    }
}
