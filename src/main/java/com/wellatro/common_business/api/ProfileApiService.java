package com.wellatro.common_business.api;

import android.content.Context;

import com.wellatro.beehive.api.ApiService;

public interface ProfileApiService extends ApiService {

    /**
     * Opens the profile page of the user with this utk.
     */
    void launchProfileActivity(Context context, String utk);
}
