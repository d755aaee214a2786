package com.torvolio.ecgcard.connector.utils;

import java.util.Locale;

/**
 * The card's type from its advertising record or from the server's code, and hex conversions.
 */
public class BleUtils {
    private static final int AD_MANUFACTURER_DATA = 0xFF;

    /**
     * The type code a device advertises, as hex ("0102"): the two bytes after the two-byte company
     * id in its manufacturer specific data (AD type 0xFF). Null when the record has none.
     */
    public static String getAdvType(byte[] scanRecord) {
        int i = 0;
        while (scanRecord != null && i + 1 < scanRecord.length && scanRecord[i] != 0) {
            int length = scanRecord[i] & 0xFF;
            if ((scanRecord[i + 1] & 0xFF) == AD_MANUFACTURER_DATA && length >= 5 && i + 5 < scanRecord.length) {
                return bytesToHexString(new byte[]{scanRecord[i + 4], scanRecord[i + 5]});
            }
            i += length + 1;
        }
        return null;
    }

    /**
     * NONE when the record carries no card type.
     */
    public static CardType getCardType(byte[] scanRecord) {
        String adv = getAdvType(scanRecord);
        return adv == null ? CardType.NONE : CardType.getCardTypeByAdv(adv);
    }

    /**
     * The card of a device type in the server's codes, which cards share with CardType.
     */
    public static CardType getCardType(int deviceTypeInServer) {
        return CardType.valueOf(deviceTypeInServer);
    }

    /**
     * Cards that update through NewCardFirmwareUpdateManager (TI OAD at 0B:D0:AD:0A:D0:AD).
     */
    public static boolean isNewCard(int deviceTypeInServer) {
        CardType type = getCardType(deviceTypeInServer);
        return type == CardType.ECG_CARD_NEW || type == CardType.ECG_CARD_HEAR_SHAPED || type == CardType.ECG_CARD_HAND_HELD;
    }

    public static byte[] hexStringToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /**
     * Upper-case hex, two digits a byte.
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format(Locale.US, "%02X", b & 0xFF));
        }
        return hex.toString();
    }
}
