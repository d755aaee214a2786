package com.torvolio.common.bean;

import java.util.List;

/**
 * One page of a paged list. Wire key content holds the items.
 */
public class PageBean<T> {
    private List<T> content;

    /**
     * Null when the response has no content.
     */
    public List<T> getContent() {
        return content;
    }
}
