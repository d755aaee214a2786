package com.ixlevia.network.callback;

/**
 * Request callback. Every hook is called on the main thread and does nothing here; override the
 * ones you need.
 */
public class NetCallback<T> {

    /** the request is about to start */
    public void onStart() {
    }

    /** no network: the request was not sent */
    public void onNoNet() {
    }

    /** the server reported success, with its data */
    public void onSucceed(T data) {
    }

    /** the server reported a failure, or the request failed; msg is readable */
    public void onFailed(String msg) {
    }
}
