/*
 * Lists the ECG card models, each with an integer type code, a four-character advertising code and
 * a description, and maps either code back to a constant, falling back to NONE when nothing
 * matches.
 */
package com.torvolio.ecgcard.connector.utils;

public enum CardType {
    NONE(-1, "0000", "没有绑定类型"),
    //设备定义
    ECG_CARD(2, "0100", "心电卡"),
    ECG_CARD_NEW(4, "0102", "心电卡新版"),
    ECG_CARD_HEAR_SHAPED(5, "0103", "心形心电卡"),
    ECG_CARD_HAND_HELD(6, "0104", "手握式心电卡"),
    ECG_CARD_HEAR_SHAPED_PROTON(7, "0107", "8258 心形"),
    ECG_CARD_HAND_HELD_PROTON(8, "0108", "8258 手握"),
    ECG_CARD_SIX_CHANNEL(9, "0105", "六导心电卡"),
    ECG_CARD_PROTON(11,"0106","心电卡国产蓝牙芯片"),
    ECG_CARD_SIX_CHANNEL_CO3(15,"0109","8258 手握"),
    ;
    /**
     * Integer code matched by valueOf(int); NONE uses -1.
     */
    private int type;
    /**
     * Four-character code matched by getCardTypeByAdv.
     */
    private String typeAdv;
    private String disc;
    private CardType(int type,String typeAdv,String disc){
        this.type = type;
        this.typeAdv = typeAdv;
        this.disc = disc;
    }

    public int getType() {
        return type;
    }

    public String getTypeAdv() {
        return typeAdv;
    }

    public String getDisc() {
        return disc;
    }

    /**
     * Overloads the name-based valueOf; codes 7 and 8, like any unlisted int, return NONE, so the
     * two 8258 constants never come from here.
     */
    public static CardType valueOf(int type){
        switch (type){
            case 4://心电卡new
                return ECG_CARD_NEW;
            case 5: //心形
                return ECG_CARD_HEAR_SHAPED;
            case 9://六导
                return ECG_CARD_SIX_CHANNEL;
            case 6://手握
                return ECG_CARD_HAND_HELD;
            case 2://心电卡
                return ECG_CARD;
            case 11://国产蓝牙芯片
                return ECG_CARD_PROTON;
            case 15:
                return ECG_CARD_SIX_CHANNEL_CO3;
        }
        return NONE;
    }
    /**
     * Matches exact strings only; 0107, 0108 and unknown codes give NONE, and a null advType
     * throws NullPointerException in the string switch.
     */
    public static CardType getCardTypeByAdv(String advType){
        switch (advType){
            case "0100":
                return ECG_CARD;
            case "0102":
                return ECG_CARD_NEW;
            case "0103":
                return ECG_CARD_HEAR_SHAPED;
            case "0104":
                return ECG_CARD_HAND_HELD;
            case "0105":
                return ECG_CARD_SIX_CHANNEL;
            case "0106":
                return ECG_CARD_PROTON;
            case "0109":
                return ECG_CARD_SIX_CHANNEL_CO3;
        }
        return NONE;
    }


    /**
     * Returns 250 for the two six-lead types and 500 for every other constant, NONE included; a
     * null type throws NullPointerException.
     */
    public static int getSmapleByCardType(CardType type){
        switch (type){
            case ECG_CARD_SIX_CHANNEL:
            case ECG_CARD_SIX_CHANNEL_CO3:
                return 250;
            default:
                return 500;
        }
    }


}
