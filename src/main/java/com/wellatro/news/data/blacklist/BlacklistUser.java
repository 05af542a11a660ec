package com.wellatro.news.data.blacklist;

/**
 * One blocked user as the block list answer names it.
 */
public class BlacklistUser {
    public String utk;
    public String nickname;
    public String profile;

    public String getUtk() {
        return utk;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * The avatar url.
     */
    public String getProfile() {
        return profile;
    }
}
