package com.ixlevia.network.baseserver;

/**
 * The server's envelope {code, msg, data}. Code 0 is success.
 */
public class HttpResult<T> extends BaseHttpResult<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public T getData() {
        return data;
    }

    @Override
    public boolean isSuccess() {
        return code == 0;
    }

    /**
     * Subclasses handle their own codes here and return true for a code they consumed. The base
     * consumes none, so the server's msg goes to onFailed.
     */
    @Override
    public boolean parseOtherExceptionResult() {
        return false;
    }
}
