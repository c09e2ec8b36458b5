// Replacement of Fast Android Networking (not its own code): the error a failed download reports.
package com.androidnetworking.error;

/**
 * This carries only a message and a cause, without the error code, body and detail that the
 * library's ANError exposes.
 */
public class ANError extends Exception {
    public ANError(String message, Throwable cause) {
        super(message, cause);
    }
}
