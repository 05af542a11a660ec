package com.wellatro.news.follow.domain.exception;

/**
 * 关注数超过上限
 */
public class FollowingExceedMaximumLimitException extends Exception {

    public FollowingExceedMaximumLimitException() {
        super();
    }
}
