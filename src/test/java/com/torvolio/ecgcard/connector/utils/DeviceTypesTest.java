/*
 * Checks how card and patch types map from advertised codes and server types, the card sample
 * rates, and version comparison in the card's and the patch's AppUtils.
 */
package com.torvolio.ecgcard.connector.utils;

import static org.junit.Assert.assertEquals;

import com.torvolio.ecgpatch.connector.utils.PatchType;
import org.junit.Test;

public class DeviceTypesTest {

    @Test
    public void cardTypesComeFromAdvertisingCodesAndServerTypes() {
        for (CardType type : CardType.values()) {
            if (type == CardType.ECG_CARD_HEAR_SHAPED_PROTON || type == CardType.ECG_CARD_HAND_HELD_PROTON) {
                // advertised codes 0107 and 0108 and types 7 and 8 have no mapping
                assertEquals(CardType.NONE, CardType.getCardTypeByAdv(type.getTypeAdv()));
                assertEquals(CardType.NONE, CardType.valueOf(type.getType()));
                continue;
            }
            assertEquals(type, CardType.getCardTypeByAdv(type.getTypeAdv()));
            assertEquals(type, CardType.valueOf(type.getType()));
        }
        // "0003" maps to no card.
        assertEquals(CardType.NONE, CardType.getCardTypeByAdv("0003"));
        assertEquals(250, CardType.getSmapleByCardType(CardType.ECG_CARD_SIX_CHANNEL));
        assertEquals(250, CardType.getSmapleByCardType(CardType.ECG_CARD_SIX_CHANNEL_CO3));
        assertEquals(500, CardType.getSmapleByCardType(CardType.ECG_CARD_NEW));
    }

    @Test
    public void patchTypesAndTheirAdvertisingCodes() {
        assertEquals(PatchType.PATCH_P02, PatchType.valueOf(7));
        assertEquals(PatchType.PATCH_P03, PatchType.valueOf(10));
        // An unknown type such as 99 falls back to PATCH_P01.
        assertEquals(PatchType.PATCH_P01, PatchType.valueOf(99));
        assertEquals("0004", PatchType.getPatchType(PatchType.PATCH_P02));
        assertEquals("0005", PatchType.getPatchType(PatchType.PATCH_P03));
    }

    @Test
    public void firmwareVersionsCompareAsJoinedDigits() {
        // Digits joined ignoring the prefix's case: 234 beats 232, an empty version is lower, and
        // below 101 is lower than 110 while 120 is higher than 119.
        assertEquals(1, AppUtils.compareVersion("V2.3.4", "V2.3.2"));
        assertEquals(0, AppUtils.compareVersion("v2.3", "V2.3"));
        assertEquals(-1, AppUtils.compareVersion("", "V1.0"));
        assertEquals(-1, com.torvolio.ecgpatch.connector.utils.AppUtils.compareVersion("V1.0.1", "V1.1.0"));
        assertEquals(1, com.torvolio.ecgpatch.connector.utils.AppUtils.compareVersion("V1.2.0", "V1.1.9"));
    }
}
