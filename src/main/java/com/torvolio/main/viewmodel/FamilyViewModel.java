/*
 * Loads the family list through HomeProvider and publishes the result in a LiveData that observers
 * watch.
 */
package com.torvolio.main.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.torvolio.main.bean.FamilyBean;
import com.torvolio.main.provider.HomeProvider;
import com.ixlevia.baseapp.network.callback.LoadingNetCallback;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;

import java.util.List;

public class FamilyViewModel extends BaseViewModel {

    /**
     * Set only on success. A failed load leaves the previous value in place.
     */
    public MutableLiveData<List<FamilyBean>> familyList = new MutableLiveData<>();

    private final HomeProvider provider = new HomeProvider();

    public void getFamilyList() {
        provider.getFamilyList(new LoadingNetCallback<List<FamilyBean>>(this) {
            @Override
            public void onSucceed(List<FamilyBean> data) {
                // The super call runs before the value is published, letting the base loading
                // callback finish its own success handling first.
                super.onSucceed(data);
                familyList.setValue(data);
            }
        });
    }

}
