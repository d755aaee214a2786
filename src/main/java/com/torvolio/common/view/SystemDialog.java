package com.torvolio.common.view;

import android.app.Activity;

/**
 * @description 依附于某个Activity显示的弹框
 *
 */
public interface SystemDialog {

    /**
     * The Activity the dialog was created for, which may differ from getContext() once the
     * dialog wraps it in a themed context.
     */
    Activity getHostActivity();
}
