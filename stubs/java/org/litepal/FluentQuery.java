// Stands in for LitePal (org.litepal.android:core), written from the project's calls: the query
// that LitePal.where(...) returns, with order, find and findFirst.
package org.litepal;

import org.litepal.crud.Mapper;

import java.util.List;

/**
 * A query built by {@link LitePal#where(String...)}.
 */
public class FluentQuery {
    private final String[] conditions;
    private String orderBy;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /**
     * SQL order, e.g. "startTime asc".
     */
    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Mapper.find(modelClass, conditions, orderBy, null);
    }

    /**
     * The first matching row, or null when none matches.
     */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = Mapper.find(modelClass, conditions, orderBy, "1");
        return list.isEmpty() ? null : list.get(0);
    }
}
