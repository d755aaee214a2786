package com.ixlevia.network.common;

import com.ixlevia.network.baseserver.BaseHttpResult;
import com.ixlevia.network.callback.NetCallback;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Runs requests. execute unwraps a server result for the callback; executeRawData hands the raw
 * value over. With a lifecycle subject the request ends when the screen is destroyed.
 */
public interface IHttpRequestExecutor {

    <T> void execute(Observable<? extends BaseHttpResult<T>> observable, BehaviorSubject<ActivityEvent> lifecycleSubject, NetCallback<T> callBack);

    <T> void execute(Observable<? extends BaseHttpResult<T>> observable, NetCallback<T> callBack);

    <T> void executeRawData(Observable<T> observable, BehaviorSubject<ActivityEvent> lifecycleSubject, NetCallback<T> callBack);

    <T> void executeRawData(Observable<T> observable, NetCallback<T> callBack);
}
