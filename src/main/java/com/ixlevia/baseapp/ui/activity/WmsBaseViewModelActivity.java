/*
 * Adds a view model of type VM to the base activity; ActivityFragmentHelper creates it in init and
 * releases it in onDestroy. The status, dialog and toast property callbacks are built by the
 * helper on first request and cached, so each getter returns the same instance on every call. By
 * default the activity shows the view model's dialog and toasts.
 */
package com.ixlevia.baseapp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.ixlevia.baseapp.ui.interfaces.IBaseUI;
import com.ixlevia.baseapp.ui.interfaces.IViewModel;
import com.ixlevia.baseapp.utils.ActivityFragmentHelper;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;

public abstract class WmsBaseViewModelActivity<DB extends ViewDataBinding, VM extends BaseViewModel> extends
        com.ixlevia.baseapp.ui.activity.WmsBaseActivity<DB> implements IViewModel<VM> {

    protected VM viewModel;
    private Observable.OnPropertyChangedCallback mDialogCallback;
    private Observable.OnPropertyChangedCallback mStatusCallback;
    private Observable.OnPropertyChangedCallback mToastShowCallback;

    @CallSuper
    @Override
    public void init() {
        super.init();
        // super.init runs first so base setup finishes before the view model is created.
        viewModel = ActivityFragmentHelper.viewModelInit(this);
        // binding is null when data binding is off, so subclasses of this class need
        // enableDatabinding to return true.
        binding.setLifecycleOwner(this);
    }

    //viewModel 不用传递 lifeCycle来管网络请求的关系，只要在onDestroy的时候 回收就行了

    @Override
    protected void onDestroy() {
        // The base teardown, including unregistering the Bluetooth receiver, runs before the view
        // model is released.
        super.onDestroy();
        ActivityFragmentHelper.viewModelOnDestroy(this);
    }

    /**
     * @return status callback
     */
    @Override
    public Observable.OnPropertyChangedCallback getViewModelStatusCallback() {
        // Built once and cached, so each call returns the same callback object.
        if (mStatusCallback == null)
            mStatusCallback = ActivityFragmentHelper.getViewModelStatusCallback(this);
        return mStatusCallback;
    }


    @Override
    public Observable.OnPropertyChangedCallback getViewModelDialogCallback() {
        if (mDialogCallback == null)
            mDialogCallback = ActivityFragmentHelper.getViewModelDialogCallback(this);
        return mDialogCallback;
    }

    @Override
    public Observable.OnPropertyChangedCallback getViewModelToastShowCallback() {
        if (mToastShowCallback == null)
            mToastShowCallback = ActivityFragmentHelper.getViewModelToastShowCallback(this);
        return mToastShowCallback;
    }

    @Override
    public boolean showViewModelDialog() {
        return true;
    }

    @Override
    public boolean showViewModelToast() {
        return true;
    }

    @Override
    public IBaseUI getBaseUI() {
        return this;
    }
}
