/*
 * A dialog fragment base that inflates a data-bound layout, styles its window, and then calls the
 * init and initView hooks in that order from onCreateView. Window styling reads isCanceable,
 * getWidth, getHeight and isBackgroundDark, which subclasses override to change it. Showing and
 * dismissing go through transactions that tolerate state loss, and a single optional listener is
 * told after each dismissal.
 */
package com.ixlevia.baseapp.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixlevia.baseapp.R;

import java.lang.reflect.Field;

public abstract class BaseDialogFragment<DB extends ViewDataBinding> extends DialogFragment {
    protected DB binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding is assigned before init and initView so both hooks can use it.
        binding = DataBindingUtil.inflate(inflater, inflateContentView(), container, false);
        initWindow();//设置dialog属性
        init();
        initView();
        return binding.getRoot();
    }

    protected abstract int inflateContentView();

    /**
     * 重写此方法,默认为不可取消
     */
    public boolean isCanceable() {
        return false;
    }

    /**
     * 设置dialog窗口：无标题、动画、透明背景、居中及大小
     */
    protected void initWindow() {
        // Applied before the null check, so cancelability is set even when no dialog exists.
        setCancelable(isCanceable());
        if (getDialog() == null) {
            return;
        }
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);//默认显示在中间 如果需要修改 rewrite
        // These are raw pixels, not dp, so the side inset looks narrower on denser screens.
        window.getDecorView().setPadding(64, 0, 64, 0);
        initSize(getWidth(), getHeight());
    }

    /**
     * 初始化弹窗的大小和是否有遮盖 重写此方法自定义布局
     *
     * @param width  宽度，大于0时生效
     * @param height 高度
     */
    protected void initSize(int width, int height) {
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(dm);
        }
        // MATCH_PARENT and WRAP_CONTENT are negative constants. With the default getWidth the
        // window's width is therefore left as it was, while the height is always written,
        // WRAP_CONTENT by default.
        if (width > 0) {
            lp.width = width;
        }
        lp.height = height;
        //不需要遮盖背景
        if (!isBackgroundDark()) {
            // A dim amount of 0 removes the shade behind the dialog when isBackgroundDark returns
            // false.
            lp.dimAmount = 0f;
        }
        window.setAttributes(lp);
    }

    /**
     * 重写 getWidth  和 getHeight 方法 自定义大小
     */
    public int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    public int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 背景是否有遮盖
     */
    public boolean isBackgroundDark() {
        return true;
    }

    protected void init() {
    }

    protected void initView() {
    }

    //通过反射重置DialogFragment的mDismissed与mShownByMe，再允许状态丢失地添加
    @Override
    public void show(FragmentManager manager, String tag) {
        try {

            // The fields are looked up on DialogFragment itself, so any depth of subclass works.
            // If the lookup throws, it is caught, and the flags are left as they are.
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            // DialogFragment.show normally sets these two flags itself. This override does not
            // call super, so the flags are set here before the dialog is added.
            dismissed.set(this, false);
            Field mShownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.set(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Unlike commit, this does not throw once the host has saved its state; the added dialog
        // may then be lost if the activity is recreated.
        ft.commitAllowingStateLoss();
    }

    /**
     * 允许状态丢失地关闭dialog
     */
    @Override
    public void dismiss() {
        // Gives closing the same state-loss tolerance as show, so dismissing after
        // onSaveInstanceState does not throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only one listener is kept: a later setter call replaces it, and null disables the
        // callback. It runs after the framework's own dismissal handling.
        if (onDialogFragmentDismissListener != null) {
            onDialogFragmentDismissListener.onDiologDismiss();
        }
    }

    private OnDialogFragmentDismissListener onDialogFragmentDismissListener;

    public void setOnDialogFragmentDismissListener(OnDialogFragmentDismissListener listener) {
        this.onDialogFragmentDismissListener = listener;
    }

    public interface OnDialogFragmentDismissListener {
        void onDiologDismiss();
    }
}
