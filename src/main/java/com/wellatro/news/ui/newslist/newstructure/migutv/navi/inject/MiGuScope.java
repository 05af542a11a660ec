package com.wellatro.news.ui.newslist.newstructure.migutv.navi.inject;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope of the objects shared by the Migu TV pages.
 */
@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface MiGuScope {
}
