/*
 * Dialog that lists scanned devices handed in through its arguments. Each row shows the MAC
 * address, plus a name and image chosen from the bind type the caller passed. Its button either
 * starts a connection or opens the firmware upgrade screen. The outcome goes to the listener set
 * through setOnDeviceListListener, and the dialog then dismisses itself.
 */
package com.torvolio.device.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.common.bean.BindType;
import com.torvolio.common.bean.DeviceBean;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.device.R;
import com.torvolio.device.databinding.FragmentDeviceListBinding;
import com.torvolio.ecgcard.connector.utils.BleUtils;
import com.ixlevia.baseapp.ui.view.BaseDialogFragment;
import com.ixlevia.common.adapter.CommonViewHolder;
import com.ixlevia.common.adapter.recyclerview.CommonAdapter;
import com.ixlevia.common.utils.DensityUtils;
import com.ixlevia.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class DeviceListDialogFragment extends BaseDialogFragment<FragmentDeviceListBinding> {

    /**
     * onConnect receives the chosen device's MAC and type; onClose is called after the upgrade
     * jump or the close button.
     */
    public interface OnDeviceListListener{
        void onConnect(String macAddress, int deviceType);
        void onClose();
    }

    private OnDeviceListListener onDeviceListListener;

    /**
     * Both values are stored as Serializable arguments; ArrayList and the enum can be serialized,
     * so they survive fragment recreation.
     */
    public static DeviceListDialogFragment newInstance(ArrayList<DeviceBean> deviceBeans, BindType fragmentBindType) {
        Bundle bundle = new Bundle();
        DeviceListDialogFragment dialogFragment = new DeviceListDialogFragment();
        bundle.putSerializable("device", deviceBeans);
        bundle.putSerializable("fragmentBindType",fragmentBindType);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void initView() {
        super.initView();
        // Unchecked cast of the list stored by newInstance; a fragment built without those
        // arguments fails here.
        List<DeviceBean> deviceBeans = (List<DeviceBean>) getArguments().getSerializable("device");
        BindType fragmentBindType = (BindType) getArguments().getSerializable("fragmentBindType");
        binding.idRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.idRecyclerview.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        binding.idRecyclerview.setAdapter(new CommonAdapter<DeviceBean>(getContext(), deviceBeans, R.layout.item_device_list) {
            @Override
            public void convert(CommonViewHolder holder, DeviceBean deviceBean) {
                // A device advertising exactly the name "OAD ECG" gets the upgrade label and the
                // upgrade action instead of connect.
                boolean isUpgrade = "OAD ECG".equals(deviceBean.getName());
                holder.setText(R.id.id_mac, "mac: " + deviceBean.getMacAddress())
                        .setText(R.id.id_connect, getString(isUpgrade ? R.string.device_list_item_upgrade : R.string.device_click_connect));
                // For card bind types, a six-channel card shows the C02 name and multi-channel
                // image, and any other card shows the C01 name and single-card image. Non-card
                // types keep the layout's name and get the patch image.
                if(BindType.isEcgCard(fragmentBindType)){
                    holder.setText(R.id.id_name,getString(BindType.isEcgCard(fragmentBindType)?(BindType.ECG_CARD_SIX_CHANNEL == fragmentBindType?R.string.string_card_c02_name:R.string.string_card_c01_name):R.string.string_patch_name));
                    if(fragmentBindType == BindType.ECG_CARD_SIX_CHANNEL){
                        holder.setImageResource(R.id.id_type_img,R.drawable.img_ecg_card_multi_channel);
                    }
                    else{
                        holder.setImageResource(R.id.id_type_img,R.drawable.img_ecg_card);
                    }
                }
                else{
                    holder.setImageResource(R.id.id_type_img,R.drawable.img_ecg_patch);
                }
                // With no listener set, the click does nothing except dismiss.
                holder.getView(R.id.id_connect).setOnClickListener(view -> {
                    if (onDeviceListListener != null){
                        if(isUpgrade){
                            //  跳转到升级页面
                            Logger.w("update deviceType:", deviceBean.getDeviceType());
                            // The upgrade screen gets one of two fixed addresses chosen by
                            // BleUtils.isNewCard on the device type, not the device's own MAC,
                            // plus the type and whether this is a card.
                            IntentUtils.goToUpdating(BleUtils.isNewCard(deviceBean.getDeviceType()) ? "0B:D0:AD:0A:D0:AD" : "0A:D0:AD:0A:D0:AD",deviceBean.getDeviceType(),BindType.isEcgCard(fragmentBindType));
                            onDeviceListListener.onClose();
                        }
                        else{
                            onDeviceListListener.onConnect(deviceBean.getMacAddress(), deviceBean.getDeviceType());
                        }
                    }
                    // Dismisses after every row click, whichever branch ran.
                    dismiss();
                });
            }
        });
        // Tells the listener, if any, that the list was closed, then dismisses.
        binding.idClose.setOnClickListener(view -> {
            if (onDeviceListListener != null)
                onDeviceListListener.onClose();
            dismiss();
        });
    }

    @Override
    public int getWidth() {
        // Fixed dialog width of 350 dp, converted to pixels for the current screen density.
        return DensityUtils.dip2px(350);
    }

    @Override
    public int inflateContentView() {
        return R.layout.fragment_device_list;
    }

    public void setOnDeviceListListener(OnDeviceListListener onDeviceListListener) {
        this.onDeviceListListener = onDeviceListListener;
    }
}
