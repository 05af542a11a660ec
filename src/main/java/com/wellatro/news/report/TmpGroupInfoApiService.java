package com.wellatro.news.report;

import com.wellatro.beehive.api.ApiService;

/** The group (tab) that the reader is in now, for the reports. */
public interface TmpGroupInfoApiService extends ApiService {
    String getCurrentGroupId();

    String getCurrentGroupFromId();
}
