/*
 * Binding type for the connect-fail layout; it exposes no views, so the activity finds its retry
 * button with findViewById.
 */
package com.torvolio.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for activity_docker_set_network_fail: no views are bound.
 */
public abstract class ActivityDockerSetNetworkFailBinding extends ViewDataBinding {
  protected ActivityDockerSetNetworkFailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
