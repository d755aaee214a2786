/*
 * Checks that ids from several module and library R classes point at the intended resources once
 * the app's resources load under Robolectric. A string is compared by text, shared names by value,
 * and a layout and an id by their resolved type and entry names.
 */
package com.torvolio;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PinnedResourceIdsTest {

    @Test
    public void firstCommitIdsResolveToTheirResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("请打开蓝牙", res.getString(com.torvolio.ecgcard.connector.R.string.connector_please_open_bluetooth));
        assertEquals(res.getString(R.string.app_name), res.getString(com.torvolio.bluetooth.R.string.app_name));
        // The ids themselves are compared: the pay module's app_name must be the same id as the
        // app's.
        assertEquals(R.string.app_name, com.ixlevia.pay.R.string.app_name);
        assertEquals("layout/umeng_p_fi_layout",
                res.getResourceTypeName(com.umeng.message.push.R.layout.umeng_p_fi_layout) + "/"
                        + res.getResourceEntryName(com.umeng.message.push.R.layout.umeng_p_fi_layout));
        assertEquals("view_tree_saved_state_registry_owner",
                res.getResourceEntryName(androidx.lifecycle.viewmodel.savedstate.R.id.view_tree_saved_state_registry_owner));
    }
}
