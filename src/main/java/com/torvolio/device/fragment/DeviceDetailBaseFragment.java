/*
 * Shared base for device detail screens. Its view model comes from the hosting activity, so
 * fragments in the same activity work on one DeviceViewModel instance. In initView it wires the
 * unbind button to a confirm dialog that calls viewModel.unBind. Subclasses override getBindType
 * to choose the dialog text.
 */
package com.torvolio.device.fragment;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.torvolio.common.bean.BindType;
import com.torvolio.common.fragment.base.BaseViewModelFragment;
import com.torvolio.device.BR;
import com.torvolio.device.R;
import com.torvolio.device.viewmodel.DeviceViewModel;
import com.torvolio.ecgcard.connector.callback.SyncHistoryCallback;
import com.ixlevia.dialog.alert.WmsAlertDialog;
import com.ixlevia.logger.Logger;

public abstract class DeviceDetailBaseFragment<DB extends ViewDataBinding> extends BaseViewModelFragment<DB, DeviceViewModel> {
    /**
     * Guards the service-destroy callback so that unBind runs on its first call only.
     */
    private boolean isFirst = true;

    @Override
    public void init() {
        super.init();
        // Exposes the shared view model to the layout under the viewModel binding variable.
        binding.setVariable(BR.viewModel, viewModel);
    }

    @Override
    public void initView() {
        super.initView();
        // A missing "canUnbind" argument counts as true. When true, the subclass layout must
        // contain an id_unbind view, or findViewById returns null here.
        if (getArguments().getBoolean("canUnbind", true))
            getRootView().findViewById(R.id.id_unbind).setOnClickListener((view) -> {
                WmsAlertDialog.get(mContext)
                        .setTitle(R.string.common_warm_tips)
                        .setContent(getString(getBindType() == BindType.ECG_CARD ? R.string.device_sure_unbind : R.string.device_unbind_tips))
                        .setConfirmText(R.string.common_confirm)
                        .setCancelText(getString(R.string.common_cancel))
                        .setConfirmTextBackground(R.color.color_main)
                        .setConfirmClickListener(dialog -> {
                            viewModel.unBind();
                        })
                        .show();
            });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * On the first onServiceDestroy it unbinds and clears isFirst; later calls do nothing.
     */
    private SyncHistoryCallback callback = new SyncHistoryCallback() {
        @Override
        public void onServiceDestroy() {
            Logger.w("111111111111111111");
            // 服务销毁时只解绑一次
            if (isFirst) {
                viewModel.unBind();
                isFirst = false;
            }
        }
    };


    @Override
    public DeviceViewModel getViewModel() {
        // Scoped to the activity rather than the fragment, so the instance outlives this fragment
        // and is shared with sibling fragments.
        return ViewModelProviders.of(getActivity()).get(DeviceViewModel.class);
    }

    protected BindType getBindType() {
        return BindType.ECG_CARD;
    }
}
