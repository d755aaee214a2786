/*
 * Binding type for the first setup step's layout. It holds the connect button, the help text and
 * the picture as final fields, set once by the constructor.
 */
package com.torvolio.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for activity_docker_set_network_first_step: the connect button, the lights help link and the base station picture.
 */
public abstract class ActivityDockerSetNetworkFirstStepBinding extends ViewDataBinding {
  @NonNull
  public final com.ixlevia.baseapp.ui.view.StateButton idBtnConnectWifi;

  @NonNull
  public final android.widget.TextView idDockerOff;

  @NonNull
  public final android.widget.ImageView idImg;

  /**
   * The three views arrive in the order connect button, help text, picture, matching the slots the
   * implementation maps them into.
   */
  protected ActivityDockerSetNetworkFirstStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixlevia.baseapp.ui.view.StateButton idBtnConnectWifi,
      android.widget.TextView idDockerOff,
      android.widget.ImageView idImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idBtnConnectWifi = idBtnConnectWifi;
    this.idDockerOff = idDockerOff;
    this.idImg = idImg;
  }
}
