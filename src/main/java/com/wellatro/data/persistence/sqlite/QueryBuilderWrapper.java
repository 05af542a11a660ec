package com.wellatro.data.persistence.sqlite;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.Join;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

/**
 * A greenDAO query builder whose building calls return this wrapper, so they chain the same way.
 */
public class QueryBuilderWrapper<T> {

    public final QueryBuilder<T> queryBuilder;

    public QueryBuilderWrapper(QueryBuilder<T> queryBuilder) {
        this.queryBuilder = queryBuilder;
    }

    public QueryBuilderWrapper<T> where(WhereCondition cond, WhereCondition... condMore) {
        queryBuilder.where(cond, condMore);
        return this;
    }

    public QueryBuilderWrapper<T> whereOr(WhereCondition cond1, WhereCondition cond2, WhereCondition... condMore) {
        queryBuilder.whereOr(cond1, cond2, condMore);
        return this;
    }

    public WhereCondition or(WhereCondition cond1, WhereCondition cond2, WhereCondition... condMore) {
        return queryBuilder.or(cond1, cond2, condMore);
    }

    public WhereCondition and(WhereCondition cond1, WhereCondition cond2, WhereCondition... condMore) {
        return queryBuilder.and(cond1, cond2, condMore);
    }

    public QueryBuilderWrapper<T> orderAsc(Property... properties) {
        queryBuilder.orderAsc(properties);
        return this;
    }

    public QueryBuilderWrapper<T> orderDesc(Property... properties) {
        queryBuilder.orderDesc(properties);
        return this;
    }

    public QueryBuilderWrapper<T> limit(int limit) {
        queryBuilder.limit(limit);
        return this;
    }

    public QueryBuilderWrapper<T> offset(int offset) {
        queryBuilder.offset(offset);
        return this;
    }

    public <J> Join<T, J> join(Class<J> destinationEntityClass, Property destinationProperty) {
        return queryBuilder.join(destinationEntityClass, destinationProperty);
    }

    public List<T> list() {
        return queryBuilder.list();
    }

    public DeleteQuery<T> buildDelete() {
        return queryBuilder.buildDelete();
    }
}
