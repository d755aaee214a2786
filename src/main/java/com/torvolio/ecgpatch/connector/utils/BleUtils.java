package com.torvolio.ecgpatch.connector.utils;

/**
 * The patch's type from its advertising record.
 */
public class BleUtils {

    /**
     * The patch whose code (PatchType.getPatchType) the record advertises, as the card's type code
     * is carried (ecgcard BleUtils.getAdvType); null when it advertises none of them.
     */
    public static PatchType getPatchType(byte[] scanRecord) {
        String adv = com.torvolio.ecgcard.connector.utils.BleUtils.getAdvType(scanRecord);
        for (PatchType type : PatchType.values()) {
            if (PatchType.getPatchType(type).equals(adv)) {
                return type;
            }
        }
        return null;
    }
}
