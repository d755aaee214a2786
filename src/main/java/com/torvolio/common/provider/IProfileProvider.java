package com.torvolio.common.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torvolio.common.bean.ProfileBean;
import com.ixlevia.network.callback.NetCallback;

import java.util.List;

/**
 * 功能描述: 子用户操作
 */
public interface IProfileProvider extends IProvider {

    /**
     * 子用户操作 -- 切换子用户
     *
     * @param id
     */
    void change(long id, NetCallback<Object> netCallback);

    /**
     * 获取子用户列表
     *
     * @param loadMore
     * @param netCallback
     */
    void getProfileList(boolean loadMore, NetCallback<List<ProfileBean>> netCallback);

    /**
     * 获取子用户列表
     */
    void getProfileList();

    /**
     * 子用户操作 -- 切换到主用户
     */
    void change2Main(NetCallback<Object> netCallback);

    /**
     * 子用户操作 -- 删除子用户
     *
     * @param id
     */
    void delete(long id, NetCallback<Object> netCallback);

    /**
     * 子用户操作 -- 新增和编辑子用户
     *
     * @param isAdd
     */
    void addOrEdit(ProfileBean profileData, boolean isAdd, NetCallback<Object> netCallback);
}
