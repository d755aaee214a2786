package com.ixlevia.network.callback;

/**
 * Passes the request's events on to another callback, which may be null. Its data type may
 * differ: a subclass then overrides onSucceed to convert the data and hand it on itself.
 */
public class NetCallbackAdapter<T> extends NetCallback<T> {

    private NetCallback<?> callback;

    public NetCallbackAdapter(NetCallback<?> callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
        if (callback != null) callback.onStart();
    }

    @Override
    public void onNoNet() {
        if (callback != null) callback.onNoNet();
    }

    /**
     * Hands the data on as it is, which fits only a wrapped callback of the same data type.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onSucceed(T data) {
        if (callback != null) ((NetCallback<T>) callback).onSucceed(data);
    }

    @Override
    public void onFailed(String msg) {
        if (callback != null) callback.onFailed(msg);
    }
}
