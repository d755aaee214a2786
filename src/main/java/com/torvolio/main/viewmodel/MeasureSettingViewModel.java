/*
 * Sends the measurement display settings (filter, vertical scale, sweep speed) to the server as
 * numeric codes. Each single-setting method changes one value and reads the other two from stored
 * preferences. All of them then go through modifyMeasureSetting, so the server always gets the
 * full triple.
 */
package com.torvolio.main.viewmodel;

import com.torvolio.main.provider.HomeProvider;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.callback.NetCallback;

public class MeasureSettingViewModel extends BaseViewModel {
    private final HomeProvider provider = new HomeProvider();

    /**
     * Scale defaults to 10 and speed to 25 when not stored. With nothing saved, filter 2 sends
     * codes 3, 2, 2.
     */
    public void modifyMeasureSettingFilter(int filter, NetCallback<Object> callback) {
        float scale = PreferenceUtils.getFloat("ecg_wave_yscale", 10f);
        float speed = PreferenceUtils.getFloat("ecg_wave_speed", 25);
        modifyMeasureSetting(filter, scale, speed, callback);
    }

    public void modifyMeasureSettingScale(float scale, NetCallback<Object> callback) {
        // An unsaved filter defaults to 0, which is sent as 1.
        int filter = PreferenceUtils.getInt("FILTER_TYPE", 0);
        float speed = PreferenceUtils.getFloat("ecg_wave_speed", 25);
        modifyMeasureSetting(filter, scale, speed, callback);
    }

    public void modifyMeasureSettingSpeed(float speed, NetCallback<Object> callback) {
        int filter = PreferenceUtils.getInt("FILTER_TYPE", 0);
        float scale = PreferenceUtils.getFloat("ecg_wave_yscale", 10f);
        modifyMeasureSetting(filter, scale, speed, callback);
    }

    /**
     * Maps the local settings to the server's codes; unknown values become -1.
     *
     * @param filter    local filter type, sent as filter + 1
     * @param scale     5,10,20
     * @param speed     12.5,25,50
     */
    public void modifyMeasureSetting(int filter, float scale, float speed, NetCallback<Object> callback) {
        // The local filter index is shifted up by one with no range check, so 0 becomes 1 and 3
        // becomes 4.
        int filterInServer = (filter + 1);
        // The scale is truncated to int before matching, so 10.7 becomes 10 and maps to 2, while
        // 15 matches nothing and sends -1.
        int scaleInServer = (int) scale == 5 ? 1 : (int) scale == 10 ? 2 : (int) scale == 20 ? 3 : -1;
        // Speed is compared as an exact float. 12.5 is exactly representable, so 12.5f maps to 1,
        // but 12.4f or 30 send -1.
        int speedInServer = speed == 12.5f ? 1 : speed == 25f ? 2 : speed == 50f ? 3 : -1;
        Logger.w("filterInServer = ", filterInServer, ",scaleInServer = ", scaleInServer, ",speedInServer = ", speedInServer);
        provider.modifyMeasureSetting(filterInServer, scaleInServer, speedInServer, callback);
    }
}
