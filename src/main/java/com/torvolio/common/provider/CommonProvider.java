/*
 * Creates the CommonService proxy through the RetrofitManager singleton. It then passes that
 * proxy's Observable to the HttpRequestExecutor singleton, which delivers the CommonBean result or
 * the failure to the caller's NetCallback.
 */
package com.torvolio.common.provider;

import com.torvolio.common.bean.CommonBean;
import com.torvolio.common.net.CommonService;
import com.ixlevia.baseapp.network.HttpRequestExecutor;
import com.ixlevia.network.RetrofitManager;
import com.ixlevia.network.callback.NetCallback;

public class CommonProvider {

    private static CommonService getCommonService() {
        return RetrofitManager.getInstance().create(CommonService.class);
    }

    public void isHiddenServiceModule(NetCallback<CommonBean> callback) {
        HttpRequestExecutor.getInstance().execute(getCommonService().isHideServiceModule(), callback);
    }
}
