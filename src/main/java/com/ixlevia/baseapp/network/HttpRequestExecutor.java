/*
 * Sends network requests through RetrofitManager and, where it can, binds each request to an
 * activity's lifecycle subject. One instance is created eagerly and shared through getInstance.
 * The two-argument execute looks up the current activity. If that activity is a WmsBaseActivity,
 * it forwards to the lifecycle-bound overload with that activity's subject; otherwise the request
 * runs unbound. The raw-data variants pass their arguments straight to RetrofitManager and do no
 * activity lookup.
 */
package com.ixlevia.baseapp.network;

import android.app.Activity;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.ixlevia.baseapp.manager.ActivityManager;
import com.ixlevia.baseapp.ui.activity.WmsBaseActivity;
import com.ixlevia.network.RetrofitManager;
import com.ixlevia.network.baseserver.BaseHttpResult;
import com.ixlevia.network.callback.NetCallback;
import com.ixlevia.network.common.IHttpRequestExecutor;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class HttpRequestExecutor implements IHttpRequestExecutor {

    private HttpRequestExecutor() {
    }

    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static HttpRequestExecutor mInstance = new HttpRequestExecutor();

    public static HttpRequestExecutor getInstance() {
        return mInstance;
    }


    /**
     * 加载并绑定到生命周期
     */
    @SuppressWarnings("SameParameterValue")
    @Override
    public <T> void execute(Observable<? extends BaseHttpResult<T>> observable, BehaviorSubject<ActivityEvent> lifecycleSubject, NetCallback<T> callBack) {
        RetrofitManager.getInstance().execute(observable, lifecycleSubject, callBack);
    }

    /**
     * 加载并绑定到当前Activity的生命周期(当前Activity不是WmsBaseActivity时不绑定生命周期)
     */
    @Override
    public <T> void execute(Observable<? extends BaseHttpResult<T>> observable, NetCallback<T> callBack) {
        Activity activity = ActivityManager.currentActivity();
        // A null current activity also fails the instanceof test, so both cases take the unbound
        // path.
        if (activity == null || !(activity instanceof WmsBaseActivity)) {
            RetrofitManager.getInstance().execute(observable, callBack);
        } else {
            // WmsBaseActivity.getLifecycleSubject creates its subject on first use, so this branch
            // always passes a non-null subject.
            execute(observable, ((WmsBaseActivity) activity).getLifecycleSubject(), callBack);
        }
    }

    @SuppressWarnings("SameParameterValue")
    @Override
    public <T> void executeRawData(Observable<T> observable, BehaviorSubject<ActivityEvent> lifecycleSubject,
                                   NetCallback<T> callBack) {
        RetrofitManager.getInstance().executeRawData(observable, lifecycleSubject, callBack);
    }

    /**
     * Unlike the two-argument execute, this does not check the current activity, so the request is
     * never tied to a lifecycle.
     */
    @Override
    public <T> void executeRawData(Observable<T> observable, NetCallback<T> callBack) {
        RetrofitManager.getInstance().executeRawData(observable, callBack);
    }
}
