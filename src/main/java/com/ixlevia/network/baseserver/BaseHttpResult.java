package com.ixlevia.network.baseserver;

/**
 * What RetrofitManager needs to judge a server result: whether it succeeded, its data and
 * message, and whether a failed result is handled by the result itself.
 */
public abstract class BaseHttpResult<T> {

    /** true when the server reports success */
    public abstract boolean isSuccess();

    public abstract T getData();

    /** the server's message, shown when the request fails */
    public abstract String getMsg();

    /**
     * Called for a failed result. Returns true when the result was handled here, so the callback's
     * onFailed is not called.
     */
    public abstract boolean parseOtherExceptionResult();
}
