/*
 * Supplies share text, thumbnail, page value and document url for Jike cards on top of the card
 * share base. The content names the card's origin through one string resource, the title is the
 * card summary shortened to fit, and the document url gains the card's display type.
 */
package com.wellatro.news.ui.share2.business.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.data.UgcInfo;
import com.wellatro.news.ui.share2.business.ShareUtil;
import com.wellatro.news.util.ResourceUtil;

/**
 * Share data for Jike Card
 */

public class JikeCardShareDataAdapter extends BaseCardShareDataAdapter {
    private static final long serialVersionUID = -7682728373670219942L;

    public JikeCardShareDataAdapter(Card doc, Channel channel) {
        super(doc, channel);
    }

    @Override
    public String getContent() {
        // The name is taken in order from the we-media channel, the author nickname, then the
        // source, each only when non-empty. A non-Jike card, or one with none of them, gets the
        // fixed default name in the same resource.
        if (card instanceof JikeCard) {
            JikeCard jikeCard = (JikeCard) card;
            if (jikeCard.weMediaChannel != null
                    && !TextUtils.isEmpty(jikeCard.weMediaChannel.name)) {
                return ResourceUtil.getString(2131887893, jikeCard.weMediaChannel.name);
            }
            UgcInfo authorInfo = jikeCard.mAuthorInfo;
            if (authorInfo != null && !TextUtils.isEmpty(authorInfo.nikeName)) {
                return ResourceUtil.getString(2131887893, authorInfo.nikeName);
            }
            if (!TextUtils.isEmpty(jikeCard.source)) {
                return ResourceUtil.getString(2131887893, jikeCard.source);
            }
        }
        return ResourceUtil.getString(2131887893, "一点资讯");
    }

    @Override
    public String getTitle() {
        // Summaries over 23 characters are cut to their first 23 plus "...", so a 30-character
        // summary becomes 26 characters. A null card or an empty summary falls back to the base
        // title.
        if (card != null && !TextUtils.isEmpty(((ContentCard) card).summary)) {
            String str = ((JikeCard) card).summary;
            if (str.length() > 23) {
                str = str.substring(0, 23) + "...";
            }
            return str;
        } else {
            return super.getTitle();
        }
    }

    @Override
    public Bitmap getWechatThumbImage() {
        // The first image url is used; with no images, an empty url is passed to ShareUtil
        // instead.
        if (((ContentCard) card).imageUrls != null && !((ContentCard) card).imageUrls.isEmpty()) {
            return ShareUtil.initWechatImage(((ContentCard) card).imageUrls.get(0), false);
        }
        return ShareUtil.initWechatImage("", false);
    }

    @Override
    public int getPage() {
        // Fixed page value, the same one VideoLiveJikeCardShareDataAdapter returns.
        return 129;
    }

    @Override
    public String getDocUrlInner() {
        // Appends the display type with "&", e.g. base + "&wellatro_dtype=3". Any exception falls
        // back to the unmodified base url.
        String str = super.getDocUrlInner();
        if (!TextUtils.isEmpty(str)) {
            try {
                return str + "&wellatro_dtype=" + ((ContentCard)card).displayType;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.getDocUrlInner();
    }
}
