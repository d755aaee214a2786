/*
 * Shows a short toast with a custom black layout, posted to the main looper so show can be called
 * from any thread. The message goes into the inflated layout's id_message view, and the toast is
 * placed near the vertical middle of the screen. The int overload resolves a string resource
 * first.
 */
package com.ixlevia.baseapp.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlevia.baseapp.R;
import com.ixlevia.baseapp.WmsBaseApp;
import com.ixlevia.common.utils.DensityUtils;
import com.ixlevia.common.utils.UIUtils;

/** 黑色的toast */
public class BlackToast {
    /**
     * Bound to the main looper, so the posted Runnable runs on the UI thread whichever thread
     * calls show.
     */
    private static Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static void show(final String message) {
        mMainHandler.post(
                new Runnable() {
                    public void run() {
                        // The empty check runs inside the posted task, so a null or empty message
                        // still costs one post but shows nothing.
                        if (TextUtils.isEmpty(message)) return;
                        Context context = WmsBaseApp.get();
                        View layout =
                                LayoutInflater.from(context).inflate(R.layout.layout_black_toast, null);
                        TextView message_view = layout.findViewById(R.id.id_message);
                        message_view.setText(message);
                        toastStart = new Toast(context);
                        WindowManager wm =
                                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                        if (wm != null) {
                            int windowHeight = wm.getDefaultDisplay().getHeight();// 屏幕高度（像素，如：800p）
                            // Uses TOP gravity with a y offset of half the window height minus
                            // dip2px(50). On an 800-pixel window where dip2px(50) gives 100, the
                            // toast sits 300 pixels from the top.
                            toastStart.setGravity(
                                    Gravity.TOP, 0, windowHeight / 2 - DensityUtils.dip2px(50)); // y轴偏移量
                        }
                        toastStart.setDuration(Toast.LENGTH_SHORT);
                        toastStart.setView(layout);
                        toastStart.show();
                    }
                });
    }

    public static void show(int str) {
        show(UIUtils.getString(str));
    }

    /**
     * Holds the most recently created toast; it is written only on the main thread and replaced on
     * every show.
     */
    private static Toast toastStart;
}
