/*
 * Implements the profile service registered under the router path. It fetches the profile list,
 * adds or edits a profile, deletes one, and switches the active profile over the network.
 * getProfileList reads the local ProfileDB cache unless a refresh is requested. On a network
 * success it writes the list back to ProfileDB, so later non-refresh calls can be answered
 * locally. The write calls each build a fresh request map and send it through a ProfileService
 * created on demand, and change2Main reuses change with the main profile's id from ProfileDB.
 */
package com.torvolio.profile.provider;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.bean.ProfileBean;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.provider.IProfileProvider;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.profile.net.ProfileService;
import com.ixlevia.baseapp.manager.oss.OSSManager;
import com.ixlevia.baseapp.network.HttpRequestExecutor;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.network.RetrofitManager;
import com.ixlevia.network.callback.NetCallback;
import com.ixlevia.network.callback.NetCallbackAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = RouterPath.Profile.SERVICE_PROFILE)
public class ProfileProvider implements IProfileProvider {

    /**
     * A new ProfileService proxy is created from the RetrofitManager singleton on every call; each
     * request method goes through here.
     */
    private static ProfileService getProfileService() {
        return RetrofitManager.getInstance().create(ProfileService.class);
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void getProfileList(boolean isRefresh, NetCallback<List<ProfileBean>> callback) {
        if (!isRefresh) { // serve cached profiles when available
            List<ProfileBean> all = ProfileDB.getAll();
            // An empty or missing cache falls through to the network request, exactly as a refresh
            // does.
            if (!CommonUtils.listIsEmpty(all)) {
                // The callback may be null, as in the no-argument overload; the cached list is
                // then simply not delivered.
                if (callback != null)
                    callback.onSucceed(all);
                return;
            }
        }

        HttpRequestExecutor.getInstance().execute(getProfileService().getProfiles(), new NetCallbackAdapter<List<ProfileBean>>(callback) {
            @Override
            public void onSucceed(List<ProfileBean> data) {
                // Saving comes before the adapter's own onSucceed, so the cache already holds the
                // new list by the time that call runs.
                ProfileDB.saveAll(data);
                super.onSucceed(data);
            }
        });
    }

    @Override
    public void getProfileList() {
        // Forces a network fetch with no callback, only to refresh the ProfileDB cache.
        getProfileList(true, null);
    }

    @Override
    public void addOrEdit(ProfileBean bean, boolean isEdit, NetCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        // Only edits carry profileId; an add request has no id, and the flag also picks the
        // endpoint below.
        if (isEdit)
            map.put("profileId", bean.getId());
        map.put("name", bean.getName());
        // An empty avatar is left out; otherwise the stored path is passed through
        // OSSManager.getSaveUrl before sending.
        if (!TextUtils.isEmpty(bean.getAvatar()))
            map.put("avatar", OSSManager.getInstance().getSaveUrl(bean.getAvatar()));
        map.put("gender", bean.getSex());
        map.put("birthday", bean.getBirthday());
        if (!TextUtils.isEmpty(bean.getMedicalHistory()))
            map.put("medicalHistory", bean.getMedicalHistory());
        // -1 marks an unanswered habit field and the key is omitted; any other value, such as 0,
        // is sent as is. The same rule applies to drink and stay-late.
        if (bean.getSmoke() != -1)
            map.put("isCigarette", bean.getSmoke());
        if (bean.getDrink() != -1)
            map.put("isAlcohol", bean.getDrink());
        if (bean.getStayLate() != -1)
            map.put("isLate", bean.getStayLate());
        // The same map goes to edit or add depending on isEdit.
        RetrofitManager.getInstance().execute(isEdit ? getProfileService().edit(map) : getProfileService().add(map), callback);
    }

    @Override
    public void delete(long id, NetCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        // The id is the only field the delete request carries.
        map.put("profileId", id);
        HttpRequestExecutor.getInstance().execute(getProfileService().delete(map), callback);
    }

    @Override
    public void change(long id, NetCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("profileId", id);
        HttpRequestExecutor.getInstance().execute(getProfileService().change(map), callback);
    }

    @Override
    public void change2Main(NetCallback<Object> callback) {
        // Switching back to the main profile is a plain change call with the id read from
        // ProfileDB.getMain().
        change(ProfileDB.getMain().getId(), callback);
    }
}
