package com.torvolio.main.bean;

import com.torvolio.common.utils.Utils;

/**
 * The newest message shown on the measure entrance: a device message (TYPE_DEVICE) or a doctor's
 * reply (TYPE_SERVICE, with the doctor's avatar), about the profile named here.
 */
public class NewestMsgBean {
    public static final int TYPE_DEVICE = 1;
    public static final int TYPE_SERVICE = 2;

    private int type;
    private String title;
    private String subTitle;
    private long time;
    private String name;
    private int sex;
    private int age;
    private String avatar;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public long getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSexStr() {
        return Utils.getSexStr(sex);
    }
}
