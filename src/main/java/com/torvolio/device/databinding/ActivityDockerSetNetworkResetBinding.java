/*
 * Binding type for the reset layout; it exposes no views, so the activity finds its next-step
 * button with findViewById.
 */
package com.torvolio.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for activity_docker_set_network_reset: no views are bound.
 */
public abstract class ActivityDockerSetNetworkResetBinding extends ViewDataBinding {
  protected ActivityDockerSetNetworkResetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
