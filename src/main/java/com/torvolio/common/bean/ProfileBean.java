/*
 * Stores a user profile both as a LitePal database row and as a Gson-parsed object, with several
 * fields read from differently named JSON keys. getId and setId work on profileId, and the age and
 * sex text are derived when read.
 */
package com.torvolio.common.bean;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.torvolio.common.utils.Utils;
import com.ixlevia.network.common.BooleanTypeAdapter;

import org.litepal.crud.LitePalSupport;

public class ProfileBean extends LitePalSupport {
    @SerializedName("profileId")
    private long profileId;
    private String name;
    private long birthday;
    /**
     * sex, smoke, drink and stayLate start at -1, so a missing key keeps -1, which differs from
     * any 0 the server sends.
     */
    @SerializedName(value = "gender")
    private int sex = -1;
    private String medicalHistory;
    @SerializedName(value = "isCigarette")
    private int smoke = -1;
    @SerializedName(value = "isAlcohol")
    private int drink = -1;
    @SerializedName(value = "isLate")
    private int stayLate = -1;
    private String avatar;
    /**
     * Read from a JSON key named differently from the field, so renaming the field leaves parsing
     * unchanged.
     */
    @SerializedName(value = "rongCloudToken")
    private String imToken;
    @JsonAdapter(BooleanTypeAdapter.class)
    private boolean isCurrent;
    @JsonAdapter(BooleanTypeAdapter.class)
    private boolean isMain;


    /**
     * Reads profileId, so getId, setId and the profileId JSON key all refer to one value.
     */
    public long getId() {
        return profileId;
    }

    public void setId(long id) {
        this.profileId = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Passes the raw code, including the default -1, to Utils.getSexStr.
     */
    public String getSexStr() {
        return Utils.getSexStr(sex);
    }

    public String getMedicalHistory() {
        return medicalHistory;
    }

    public void setMedicalHistory(String medicalHistory) {
        this.medicalHistory = medicalHistory;
    }

    public int getSmoke() {
        return smoke;
    }

    public void setSmoke(int smoke) {
        this.smoke = smoke;
    }

    public int getDrink() {
        return drink;
    }

    public void setDrink(int drink) {
        this.drink = drink;
    }

    public int getStayLate() {
        return stayLate;
    }

    public void setStayLate(int stayLate) {
        this.stayLate = stayLate;
    }


    /**
     * Leaves out avatar, imToken, isCurrent and isMain, so the token does not appear in printed
     * output.
     */
    @Override
    public String toString() {
        return "ProfileBean{" + "id=" + profileId + ", name='" + name + '\'' + ", birthday=" + birthday + ", sex=" + sex + ", medicalHistory='" + medicalHistory + '\'' + ", smoke=" + smoke + ", drink=" + drink + ", stayLate=" + stayLate + '}';
    }


    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Uses the same truncating 365-day division as NormalReportDetailBean.getAge; with birthday
     * left at 0 it returns whole years since the 1970 epoch.
     */
    public int getAge() {
        long time = System.currentTimeMillis();
        return (int) ((time - birthday) / 31536000000L);
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public void setCurrent(boolean current) {
        isCurrent = current;
    }

    public boolean isMain() {
        return isMain;
    }

    public void setMain(boolean main) {
        isMain = main;
    }
}
