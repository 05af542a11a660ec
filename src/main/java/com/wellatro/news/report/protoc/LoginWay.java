/*
 * Integer codes for the way a user logged in, with zero meaning the way is unknown.
 */
package com.wellatro.news.report.protoc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LoginWay {
    int LOGINWAY_UNKNOWN = 0;
    int GUEST_LOGIN = 1;
    int QQ_LOGIN = 2;
    int WEIXIN_LOGIN = 3;
    int WEIBO_LOGIN = 4;
    int XIAOMI_LOGIN = 5;
    int PHONE_LOGIN = 6;
    /**
     * Each value is unique, but the ones declared after this line are out of numeric order, with 9
     * coming before 8.
     */
    int WELLATRO_LOGIN = 7;
    // 快速登录
    int FAST_LOGIN = 9;
    // Oppo登录
    int OPPO_LOGIN = 8;
    // 中国移动登录
    int CMCC_LOGIN = 10;
}
