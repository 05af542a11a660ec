/*
 * Reports a share event for an advertisement card when sharing to one of a fixed set of targets
 * starts. The target, card and URL are taken at construction, the latter two from the data
 * adapter. onStart does nothing without a card, and the other callbacks do nothing.
 */
package com.wellatro.news.ui.share2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.ui.share2.business.ShareUtil;
import com.wellatro.share2.OnShareListener;
import com.wellatro.share2.YdSocialMedia;

public class WebAdShareListener implements OnShareListener {
    public final YdSocialMedia ydSocialMedia;
    public final AdvertisementCard card;
    public final String url;

    public WebAdShareListener(@NonNull YdSocialMedia ydSocialMedia,
                              @NonNull WebAdShareDataAdapter adShareDataAdapter) {
        this.ydSocialMedia = ydSocialMedia;
        this.card = adShareDataAdapter.getCard();
        this.url = adShareDataAdapter.getUrl();
    }

    @Override
    public void onStart(YdSocialMedia socialMedia) {
        if (card == null) {
            return;
        }
        // The check uses the target given at construction, not the onStart argument; targets
        // outside this list report nothing.
        switch (ydSocialMedia) {
            case QZONE:
            case QQ:
            case WEIXIN:
            case PENGYOUQUAN:
            case SINA_WEIBO:
            case SMS:
            case MAIL:
            case COPY_TO_CLIPBOARD:
                // The current time in milliseconds serves as the event id.
                long eventID = System.currentTimeMillis();
                AdvertisementUtil.reportShareEvent(card, eventID, url, getSnsNum());
                break;
            default:
        }
    }

    /**
     * Parses the number ShareUtil gives for the target; empty or unparsable text yields 0.
     */
    public final int getSnsNum() {
        int snsNum = 0;
        String snsNumStr = ShareUtil.getUrlSnsNumber(ydSocialMedia);
        if (!TextUtils.isEmpty(snsNumStr)) {
            try {
                snsNum = Integer.parseInt(snsNumStr);
            } catch (Throwable ignored) {
            }
        }
        return snsNum;
    }

    @Override
    public void onSuccess(YdSocialMedia socialMedia, @Nullable String defaultSuccessTips) {
    }

    @Override
    public void onCancel(YdSocialMedia socialMedia) {
    }

    @Override
    public void onError(YdSocialMedia socialMedia, int error, @Nullable String msg) {
    }
}
