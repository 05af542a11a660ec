/*
 * Contract for entry activities: supplies the entry name, open-from code and push metadata
 * ActivityCounter reads.
 */
package com.wellatro.news.util.activitylifecycle.activitycounter;

import com.wellatro.news.data.message.PushMeta;

public interface IAppEntry {
    String getEnterAppName();
    int getOnlineOpenFrom();
    PushMeta getPushMeta();
}
