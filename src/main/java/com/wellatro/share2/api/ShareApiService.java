package com.wellatro.share2.api;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.wellatro.beehive.api.ApiService;
import com.wellatro.share2.IShareDataAdapter;
import com.wellatro.share2.YdSocialMedia;
import com.wellatro.share2.sharedata.IShareData;

/**
 * Shares from modules that can't reach the app's share screens: the app registers the
 * implementation, which reports the outcome the way the share screens do. shareDataAdapter, when
 * given, is the source of the data for the report; isChannel tells a channel share.
 */
public interface ShareApiService extends ApiService {
    void share(Activity activity, IShareData shareData, @Nullable IShareDataAdapter shareDataAdapter,
               YdSocialMedia media, boolean isChannel);
}
