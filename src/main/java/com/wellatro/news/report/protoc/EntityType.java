/*
 * Integer codes for the kind of entity a report refers to. They are grouped under an annotation
 * type, so int fields and parameters can be marked with it instead of using an enum.
 */
package com.wellatro.news.report.protoc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention drops the annotation at compile time, so the codes remain plain int constants
 * at runtime.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface EntityType {
    int APP = 0;
    int DOC = 1;
    int CHANNEL = 2;
    int CHANNEL_GROUP = 3;
    int WORD = 4;
    int COMMENT = 5;
    int USER = 6;
    int AD = 7;
    int SPLASH = 8;
    int H5PAGE = 9;
    int URL = 10;
    int SOCIAL_MEDIA = 11;
    int WIDGET = 12;
    int AUDIO = 15;
    int CHANNEL_CATEGORY = 16;  // 频道分类
    int GIF = 17;               // 动图
    int GROUP = 18;             // 一组内容作为一个实体的情况
    int IMAGE = 19;             // 图片作为一个实体的情况
    int VIDEO = 20;             // 视频
    int COMMENT_DETAILS = 21;   // 评论详情
}
