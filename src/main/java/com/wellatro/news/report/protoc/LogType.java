/*
 * Integer codes telling whether a log entry is online or offline.
 */
package com.wellatro.news.report.protoc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LogType {
    int LOG_ONLINE = 0;
    int LOG_OFFLINE = 1;
}
