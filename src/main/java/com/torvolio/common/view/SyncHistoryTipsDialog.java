/*
 * Tells the user that history sync failed, using the warm-dialog layout with the cancel button
 * removed and a confirm button that hides the dialog.
 */
package com.torvolio.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torvolio.common.R;

/**
 * 同步历史数据失败的提示弹框
 */
public class SyncHistoryTipsDialog extends Dialog {

    public SyncHistoryTipsDialog(@NonNull Activity context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_warm);
        ((TextView) findViewById(R.id.id_warm_content)).setText(R.string.common_sync_history_fail);
        // Confirm is left as the only button. setCancelable is never called here, so back can
        // still close this dialog.
        findViewById(R.id.id_warm_cancel).setVisibility(View.GONE);
        TextView confirm = findViewById(R.id.id_warm_confirm);
        confirm.setText(R.string.common_confirm);
        confirm.setOnClickListener(v -> hide());
    }
}
