/*
 * Maps integer device-binding codes to enum constants, with any code other than 1 to 4 resolving
 * to NONE, and treats the two card constants as ECG cards.
 */
package com.torvolio.common.bean;

/**
 * 绑定设备类型
 */
public enum BindType {

    NONE(-1), ECG_PATCH(1), ECG_CARD(2), DOCKER(3), ECG_CARD_SIX_CHANNEL(4);

    private final int type;

    BindType(int type) {
        this.type = type;
    }

    /**
     * Overloads Enum.valueOf(String) with an int lookup, e.g. 4 gives ECG_CARD_SIX_CHANNEL while 0
     * or -1 gives NONE.
     */
    public static BindType valueOf(int type) {
        switch (type) {
            case 1:
                return ECG_PATCH;
            case 2:
                return ECG_CARD;
            case 3:
                return DOCKER;

            case 4:
                return ECG_CARD_SIX_CHANNEL;
            default:
                return NONE;
        }
    }

    public int getType() {
        return type;
    }

    public static boolean isEcgCard(BindType bindType) {
        return bindType == ECG_CARD || bindType == ECG_CARD_SIX_CHANNEL;
    }
}
