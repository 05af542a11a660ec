package com.wellatro.news.favorite.data.dao;

/**
 * One row of the TAG table: a favorites tag of a user. The field order matches the column indexes
 * in TagDao.Properties and the full constructor.
 */
public class Tag {
    private String id;
    private long userId;
    private String createTs;
    private String name;

    public Tag() {
    }

    public Tag(String id, long userId, String createTs, String name) {
        this.id = id;
        this.userId = userId;
        this.createTs = createTs;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getCreateTs() {
        return createTs;
    }

    public void setCreateTs(String createTs) {
        this.createTs = createTs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
