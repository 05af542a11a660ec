/*
 * Parses a live-video card for a profile feed and attaches the author's ProfileInfo, exposing it
 * either as ugc info or as a wemedia channel depending on its class. Both parsers fall back to
 * cover_image when the card parser left no cover picture, and both set feedId to the card id. The
 * review predicates delegate to the profile info, and copyContent can carry it over from another
 * card.
 */
package com.wellatro.news.ui.profile.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.UgcInfo;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.yd_annotations.card.CreateByFactory;

import org.json.JSONObject;

@CreateByFactory(createBy = "CardFactoryForVideoLive", contentType = "video_live")
public class ProfileVideoLiveCard extends VideoLiveCard implements IProfileInfo {
    private static final long serialVersionUID = 1L;
    public ProfileInfo profileInfo;

    public static ProfileVideoLiveCard fromJson(JSONObject object) {
        if (object == null) {
            return null;
        }
        ProfileVideoLiveCard card = new ProfileVideoLiveCard();
        parseCardFields(object, card);
        // Only an empty cover picture from parseCardFields is replaced, so a value that parser set
        // wins over cover_image.
        if (TextUtils.isEmpty(card.mCoverPicture)) {
            card.mCoverPicture = object.optString("cover_image");
        }
        card.profileInfo = ProfileInfoParser.fromJson(card, object);
        if (card.profileInfo != null) {
            card.profileInfo.feedId = card.id;
        }
        return card;
    }

    public static ProfileVideoLiveCard fromJsonPreBCUnion(JSONObject object) {
        if (object == null) {
            return null;
        }
        ProfileVideoLiveCard card = new ProfileVideoLiveCard();
        card.profileInfo = ProfileInfo.fromJSON(object);
        parseCardFields(object, card);
        if (TextUtils.isEmpty(card.mCoverPicture)) {
            card.mCoverPicture = object.optString("cover_image");
        }
        card.profileInfo.feedId = card.id;
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJson(json);
    }

    @Override
    public ProfileInfo getProfileInfo() {
        return profileInfo;
    }

    @Override
    public boolean isUnderReview() {
        return profileInfo.isUnderReview();
    }

    @Override
    public boolean isPassReview() {
        return profileInfo.isPassReview();
    }

    @Override
    public boolean isReviewFailed() {
        return profileInfo.isReviewFailed();
    }

    @Override
    public UgcInfo getUgcInfo() {
        // The two getters split one profileInfo field. A wemedia author appears only as a channel
        // and any other author only as ugc info, so at most one of them is non-null.
        return profileInfo instanceof WemediaProfileInfo ? null : profileInfo;
    }

    @Override
    public Channel getWeMediaChannel() {
        return profileInfo instanceof WemediaProfileInfo ? ((WemediaProfileInfo) profileInfo).mWemediaInfo : null;
    }

    @Override
    public void copyContent(Card origin, boolean ifCloneChannel) {
        super.copyContent(origin, ifCloneChannel);
        ProfileVideoLiveCard that = (ProfileVideoLiveCard) origin;
        // The profile info reference is taken from the origin only when channels are cloned;
        // otherwise this card keeps its own.
        if (ifCloneChannel) {
            this.profileInfo = that.profileInfo;
        }
    }
}
