/*
 * Application base class that keeps a static reference to the running instance, tracks whether the
 * app is in the background and passes each change on to registered listeners. On creation it
 * stores the instance, registers a background/foreground callback with ActivityManager, then
 * initialises common utilities, the status bar height and the init manager with a builder that
 * subclasses may supply. It also forces a font scale of 1 on the returned resources unless a
 * subclass opts out.
 */
package com.ixlevia.baseapp;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.ixlevia.baseapp.manager.ActivityManager;
import com.ixlevia.baseapp.manager.WmsInitManager;
import com.ixlevia.baseapp.utils.AppStatusListener;
import com.ixlevia.common.WmsCommon;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.common.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class WmsBaseApp extends Application {

  private List<AppStatusListener> appStatusListeners;
  private Handler mMainHandler;
  private boolean appBackground;
  /**
   * Set in onCreate; get() returns null before that runs.
   */
  public static WmsBaseApp mInstance;

  public static Context get() {
    return mInstance;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    mInstance = this;
    ActivityManager.registerActivityListener(this, new AppStatusListener() {
      @Override
      public void isAppBackground(boolean appStatus) {
        doAppStatusSwith(appStatus);
        if (!CommonUtils.listIsEmpty(appStatusListeners)) {
          for (AppStatusListener listener : appStatusListeners) {
            listener.isAppBackground(appStatus);
          }
        }
        // Stored only after the hook and the listeners have run, so isAppBackground() called
        // inside them still returns the previous state.
        appBackground = appStatus;
      }
    });
    WmsCommon.init(this);
    StatusBarUtil.init(CommonUtils.getStatusBarHeight());
    WmsInitManager.init(this, getAppBuilder());
  }

  /**
   * Ignores null and any listener already present by equals; the list is created on the first add,
   * and nothing here removes entries.
   */
  public void addAppStatusListener(AppStatusListener listener) {
    if (listener == null) {
      return;
    }
    if (appStatusListeners == null) {
      appStatusListeners = new ArrayList<>();
    }
    if (appStatusListeners.contains(listener)) {
      return;
    }
    appStatusListeners.add(listener);
  }

  public boolean isAppBackground() {
    return appBackground;
  }

  public Handler getMainHandler() {
    if (mMainHandler == null) {
      mMainHandler = new Handler(Looper.getMainLooper());
    }
    return mMainHandler;
  }

  protected WmsInitManager.Builder getAppBuilder() {
    return null;
  }

  /**
   * 前后台切换事件监听
   */
  protected void doAppStatusSwith(boolean appStatus) {

  }

  @Override
  public Resources getResources() {
    Resources resources = super.getResources();
    // fontScale is reset to 1 on every call, so text ignores the system font size setting while
    // this returns true.
    if (disableSystemFontSizeAdjust()) {
      Configuration configuration = resources.getConfiguration();
      configuration.fontScale=1;
      resources.updateConfiguration(configuration,resources.getDisplayMetrics());
    }
    return resources;
  }

  /**
   * 是否禁止系统字体大小调节
   * 默认禁止
   */
  protected boolean disableSystemFontSizeAdjust() {
    return true;
  }

}
