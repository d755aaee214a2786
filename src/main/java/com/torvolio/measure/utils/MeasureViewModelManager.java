/*
 * Keeps one MeasureViewModel per mac string for the whole process, created the first time it is
 * asked for. remove disconnects a model before dropping it, while clear drops every entry without
 * disconnecting.
 */
package com.torvolio.measure.utils;

import com.torvolio.common.component.App;
import com.torvolio.measure.viewmodel.MeasureViewModel;

import java.util.HashMap;
import java.util.Map;

public class MeasureViewModelManager {
    /**
     * A static, so cached models outlive any screen that uses them.
     */
    private static final Map<String, MeasureViewModel> mCacheViewModel = new HashMap<>();


    public static MeasureViewModel getMeasureViewModel(String mac) {
        if (mCacheViewModel.get(mac) == null) {
            // App.get().isCard() is read only when the model is created; a later change does not
            // reach a model already cached.
            mCacheViewModel.put(mac, new MeasureViewModel(mac, App.get().isCard()));
        }
        return mCacheViewModel.get(mac);
    }

    public static void remove(String mac) {
        if(mCacheViewModel.containsKey(mac)){
            // Disconnect runs before removal, so the model is not dropped while still connected.
            mCacheViewModel.get(mac).disConnect();
            mCacheViewModel.remove(mac);
        }
    }

    public static void clear(){
        // Unlike remove, no model is disconnected here.
        mCacheViewModel.clear();
    }
}
