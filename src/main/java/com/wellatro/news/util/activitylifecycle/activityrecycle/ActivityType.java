package com.wellatro.news.util.activitylifecycle.activityrecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Tells ActivityRecycleManager what kind of screen an activity is, read at run time. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ActivityType {

    ActivityContentType value() default ActivityContentType.DEFAULT_ACTIVITY;

    enum ActivityContentType {
        DEFAULT_ACTIVITY,
        NAVI_HOME_ACTIVITY,
        FEED_LIST_ACTIVITY,
        NEWS_CONTENT_ACTIVITY,
        SEARCH_ACTIVITY
    }
}
