package com.torvolio.common.bean;

/**
 * Answer of test/hidden: whether the service module is hidden. Wire key hidden.
 */
public class CommonBean {
    private boolean hidden;

    public boolean isHidden() {
        return hidden;
    }
}
