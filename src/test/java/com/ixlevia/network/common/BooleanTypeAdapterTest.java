/*
 * Checks BooleanTypeAdapter, attached per field through @JsonAdapter, in both directions: reading
 * accepts 1 and 0 as well as true and false, and writing gives 1 or 0 rather than a JSON boolean.
 */
package com.ixlevia.network.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.annotations.JsonAdapter;

import org.junit.Test;

public class BooleanTypeAdapterTest {

    static class Bean {
        @JsonAdapter(BooleanTypeAdapter.class)
        boolean one;
        @JsonAdapter(BooleanTypeAdapter.class)
        boolean zero;
        @JsonAdapter(BooleanTypeAdapter.class)
        boolean yes;
        @JsonAdapter(BooleanTypeAdapter.class)
        boolean no;
    }

    @Test
    public void readsNumbersAndBooleans() {
        Bean bean = new Gson().fromJson("{\"one\":1,\"zero\":0,\"yes\":true,\"no\":false}", Bean.class);
        assertTrue(bean.one);
        assertFalse(bean.zero);
        assertTrue(bean.yes);
        assertFalse(bean.no);
    }

    @Test
    public void writesOneAndZero() {
        Bean bean = new Bean();
        bean.one = true;
        // Only one is set; the other three keep Java's default false, so each is written as 0.
        assertEquals("{\"one\":1,\"zero\":0,\"yes\":0,\"no\":0}", new Gson().toJson(bean));
    }
}
