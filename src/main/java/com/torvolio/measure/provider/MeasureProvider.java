/*
 * Builds the measuring module's tip dialogs and exposes them as a router service. Each public
 * method fills a fresh MeasureTipsDialogFragment with text and a type, then hands it to
 * showDialogFragment, which ties the dialog's close event to the caller's listener and attaches
 * the fragment to the given FragmentManager. The boolean overload only assembles a device-specific
 * tip and delegates to the String overload.
 */
package com.torvolio.measure.provider;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.component.App;
import com.torvolio.common.provider.IMeasureProvider;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.measure.R;
import com.torvolio.measure.view.MeasureTipsDialogFragment;
import com.ixlevia.baseapp.ui.view.BaseDialogFragment;

/**
 * The ARouter Route annotation registers this class under the measure service path, so callers
 * reach it through the IMeasureProvider interface.
 */
@Route(path = RouterPath.Measure.SERVICE)
public class MeasureProvider implements IMeasureProvider {

    /**
     * Nothing is set up here; no method keeps state between calls.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public BaseDialogFragment showConnectFailDialog(FragmentManager fragmentManager, boolean isCard, View.OnClickListener onClickListener) {
        // Each message line comes from a string resource and is joined with a newline: four lines
        // when isCard is true and five otherwise.
        String tip = isCard ? (App.get().getResources().getString(R.string.measure_bluetooth_enable) + "\n"
                + App.get().getResources().getString(R.string.measure_check_card_open) + "\n"
                + App.get().getResources().getString(R.string.measure_keep_phone_close_card) + "\n"
                + App.get().getResources().getString(R.string.measure_restart_app_or_phone))
                : (App.get().getResources().getString(R.string.measure_bluetooth_enable) + "\n"
                + App.get().getResources().getString(R.string.measure_check_patch_open) + "\n"
                + App.get().getResources().getString(R.string.measure_patch_bluetooth_enable) + "\n"
                + App.get().getResources().getString(R.string.measure_keep_patch_close_phone) + "\n"
                + App.get().getResources().getString(R.string.measure_restart_app_or_phone5));

        return showConnectFailDialog(fragmentManager, tip, onClickListener);
    }

    @Override
    public BaseDialogFragment showConnectFailDialog(FragmentManager fragmentManager, String tip, View.OnClickListener onClickListener) {
        // The fragment is returned so the caller can dismiss it later, for example once a retry
        // succeeds.
        MeasureTipsDialogFragment tipFragment = MeasureTipsDialogFragment.newInstance();
        tipFragment.setContent(tip);
        tipFragment.setType(MeasureTipsDialogFragment.Type.CONNECT_FAIL);
        showDialogFragment(fragmentManager, tipFragment, onClickListener);
        return tipFragment;
    }


    @Override
    public BaseDialogFragment showSimpleTextTipFragment(FragmentManager fragmentManager, String tip, View.OnClickListener onClickListener) {
        MeasureTipsDialogFragment tipFragment = MeasureTipsDialogFragment.newInstance();
        tipFragment.setContent(tip);
        tipFragment.setType(MeasureTipsDialogFragment.Type.SIMPLE_TIP);
        showDialogFragment(fragmentManager, tipFragment, onClickListener);
        return tipFragment;
    }

    /**
     * Shared by both dialog types: the close callback runs the caller's listener first and then
     * dismisses the dialog.
     */
    private void showDialogFragment(FragmentManager fragmentManager, MeasureTipsDialogFragment tipFragment, View.OnClickListener onClickListener) {
        tipFragment.setOnTipListener(new MeasureTipsDialogFragment.OnTipListener() {
            @Override
            public void onClose(MeasureTipsDialogFragment.Type type) {
                // The listener is optional; it gets the fragment's root view, which
                // Fragment.getView() returns as null once the view has been destroyed.
                if (onClickListener != null) {
                    onClickListener.onClick(tipFragment.getView());
                }
                tipFragment.dismiss();
            }
        });
        // A fragment not yet attached is added through a transaction; an attached one is re-shown
        // instead, so it is never added twice.
        if (!tipFragment.isAdded()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(tipFragment, tipFragment.getTag());
            // commitAllowingStateLoss does not throw if the host has already saved its state, as
            // commit() would; the cost is that the dialog may be gone after a state restore.
            transaction.commitAllowingStateLoss();
        } else {
            if (tipFragment.isHidden()) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.show(tipFragment);
                transaction.commitAllowingStateLoss();
            } else {
                // An attached, visible fragment is left to its own show() method.
                tipFragment.show();
            }
        }
    }
}
