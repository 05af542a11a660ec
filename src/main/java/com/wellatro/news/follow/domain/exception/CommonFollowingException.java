package com.wellatro.news.follow.domain.exception;

/**
 * 关注或取消关注失败
 */
public class CommonFollowingException extends Exception {

    public CommonFollowingException() {
        super();
    }
}
