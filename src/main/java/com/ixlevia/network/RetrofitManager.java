package com.ixlevia.network;

import android.content.Context;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.ixlevia.common.utils.NetUtils;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.baseserver.BaseHttpResult;
import com.ixlevia.network.callback.NetCallback;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit (OkHttp, Gson, RxJava2) set up once by {@link #init(Context, RetrofitBuilder)}.
 * Requests run on the io scheduler and report to their NetCallback on the main thread.
 */
public class RetrofitManager {

    private static RetrofitManager mInstance;

    private final Context mContext;
    private final Retrofit mRetrofit;

    private RetrofitManager(Context context, RetrofitBuilder builder) {
        mContext = context;
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        for (Interceptor interceptor : builder.interceptors) {
            clientBuilder.addInterceptor(interceptor);
        }
        mRetrofit = new Retrofit.Builder()
                .baseUrl(builder.baseUrl)
                .client(clientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Builds the Retrofit instance; a second call replaces the first.
     */
    public static void init(Context context, RetrofitBuilder builder) {
        mInstance = new RetrofitManager(context.getApplicationContext(), builder);
    }

    public static RetrofitManager getInstance() {
        if (mInstance == null) {
            throw new IllegalStateException("You should initialize RetrofitManager before using,You can initialize in your Application class");
        }
        return mInstance;
    }

    public <S> S create(Class<S> service) {
        return mRetrofit.create(service);
    }

    /**
     * 请求并绑定生命周期：lifecycleSubject 发出 DESTROY 后不再回调
     */
    public <T> void execute(Observable<? extends BaseHttpResult<T>> observable, BehaviorSubject<ActivityEvent> lifecycleSubject, NetCallback<T> callback) {
        if (noNet(callback)) return;
        RetrofitManager.<BaseHttpResult<T>>schedule(observable)
                .compose(RxLifecycle.<BaseHttpResult<T>, ActivityEvent>bindUntilEvent(lifecycleSubject, ActivityEvent.DESTROY))
                .subscribe(new ResultObserver<>(callback));
    }

    /**
     * 请求，不绑定生命周期
     */
    public <T> void execute(Observable<? extends BaseHttpResult<T>> observable, NetCallback<T> callback) {
        if (noNet(callback)) return;
        RetrofitManager.<BaseHttpResult<T>>schedule(observable).subscribe(new ResultObserver<>(callback));
    }

    /**
     * 请求并绑定生命周期，返回值原样交给 onSucceed
     */
    public <T> void executeRawData(Observable<T> observable, BehaviorSubject<ActivityEvent> lifecycleSubject, NetCallback<T> callback) {
        if (noNet(callback)) return;
        schedule(observable)
                .compose(RxLifecycle.<T, ActivityEvent>bindUntilEvent(lifecycleSubject, ActivityEvent.DESTROY))
                .subscribe(new RawDataObserver<>(callback));
    }

    /**
     * 请求，不绑定生命周期，返回值原样交给 onSucceed
     */
    public <T> void executeRawData(Observable<T> observable, NetCallback<T> callback) {
        if (noNet(callback)) return;
        schedule(observable).subscribe(new RawDataObserver<>(callback));
    }

    /**
     * Without a network the callback gets onNoNet and nothing is sent.
     */
    private static boolean noNet(NetCallback<?> callback) {
        if (NetUtils.isConnected()) return false;
        callback.onNoNet();
        return true;
    }

    /**
     * Subscribes on io and delivers on the main thread. An observable of a subtype serves as one
     * of R, as it only emits.
     */
    @SuppressWarnings("unchecked")
    private static <R> Observable<R> schedule(Observable<? extends R> observable) {
        return ((Observable<R>) observable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A readable message for a failed request.
     */
    private String getErrorMsg(Throwable e) {
        if (e instanceof HttpException) {
            return mContext.getString(R.string.wms_network_server_error, ((HttpException) e).code());
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
            return mContext.getString(R.string.wms_network_parse_error);
        } else if (e instanceof IOException) {
            return mContext.getString(R.string.wms_network_connect_failed);
        }
        return mContext.getString(R.string.wms_network_request_failed);
    }

    /**
     * Unwraps a server result: success gives its data to onSucceed; any other result is offered to
     * the result's parseOtherExceptionResult and, if not consumed there, its msg goes to onFailed.
     */
    private class ResultObserver<T> implements Observer<BaseHttpResult<T>> {
        private final NetCallback<T> callback;

        ResultObserver(NetCallback<T> callback) {
            this.callback = callback;
        }

        @Override
        public void onSubscribe(Disposable d) {
            callback.onStart();
        }

        @Override
        public void onNext(BaseHttpResult<T> result) {
            if (result.isSuccess()) {
                callback.onSucceed(result.getData());
            } else if (!result.parseOtherExceptionResult()) {
                callback.onFailed(result.getMsg());
            }
        }

        @Override
        public void onError(Throwable e) {
            Logger.w("request failed:", e);
            callback.onFailed(getErrorMsg(e));
        }

        @Override
        public void onComplete() {
        }
    }

    private class RawDataObserver<T> implements Observer<T> {
        private final NetCallback<T> callback;

        RawDataObserver(NetCallback<T> callback) {
            this.callback = callback;
        }

        @Override
        public void onSubscribe(Disposable d) {
            callback.onStart();
        }

        @Override
        public void onNext(T data) {
            callback.onSucceed(data);
        }

        @Override
        public void onError(Throwable e) {
            Logger.w("request failed:", e);
            callback.onFailed(getErrorMsg(e));
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Configuration for {@link #init(Context, RetrofitBuilder)}: the server's base URL and the
     * interceptors that every request passes through (e.g. one adding the app's headers).
     */
    public static class RetrofitBuilder {
        private String baseUrl;
        private final List<Interceptor> interceptors = new ArrayList<>();

        /** base URL of the server, ending with "/" */
        public RetrofitBuilder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /** adds an OkHttp interceptor, run in the order added */
        public RetrofitBuilder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }
    }
}
