/*
 * Maps the server's integer device-type codes to enum constants, classifies codes as cards or
 * six-channel cards, and picks a sample figure per type. The static isCard and isSixCard helpers
 * first pass the raw int through valueOf, so an unlisted code becomes NONE and tests false. Codes
 * 8, 13 and 14 have no constant and also fall to NONE.
 */
package com.torvolio.common.bean;

public enum  BindTypeInServer {
    NONE(-1),
    PATCH_P01(1),
    PATCH_P02(7),
    CARD_OLD(2),
    CARD_NEW(4),
    CARD_HEAR_SHAPED(5),
    CARD_HAND_HELD(6),
    CARD_SIX_CHANNEL(9),
    PATCH_P03(10),
    CARD_PROTON(11),
    CARD_HEAR_SHAPED_PROTON(12),
    DOCKER(3),
    CARD_SIX_CHANNEL_C03(15);
    private final int type;

    public int getType() {
        return type;
    }

    BindTypeInServer(int type) {
        this.type = type;
    }

    /**
     * The switch must list each constant's code, because a code left out resolves to NONE, e.g. 15
     * gives CARD_SIX_CHANNEL_C03 while 8 gives NONE.
     */
    public static BindTypeInServer valueOf(int type) {
        switch (type) {
            case 1:
                return PATCH_P01;
            case 2:
                return CARD_OLD;
            case 3:
                return DOCKER;
            case 4:
                return CARD_NEW;
            case 5:
                return CARD_HEAR_SHAPED;
            case 6:
                return CARD_HAND_HELD;
            case 7:
                return PATCH_P02;
            case 9:
                return CARD_SIX_CHANNEL;
            case 10:
                return PATCH_P03;
            case 11:
                return CARD_PROTON;
            case 12:
                return CARD_HEAR_SHAPED_PROTON;
            case 15:
                return CARD_SIX_CHANNEL_C03;
            default:
                return NONE;
        }
    }

    /**
     * True for each of the eight CARD_ constants; patches, DOCKER and NONE give false, so a new
     * card constant must be added here as well.
     */
    public static boolean isCard(int type) {
        BindTypeInServer bindTypeInServer = BindTypeInServer.valueOf(type);
        return bindTypeInServer==CARD_OLD||bindTypeInServer==CARD_NEW||bindTypeInServer==CARD_HEAR_SHAPED
                ||bindTypeInServer==CARD_HAND_HELD||bindTypeInServer==CARD_PROTON||bindTypeInServer==BindTypeInServer.CARD_SIX_CHANNEL
                ||bindTypeInServer==BindTypeInServer.CARD_HEAR_SHAPED_PROTON
                ||bindTypeInServer==BindTypeInServer.CARD_SIX_CHANNEL_C03;
    }

    public static boolean isSixCard(int type) {
        BindTypeInServer bindTypeInServer = BindTypeInServer.valueOf(type);
        return bindTypeInServer == CARD_SIX_CHANNEL || bindTypeInServer == CARD_SIX_CHANNEL_C03;
    }

    /**
     * Returns 0 for DOCKER, 256 for PATCH_P01 and PATCH_P02, and 250 for PATCH_P03 and both
     * six-channel cards. Every other constant, NONE included, gets 500, while a null argument
     * throws NullPointerException at the switch.
     */
    public static int getSmapleByType(BindTypeInServer bindTypeInServer){
        // Checking DOCKER before the switch keeps it from reaching the default branch, which would
        // give 500.
        if(DOCKER ==bindTypeInServer){
            return 0;
        }
        switch (bindTypeInServer){
            case PATCH_P01:
            case PATCH_P02:
                return 256;
            case PATCH_P03:
            case CARD_SIX_CHANNEL:
            case CARD_SIX_CHANNEL_C03:
                return 250;
            default:
                return 500;
        }
    }
}
