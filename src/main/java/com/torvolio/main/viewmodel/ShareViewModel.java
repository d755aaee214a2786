/*
 * Fetches the share QR code URL and exposes it as an observable field for data binding.
 */
package com.torvolio.main.viewmodel;

import androidx.databinding.ObservableField;

import com.torvolio.main.provider.HomeProvider;
import com.ixlevia.baseapp.network.callback.LoadingNetCallback;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;

public class ShareViewModel extends BaseViewModel {

    public final ObservableField<String> qrcodeContent = new ObservableField<>();

    private final HomeProvider provider = new HomeProvider();

    /**
     * The field is set only on success. The text may be "null" when the server reply has no url
     * entry.
     */
    public void getShareQRCode() {
        provider.getShareQRCode(new LoadingNetCallback<String>(this) {
            @Override
            public void onSucceed(String data) {
                super.onSucceed(data);
                qrcodeContent.set(data);
            }
        });
    }

}
