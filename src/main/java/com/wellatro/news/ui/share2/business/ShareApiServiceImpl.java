package com.wellatro.news.ui.share2.business;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.wellatro.share2.IShareDataAdapter;
import com.wellatro.share2.YdShare;
import com.wellatro.share2.YdSocialMedia;
import com.wellatro.share2.api.ShareApiService;
import com.wellatro.share2.sharedata.IShareData;

/**
 * The app's ShareApiService: shares the data and reports the outcome through DefaultShareListener,
 * as the app's share screens do.
 */
public class ShareApiServiceImpl implements ShareApiService {

    @Override
    public void share(Activity activity, IShareData shareData, @Nullable IShareDataAdapter shareDataAdapter,
                      YdSocialMedia media, boolean isChannel) {
        YdShare.getInstance().share(activity, shareData, media,
                new DefaultShareListener(activity, shareDataAdapter, media, isChannel));
    }
}
