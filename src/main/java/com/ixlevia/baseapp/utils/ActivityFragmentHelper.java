/*
 * Static helpers that take a screen implementing IBaseUI or IViewModel through its lifecycle,
 * header bar, loading states, progress dialog and view-model bindings. onCreate pushes CREATE into
 * the screen's lifecycle subject and then calls the screen's own init, view, loading-layout,
 * header and data hooks in a fixed order. The other lifecycle methods push matching events, and
 * onDestroy undoes the EventBus registration. The loading-state helpers act on the LoadingLayout
 * that initEmptyView builds and the screen stores. viewModelInit attaches callbacks that turn
 * changes in status, showDialog, dialogMsg and showToast into loading-state switches, dialog shows
 * and toasts, and viewModelOnDestroy detaches them.
 */
package com.ixlevia.baseapp.utils;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.ixlevia.baseapp.R;
import com.ixlevia.baseapp.manager.EventBusManager;
import com.ixlevia.baseapp.manager.WmsInitManager;
import com.ixlevia.baseapp.ui.interfaces.IBaseUI;
import com.ixlevia.baseapp.ui.interfaces.IViewModel;
import com.ixlevia.baseapp.ui.view.LoadingLayout;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;
import com.ixlevia.common.utils.NetUtils;
import com.ixlevia.common.utils.UIUtils;
import com.ixlevia.dialog.progress.IProgressDialog;
import com.ixlevia.dialog.progress.WmsProgressDialog;
import com.ixlevia.logger.Logger;

/** @描述: 生命周期管理 模仿RxActivity状态管理机制 */
public class ActivityFragmentHelper {

    /** 生命周期管理 */

    // #############生命周期管理开始#############

    public static void onCreate(IBaseUI base) {
        // The CREATE event is emitted before any init hook runs, so subscribers to the lifecycle
        // subject see it first.
        base.getLifecycleSubject().onNext(ActivityEvent.CREATE);
        // Router injection happens only when the screen opts in and routing is enabled in the
        // global builder. It runs before init, so init and the later hooks already see any
        // injected fields.
        if (base.enableReject() && WmsInitManager.getBuilder().isEnableArouter()) {
            ARouter.getInstance().inject(base);
        }
        base.init();
        base.initView();
        // The loading layout is built after initView and stored before initData, so the
        // initData(IBaseUI) helper can find it and show the loading state. A null result makes
        // every setLoad* helper below a no-op.
        base.setLoadingLayout(base.initEmptyView());
        base.initTop();
        base.initData();
        // Registration happens when either flag is true, and onDestroy checks the same condition.
        // Both flags must therefore return the same values at create and destroy time, or the
        // register and unregister calls will not pair up.
        if (base.enableEventBus() || base.enableNetworkConnectedAutoLoadData())
            EventBusManager.getInstance().register(base); // 注册EventBus
    }

    /**
     * Unlike onCreate, this and the other lifecycle methods return silently when the screen is
     * null.
     */
    public static void onResume(IBaseUI base) {
        if (base == null) return;
        base.getLifecycleSubject().onNext(ActivityEvent.RESUME);
        Logger.w("onResume:", base.getClass().getSimpleName());
    }

    public static void onPause(IBaseUI base) {
        if (base == null) return;
        base.getLifecycleSubject().onNext(ActivityEvent.PAUSE);
        Logger.w("onPause:", base.getClass().getSimpleName());
    }

    public static void onStart(IBaseUI base) {
        if (base == null) return;
        base.getLifecycleSubject().onNext(ActivityEvent.START);
    }

    public static void onStop(IBaseUI base) {
        if (base == null) return;
        base.getLifecycleSubject().onNext(ActivityEvent.STOP);
    }

    public static void onDestroy(IBaseUI base) {
        if (base == null) return;
        // DESTROY is emitted before the EventBus unregister, so lifecycle-bound subscribers get
        // the event while the screen is still registered.
        base.getLifecycleSubject().onNext(ActivityEvent.DESTROY);
        if (base.enableEventBus() || base.enableNetworkConnectedAutoLoadData())
            EventBusManager.getInstance().unregister(base);
        Logger.w("onDestroy:" + base.getClass().getSimpleName());
    }
    // #############生命周期管理结束#############

    /** 顶部处理 */

    // #############通用头部处理开始#############

    public static void initTop(final IBaseUI base) {
        // 中间的文本内容
        if (!TextUtils.isEmpty(base.getTopCenterText())) {
            // A non-empty string from getTopCenterText wins over the resource id. With neither,
            // the title keeps the text it already has.
            initTop(base, base.getTopCenterText());
        } else if (base.getTopCenterTextRes() != 0) {
            initTop(base, UIUtils.getString(base.getTopCenterTextRes()));
        }
        // 右侧按钮
        if (base.getTopRightTextRes() != 0) {
            // For the right button the priority is reversed: a non-zero resource id wins over the
            // string.
            initTopRightText(base, base.getContext().getString(base.getTopRightTextRes()));
        } else if (!TextUtils.isEmpty(base.getTopRightText())) {
            initTopRightText(base, base.getTopRightText());
        }
        // 右侧的图片
        if (base.getTopRightImgRes() != 0) {
            // An image is shown only when its resource id is non-zero and the root view contains
            // the matching id. Otherwise the image view's visibility and listener are left
            // untouched.
            ImageView rightImageView = base.getRootView().findViewById(R.id.id_right_img);
            if (rightImageView != null) {
                rightImageView.setVisibility(View.VISIBLE);
                rightImageView.setImageResource(base.getTopRightImgRes());
                rightImageView.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                base.onTopRightImgClick();
                            }
                        });
            }
        }
        // 左侧的图片
        if (base.getTopLeftImgRes() != 0) {
            ImageView leftImageView = base.getRootView().findViewById(R.id.id_left_img);
            if (leftImageView != null) {
                leftImageView.setVisibility(View.VISIBLE);
                leftImageView.setImageResource(base.getTopLeftImgRes());
                leftImageView.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                base.onTopLeftImgClick();
                            }
                        });
            }
        }
    }

    /** 初始化右侧按钮--Text */
    public static void initTopRightText(final IBaseUI base, String text) {
        // Null or empty text returns early and leaves the button's visibility, text and listener
        // unchanged.
        if (!TextUtils.isEmpty(text)) {
            TextView rightImageView = base.getRootView().findViewById(R.id.id_right_btn);
            if (rightImageView != null) {
                rightImageView.setVisibility(View.VISIBLE);
                rightImageView.setText(text);
                rightImageView.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                base.onTopRightBtnClick();
                            }
                        });
            }
        }
    }

    /** 初始化右侧按钮--TextRes */
    public static void initTopRightText(final IBaseUI base, int textRes) {
        String text = base.getContext().getString(textRes);
        initTopRightText(base, text);
    }

    /** 中间的文本内容 */
    public static void initTop(IBaseUI base, String str) {
        // A missing title view or empty text both leave the title as it was.
        TextView titleText = base.getRootView().findViewById(R.id.title);
        if (titleText != null) {
            if (!TextUtils.isEmpty(str)) {
                titleText.setText(str);
            }
        }
    }
    // #############通用头部处理结束#############

    /** 空布局和加载数据处理 */

    // #############空布局和加载数据处理开始#############

    /** 初始化空布局 */
    public static LoadingLayout initEmptyView(final IBaseUI base) {
        // Returns null when the screen has nothing to wrap. Each state layout is set only when its
        // resource id is non-zero, so zero leaves that state as LoadingLayout.wrap configured it.
        if (base.getEmptyAndLoadingView() == null) return null;
        LoadingLayout loadingLayout = LoadingLayout.wrap(base.getEmptyAndLoadingView());
        // 设置空布局
        if (base.generateEmptyLayout() != 0) {
            loadingLayout.setEmpty(base.generateEmptyLayout());
            if (!TextUtils.isEmpty(base.getEmptyText()))
                loadingLayout.setEmptyText(base.getEmptyText());
            if (base.getEmptyImage() != 0) loadingLayout.setEmptyImage(base.getEmptyImage());
            // Retry-button wiring is deferred to this listener, which hands the inflated empty
            // view to the screen's initEmptyInflateListener.
            loadingLayout.setOnEmptyInflateListener(
                    new LoadingLayout.OnInflateListener() {
                        @Override
                        public void onInflate(View emptyView) {
                            base.initEmptyInflateListener(emptyView);
                        }
                    });
        }
        // 设置加载布局
        if (base.generateLoadingLayout() != 0) {
            loadingLayout.setLoading(base.generateLoadingLayout());
        }

        // 设置请求超时/失败展示的布局
        if (base.generateTimeoutLayout() != 0) {
            loadingLayout.setError(base.generateTimeoutLayout());
        }

        // 设置请求超时/失败展示的布局 重试 的点击事件
        loadingLayout.setRetryListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        base.onLoadingRetryClick();
                    }
                });
        return loadingLayout;
    }

    /** 加载错误的时候重试 */
    public static void setLoadingRetryClick(final IBaseUI base) {
        // Shows the loading state first and re-runs initData 300 ms later through the root view's
        // message queue. The empty-view retry button below follows the same sequence.
        base.setLoading();
        base.getRootView()
                .postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                base.initData();
                            }
                        },
                        300);
    }

    /** 空布局加载后设置重试按钮 */
    public static void initEmptyInflateListener(final IBaseUI base, View emptyView) {
        // 空布局里面的重试按钮
        TextView emptyRetry = emptyView.findViewById(R.id.retry_button);
        // An empty layout without a retry_button view gets no retry handling. The button text is
        // replaced only when getRetryText is non-empty.
        if (emptyRetry != null) {
            if (!TextUtils.isEmpty(base.getRetryText())) emptyRetry.setText(base.getRetryText());
            emptyRetry.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            base.setLoading();
                            base.getRootView()
                                    .postDelayed(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    base.initData();
                                                }
                                            },
                                            300);
                        }
                    });
        }
    }

    public static void setLoading(IBaseUI base) {
        // This and the next three state setters do nothing until a LoadingLayout has been stored
        // on the screen.
        if (base.getLoadingLayout() == null) return;
        base.getLoadingLayout().showLoading();
    }

    public static void setLoadError(IBaseUI base) {
        if (base.getLoadingLayout() == null) return;
        base.getLoadingLayout().showError();
    }

    public static void setLoadSuccess(IBaseUI base) {
        if (base.getLoadingLayout() == null) return;
        base.getLoadingLayout().showContent();
    }

    public static void setLoadEmpty(IBaseUI base) {
        if (base.getLoadingLayout() == null) return;
        base.getLoadingLayout().showEmpty();
    }

    /** 加载数据的时候直接显示loading */
    public static void initData(IBaseUI base) {
        // Loading is shown only when both the wrapped view and the stored LoadingLayout exist.
        if (base.getEmptyAndLoadingView() != null && base.getLoadingLayout() != null) {
            base.setLoading();
        }
    }
    // #############空布局和加载数据处理结束#############

    /** 网络改变 */

    // #############网络改变处理开始#############

    /** 网络发生改变时自动加载数据 */
    public static void setNetworkConnectedAutoLoadData(IBaseUI base) {
        // Data reloads only when the device is connected and the screen has opted in, so a
        // disconnect does nothing.
        if (NetUtils.isConnected() && base.enableNetworkConnectedAutoLoadData()) {
            base.initData();
        }
    }
    // #############网络改变处理结束#############

    /** dialog处理 */
    public static IProgressDialog getDialog(
            final IBaseUI base, IProgressDialog progressDialog) {
        // A dialog is created only when the one passed in is null. The caller must keep the
        // returned instance; otherwise each call builds a new dialog with its own dismiss
        // listener.
        if (progressDialog == null) {
            progressDialog = WmsProgressDialog.get(base.getContext(), base.getProgressDialogType());
            progressDialog.setOnDismissListener(
                    new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            base.onDialogDismiss();
                        }
                    });
        }
        return progressDialog;
    }

    /** viewModel处理 */
    /** viewModel绑定 */
    public static <VM extends BaseViewModel> VM viewModelInit(IViewModel base) {
        // The cast to VM is unchecked, so a type mismatch surfaces only where the caller uses the
        // result.
        VM viewModel = (VM) base.getViewModel();
        if (viewModel != null) {
            // The status callback is always attached. Dialog and toast callbacks are attached only
            // when the screen's flags allow them, and one dialog callback listens to both
            // showDialog and dialogMsg.
            viewModel.status.addOnPropertyChangedCallback(base.getViewModelStatusCallback());
            if (base.showViewModelDialog()) {
                viewModel.showDialog.addOnPropertyChangedCallback(base.getViewModelDialogCallback());
                viewModel.dialogMsg.addOnPropertyChangedCallback(base.getViewModelDialogCallback());
            }
            if (base.showViewModelToast())
                viewModel.showToast.addOnPropertyChangedCallback(
                        base.getViewModelToastShowCallback());
        }
        return viewModel;
    }

    public static void viewModelOnDestroy(IViewModel base) {
        // Removal detaches a callback only if the getters return the same instances that were
        // added. The show flags must also match their values at registration.
        BaseViewModel viewModel = base.getViewModel();
        if (viewModel != null) {
            viewModel.status.removeOnPropertyChangedCallback(base.getViewModelStatusCallback());
            if (base.showViewModelDialog()) {
                viewModel.showDialog.removeOnPropertyChangedCallback(base.getViewModelDialogCallback());
                viewModel.dialogMsg.removeOnPropertyChangedCallback(base.getViewModelDialogCallback());
            }
            if (base.showViewModelToast())
                viewModel.showToast.removeOnPropertyChangedCallback(
                        base.getViewModelToastShowCallback());
        }
    }

    /** toast 显示 */
    public static Observable.OnPropertyChangedCallback getViewModelToastShowCallback(IViewModel base) {
        final BaseViewModel viewModel = base.getViewModel();
        return new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(
                    Observable sender, int propertyId) {
                // After showing, the field is cleared so that setting the same message again
                // counts as a change and fires once more. The clear itself re-enters this
                // callback, where the empty check stops it.
                if (!TextUtils.isEmpty(viewModel.showToast.get())) {
                    BlackToast.show(viewModel.showToast.get());
                    viewModel.showToast.set("");
                }
            }
        };
    }

    /** loading状态转换 */
    public static Observable.OnPropertyChangedCallback getViewModelStatusCallback(
            final IViewModel iViewModel) {
        final BaseViewModel viewModel = iViewModel.getViewModel();
        final IBaseUI baseUI = iViewModel.getBaseUI();
        return new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(
                    Observable observable, int i) {
                // status.get() must not be null here, because a switch on a null enum throws.
                switch (viewModel.status.get()) {
                    case Loading:
                        baseUI.setLoading();
                        break;
                    case Success:
                        baseUI.setLoadSuccess();
                        break;
                    case Fail:
                    case Error:
                        baseUI.setLoadError();
                        break;
                    // Empty falls through into default, which only breaks.
                    case Empty:
                        baseUI.setLoadEmpty();
                    default: // 不需要做处理的
                        break;
                }
                // Resetting to NONE makes a repeated status a real change. For example, Loading,
                // NONE, Loading fires twice. The NONE set re-enters this callback, hits default
                // and sets NONE again, which no longer notifies.
                viewModel.status.set(BaseViewModel.Status.NONE);
            }
        };
    }

    /** 自定义dialog */
    public static Observable.OnPropertyChangedCallback getViewModelDialogCallback(
            final IViewModel iViewModel) {
        final BaseViewModel viewModel = iViewModel.getViewModel();
        final IBaseUI baseUI = iViewModel.getBaseUI();
        return new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(
                    Observable observable, int i) {
                // This callback also listens to dialogMsg, so a new message while showDialog is
                // true re-shows the dialog with that text. A new message while it is false calls
                // dismiss again.
                if (viewModel.showDialog.get()) {
                    baseUI
                            .getDialog()
                            .setShowMsg(viewModel.dialogMsg.get())
                            .setCancelable(viewModel.dialogCancelable.get())
                            .show();
                } else {
                    baseUI.getDialog().dismiss();
                }
            }
        };
    }
}
