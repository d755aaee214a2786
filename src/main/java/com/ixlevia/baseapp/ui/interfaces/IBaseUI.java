/*
 * Groups what a screen must supply into four parts. The first is lifecycle hooks and feature
 * switches. The second is top-bar texts, images and click handlers. The third is empty, loading
 * and timeout layouts with the setters that move between those states. The fourth is a progress
 * dialog type and instance, plus a BehaviorSubject of ActivityEvent values for lifecycle-bound
 * streams.
 */
package com.ixlevia.baseapp.ui.interfaces;

import android.content.Context;
import android.view.View;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.ixlevia.baseapp.ui.view.LoadingLayout;
import com.ixlevia.dialog.progress.IProgressDialog;

import io.reactivex.subjects.BehaviorSubject;

/**
 * What ActivityFragmentHelper needs from a screen: its hooks, top bar, loading layout, dialog and
 * lifecycle. WmsBaseActivity and WmsBaseFragment implement it.
 */
public interface IBaseUI {

    /** 布局id，0表示没有 */
    int inflateContentView();

    void init();

    void initView();

    void initData();

    void initTop();

    /** 是否用ARouter注入参数 */
    boolean enableReject();

    boolean enableEventBus();

    boolean enableDatabinding();

    boolean enableBluetoothStateReceiver();

    /** 网络恢复时是否自动重新加载数据 */
    boolean enableNetworkConnectedAutoLoadData();

    boolean enableStat();

    String getStatName();

    View getRootView();

    Context getContext();

    String getTopCenterText();

    int getTopCenterTextRes();

    int getTopLeftImgRes();

    int getTopRightImgRes();

    int getTopRightTextRes();

    /**
     * The centre and right texts each come both as a String and as a resource id.
     */
    String getTopRightText();

    void onTopLeftImgClick();

    void onTopRightBtnClick();

    void onTopRightImgClick();

    int getEmptyImage();

    String getEmptyText();

    String getRetryText();

    int generateLoadingLayout();

    int generateEmptyLayout();

    int generateTimeoutLayout();

    /** 需要被空布局/加载布局替换的view，null表示不使用 */
    View getEmptyAndLoadingView();

    /**
     * Returns the LoadingLayout that wraps the view from getEmptyAndLoadingView; getLoadingLayout
     * and setLoadingLayout hold it for the state setters below.
     */
    LoadingLayout initEmptyView();

    void initEmptyInflateListener(View emptyView);

    LoadingLayout getLoadingLayout();

    void setLoadingLayout(LoadingLayout loadingLayout);

    void setLoading();

    void setLoadSuccess();

    void setLoadError();

    void setLoadEmpty();

    void onLoadingRetryClick();

    Class<? extends IProgressDialog> getProgressDialogType();

    IProgressDialog getDialog();

    void onDialogDismiss();

    /**
     * A BehaviorSubject replays its latest event to each new subscriber, so a stream bound to it
     * sees the current lifecycle stage at once.
     */
    BehaviorSubject<ActivityEvent> getLifecycleSubject();
}
