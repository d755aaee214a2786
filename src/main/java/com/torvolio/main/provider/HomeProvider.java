/*
 * Wraps each home-screen server call in one method that runs a HomeService request through the
 * shared HttpRequestExecutor. Most methods hand the caller's callback straight to the executor.
 * Two of them put an adapter in between that reshapes the reply: the share QR code reads a "url"
 * field from an untyped map, and the message list unwraps the content of a page wrapper. Request
 * parameters are built as plain maps with fixed key names.
 */
package com.torvolio.main.provider;

import com.google.gson.internal.LinkedTreeMap;
import com.torvolio.common.bean.PageBean;
import com.torvolio.main.bean.FamilyBean;
import com.torvolio.main.bean.MessageBean;
import com.torvolio.main.bean.NewestMsgBean;
import com.torvolio.main.bean.PatchDeviceInfoBean;
import com.torvolio.main.net.HomeService;
import com.ixlevia.baseapp.network.HttpRequestExecutor;
import com.ixlevia.network.RetrofitManager;
import com.ixlevia.network.callback.NetCallback;
import com.ixlevia.network.callback.NetCallbackAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeProvider {

    /**
     * The reply is typed as Object and cast to Gson's LinkedTreeMap, the map Gson builds for an
     * untyped JSON object. Only its "url" entry is passed on. If that key is absent,
     * String.valueOf turns the null into the four-letter text "null" rather than passing null.
     */
    public void getShareQRCode(NetCallback<String> callback) {
        HttpRequestExecutor.getInstance().execute(getHomeService().getShareQRCode(),
                new NetCallbackAdapter<Object>(callback) {
                    @Override
                    public void onSucceed(Object data) {
                        LinkedTreeMap tree = (LinkedTreeMap) data;
                        callback.onSucceed(String.valueOf(tree.get("url")));
                    }
                });
    }


    public void getFamilyList(NetCallback<List<FamilyBean>> callback) {
        HttpRequestExecutor.getInstance().execute(getHomeService().getFamilyList(), callback);
    }

    public void getNewestMsg(NetCallback<NewestMsgBean> callback) {
        HttpRequestExecutor.getInstance().execute(getHomeService().getNewestMsg(), callback);
    }

    /**
     * currentPage is sent exactly as given and the page size is fixed at 10. The caller receives
     * the bare list from PageBean.getContent, not the paging wrapper.
     */
    public void getMessageList(long profileId, int currentPage, NetCallback<List<MessageBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("profileId", profileId);
        params.put("page", currentPage);
        params.put("pageSize", 10);
        HttpRequestExecutor.getInstance().execute(getHomeService().getMessageList(params),
                new NetCallbackAdapter<PageBean<MessageBean>>(callback) {
                    @Override
                    public void onSucceed(PageBean<MessageBean> data) {
                        callback.onSucceed(data.getContent());
                    }
                });
    }


    public void getNewestConsult(NetCallback<Long> callback) {
        HttpRequestExecutor.getInstance().execute(getHomeService().getNewestConsult(), callback);
    }

    public void getPatchDeviceInfo(NetCallback<PatchDeviceInfoBean> callback) {
        HttpRequestExecutor.getInstance().execute(getHomeService().getPatchDeviceInfo(), callback);
    }

    /**
     * The three values are sent unchanged, so they must already be server codes;
     * MeasureSettingViewModel does that mapping.
     */
    public void modifyMeasureSetting(int filter, int lead, int speed, NetCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("filter", filter);
        params.put("lead", lead);
        params.put("speed", speed);
        HttpRequestExecutor.getInstance().execute(getHomeService().modifyMeasureSetting(params), callback);
    }

    public void getQuickGuideUrl(NetCallback<String> callback) {
        HttpRequestExecutor.getInstance().execute(getHomeService().getQuickGuideUrl(), callback);
    }

    /**
     * Asks RetrofitManager for a HomeService on every request instead of keeping one in a field.
     */
    private HomeService getHomeService() {
        return RetrofitManager.getInstance().create(HomeService.class);
    }

}
