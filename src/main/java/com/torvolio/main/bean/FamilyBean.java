package com.torvolio.main.bean;

/**
 * A relative or friend who follows this account's measurements (the family list).
 */
public class FamilyBean {
    private String name;
    private String mobile;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
