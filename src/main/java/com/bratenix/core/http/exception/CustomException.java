package com.bratenix.core.http.exception;

import java.io.IOException;

/**
 * A failed wallet reply, with the gateway's code and message.
 */
public class CustomException extends IOException {

    private final String code;

    public CustomException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
