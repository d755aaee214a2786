/*
 * Shows history sync progress in a dialog that cannot be cancelled, reusing the warm-dialog layout
 * with its confirm button relabelled as reconnect. Either button dismisses the dialog first and
 * then reports the choice to the callback given through setCallback.
 */
package com.torvolio.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torvolio.common.R;

/**
 * 同步历史数据进度弹框：同步进行中显示，可取消或重新连接设备
 */
public class SyncHistoryProgressDialog extends Dialog {

    public interface ProgressCallback {
        void onReConnect();

        void onCancel();
    }

    private ProgressCallback callback;

    public SyncHistoryProgressDialog(@NonNull Activity context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_warm);
        // Back cannot close it, so the dialog stays until one of its two buttons is pressed.
        setCancelable(false);
        ((TextView) findViewById(R.id.id_warm_title)).setText(R.string.common_sync_history);
        ((TextView) findViewById(R.id.id_warm_content)).setText(R.string.common_sync_history_progress);
        TextView reconnect = findViewById(R.id.id_warm_confirm);
        reconnect.setText(R.string.common_sync_history_reconnect);
        // The dialog dismisses before calling back, and when no callback is set a press just
        // closes it.
        reconnect.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onReConnect();
            }
        });
        findViewById(R.id.id_warm_cancel).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onCancel();
            }
        });
    }

    public void setCallback(ProgressCallback callback) {
        this.callback = callback;
    }
}
