/*
 * Integer market codes, numbered from zero, used to tag int fields as an enumeration.
 */
package com.wellatro.news.report.protoc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Market {
    int CHINA = 0;
    int US = 1;
    int CA = 2;
}
