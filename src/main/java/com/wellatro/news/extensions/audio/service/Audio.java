/*
 * Holds one playable audio item together with the card context used for logging and paywall
 * checks. The three-argument constructor builds it from one related-audio entry of a card, and the
 * two-argument one builds it from the card itself. Equality compares only mUrl, and allowToListen
 * reads the free and bought flags.
 */
package com.wellatro.news.extensions.audio.service;

import android.text.TextUtils;

import com.wellatro.news.ui.newslist.data.AudioCard;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class Audio implements Serializable {
    public static String AUDIO_FROM_IFENG = "ifeng";
    /**
     * These defaults apply only to fields a constructor leaves unset; both constructors overwrite
     * mUrl and mPos.
     */
    public String mUrl = "dummy";
    public String mTitle = "";
    public int mPos = -1;
    public String mBelongsToDocId;
    public String mChannelId;
    public PageInfo mPageInfo;
    public String mLogMeta;
    public String mImpId;
    public String mImageUrl;
    public String mAudioSrc;
    public String mAudioInfo;
    public boolean mIsFree;
    public boolean mBought;
    public String docId;
    public BigDecimal mPrice;
    public String mRid;
    public AudioCard.AdInfo mAdInfo;
    private static final long serialVersionUID = 3L;

    public static class PageInfo implements Serializable {
        public String pageId;
        public String pageRef;
        public String pageType;

        /**
         * Plain factory that stores the three values as given, nulls included.
         */
        public static PageInfo generatePageInfo(String id, String ref, String type) {
            PageInfo pageInfo = new PageInfo();
            pageInfo.pageId = id;
            pageInfo.pageRef = ref;
            pageInfo.pageType = type;
            return pageInfo;
        }
    }

    public Audio(AudioCard audioNews, AudioCard.RelatedAudio relatedAudio, PageInfo pageInfo) {
        mTitle = relatedAudio.mTitle;
        mUrl = relatedAudio.mAudioUrl;
        mPos = relatedAudio.mPos;
        mAudioSrc = relatedAudio.mAudioSrc;
        mAudioInfo = relatedAudio.mAudioInfo;
        mIsFree = relatedAudio.isFree;
        mBought = relatedAudio.wasBought;
        docId = relatedAudio.docId;
        mPrice = relatedAudio.price;
        mRid = relatedAudio.rid;

        mBelongsToDocId = audioNews.id;
        // A non-empty rid switches ownership from the card's id to the related entry's own docId.
        if (!TextUtils.isEmpty(mRid)) {
            mBelongsToDocId = relatedAudio.docId;
        }
        mChannelId = audioNews.channelId;
        mPageInfo = pageInfo;
        mLogMeta = audioNews.log_meta;
        mImpId = audioNews.impId;
        List<String> imageUrls = audioNews.imageUrls;
        // Takes the card's first image URL when the list has entries, otherwise null, which
        // triggers the fallback below to the card's single image field.
        mImageUrl = imageUrls != null && !imageUrls.isEmpty() ? audioNews.imageUrls.get(0) : null;
        if (TextUtils.isEmpty(mImageUrl)) {
            mImageUrl = audioNews.image;
        }
        mAdInfo = audioNews.mAdInfo;
    }

    /**
     * Price, rid and the free/bought flags stay at their defaults here, so allowToListen returns
     * false, and there is no fallback to the card's image field.
     */
    public Audio(AudioCard audioNews, PageInfo pageInfo) {
        mTitle = audioNews.title;
        mBelongsToDocId = audioNews.id;
        mUrl = audioNews.mAudioUrl;
        mPos = audioNews.mAIndex;
        mChannelId = audioNews.channelId;
        mAudioSrc = audioNews.mAudioSrc;
        mAudioInfo = audioNews.mAudioInfo;
        mPageInfo = pageInfo;
        mLogMeta = audioNews.log_meta;
        mImpId = audioNews.impId;
        List<String> imageUrls = audioNews.imageUrls;
        mImageUrl = imageUrls != null && !imageUrls.isEmpty() ? audioNews.imageUrls.get(0) : null;
        mAdInfo = audioNews.mAdInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Audio)) {
            return false;
        }

        Audio another = (Audio) o;
        // Two Audio objects with the same mUrl are equal even when every other field differs.
        return mUrl.equals(another.mUrl);
    }

    public boolean allowToListen() {
        return mIsFree || mBought;
    }
}
