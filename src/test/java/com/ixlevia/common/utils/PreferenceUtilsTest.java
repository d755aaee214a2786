package com.ixlevia.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
