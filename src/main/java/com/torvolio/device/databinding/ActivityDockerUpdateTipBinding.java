/*
 * Abstract data-binding base for the docker update tip layout; it binds no views and only passes
 * its constructor arguments to ViewDataBinding.
 */
package com.torvolio.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for activity_docker_update_tip: no views are bound.
 */
public abstract class ActivityDockerUpdateTipBinding extends ViewDataBinding {
  protected ActivityDockerUpdateTipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
