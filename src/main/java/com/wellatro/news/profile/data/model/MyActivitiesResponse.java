package com.wellatro.news.profile.data.model;

import com.wellatro.news.ui.profile.data.IProfileInfo;
import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.List;

/** The activities of a user's own profile. */
public class MyActivitiesResponse extends RefreshResponse<IProfileInfo> {

    public MyActivitiesResponse(List<IProfileInfo> itemList, boolean hasMore) {
        super(itemList, hasMore);
    }
}
