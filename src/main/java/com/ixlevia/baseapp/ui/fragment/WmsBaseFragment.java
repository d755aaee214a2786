/*
 * A base fragment that inflates a subclass's layout, optionally through data binding, and hands
 * most screen behaviour to ActivityFragmentHelper by passing itself as the IBaseUI. onCreateView
 * builds the view and then either runs the helper's onCreate at once or defers it to the lazy-load
 * path that setUserVisibleHint also drives. The flags isVisible, isInitView and isFirstLoad are
 * shared by those two entry points. Lifecycle callbacks, loading-state changes, top-bar setup,
 * dialogs and network-change events are forwarded to the helper, while the many interface defaults
 * return 0, empty strings, null or false for subclasses to override.
 */
package com.ixlevia.baseapp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.ixlevia.baseapp.manager.ActivityManager;
import com.ixlevia.baseapp.manager.WmsInitManager;
import com.ixlevia.baseapp.network.NetChangeEvent;
import com.ixlevia.baseapp.ui.interfaces.IBaseUI;
import com.ixlevia.baseapp.ui.view.LoadingLayout;
import com.ixlevia.baseapp.utils.ActivityFragmentHelper;
import com.ixlevia.dialog.progress.IProgressDialog;
import com.ixlevia.logger.Logger;

import io.reactivex.subjects.BehaviorSubject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class WmsBaseFragment <DB extends ViewDataBinding> extends Fragment implements IBaseUI {
    /**
     * Captured in onAttach and used by getContext as a fallback when the framework context is
     * null; nothing in this class clears it.
     */
    protected Context mContext;
    private boolean isVisible;
    private boolean isInitView;
    /**
     * Cleared after the first successful lazy load and set again for each new view, so
     * lazyLoadData runs the helper's onCreate at most once per view.
     */
    private boolean isFirstLoad = true;//第一次判定为真
    private BehaviorSubject<ActivityEvent> mLifecycleSubject;
    protected View mInflateView;
    /**
     * Set once initData has run the helper and never reset in this class, so data initialisation
     * happens at most once per fragment instance.
     */
    private boolean hasLoadData;
    /**
     * Only assigned when enableDatabinding() is true at inflation; otherwise it stays null and
     * subclasses must work with mInflateView.
     */
    protected DB binding;
    protected IProgressDialog mDialog;

    protected LoadingLayout mLoadingLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //开始布局
        initLayout(container);
        // Marked before the lazy branch so that lazyLoadData, called next, sees the view as ready.
        isInitView = true;
        // Without lazy loading the helper's onCreate runs here, once per view creation. With lazy
        // loading, setUserVisibleHint triggers it, or this does when the fragment was made visible
        // before it had a view.
        if (!isLazyLoad()) {
            ActivityFragmentHelper.onCreate(this);
        } else {
            // Re-arms the one-time load for this new view. For example, setUserVisibleHint(true)
            // arriving before the view exists leaves isVisible true and isInitView false, so the
            // load is skipped there and happens here instead.
            isFirstLoad = true;
            lazyLoadData();
        }
        return mInflateView;
    }

    /**
     * 初始化布局，加载子类布局文件，绑定视图
     */
    protected void initLayout(ViewGroup container) {
        // A result of 0 means the subclass named no layout, and it is rejected before any
        // inflation.
        int layoutResID = inflateContentView();
        if (layoutResID == 0) {
            throw new IllegalArgumentException("you should add a layout file");
        }

        if (enableDatabinding()) {
            // Not attached to the container (false) because the fragment manager adds the returned
            // view itself; the root becomes mInflateView in both modes so getRootView works either
            // way.
            binding = DataBindingUtil.inflate(getLayoutInflater(), inflateContentView(), container, false);
            mInflateView = binding.getRoot();
        } else {
            mInflateView = LayoutInflater.from(getContext()).inflate(layoutResID,null,false);
        }
    }

    @Override
    public void initData() {
        if (!hasLoadData) {
            ActivityFragmentHelper.initData(this);
            hasLoadData = true;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext=context;
    }

    protected void finish(){
        ActivityManager.finishCurrentActivity();
    }

    protected void runOnUiThread(Runnable runnable){
        // Runs only while attached to an activity; otherwise the runnable is dropped without
        // running.
        if(getActivity()!=null){
            getActivity().runOnUiThread(runnable);
        }
    }

    @Override
    public void initTop() {
        ActivityFragmentHelper.initTop(this);
    }

    @Override
    public void onTopLeftImgClick() {

    }

    @Override
    public void onTopRightBtnClick() {

    }

    @Override
    public void onTopRightImgClick() {

    }

    /**
     * EventBus delivers this on the main thread; each network change asks the helper to reload
     * through setNetworkConnectedAutoLoadData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveNetChangedEvent(NetChangeEvent event){
        ActivityFragmentHelper.setNetworkConnectedAutoLoadData(this);
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public boolean enableReject() {
        return false;
    }

    @Override
    public boolean enableStat() {
        return WmsInitManager.getBuilder().isDefaultEnableBaiduStatKey();
    }

    @Override
    public String getStatName() {
        return "";
    }

    @Override
    public View getRootView() {
        return mInflateView;
    }

    @Override
    public Context getContext() {
        // After detach super.getContext() is null, so the context saved in onAttach is returned
        // instead.
        if (super.getContext() == null) {
            return mContext;
        } else {
            return super.getContext();
        }
    }

    @Override
    public boolean enableDatabinding() {
        return WmsInitManager.getBuilder().isEnableDatabinding();
    }

    @Override
    public boolean enableBluetoothStateReceiver() {
        return WmsInitManager.getBuilder().isEnableBluetoothStateReceiver();
    }

    /**
     * Default top-bar values are 0 for each resource id and an empty string for each text, which
     * subclasses override to supply a title or buttons.
     */
    @Override
    public int getTopLeftImgRes() {
        return 0;
    }

    @Override
    public int getTopRightImgRes() {
        return 0;
    }

    @Override
    public int getTopCenterTextRes() {
        return 0;
    }

    @Override
    public String getTopCenterText() {
        return "";
    }

    @Override
    public int getTopRightTextRes() {
        return 0;
    }

    @Override
    public String getTopRightText() {
        return "";
    }

    @Override
    public LoadingLayout initEmptyView() {
        return ActivityFragmentHelper.initEmptyView(this);
    }

    @Override
    public int generateLoadingLayout() {
        return 0;
    }

    @Override
    public int generateEmptyLayout() {
        return 0;
    }

    @Override
    public int generateTimeoutLayout() {
        return 0;
    }

    @Override
    public String getRetryText() {
        return "";
    }

    @Override
    public void setLoading() {
        ActivityFragmentHelper.setLoading(this);
    }

    @Override
    public void setLoadSuccess() {
        ActivityFragmentHelper.setLoadSuccess(this);
    }

    @Override
    public void setLoadError() {
        ActivityFragmentHelper.setLoadError(this);
    }

    @Override
    public void setLoadEmpty() {
        ActivityFragmentHelper.setLoadEmpty(this);
    }

    @Override
    public View getEmptyAndLoadingView() {
        return null;
    }

    @Override
    public int getEmptyImage() {
        return 0;
    }

    @Override
    public String getEmptyText() {
        return null;
    }
    @Override
    public void initEmptyInflateListener(View inflatedView) {
        ActivityFragmentHelper.initEmptyInflateListener(this, inflatedView);
    }

    @Override
    public LoadingLayout getLoadingLayout() {
        return mLoadingLayout;
    }
    @Override
    public void setLoadingLayout(LoadingLayout loading) {
        mLoadingLayout = loading;
    }
    //加载重试点击事件
    @Override
    public void onLoadingRetryClick() {
        ActivityFragmentHelper.setLoadingRetryClick(this);
    }

    @Override
    public Class<? extends IProgressDialog> getProgressDialogType() {
        return null;
    }

    @Override
    public IProgressDialog getDialog() {
        // The helper receives the current dialog and its result is stored, so later calls pass
        // back whatever instance it returned.
        mDialog = ActivityFragmentHelper.getDialog(this, mDialog);
        return mDialog;
    }

    @Override
    public void onDialogDismiss() {
    }

    @Override
    public BehaviorSubject<ActivityEvent> getLifecycleSubject() {
        // Created lazily on first request; the same subject is returned on every later call.
        if (mLifecycleSubject == null)
            mLifecycleSubject = BehaviorSubject.create();
        return mLifecycleSubject;
    }

    @Override
    public boolean enableNetworkConnectedAutoLoadData() {
        return false;
    }

    @Override
    public boolean enableEventBus() {
        return false;
    }

    //「Fragment可见」时会回调setUserVisibleHint( true), 在「Fragment不可见」时会回调setUserVisibleHint(false)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        // Without lazy loading, visibility changes are ignored here and only the handling in super
        // applies.
        if (!isLazyLoad()) {

            return;

        }

        if (isVisibleToUser) {
            isVisible = true;
            lazyLoadData();
        } else {
            // Hiding only clears the flag. Nothing already loaded is undone, and because
            // isFirstLoad is false after a load, a later show does not reload.
            isVisible = false;
        }
    }

    //仅在第一次可见且视图已初始化时加载数据
    private void lazyLoadData() {

        if (isFirstLoad) {

            Logger.w("第一次加载  isInitView  " + isInitView + "  isVisible  " + isVisible + "   " + getClass().getSimpleName());

        } else {

            Logger.w("不是第一次加载 isInitView  " + isInitView + "  isVisible  " + isVisible + "   " + getClass().getSimpleName());

        }

        // All three must hold: first load for this view, currently visible, and view created.
        // Either entry point may arrive first, and whichever comes second passes the check.
        if (isFirstLoad && isVisible && isInitView) {

            Logger.w("完成数据第一次加载");

            ActivityFragmentHelper.onCreate(this);
            isInitView = true;
            isFirstLoad = false;

        } else {

            Logger.w("不加载   " + getClass().getSimpleName());

        }
    }

    //子类返回true时启用懒加载

    protected boolean isLazyLoad() {

        return false;

    }

    @Override
    public void onResume() {
        // Each lifecycle callback calls super first and then the helper, so the helper runs after
        // the framework step.
        super.onResume();
        ActivityFragmentHelper.onResume(this);

    }

    @Override
    public void onPause() {
        super.onPause();

        ActivityFragmentHelper.onPause(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        ActivityFragmentHelper.onStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityFragmentHelper.onStop(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityFragmentHelper.onDestroy(this);
    }
}
