/*
 * Parses live-video cards on top of BaseVideoLiveCard, adding background music, description,
 * keywords, follower count, episode, two kinds of collection membership and author collection
 * info. fromJSON runs parseCardFields, rejects a single-image (dtype 25) card that lacks a cover,
 * and reads video_type. A card belongs to a regular collection through its vc_ids list or to an
 * insight collection through the first insight_collections id, and getCollectionId prefers the
 * insight one. When the card sits inside a VideoCollectionCard, that parent sets the title, count
 * and position fields.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.IInsightThemeInfo;
import com.wellatro.news.ui.newslist.CollectionInfo;
import com.wellatro.yd_annotations.card.CreateByFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@CreateByFactory(contentType = "video_live", createBy = "CardFactoryForVideoLive")
public class VideoLiveCard extends BaseVideoLiveCard implements IInsightThemeInfo, IWeMediaInfo, IReviewState {
    private static final long serialVersionUID = 4781829633441504241L;

    private String bgmName;
    private List<String> videoCollection;
    private String videoCollectionTitle;
    private int videoCollectionCount;
    private String vcWatermark;
    /**
     * Stays -1 unless a parent VideoCollectionCard sets this card's position.
     */
    private int embeddedVideoCollectionPos = -1;
    public List<VideoCollectionDocs> videoCollectionDocs; //视频合集下的节目

    /**
     * Set together with isInsightCollectionValid from the first element of "insight_collections";
     * the flag, not a non-zero id, decides isInsightVideoCollection.
     */
    private int insightCollectionId = 0;
    private boolean isInsightCollectionValid = false;

    private CollectionInfo collectionInfo;

    public String episode;

    /**
     * How the video came to be played in the detail page, e.g. "video-switch" when it follows the
     * previous one.
     */
    public String mashType;

    public String description;
    /**
     * Null when the card carries no "keywords" array.
     */
    public List<String> mKeywords;
    /**
     * The author's follower count; 0 when the card carries none.
     */
    public int followerCount;

    public boolean isShowVideoFirstFrames = true;

    @Nullable
    public static VideoLiveCard fromJSON(VideoLiveCard card, JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        parseCardFields(jsonObject, card);
        if (card.displayType == 25) {
            // 单图展示需要有效的封面图
            if (card.picHeight <= 0 || TextUtils.isEmpty(card.mCoverPicture)) {
                return null;
            }
            // On a dtype 25 card a display mode of 0 is changed to 1; any other mode is kept.
            if (card.mDisplayMode == 0) {
                card.mDisplayMode = 1;
            }
        }
        card.videoType = jsonObject.optString("video_type");
        return card;
    }

    @Nullable
    public static VideoLiveCard fromJSON(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        return fromJSON(new VideoLiveCard(), jsonObject);
    }

    public static void parseCardFields(JSONObject jsonObject, VideoLiveCard video) {
        // Static so subclasses such as VideoLiveJikeCard can reuse it; the base fields are parsed
        // first.
        BaseVideoLiveCard.parseCardFields(jsonObject, video);
        video.bgmName = jsonObject.optString("ugc_bgm_name");
        video.description = jsonObject.optString("description");
        video.followerCount = jsonObject.optInt("follower_count");
        JSONArray keywords = jsonObject.optJSONArray("keywords");
        // An absent keywords array leaves mKeywords null, while an empty array yields an empty
        // list.
        if (keywords != null) {
            video.mKeywords = new ArrayList<>();
            for (int i = 0; i < keywords.length(); i++) {
                video.mKeywords.add(keywords.optString(i));
            }
        }
        // vc_ids fills videoCollection in array order, and its first id is what
        // getVideoCollectionId returns.
        if (jsonObject.has("vc_ids")) {
            JSONArray contentArray = jsonObject.optJSONArray("vc_ids");
            if (contentArray != null) {
                video.videoCollection = new ArrayList<>();
                for (int i = 0; i < contentArray.length(); i++) {
                    video.videoCollection.add(contentArray.optString(i));
                }
            }
        }
        // vc_docs为视频合集下节目的标题、图片
        try {
            if (jsonObject.has("vc_docs")) {
                JSONArray vcArray = jsonObject.optJSONArray("vc_docs");
                if (vcArray != null) {
                    video.videoCollectionDocs = new ArrayList<>();
                    for (int i = 0; i < vcArray.length(); i++) {
                        VideoCollectionDocs videoCollectionDocs = new VideoCollectionDocs();
                        // getJSONObject throws when an entry is not an object; the catch then ends
                        // the loop, leaving videoCollectionDocs with only the entries before it.
                        JSONObject c_obj = vcArray.getJSONObject(i);
                        videoCollectionDocs.setDocid(c_obj.optString("docid"));
                        videoCollectionDocs.setTitle(c_obj.optString("title"));
                        videoCollectionDocs.setImage(c_obj.optString("image"));
                        videoCollectionDocs.setCVcDocIds(c_obj.optInt("c_vc_doc_ids")); // 该合集下总节目数
                        video.videoCollectionDocs.add(videoCollectionDocs);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        JSONArray insightCollectionsArray = jsonObject.optJSONArray("insight_collections");
        // Only the first insight collection id is kept; an empty or missing array leaves the card
        // outside any insight collection.
        if (null != insightCollectionsArray && insightCollectionsArray.length() > 0) {
            try {
                video.isInsightCollectionValid = true;
                video.insightCollectionId = insightCollectionsArray.getInt(0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        video.episode = jsonObject.optString("episode");

        parseCollectionInfo(video, jsonObject);
    }

    private static void parseCollectionInfo(VideoLiveCard video, JSONObject jsonObject) {
        // collectionInfo stays null when "collection_info" is absent.
        JSONObject collectionJSONObject = jsonObject.optJSONObject("collection_info");
        if (collectionJSONObject != null) {
            CollectionInfo collectionInfo = new CollectionInfo();
            collectionInfo.setAuthor(collectionJSONObject.optString("author"));
            collectionInfo.setProfile(collectionJSONObject.optString("profile"));
            video.collectionInfo = collectionInfo;
        }
    }


    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJSON(jsonObject);
    }

    @Override
    public void copyContent(Card source, boolean overwrite) {
        // Beyond the base copy, only bgmName is taken over, and only from another VideoLiveCard;
        // it is copied whatever overwrite says, so a null value in the source clears it here.
        super.copyContent(source, overwrite);
        if (!(source instanceof VideoLiveCard)) {
            return;
        }
        VideoLiveCard card = (VideoLiveCard) source;
        bgmName = card.bgmName;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(url);
    }

    public String getBgmName() {
        return bgmName;
    }

    public List<String> getVideoCollection() {
        return videoCollection;
    }

    public String getCollectionId() {
        // For example insight_collections [42] gives "42"; without one, vc_ids ["a", "b"] gives
        // "a", and no vc_ids gives an empty string.
        if (isInsightVideoCollection()) {
            return String.valueOf(insightCollectionId);
        }
        return getVideoCollectionId();
    }

    public String getVideoCollectionId() {
        return videoCollection == null || videoCollection.isEmpty() ? "" : videoCollection.get(0);
    }

    /**
     * Returns "0" when the card has no insight collection.
     */
    public String getInsightCollectionStringId() {
        return String.valueOf(insightCollectionId);
    }

    /**
     * Changes only the id; isInsightVideoCollection keeps its parsed value.
     */
    public void setInsightCollectionId(int insightCollectionId) {
        this.insightCollectionId = insightCollectionId;
    }

    /**
     * An empty vc_ids array counts as no collection.
     */
    public boolean isVideoCollection() {
        return videoCollection != null && !videoCollection.isEmpty();
    }

    public boolean isInsightVideoCollection() {
        return isInsightCollectionValid;
    }

    public void setVideoCollection(List<String> videoCollection) {
        this.videoCollection = videoCollection;
    }

    public String getVideoCollectionTitle() {
        return videoCollectionTitle;
    }

    public void setVideoCollectionTitle(String videoCollectionTitle) {
        this.videoCollectionTitle = videoCollectionTitle;
    }

    public int getVideoCollectionCount() {
        return videoCollectionCount;
    }

    public void setVideoCollectionCount(int videoCollectionCount) {
        this.videoCollectionCount = videoCollectionCount;
    }

    public void setVcWatermark(String vcWatermark) {
        this.vcWatermark = vcWatermark;
    }

    public String getVcWatermark() {
        return vcWatermark;
    }

    @Override
    public InsightThemeBean getInsightThemeInfo() {
        return insightThemeBean;
    }

    public CollectionInfo getCollectionInfo() {
        return collectionInfo;
    }

    /**
     * The review state is that of the author info when it carries one; a card without it counts as
     * passed, the default state.
     */
    private IReviewState reviewState() {
        UgcInfo info = getUgcInfo();
        return info instanceof IReviewState ? (IReviewState) info : new ReviewStateDelegate(ReviewStateDelegate.getDefaultState());
    }

    @Override
    public boolean isUnderReview() {
        return reviewState().isUnderReview();
    }

    @Override
    public boolean isPassReview() {
        return reviewState().isPassReview();
    }

    @Override
    public boolean isReviewFailed() {
        return reviewState().isReviewFailed();
    }

    /**
     * Id, title and image of one programme in the card's collection, read from vc_docs; it
     * implements Serializable so it can be serialized along with the card that holds it.
     */
    public static class VideoCollectionDocs implements Serializable {
        private String docid;
        private String title;
        private String image;
        private int c_vc_doc_ids;

        public String getDocid() {
            return docid;
        }

        public void setDocid(String docid) {
            this.docid = docid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getCVcDocIds() {
            return c_vc_doc_ids;
        }

        public void setCVcDocIds(int c_vc_doc_ids) {
            this.c_vc_doc_ids = c_vc_doc_ids;
        }
    }

    public int getEmbeddedVideoCollectionPos() {
        return embeddedVideoCollectionPos;
    }

    public void setEmbeddedVideoCollectionPos(int embeddedVideoCollectionPos) {
        this.embeddedVideoCollectionPos = embeddedVideoCollectionPos;
    }
}
