/*
 * Drives the profile pages by sending each action through the profile provider found by the
 * router. On success, an action first updates the local profile store, then posts its EventBus
 * events, and last sets a LiveData value for its own page. The profile field holds the bean being
 * added or edited, and isCanAddProfile follows the name typed on the first-profile page. The list
 * request only ever writes profileList, so a failed request leaves the last list shown.
 */
package com.torvolio.profile.viewmodel;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.bean.ProfileBean;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.provider.IProfileProvider;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.utils.RouterUtils;
import com.ixlevia.baseapp.manager.EventBusManager;
import com.ixlevia.baseapp.network.callback.ViewModelDialogNetCallback;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;

import org.litepal.LitePal;

import java.util.List;

/**
 * 档案模型：档案列表、新增/编辑、删除和切换。每次操作成功后同步本地 ProfileDB，并发出对应的
 * MessageEvent，其他页面据此刷新。
 */
public class ProfileViewModel extends BaseViewModel {

    /**
     * 正在新增或编辑的档案
     */
    public final ObservableField<ProfileBean> profile = new ObservableField<>();

    /**
     * 首次添加档案页：填了名字才能完成
     */
    public final ObservableBoolean isCanAddProfile = new ObservableBoolean();

    /**
     * The success flags are only ever set to true; LiveData notifies observers on each setValue,
     * so every success reaches the page even when the value was already true.
     */
    public final MutableLiveData<List<ProfileBean>> profileList = new MutableLiveData<>();
    public final MutableLiveData<Boolean> addOrEditSuccess = new MutableLiveData<>();
    public final MutableLiveData<Boolean> deleteSuccess = new MutableLiveData<>();
    public final MutableLiveData<Boolean> switchSuccess = new MutableLiveData<>();

    /**
     * Looked up once, when the view model is built; every request below goes through this one
     * provider.
     */
    private final IProfileProvider provider = (IProfileProvider) RouterUtils.getProvider(RouterPath.Profile.SERVICE_PROFILE);

    /**
     * 获取档案列表，本地有缓存时直接用缓存
     */
    public void getProfiles() {
        getProfiles(false);
    }

    /**
     * 获取档案列表
     *
     * @param isRefresh true 从服务器重新获取（并保存到 ProfileDB），false 优先用本地缓存
     */
    public void getProfiles(boolean isRefresh) {
        // The provider chooses between cache and server. Only a success writes profileList.
        provider.getProfileList(isRefresh, new ViewModelDialogNetCallback<List<ProfileBean>>(this) {
            @Override
            public void onSucceed(List<ProfileBean> data) {
                super.onSucceed(data);
                profileList.setValue(data);
            }
        });
    }

    /**
     * 名字输入变化（首次添加档案页）
     */
    public void onNameChanged(String name) {
        // A name made only of spaces counts as empty, so "  " disables completion. The name must
        // not be null, because trim is called on it.
        isCanAddProfile.set(!TextUtils.isEmpty(name.trim()));
    }

    /**
     * 新增或编辑当前的 profile
     *
     * @param isEdit true 编辑已有档案，false 新增
     */
    public void addOrEdit(boolean isEdit) {
        // Read once before the request goes out, so the id is set on and stored for this same bean
        // even if profile is pointed at another bean meanwhile.
        final ProfileBean bean = profile.get();
        // isEdit is captured by the callback, so the branch taken on success matches the request
        // that was sent.
        provider.addOrEdit(bean, isEdit, new ViewModelDialogNetCallback<Object>(this) {
            @Override
            public void onSucceed(Object data) {
                super.onSucceed(data);
                // Edit updates the stored row and posts PROFILE_EDIT, then PROFILE_CHANGED. Add
                // posts only PROFILE_ADD.
                if (isEdit) {
                    ProfileDB.edit(bean);
                    EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.PROFILE_EDIT));
                    EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.PROFILE_CHANGED));
                } else {
                    // 服务器返回新建的档案，取它的 profileId；第一个档案在本地也成为主档案和当前档案
                    bean.setId(new Gson().toJsonTree(data).getAsJsonObject().get("profileId").getAsLong());
                    // The untyped result is turned into a JSON tree to read profileId, so a result
                    // carrying profileId 7 gives the bean id 7. The bean is stored only after
                    // that, so its row carries the server id.
                    ProfileDB.add(bean);
                    EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.PROFILE_ADD));
                }
                // Set last, after the store and the events have been updated.
                addOrEditSuccess.setValue(true);
            }
        });
    }

    /**
     * 切换当前档案
     */
    public void change(long id) {
        provider.change(id, new ViewModelDialogNetCallback<Object>(this) {
            @Override
            public void onSucceed(Object data) {
                super.onSucceed(data);
                // Finds the profile in the local store by its server id and marks that row
                // current; the store is expected to already hold it.
                ProfileDB.setCurrent(ProfileDB.getByProfileId(id));
                EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.PROFILE_SWITCH));
                EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.PROFILE_CHANGED));
                switchSuccess.setValue(true);
            }
        });
    }

    /**
     * 删除档案（主档案和当前档案由页面拦下）
     */
    public void delete(long id) {
        provider.delete(id, new ViewModelDialogNetCallback<Object>(this) {
            @Override
            public void onSucceed(Object data) {
                super.onSucceed(data);
                // Deletes the local row directly through LitePal, matching profileId against the
                // id passed as a string argument, instead of going through ProfileDB.
                LitePal.deleteAll(ProfileBean.class, "profileId = ?", String.valueOf(id));
                EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.PROFILE_DELETE));
                deleteSuccess.setValue(true);
            }
        });
    }
}
