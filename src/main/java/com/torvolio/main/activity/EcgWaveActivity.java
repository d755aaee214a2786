/*
 * Shows the options for one setting chosen by the routed type and checks the option that equals
 * the stored preference. A tap saves the choice and closes the screen. For gain and speed, the
 * choice is sent through MeasureSettingViewModel, and the NetCallback writes the preference and
 * finishes only on success. For leads, the preference is written and the screen closes at once.
 */
package com.torvolio.main.activity;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.ecg.multichannel.bean.Channel;
import com.torvolio.main.R;
import com.torvolio.main.databinding.ActivityEcgWaveBinding;
import com.torvolio.main.viewmodel.MeasureSettingViewModel;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.adapter.CommonViewHolder;
import com.ixlevia.common.adapter.recyclerview.CommonAdapter;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.network.callback.NetCallback;

import java.util.Arrays;
import java.util.List;

/**
 * 心电波形设置：type 0 增益（mm/mV），1 走速（mm/s），2 六导心电卡显示的导联。增益和走速保存到服务端成功后
 * 才保存到本地；导联只保存在本地。
 */
@Route(path = RouterPath.Main.SETTING_ECG_WAVE)
public class EcgWaveActivity extends BaseViewModelActivity<ActivityEcgWaveBinding, MeasureSettingViewModel> {
    // 下标加一即服务端的编码（见 MeasureSettingViewModel），登录时 App 由编码取回增益和走速
    public static final List<Float> SCALES = Arrays.asList(5f, 10f, 20f);
    public static final List<Float> SPEEDS = Arrays.asList(12.5f, 25f, 50f);
    /**
     * Channel.ALL comes first, and it is also the default that current() returns when nothing is
     * stored.
     */
    private static final List<Integer> CHANNELS = Arrays.asList(Channel.ALL, Channel.I, Channel.II, Channel.III,
            Channel.IV, Channel.V, Channel.VI);

    /**
     * The same value selects the list, the label, the preference key and the save path in every
     * method below.
     */
    @Autowired
    int type;

    @Override
    public int inflateContentView() {
        return R.layout.activity_ecg_wave;
    }

    @Override
    public void initView() {
        super.initView();
        // The cast on the next line only works because the adapter just reads and compares the
        // items.
        List<?> items = type == 0 ? SCALES : type == 1 ? SPEEDS : CHANNELS;
        binding.idRecyclerview.setAdapter(new CommonAdapter<Object>(mContext, (List<Object>) items, R.layout.item_ecg_wave) {
            @Override
            public void convert(CommonViewHolder holder, Object item) {
                holder.setText(R.id.id_title, label(item));
                // Float.equals and Integer.equals compare values, so a stored 10f checks the 10f
                // row. If the stored value matches no option, no row is checked.
                holder.setChecked(R.id.id_checkbox, item.equals(current()));
                holder.getConvertView().setOnClickListener(view -> choose(item));
            }
        });
    }

    private String label(Object item) {
        if (type == 0) {
            // Unboxes the Float and truncates it, so 5f gives "5mm/mV".
            return (int) (float) (Float) item + "mm/mV";
        } else if (type == 1) {
            // A toString of 25f is "25.0", which gives "25mm/s", while 12.5f keeps "12.5mm/s".
            return item.toString().replace(".0", "") + "mm/s";
        }
        return Channel.getChannelStr((Integer) item);
    }

    private Object current() {
        if (type == 0) {
            // When nothing is stored, the defaults 10 and 25 check the middle entries of SCALES
            // and SPEEDS.
            return PreferenceUtils.getFloat("ecg_wave_yscale", 10f);
        } else if (type == 1) {
            return PreferenceUtils.getFloat("ecg_wave_speed", 25f);
        }
        return PreferenceUtils.getInt("multi_channel_show", Channel.ALL);
    }

    private void choose(Object item) {
        if (type == 2) {
            PreferenceUtils.setInt("multi_channel_show", (Integer) item);
            finish();
            return;
        }
        String key = type == 0 ? "ecg_wave_yscale" : "ecg_wave_speed";
        NetCallback<Object> saved = new NetCallback<Object>() {
            @Override
            public void onSucceed(Object data) {
                super.onSucceed(data);
                // On a server failure nothing is written and the screen stays open, so the old
                // choice stays checked.
                PreferenceUtils.setFloat(key, (Float) item);
                finish();
            }

            @Override
            public void onNoNet() {
                super.onNoNet();
                // With no network the screen stays open after the toast.
                BlackToast.show(R.string.wms_network_please_check_your_net_work);
            }
        };
        if (type == 0) {
            viewModel.modifyMeasureSettingScale((Float) item, saved);
        } else {
            viewModel.modifyMeasureSettingSpeed((Float) item, saved);
        }
    }

    @Override
    public MeasureSettingViewModel getViewModel() {
        return ViewModelProviders.of(this).get(MeasureSettingViewModel.class);
    }

    @Override
    public String getTopCenterText() {
        return getString(type == 0 ? R.string.main_y_scale : type == 1 ? R.string.main_speed : R.string.main_multi_channel);
    }
}
