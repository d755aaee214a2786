/*
 * Adds a view model to the data-binding fragment base: ActivityFragmentHelper creates it in init
 * and tears it down in onDestroy. The three property callbacks are built by the helper on first
 * request and then cached, so each getter returns the same instance every time. A caller that adds
 * a callback to an observable can therefore later remove that very instance. Dialog and toast
 * display from the view model are on unless a subclass overrides them.
 */
package com.ixlevia.baseapp.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.ixlevia.baseapp.ui.interfaces.IBaseUI;
import com.ixlevia.baseapp.ui.interfaces.IViewModel;
import com.ixlevia.baseapp.utils.ActivityFragmentHelper;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;

/**
 * Fragment counterpart of WmsBaseViewModelActivity: adds a view model whose dialog, status and
 * toast fields are observed through cached callbacks.
 */
public abstract class WmsBaseViewModelFragment<DB extends ViewDataBinding, VM extends BaseViewModel> extends
        WmsBaseFragment<DB> implements IViewModel<VM> {

    protected VM viewModel;
    private Observable.OnPropertyChangedCallback mDialogCallback;
    private Observable.OnPropertyChangedCallback mStatusCallback;
    private Observable.OnPropertyChangedCallback mToastShowCallback;

    @CallSuper
    @Override
    public void init() {
        // binding must be non-null here, so subclasses need data binding enabled.
        super.init();
        // Runs after super.init() so the base setup is done first; setLifecycleOwner then lets
        // LiveData used in binding expressions update the views only while this fragment is
        // active.
        viewModel = ActivityFragmentHelper.viewModelInit(this);
        binding.setLifecycleOwner(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view-model cleanup runs after the base fragment's own onDestroy has finished.
        ActivityFragmentHelper.viewModelOnDestroy(this);
    }

    @Override
    public Observable.OnPropertyChangedCallback getViewModelStatusCallback() {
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
