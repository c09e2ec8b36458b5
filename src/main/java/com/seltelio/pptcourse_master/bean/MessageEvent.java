/*
 * Immutable pair of a message name and a string payload. Both are fixed in the constructor, and
 * either may be null if it is posted that way.
 */
package com.seltelio.pptcourse_master.bean;

/**
 * EventBus event: a message name ("loginSuccess") and its data.
 */
public class MessageEvent {

    private final String message;
    private final String data;

    public MessageEvent(String message, String data) {
        this.message = message;
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
