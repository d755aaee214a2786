package com.ixlevia.baseapp.ui.interfaces;

import androidx.databinding.Observable;

import com.ixlevia.baseapp.viewmodel.BaseViewModel;

/**
 * A screen with a view model whose status, dialog and toast fields it observes.
 */
public interface IViewModel<VM extends BaseViewModel> {

    VM getViewModel();

    Observable.OnPropertyChangedCallback getViewModelStatusCallback();

    Observable.OnPropertyChangedCallback getViewModelDialogCallback();

    Observable.OnPropertyChangedCallback getViewModelToastShowCallback();

    /** 是否根据viewModel的showDialog显示等待弹窗 */
    boolean showViewModelDialog();

    /** 是否根据viewModel的showToast显示toast */
    boolean showViewModelToast();

    IBaseUI getBaseUI();
}
