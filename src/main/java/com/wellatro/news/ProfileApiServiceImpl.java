package com.wellatro.news;

import android.content.Context;
import android.text.TextUtils;

import com.wellatro.common_business.api.ProfileApiService;
import com.wellatro.news.profile.ProfileFeedActivityV2;

/** Opens the profile page of a user for the modules that have no access to the screens. */
public class ProfileApiServiceImpl implements ProfileApiService {

    @Override
    public void launchProfileActivity(Context context, String utk) {
        if (context != null && !TextUtils.isEmpty(utk)) {
            ProfileFeedActivityV2.launchActivity(context, utk);
        }
    }
}
