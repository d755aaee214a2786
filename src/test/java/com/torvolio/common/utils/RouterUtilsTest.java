/*
 * Checks that RouterUtils resolves the JSON serialization provider both by route path and by
 * interface, that both lookups return the same instance, and that it round-trips an ImageBean.
 */
package com.torvolio.common.utils;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.torvolio.common.bean.ImageBean;
import com.torvolio.common.provider.JsonSerializationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouterUtilsTest {

    @Test
    public void providersAreFoundByPathAndByClass() {
        Object byPath = RouterUtils.getProvider("/common/service/json");
        assertTrue(byPath instanceof JsonSerializationService);
        SerializationService byClass = RouterUtils.getProvider(SerializationService.class);
        // assertSame shows that both lookups hand back one shared instance rather than two.
        assertSame(byPath, byClass);
        // The round trip converts to JSON and back, and both fields must survive: thumb "t.jpg"
        // and source "s.jpg".
        ImageBean image = byClass.parseObject(byClass.object2Json(new ImageBean("t.jpg", "s.jpg")), ImageBean.class);
        assertTrue("t.jpg".equals(image.thumb) && "s.jpg".equals(image.source));
    }
}
