/*
 * Pins two number-to-text helpers: subZeroAndDot strips a decimal's trailing zeros and then a bare
 * dot, and parseFloat2String writes a float as a plain decimal without an exponent.
 */
package com.ixlevia.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CommonUtilsTest {

    @Test
    public void subZeroAndDotDropsTrailingZerosAndDot() {
        assertEquals("1.5", CommonUtils.subZeroAndDot("1.500"));
        assertEquals("2", CommonUtils.subZeroAndDot("2.0"));
        assertEquals("0", CommonUtils.subZeroAndDot("0.0"));
        // With no dot, an integer's zeros stay.
        assertEquals("100", CommonUtils.subZeroAndDot("100"));
        assertEquals("10.05", CommonUtils.subZeroAndDot("10.05"));
    }

    @Test
    public void parseFloat2StringGivesPlainDecimal() {
        assertEquals("25", CommonUtils.parseFloat2String(25f));
        assertEquals("12.5", CommonUtils.parseFloat2String(12.5f));
        assertEquals("6.25", CommonUtils.parseFloat2String(6.25f));
        // 1e10f is exactly representable as a float, so all eleven digits appear.
        assertEquals("10000000000", CommonUtils.parseFloat2String(1e10f));
    }
}
