/*
 * Parses one audio item from a feed JSON object into an AudioCard, adding audio fields on top of
 * what ContentCard.fromJSON fills in. fromJSON works through the object in a fixed order. It reads
 * the main audio fields first. It then takes up to three related audios and re-bases them on the
 * main audio's index, and builds up to three recommended audio cards through recursive calls. Next
 * it collects "fm" bottom channels. For display type 160 it reads a nested ad, which must be
 * complete or the card's display type is reset to -1. RelatedAudio and AdInfo are serializable
 * value holders kept on the card.
 */
package com.wellatro.news.ui.newslist.data;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "audio")
public class AudioCard extends ContentCard {
    private static final long serialVersionUID = 4;
    /**
     * Holds only channels whose type is "fm". It is final, and getChannelList returns this same
     * list, so callers see and can change the card's own contents.
     */
    private final List<Channel> channelList = new ArrayList<>();
    /**
     * Set only for display type 160 when the nested ad passes isIntegral; otherwise it stays null.
     */
    public AdInfo mAdInfo;
    public String mAudioInfo;
    public String mAudioSrc;
    public String mAudioUrl;
    public int mDuration;
    /**
     * Transient, so the action id is dropped when the card is serialized; only setActionId sets
     * it.
     */
    public transient String mActionId;
    /**
     * Holds the value of audio_index. When related_audios is present and the index is nonzero,
     * fromJSON copies it into mMainAudioOffset and resets it to 0.
     */
    public int mAIndex = -1;
    public int mMainAudioOffset;
    /**
     * This list may be replaced later, either by a filtered copy during parsing or wholesale by
     * addMoreRelatedAudios.
     */
    public List<RelatedAudio> mRelatedAudios = new ArrayList();
    /**
     * Filled with at most three recommended cards whose ctype is audio; each one carries this
     * card's group ids.
     */
    public List<AudioCard> mRecommendedAudioCards = new ArrayList();
    /**
     * Taken from audio_count only when related_audios is present; otherwise it stays 0.
     */
    public int mTotalRelatedAudioCount;
    /**
     * JSON key names read both from the main object and from each related audio entry.
     */
    public static String AUDIO_SOURCE = "audio_src";
    public static String AUIDO_INFO = "audio_id";
    public static String SRC_PHEONIX_FM = "ifeng";

    @Nullable
    public static AudioCard fromJSON(JSONObject jsonObj) {
        boolean sourceValid;
        if (jsonObj == null) {
            return null;
        }
        AudioCard audio = new AudioCard();
        // Base content fields are filled first, so later steps such as the groupId copy and the
        // displayType check see parsed values.
        ContentCard.fromJSON(audio, jsonObj);
        audio.fullJsonContent = jsonObj.toString();
        audio.mAudioUrl = jsonObj.optString("audio_url");
        // Replaces the field's initial -1. A missing audio_index gives 0, which skips the
        // re-basing step below.
        audio.mAIndex = jsonObj.optInt("audio_index", 0);
        audio.mDuration = jsonObj.optInt("duration", 1500);
        audio.mAudioSrc = jsonObj.optString(AUDIO_SOURCE);
        audio.mAudioInfo = jsonObj.optString(AUIDO_INFO);
        JSONArray relatedAudiosArray = jsonObj.optJSONArray("related_audios");
        if (relatedAudiosArray != null) {
            int i = 0;
            while (true) {
                // Scans at most the first three entries. Entries lacking a title or audio_url are
                // skipped but still use up a slot, and each kept entry records its original index
                // i as mPos.
                if (i >= relatedAudiosArray.length() || i >= 3) break;
                JSONObject relatedAudioObj = relatedAudiosArray.optJSONObject(i);
                String relatedAudioTitle = relatedAudioObj.optString("title");
                String relatedAudioUrl = relatedAudioObj.optString("audio_url");
                if (!TextUtils.isEmpty(relatedAudioTitle) && !TextUtils.isEmpty(relatedAudioUrl)) {
                    String relatedAudioSrc = relatedAudioObj.optString(AUDIO_SOURCE);
                    String relatedAudioInfo = relatedAudioObj.optString(AUIDO_INFO);
                    audio.mRelatedAudios.add(new AudioCard.RelatedAudio(relatedAudioTitle, relatedAudioUrl, i, relatedAudioSrc, relatedAudioInfo));
                }
                i++;
            }
            int audioIndex = audio.mAIndex;
            // Re-bases related audios on the main audio's index. Example: audio_index 1 with kept
            // entries at positions 0, 1 and 2 drops position 0 and shifts the others to 0 and 1.
            // It also sets mMainAudioOffset to 1 and mAIndex to 0.
            if (audioIndex != 0) {
                audio.mMainAudioOffset = audioIndex;
                int size = audio.mRelatedAudios.size();
                List<AudioCard.RelatedAudio> kept = new ArrayList<>(size);
                for (AudioCard.RelatedAudio related : audio.mRelatedAudios) {
                    if (related.mPos >= audio.mAIndex) {
                        kept.add(related);
                    }
                }
                audio.mRelatedAudios = kept;
                for (AudioCard.RelatedAudio relatedAudio : audio.mRelatedAudios) {
                    relatedAudio.mPos -= audio.mAIndex;
                }
                audio.mAIndex = 0;
            }
            audio.mTotalRelatedAudioCount = jsonObj.optInt("audio_count", 0);
        }
        JSONArray recommendArray = jsonObj.optJSONArray("recommend_audio");
        if (recommendArray != null) {
            for (int i = 0; i < recommendArray.length() && i < 3; i++) {
                JSONObject documentObj = recommendArray.optJSONObject(i);
                // A missing ctype defaults to "news", so only entries typed audio (in any letter
                // case) are parsed. Each is parsed by a recursive fromJSON call, so its own
                // recommend_audio list is processed too.
                if (documentObj != null && "audio".equalsIgnoreCase(documentObj.optString("ctype", "news"))) {
                    AudioCard ac = fromJSON(documentObj);
                    if (ac != null) {
                        // Recommended cards take the parent's group ids, overwriting whatever
                        // their own JSON supplied.
                        ac.groupFromId = audio.groupFromId;
                        ac.groupId = audio.groupId;
                        audio.mRecommendedAudioCards.add(ac);
                    }
                }
            }
        }
        // When bottom_navigation is present as an object, it wins over bottom_channels even if it
        // yields no fm channel. Only channels whose type is exactly "fm" are kept.
        audio.channelList.clear();
        JSONObject channelObj = jsonObj.optJSONObject("bottom_navigation");
        if (channelObj != null) {
            Channel c = Channel.fromJSON(channelObj);
            if (c != null && TextUtils.equals("fm", c.type)) {
                audio.channelList.add(c);
            }
        } else {
            JSONArray channelArray = jsonObj.optJSONArray("bottom_channels");
            if (channelArray != null) {
                for (int i = 0; i < channelArray.length(); i++) {
                    JSONObject subChannelObj = channelArray.optJSONObject(i);
                    if (subChannelObj != null) {
                        Channel channel = Channel.fromJSON(subChannelObj);
                        if (channel != null && TextUtils.equals("fm", channel.type)) {
                            audio.channelList.add(channel);
                        }
                    }
                }
            }
        }
        // For display type 160 the card needs a complete nested ad. sourceValid ends up true when
        // nested_ad is empty, cannot be parsed as JSON, or fails isIntegral. In that case
        // displayType becomes -1 and mAdInfo stays null.
        if (audio.displayType == 160) {
            String adJStr = jsonObj.optString("nested_ad");
            AudioCard.AdInfo adInfo = null;
            if (TextUtils.isEmpty(adJStr)) {
                sourceValid = true;
            } else {
                JSONObject adJson = null;
                try {
                    adJson = new JSONObject(adJStr);
                    sourceValid = false;
                } catch (JSONException e) {
                    sourceValid = true;
                }
                if (!sourceValid) {
                    adInfo = new AudioCard.AdInfo();
                    adInfo.adsContent = adJson.optString("adsContent");
                    adInfo.adsPic = adJson.optString("adsPic");
                    adInfo.iconPic = adJson.optString("iconPic");
                    adInfo.bannerUrl = adJson.optString("bannerUrl");
                    adInfo.bannerPic = adJson.optString("bannerPic");
                    // A missing time defaults to -1. If both are missing, -1 is not less than -1,
                    // so the ad fails isIntegral.
                    adInfo.startTime = adJson.optLong("startTime", -1);
                    adInfo.endTime = adJson.optLong("endTime", -1);
                    sourceValid = !adInfo.isIntegral();
                }
            }
            if (sourceValid) {
                audio.displayType = -1;
            } else {
                audio.mAdInfo = adInfo;
            }
        }
        return audio;
    }

    public List<Channel> getChannelList() {
        return this.channelList;
    }

    @Override
    public Card.PageType getPageType() {
        return Card.PageType.Audio;
    }

    public String getActionId() {
        return this.mActionId;
    }

    public void setActionId(String actionId) {
        this.mActionId = actionId;
    }

    @Override
    public boolean supportPrefetch() {
        return false;
    }

    @Override
    public int readFromDB(Cursor cursor) {
        return 1;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJSON(jsonObject);
    }

    /**
     * Replaces the list reference with the caller's list rather than copying or appending. Null or
     * empty input leaves the current related audios in place.
     */
    public void addMoreRelatedAudios(List<RelatedAudio> list) {
        if (list != null && !list.isEmpty()) {
            this.mRelatedAudios = list;
        }
    }

    public static class AdInfo implements Serializable {
        private static final long serialVersionUID = 4;
        public String adsContent;
        public String adsPic;
        public String bannerPic;
        public String bannerUrl;
        public long endTime;
        public String iconPic;
        public long startTime;

        /**
         * True only when all five text fields are non-empty and startTime is strictly before
         * endTime.
         */
        private boolean isIntegral() {
            return (TextUtils.isEmpty(this.adsContent) || TextUtils.isEmpty(this.adsPic) || TextUtils.isEmpty(this.iconPic) || TextUtils.isEmpty(this.bannerUrl) || TextUtils.isEmpty(this.bannerPic) || this.startTime >= this.endTime) ? false : true;
        }

        /**
         * Returns true when time falls outside the inclusive range from startTime to endTime; both
         * bounds count as inside.
         */
        public boolean timeInvalid(long time) {
            if (time < this.startTime || time > this.endTime) {
                return true;
            }
            return false;
        }
    }

    public static class RelatedAudio implements Serializable {
        private static final long serialVersionUID = 4;
        public String mAudioInfo;
        public String mAudioSrc;
        public String mAudioUrl;
        public int mPos;
        public String mTitle;
        /**
         * price, isFree, wasBought, docId and rid are not read from JSON here and take no part in
         * equals or hashCode.
         */
        public BigDecimal price;
        public boolean isFree = true;
        public boolean wasBought;
        public String docId;
        public String rid;

        /**
         * price starts at zero. mPos is the entry's index in the related_audios array, which
         * fromJSON may later shift.
         */
        public RelatedAudio(String mTitle2, String mAudioUrl2, int mPos2, String mAudioSrc2, String mAudioInfo2) {
            this.price = new BigDecimal(0);
            this.mTitle = mTitle2;
            this.mAudioUrl = mAudioUrl2;
            this.mPos = mPos2;
            this.mAudioSrc = mAudioSrc2;
            this.mAudioInfo = mAudioInfo2;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            RelatedAudio that = (RelatedAudio) o;
            if (this.mPos != that.mPos) {
                return false;
            }
            String title = this.mTitle;
            if (title != null && !title.equals(that.mTitle)) {
                return false;
            }
            if (this.mTitle == null && that.mTitle != null) {
                return false;
            }
            String audioUrl = this.mAudioUrl;
            if (audioUrl != null && !audioUrl.equals(that.mAudioUrl)) {
                return false;
            }
            if (this.mAudioUrl == null && that.mAudioUrl != null) {
                return false;
            }
            String audioSrc = this.mAudioSrc;
            if (audioSrc != null && !audioSrc.equals(that.mAudioSrc)) {
                return false;
            }
            if (this.mAudioSrc == null && that.mAudioSrc != null) {
                return false;
            }
            String audioInfo = this.mAudioInfo;
            if (audioInfo == null) {
                return that.mAudioInfo == null;
            }
            if (audioInfo.equals(that.mAudioInfo)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            String title = this.mTitle;
            int result = (title != null ? title.hashCode() : 0) * 31;
            String audioUrl = this.mAudioUrl;
            int result2 = ((result + (audioUrl != null ? audioUrl.hashCode() : 0)) * 31 + this.mPos) * 31;
            String audioSrc = this.mAudioSrc;
            int result3 = (result2 + (audioSrc != null ? audioSrc.hashCode() : 0)) * 31;
            String audioInfo = this.mAudioInfo;
            return result3 + (audioInfo != null ? audioInfo.hashCode() : 0);
        }
    }
}
