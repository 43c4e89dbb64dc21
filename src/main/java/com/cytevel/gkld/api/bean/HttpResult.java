package com.cytevel.gkld.api.bean;

/**
 * Envelope of every backend answer: code 1 means success, message is shown to the user, data is
 * the payload.
 */
public class HttpResult<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
