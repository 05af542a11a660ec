package com.wellatro.news.follow.domain.exception;

/**
 * 对方在黑名单中，或自己在对方的黑名单中
 */
public class FollowingInBlackListException extends Exception {

    public FollowingInBlackListException() {
        super();
    }
}
