/*
 * Abstract base activity that sets up window chrome, the content view (with or without data
 * binding), a lazily built progress dialog and an optional Bluetooth state receiver. It forwards
 * each lifecycle step to ActivityFragmentHelper. Subclasses change behaviour by overriding hook
 * methods, most of which return 0, "", false or null to keep the default. onCreate calls several
 * hooks before the subclass's layout is set, so those hooks must not depend on views.
 * getLifecycleSubject supplies the subject that HttpRequestExecutor binds requests to.
 */
package com.ixlevia.baseapp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.ixlevia.baseapp.R;
import com.ixlevia.baseapp.bluetooth.BluetoothStateChangeEvent;
import com.ixlevia.baseapp.bluetooth.BluetoothStateChangedBroadcastReceiver;
import com.ixlevia.baseapp.manager.WmsInitManager;
import com.ixlevia.baseapp.network.NetChangeEvent;
import com.ixlevia.baseapp.ui.interfaces.IBaseUI;
import com.ixlevia.baseapp.ui.view.LoadingLayout;
import com.ixlevia.baseapp.utils.ActivityFragmentHelper;
import com.ixlevia.common.utils.ScreenAdaptationUtils;
import com.ixlevia.common.utils.StatusBarUtil;
import com.ixlevia.common.utils.UIUtils;
import com.ixlevia.dialog.progress.IProgressDialog;

import io.reactivex.subjects.BehaviorSubject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class WmsBaseActivity<DB extends ViewDataBinding> extends AppCompatActivity implements IBaseUI {

    protected LoadingLayout mLoadingLayout;
    protected DB binding;
    protected Context mContext;
    protected IProgressDialog mDialog;
    /**
     * Makes initData run the helper's data load at most once per activity instance, however often
     * it is called.
     */
    private boolean hasLoadData;
    private BehaviorSubject<ActivityEvent> mLifecycleSubject;
    /**
     * Assigned in onCreate only when enableBluetoothStateReceiver returns true; onDestroy checks
     * the same flag before unregistering.
     */
    private BluetoothStateChangedBroadcastReceiver bluetoothStateChangedBroadcastReceiver;

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The transition and window-feature requests come before super.onCreate and
        // setContentView, because requestWindowFeature must be called before any content is set.
        if (isShowActivityFromBottom()) {
            overridePendingTransition(R.anim.dialog_in_bottom, R.anim.dialog_out_bottom);
        }
        if (hideStatusBar()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // 设置字体颜色
        UIUtils.setStatusBarTextColor(this, isDarkStatusBarTextColor());
        super.onCreate(savedInstanceState);
        mContext = this;
        if (enableScreenAdaptation()) ScreenAdaptationUtils.setOrientation(this, getOrientation());
        int xmlId = inflateContentView();
        // A layout id of 0 means no layout was supplied, so creation fails early instead of
        // showing an empty screen.
        if (xmlId == 0) {
            throw new IllegalArgumentException("you should add a layout file");
        }
        // With data binding off, binding stays null, so getRootView and any subclass code must not
        // touch it in that mode.
        if (enableDatabinding()) {
            binding = DataBindingUtil.setContentView(this, xmlId);
        } else {
            setContentView(xmlId);
        }
        ActivityFragmentHelper.onCreate(this);
        // Both run after the content is set, because initNavigationBar looks up views in the
        // inflated layout.
        initNavigationBar();
        initStatusBar();
        if (enableBluetoothStateReceiver()) {
            IntentFilter filter = new IntentFilter();
            // Same string as BluetoothAdapter.ACTION_STATE_CHANGED; the receiver stays registered
            // until onDestroy.
            filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
            bluetoothStateChangedBroadcastReceiver = new BluetoothStateChangedBroadcastReceiver();
            registerReceiver(bluetoothStateChangedBroadcastReceiver, filter);
        }
    }

    @Override
    public void initData() {
        if (!hasLoadData) {
            ActivityFragmentHelper.initData(this);
            hasLoadData = true;
        }
    }

    @CallSuper
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only when enableReject is true does the new intent replace getIntent and ARouter
        // re-inject fields from it; otherwise getIntent keeps returning the launch intent.
        if (enableReject()) {
            setIntent(intent);
            ARouter.getInstance().inject(this);
        }
    }

    /**
     * 子类如果需要改写emptyView--在此重写
     *
     * @return view to be replace
     */
    @Override
    public LoadingLayout initEmptyView() {
        return ActivityFragmentHelper.initEmptyView(this);
    }

    /**
     * 子类如果需要处理对statusBar的处理  可覆写此方法
     */
    protected void initStatusBar() {
        // A color of 0 means leave the status bar as is; the color is also skipped when the status
        // bar is hidden.
        if (getStatusBarColor() != 0 && !hideStatusBar()) {
            StatusBarUtil.setColor(this, getStatusBarColor());
        }
    }

    // 透明状态栏, 设置返回按钮和头部双击监听
    private void initNavigationBar() {
        if (!enableNavigationBar()) {
            return;
        }
        // FLAG_TRANSLUCENT_STATUS lets content draw under the status bar; without the
        // R.id.id_navigator view, nothing else is set up.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup vg = findViewById(R.id.id_navigator);
        if (vg != null) {
            // The back button is set up only when getBackIcon is non-zero; showBackBtn then
            // decides whether it is visible.
            if (getBackIcon() != 0) {
                ImageView backBtn = findViewById(R.id.id_back_btn);
                if (backBtn != null) {
                    backBtn.setVisibility(showBackBtn() ? View.VISIBLE : View.GONE);
                    backBtn.setImageResource(getBackIcon());
                    backBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    });
                }
            }
            // A double tap anywhere on the navigator bar calls onTopDoubleTap, which does nothing
            // unless a subclass overrides it.
            final GestureDetector gestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    onTopDoubleTap();
                    return super.onDoubleTap(e);
                }
            });
            vg.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return gestureDetector.onTouchEvent(event);
                }
            });
        }
    }

    protected boolean showBackBtn() {
        return true;
    }

    protected void onTopDoubleTap() {
    }

    @Override
    public void initTop() {
        ActivityFragmentHelper.initTop(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveNetChangedEvent(NetChangeEvent event) {
        // Runs for every NetChangeEvent, whether connected or not; the helper decides whether to
        // reload.
        ActivityFragmentHelper.setNetworkConnectedAutoLoadData(this);
    }

    /**
     * @return See the comment of {@link ScreenAdaptationUtils#setOrientation(android.app.Activity, ScreenAdaptationUtils.Orientation)}
     */
    @Nullable
    protected ScreenAdaptationUtils.Orientation getOrientation() {
        // Defaults to adapting the layout to screen width; a subclass can return null.
        return ScreenAdaptationUtils.Orientation.WIDTH;
    }

    /**
     * Determines whether the current {@link android.app.Activity} should use {@link ScreenAdaptationUtils} to matching screen.
     */
    protected boolean enableScreenAdaptation() {
        return WmsInitManager.enableScreenAdaption();
    }

    @Override
    public boolean enableReject() {
        // Returns the builder's isDefaultEnableBaiduStatKey flag, which onNewIntent uses to decide
        // whether to re-inject.
        return WmsInitManager.getBuilder().isDefaultEnableBaiduStatKey();
    }

    @Override
    public boolean enableEventBus() {
        return false;
    }

    @Override
    public boolean enableDatabinding() {
        return WmsInitManager.getBuilder().isEnableDatabinding();
    }

    @Override
    public boolean enableBluetoothStateReceiver() {
        return WmsInitManager.getBuilder().isEnableBluetoothStateReceiver();
    }

    protected boolean enableNavigationBar() {
        return false;
    }

    @Override
    public boolean enableNetworkConnectedAutoLoadData() {
        return false;
    }

    @Override
    public boolean enableStat() {
        return false;
    }

    /**
     * 初始化一些 需要对子类 view 是否存在 数据是否存在 配置类等依赖的方法
     */
    @Override
    public void init() {
    }

    @Override
    public void initView() {
    }

    @Override
    public String getStatName() {
        return "";
    }

    @Override
    public View getRootView() {
        // Returns the binding's root in data-binding mode; otherwise it returns the framework
        // content container, not the inflated layout itself.
        if (enableDatabinding()) return binding.getRoot();
        return findViewById(android.R.id.content);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public String getTopCenterText() {
        return "";
    }

    @Override
    public int getTopCenterTextRes() {
        return 0;
    }

    @Override
    public int getTopLeftImgRes() {
        return 0;
    }

    @Override
    public int getTopRightImgRes() {
        return 0;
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
    public void onTopLeftImgClick() {
    }

    @Override
    public void onTopRightBtnClick() {
    }

    @Override
    public void onTopRightImgClick() {
    }

    /**
     * ------每个新建的界面
     * 1---是否需要进入和退出动画 如果需要再选择 动画风格
     * 2---是否 需要自己控制 头部和 statusBar
     * 3---设置 emptyRetry 的图片 和 文字 如果 不设置就用默认的图片和文字
     */
    @Override
    public int getEmptyImage() {
        return 0;
    }

    @Override
    public String getEmptyText() {
        return null;
    }

    @Override
    public String getRetryText() {
        return "";
    }

    @LayoutRes
    @Override
    public int generateLoadingLayout() {
        return 0;
    }

    @LayoutRes
    @Override
    public int generateEmptyLayout() {
        return 0;
    }

    @Override
    public int generateTimeoutLayout() {
        return 0;
    }

    @Override
    public View getEmptyAndLoadingView() {
        return null;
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
    public void onLoadingRetryClick() {
        ActivityFragmentHelper.setLoadingRetryClick(this);
    }

    /**
     * 如果 你自定义了自己的 empty view 需要显示空界面的 时候 调用 setLoadEmpty()
     * 则需要 调用此方法 传递进去你初始化好的empty view
     *
     * @param emptyView
     */
    @Override
    public void initEmptyInflateListener(View emptyView) {
        ActivityFragmentHelper.initEmptyInflateListener(this, emptyView);
    }

    @Override
    public LoadingLayout getLoadingLayout() {
        return mLoadingLayout;
    }

    @Override
    public void setLoadingLayout(LoadingLayout mLoadingLayout) {
        this.mLoadingLayout = mLoadingLayout;
    }

    @Override
    public Class<? extends IProgressDialog> getProgressDialogType() {
        return null;
    }

    @Override
    public IProgressDialog getDialog() {
        // Passes the current dialog to the helper and keeps the result, so later calls can hand
        // back the same instance.
        mDialog = ActivityFragmentHelper.getDialog(this, mDialog);
        return mDialog;
    }

    /**
     * do what you want when dialog dismiss
     */
    @Override
    public void onDialogDismiss() {
    }

    @Override
    public BehaviorSubject<ActivityEvent> getLifecycleSubject() {
        // Created on first call, so every caller, including HttpRequestExecutor, gets the same
        // subject.
        if (mLifecycleSubject == null) {
            mLifecycleSubject = BehaviorSubject.create();
        }
        return mLifecycleSubject;
    }

    //lifeCycle

    @CallSuper
    @Override
    protected void onResume() {
        super.onResume();
        // isShowing is true from onResume until onPause.
        isShowing = true;
        ActivityFragmentHelper.onResume(this);
    }

    @CallSuper
    @Override
    protected void onPause() {
        super.onPause();
        isShowing = false;
        ActivityFragmentHelper.onPause(this);
    }

    @CallSuper
    @Override
    protected void onStart() {
        super.onStart();
        ActivityFragmentHelper.onStart(this);
    }

    @CallSuper
    @Override
    protected void onStop() {
        super.onStop();
        ActivityFragmentHelper.onStop(this);
    }

    @Override
    protected void onDestroy() {
        // enableBluetoothStateReceiver must return the same value here as in onCreate; otherwise
        // unregisterReceiver gets a receiver that was never registered.
        super.onDestroy();
        ActivityFragmentHelper.onDestroy(this);
        if (enableBluetoothStateReceiver()) {
            unregisterReceiver(bluetoothStateChangedBroadcastReceiver);
        }
    }

    /**
     * Empty by default; subclasses override it to react to Bluetooth state events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBluetoothStateChangedEvent(BluetoothStateChangeEvent event) {

    }

    // 界面是否处于前台(onResume 与 onPause 之间)
    private boolean isShowing = true;

    protected boolean isShowing() {
        return isShowing;
    }

    /**
     * 用来控制动画
     *
     * @return 是否从底部启动
     */
    protected boolean isShowActivityFromBottom() {
        return false;
    }

    /**
     * 设置状态栏颜色
     *
     * @return 0 表示不改变
     */
    protected int getStatusBarColor() {
        return 0;
    }

    /**
     * state bar text color is dark or light
     *
     * @return true dark
     */
    protected boolean isDarkStatusBarTextColor() {
        return false;
    }

    protected boolean hideStatusBar() {
        return false;
    }

    protected int getBackIcon() {
        // 0 means no back icon, so the navigation bar leaves the back button untouched.
        return 0;
    }

}
