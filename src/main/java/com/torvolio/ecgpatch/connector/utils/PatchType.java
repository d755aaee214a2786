/*
 * Maps numeric patch type codes to enum constants and maps each constant to a four-digit string
 * code.
 */
package com.torvolio.ecgpatch.connector.utils;

public enum PatchType {

    PATCH_P01(1),
    PATCH_P02(7),
    PATCH_P03(10);


    private int type;

    PatchType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * This changes the code on the shared constant, so every caller sees the new getType value,
     * while valueOf still matches only the literals 1, 7 and 10.
     */
    public void setType(int type) {
        this.type = type;
    }


    public static PatchType valueOf(int type) {
        switch (type) {
            case 1: {
                return PATCH_P01;
            }
            case 7: {
                return PATCH_P02;
            }
            case 10: {
                return PATCH_P03;
            }
            // Any other code, such as 0 or 5, falls back to PATCH_P01 instead of failing.
            default:
                return PATCH_P01;
        }
    }

    public static String getPatchType(PatchType type) {
        switch (type) {
            case PATCH_P01: {
                return "0003";
            }
            case PATCH_P02: {
                return "0004";
            }
            case PATCH_P03: {
                return "0005";
            }
            default:
                return "";
        }
    }


}
