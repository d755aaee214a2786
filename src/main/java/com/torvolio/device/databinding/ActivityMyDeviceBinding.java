/*
 * Base binding for the activity_my_device layout, exposing a content container, a
 * ParallaxScrollView and the binding of the included top navigation. The factories mirror each
 * other in pairs. The overload without a component supplies the default component and calls the
 * overload with one, and that overload asks the data binding library to inflate or bind by this
 * layout's id. The navigation is exposed as a child binding, not as a view, so callers reach its
 * views through that binding's own fields.
 */
package com.torvolio.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.databinding.IncludeTopNavigationBinding;
import com.torvolio.device.R;
import com.ixlevia.baseapp.ui.view.ParallaxScrollView;

public abstract class ActivityMyDeviceBinding extends ViewDataBinding {

    /**
     * Taken from slot 3 of the subclass's array, the slot for the id_container view id.
     */
    @NonNull
    public final FrameLayout idContainer;
    /**
     * Taken from slot 2, the slot for id_scroll_view.
     */
    @NonNull
    public final ParallaxScrollView idScrollView;
    /**
     * Slot 1 holds this include. The subclass also observes it as local field 0, so a change
     * reported with BR._all marks this binding dirty.
     */
    @NonNull
    public final IncludeTopNavigationBinding idTopNavigation;

    protected ActivityMyDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout idContainer, ParallaxScrollView idScrollView, IncludeTopNavigationBinding idTopNavigation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idContainer = idContainer;
        this.idScrollView = idScrollView;
        this.idTopNavigation = idTopNavigation;
    }

    @NonNull
    public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters, and the caller attaches the
        // returned root view.
        return ViewDataBinding.<ActivityMyDeviceBinding>inflateInternal(inflater, R.layout.activity_my_device, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent, so layout parameters are only applied when the caller
        // adds the root somewhere.
        return ViewDataBinding.<ActivityMyDeviceBinding>inflateInternal(inflater, R.layout.activity_my_device, null, false, component);
    }

    public static ActivityMyDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds over a view already inflated from activity_my_device. The concrete class is picked
        // from the layout id and cast to this base type.
        return (ActivityMyDeviceBinding)bind(component, view, R.layout.activity_my_device);
    }
}
