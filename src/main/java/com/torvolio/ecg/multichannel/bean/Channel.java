package com.torvolio.ecg.multichannel.bean;

/**
 * Lead identifiers for a 12-lead ECG; ALL selects every lead at once.
 */
public class Channel {

    public static final int ALL = -1;
    public static final int I = 1;
    public static final int II = 2;
    public static final int III = 3;
    public static final int IV = 4;
    public static final int V = 5;
    public static final int VI = 6;
    public static final int VII = 7;
    public static final int VIII = 8;
    public static final int IX = 9;
    public static final int X = 10;
    public static final int XI = 11;
    public static final int XII = 12;


    /**
     * Ids 4 to 6 map to the augmented limb leads and 7 to 12 map to the chest leads V1 to V6. Any
     * unknown id falls back to "I".
     */
    public static String getChannelStr(int channel) {
        switch (channel) {
            case I:
                return "I";
            case ALL:
                return "全部";
            case II:
                return "II";
            case III:
                return "III";
            case IV:
                return "aVR";
            case V:
                return "aVL";
            case VI:
                return "aVF";
            case VII:
                return "V1";
            case VIII:
                return "V2";
            case IX:
                return "V3";
            case X:
                return "V4";
            case XI:
                return "V5";
            case XII:
                return "V6";
            default:
                return "I";
        }
    }
}
