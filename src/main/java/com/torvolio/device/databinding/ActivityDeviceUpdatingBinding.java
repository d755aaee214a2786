/*
 * Abstract binding for the device-updating layout. It exposes six views with ids as public fields,
 * holds three nullable Boolean variables with getters and abstract setters, and offers static
 * inflate and bind helpers for activity_device_updating that fall back to the default binding
 * component.
 */
package com.torvolio.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.device.R;
import com.ixlevia.baseapp.ui.view.ParallaxScrollView;

public abstract class ActivityDeviceUpdatingBinding extends ViewDataBinding {
    /**
     * View references are final and set once, by the constructor, from views the subclass has
     * already located.
     */
    @NonNull
    public final ProgressBar idProgress;
    @NonNull
    public final TextView idProgressText;
    @NonNull
    public final FrameLayout idRootView;
    @NonNull
    public final LinearLayout idUpdateTipLayout;
    @NonNull
    public final ParallaxScrollView idUpdatingLayout;
    @NonNull
    public final TextView idVerifyOad;
    /**
     * Boxed Boolean, so each getter returns null until its setter runs, unlike the primitive
     * fields of the success binding.
     */
    @Bindable
    protected Boolean mIsCard;
    @Bindable
    protected Boolean mIsSixChannelCard;
    @Bindable
    protected Boolean mIsDocker;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
     * already located and are only stored here.
     */
    protected ActivityDeviceUpdatingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ProgressBar idProgress, TextView idProgressText,
        FrameLayout idRootView, LinearLayout idUpdateTipLayout, ParallaxScrollView idUpdatingLayout,
        TextView idVerifyOad) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idProgress = idProgress;
        this.idProgressText = idProgressText;
        this.idRootView = idRootView;
        this.idUpdateTipLayout = idUpdateTipLayout;
        this.idUpdatingLayout = idUpdatingLayout;
        this.idVerifyOad = idVerifyOad;
    }

    @Nullable
    public Boolean getIsCard() {
        return mIsCard;
    }
    /**
     * Abstract so the subclass can mark its dirty bit and schedule a rebind along with storing the
     * value; null is allowed.
     */
    public abstract void setIsCard(@Nullable Boolean IsCard);

    @Nullable
    public Boolean getIsSixChannelCard() {
        return mIsSixChannelCard;
    }
    public abstract void setIsSixChannelCard(@Nullable Boolean IsSixChannelCard);

    @Nullable
    public Boolean getIsDocker() {
        return mIsDocker;
    }
    public abstract void setIsDocker(@Nullable Boolean IsDocker);

    @NonNull
    public static ActivityDeviceUpdatingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience overload that uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDeviceUpdatingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Inflates the layout and returns its binding. attachToRoot decides whether the view is
        // added to root.
        return ViewDataBinding.<ActivityDeviceUpdatingBinding>inflateInternal(inflater, R.layout.activity_device_updating, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDeviceUpdatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDeviceUpdatingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attach; the caller places the view.
        return ViewDataBinding.<ActivityDeviceUpdatingBinding>inflateInternal(inflater, R.layout.activity_device_updating, null, false, component);
    }

    @NonNull
    public static ActivityDeviceUpdatingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDeviceUpdatingBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds an existing view of this layout. The cast assumes the layout id maps to this
        // binding type.
        return (ActivityDeviceUpdatingBinding)bind(component, view, R.layout.activity_device_updating);
    }
}
