/*
 * Stores ProfileBean rows through LitePal and marks the main and the current profile with flags on
 * the rows themselves. add makes the first stored profile both main and current. setCurrent clears
 * the current flag on every stored row before setting it on the given bean. getCurrent and getMain
 * load all rows and return the first flagged one, or null, and lookups by id go through the
 * profileId column.
 */
package com.torvolio.common.db;

import com.torvolio.common.bean.ProfileBean;
import com.ixlevia.common.utils.CommonUtils;

import java.util.List;

import org.litepal.LitePal;

public class ProfileDB {

    public static void saveAll(List<ProfileBean> profileBeans) {
        // An empty list returns early, so the stored profiles are kept rather than wiped.
        if (CommonUtils.listIsEmpty(profileBeans))
            return;
        // The table is replaced as a whole: old rows are deleted before the new list is written.
        LitePal.deleteAll(ProfileBean.class);
        LitePal.saveAll(profileBeans);
    }

    public static List<ProfileBean> getAll() {
        return LitePal.findAll(ProfileBean.class);
    }

    public static void add(ProfileBean profileBean) {
        if (profileBean == null) {
            return;
        }
        //当没有条目的时候，就设为主用户
        if (count() == 0) {
            profileBean.setMain(true);
            profileBean.setCurrent(true);
        }
        profileBean.save();
    }

    public static void edit(ProfileBean profileBean) {
        if (profileBean == null) {
            return;
        }
        // Updates rows whose profileId column equals the bean's getId(), or inserts the bean when
        // no row matches.
        profileBean.saveOrUpdate("profileId = ?", String.valueOf(profileBean.getId()));
    }

    public static void deleteAll() {
        LitePal.deleteAll(ProfileBean.class);
    }

    public static ProfileBean getCurrent() {
        List<ProfileBean> profileBeans = getAll();
        if (CommonUtils.listIsEmpty(profileBeans)) {
            return null;
        }
        for (ProfileBean bean : profileBeans) {
            if (bean.isCurrent())
                return bean;
        }
        return null;
    }

    public static void setCurrent(ProfileBean profileBean) {
        if (profileBean == null) {
            return;
        }
        // Every stored row is cleared and written back first, so at most one row keeps the current
        // flag once the given bean is saved.
        for (ProfileBean bean : getAll()) {
            bean.setCurrent(false);
            bean.saveOrUpdate();
        }
        profileBean.setCurrent(true);
        profileBean.saveOrUpdate();

    }

    public static ProfileBean getMain() {
        List<ProfileBean> profileBeans = getAll();
        if (CommonUtils.listIsEmpty(profileBeans)) {
            return null;
        }
        for (ProfileBean bean : profileBeans) {
            if (bean.isMain())
                return bean;
        }
        return null;
    }

    public static int count() {
        return LitePal.count(ProfileBean.class);
    }

    public static long getCurrentProfileId() {
        ProfileBean current = getCurrent();
        // -1 stands for no current profile, including an empty table.
        return current==null?-1:current.getId();
    }

    public static ProfileBean getByProfileId(long profileId) {
        // Returns the first row whose profileId column matches the given id.
        return LitePal.where("profileId = ?", String.valueOf(profileId)).findFirst(ProfileBean.class);
    }
}
