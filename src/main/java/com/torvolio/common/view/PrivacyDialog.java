/*
 * Shows a privacy-consent dialog built on the Activity that created it. The dialog holds tappable
 * agreement text, a list of the given strings and refuse/agree buttons. It cannot be closed by the
 * back key or by touching outside. The buttons do not close it either; they only forward the
 * choice to the CallBack set through setCallBack, and that callback decides what happens next.
 */
package com.torvolio.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.common.R;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.SpannableStringUtil;
import com.ixlevia.common.adapter.CommonViewHolder;
import com.ixlevia.common.adapter.recyclerview.CommonAdapter;
import com.ixlevia.logger.Logger;

import java.util.List;

/**
 * @description 隐私协议
 *
 */
public class PrivacyDialog extends Dialog implements SystemDialog {
    private Activity hostActivity;

    public PrivacyDialog(@NonNull Activity context, List<String> data) {
        super(context);
        hostActivity = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // data must be assigned before initDialog, because initView passes it to the list adapter.
        this.data = data;
        initDialog();
    }


    private void initDialog() {
        setContentView(R.layout.layout_privacy_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog takes 80% of the screen width. For example, a 1080 px wide screen gives 864
        // px.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        lp.dimAmount = 0.3F;
        window.setAttributes(lp);
        View decorView = window.getDecorView();
        // A transparent, unpadded decor view leaves only the layout's own background visible.
        decorView.setBackgroundColor(Color.parseColor("#00000000"));
        decorView.setPadding(0, 0, 0, 0);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    private List<String> data;

    private void initView() {
        TextView txtPrivacyContent = findViewById(R.id.idPrivacyContent);
        // The tip text is sent with two substrings that the utility makes clickable. The click
        // position picks the page to open.
        SpannableStringUtil.dealUnderText(txtPrivacyContent, hostActivity.getString(R.string.string_privacy_tip), new SpannableStringUtil.EventCallback() {
            @Override
            public void itemClick(int position) {
                Logger.w("click position:", position);
                // Position 0 opens the privacy agreement and 1 opens the user agreement. Any other
                // position is only logged.
                if (0 == position) {
                    IntentUtils.goToWeb("http://www.vendor.example/policy/ecg/privacyAgreement.html");
                } else if (1 == position) {
                    IntentUtils.goToWeb("http://www.vendor.example/policy/ecg/userAgreement.html");
                }
            }
        }, hostActivity.getString(R.string.string_privacy_tip1), hostActivity.getString(R.string.string_privacy_tip2));
        RecyclerView recyclerView = findViewById(R.id.idRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        Logger.w("data size=====%s", data);
        // Each string in data becomes one row, with its text shown in txtPrivacy.
        recyclerView.setAdapter(new CommonAdapter<String>(hostActivity, data, R.layout.item_privacy_layout) {
            @Override
            public void convert(CommonViewHolder holder, String o) {
                holder.setText(R.id.txtPrivacy, o);
            }
        });
        // Neither button calls dismiss. With no callback set, tapping them does nothing.
        findViewById(R.id.idRefuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.refuseCallback();
                }
            }
        });
        findViewById(R.id.idAgree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.agreeCallback();
                }
            }
        });

    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void refuseCallback();

        void agreeCallback();
    }


}
