package com.ixlevia.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixlevia.common.WmsCommon;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilsTest {

    @Before
    public void setUp() {
        WmsCommon.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void valuesRoundTrip() {
        PreferenceUtils.setBoolean("b", true);
        PreferenceUtils.setInt("i", 3);
        PreferenceUtils.setLong("l", 1234567890123L);
        PreferenceUtils.setString("s", "0B:D0:AD:0A:D0:AD");
        assertTrue(PreferenceUtils.getBoolean("b"));
        assertTrue(PreferenceUtils.getBoolean("b", false));
        assertEquals(3, PreferenceUtils.getInt("i", 0));
        assertEquals(1234567890123L, PreferenceUtils.getLong("l"));
        assertEquals("0B:D0:AD:0A:D0:AD", PreferenceUtils.getString("s"));
    }

    @Test
    public void unsetAndRemovedKeysGiveDefaults() {
        assertFalse(PreferenceUtils.getBoolean("none"));
        assertEquals(60000, PreferenceUtils.getInt("none", 60000));
        assertEquals(25f, PreferenceUtils.getFloat("none", 25f), 0f);
        assertEquals(0L, PreferenceUtils.getLong("none"));
        assertEquals("", PreferenceUtils.getString("none"));
        PreferenceUtils.setString("mac", "x");
        PreferenceUtils.remove("mac");
        assertEquals("", PreferenceUtils.getString("mac"));
    }
}
