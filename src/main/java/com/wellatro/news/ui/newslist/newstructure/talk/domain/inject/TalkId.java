package com.wellatro.news.ui.newslist.newstructure.talk.domain.inject;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifies the id of the talk whose feed is shown.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface TalkId {
}
