/*
 * Parses a hot-point card: a video-live card extended with nested item cards, best comments,
 * shortened bullet comments, a media-account profile and a video collection. fromJSON(JSONObject)
 * creates the instance and delegates to fromJSON(card, json). That method runs
 * videoLiveCardparseCardFields to fill every field and then applies a display check that can
 * reject the card. createFrom sends factory creation through the same path.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 热点推荐页   热点卡片
 */
public class HotpointCard extends BaseVideoLiveCard {

    /**
     * reViewSmallCards, commentList and danmakuList, like videoCollection and videoCollectionDocs
     * below, stay null unless the matching JSON array is present; an empty array yields an empty
     * list.
     */
    public ArrayList<Card> reViewSmallCards;
    public List<Comment> commentList;
    public List<String> danmakuList;
    public String boilPointTitle;
    public String boilPointContent;
    /**
     * videoCard is a separate VideoLiveCard parsed from the same JSON object as this card.
     */
    public VideoLiveCard videoCard;
    public WeMediaInfoBean weMediaInfoBean;
    public List<VideoCollectionDocs> videoCollectionDocs;
    private List<String> videoCollection;
    private int videoCollectionCount;
    private String videoCollectionTitle;

    @Nullable
    public static HotpointCard fromJSON(HotpointCard hotpovCard, JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        // The full parse runs first so that the check below can read picHeight, mCoverPicture and
        // mDisplayMode.
        videoLiveCardparseCardFields(jsonObject, hotpovCard);

        // For display type 25 the card needs a positive picture height and a non-empty cover
        // picture, or fromJSON returns null. When both are present, display mode 0 is raised to 1
        // and any other mode is kept. For example, picHeight 300 with a cover and mode 0 ends with
        // mode 1.
        if (hotpovCard.displayType == 25) {
            if (hotpovCard.picHeight > 0 && !TextUtils.isEmpty(hotpovCard.mCoverPicture)) {
                if (hotpovCard.mDisplayMode == 0) {
                    hotpovCard.mDisplayMode = 1;
                }
            } else {
                return null;
            }
        }

        hotpovCard.videoType = jsonObject.optString("video_type");
        return hotpovCard;
    }

    @Nullable
    public static HotpointCard fromJSON(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        HotpointCard hotpointCard = new HotpointCard();
        return fromJSON(hotpointCard, jsonObject);
    }

    public static void videoLiveCardparseCardFields(JSONObject jsonObject, HotpointCard hotpointCard) {
        // Base video-live fields are parsed first. The lines below then set id from "topitem_id"
        // and image from "topitem_image", replacing whatever the base parse put there.
        BaseVideoLiveCard.parseCardFields(jsonObject, hotpointCard);
        hotpointCard.id = jsonObject.optString("topitem_id");
        hotpointCard.boilPointTitle = jsonObject.optString("title");
        hotpointCard.boilPointContent = jsonObject.optString("summary");
        hotpointCard.videoCard = VideoLiveCard.fromJSON(jsonObject);
        hotpointCard.image = jsonObject.optString("topitem_image");
        JSONArray jsonArray = jsonObject.optJSONArray("items");
        if (jsonArray != null) {
            hotpointCard.reViewSmallCards = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // ComplexCardParseHelper chooses the card type for each item, and items for which
                // it returns null are dropped.
                Card card = ComplexCardParseHelper.createFrom(jsonArray.optJSONObject(i));
                if (card != null) {
                    hotpointCard.reViewSmallCards.add(card);
                }
            }
        }
        JSONArray bestComments = jsonObject.optJSONArray("best_comments");
        if (bestComments != null) {
            hotpointCard.commentList = new ArrayList<>();
            for (int i = 0; i < bestComments.length(); i++) {
                Comment comment = Comment.fromJSON(bestComments.optJSONObject(i));
                if (comment != null) {
                    hotpointCard.commentList.add(comment);
                }
            }
        }

        JSONArray bulletComments = jsonObject.optJSONArray("bullet_comments");
        if (bulletComments != null) {
            hotpointCard.danmakuList = new ArrayList<>();
            for (int i = 0; i < bulletComments.length(); i++) {
                String comment = bulletComments.optJSONObject(i).optString("comment");
                // Only the "comment" text of each bullet entry is kept. Text longer than 12 UTF-16
                // chars is cut to 12 and given "...", so a 20-char comment becomes 15 chars.
                if (comment.length() > 12) {
                    comment = comment.substring(0, 12) + "...";
                }
                hotpointCard.danmakuList.add(comment);
            }
        }

        // parseWeMiaInfo returns a bean even when "wemedia_info" is missing, so this field is set
        // for every parsed card.
        hotpointCard.weMediaInfoBean = parseWeMiaInfo(jsonObject);

        if (jsonObject.has("vc_ids")) {
            JSONArray vcIds = jsonObject.optJSONArray("vc_ids");
            if (vcIds != null) {
                hotpointCard.videoCollection = new ArrayList<>();
                for (int i = 0; i < vcIds.length(); i++) {
                    // Each id is read with optString, so numeric ids are stored as text.
                    hotpointCard.videoCollection.add(vcIds.optString(i));
                }
            }
        }

        // getJSONObject throws when a "vc_docs" entry is not an object. The catch then ends the
        // loop, and the docs parsed before that entry stay in the list.
        try {
            if (jsonObject.has("vc_docs")) {
                JSONArray vcDocs = jsonObject.optJSONArray("vc_docs");
                if (vcDocs != null) {
                    hotpointCard.videoCollectionDocs = new ArrayList<>();
                    for (int i = 0; i < vcDocs.length(); i++) {
                        VideoCollectionDocs videoCollectionDoc = new VideoCollectionDocs();
                        JSONObject jsonObject1 = vcDocs.getJSONObject(i);
                        videoCollectionDoc.setDocid(jsonObject1.optString("docid"));
                        videoCollectionDoc.setTitle(jsonObject1.optString("title"));
                        videoCollectionDoc.setImage(jsonObject1.optString("image"));
                        videoCollectionDoc.setCVcDocIds(jsonObject1.optInt("c_vc_doc_ids"));
                        hotpointCard.videoCollectionDocs.add(videoCollectionDoc);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the "wemedia_info" fields into a new bean using opt getters, so missing keys become
     * empty strings or 0. Without the object, the bean is returned unfilled rather than null.
     */
    public static WeMediaInfoBean parseWeMiaInfo(JSONObject parentjObject) {
        WeMediaInfoBean weMeiaBean = new WeMediaInfoBean();
        JSONObject jsonObject = parentjObject.optJSONObject("wemedia_info");
        if (jsonObject != null) {
            weMeiaBean.setImage(jsonObject.optString("image"));
            weMeiaBean.setName(jsonObject.optString("name"));
            weMeiaBean.setChannelId(jsonObject.optString("channel_id"));
            weMeiaBean.setSummary(jsonObject.optString("summary"));
            weMeiaBean.setMediaDomain(jsonObject.optString("media_domain"));
            weMeiaBean.setSourceType(jsonObject.optInt("source_type"));
            weMeiaBean.setPlusV(jsonObject.optInt("plus_v"));
            weMeiaBean.setPostcount(jsonObject.optInt("postcount"));
            weMeiaBean.setAuthentication(jsonObject.optString("authentication"));
            weMeiaBean.setSunnyplan_mark(jsonObject.optInt("sunnyplan_mark"));
            weMeiaBean.setSunnyplan_snnum(jsonObject.optString("sunnyplan_snnum"));
            weMeiaBean.setCopy_right_mark(jsonObject.optInt("copy_right_mark"));
            weMeiaBean.setSunnyplan_certlevel(jsonObject.optString("sunnyplan_certlevel"));
            weMeiaBean.setIs_changfeng(jsonObject.optInt("is_changfeng"));
            weMeiaBean.setAccount_click(jsonObject.optInt("account_click"));
            weMeiaBean.setUserid(jsonObject.optInt("userid"));
            weMeiaBean.setRank(jsonObject.optInt("rank"));
            weMeiaBean.setFromId(jsonObject.optString("fromId"));
            weMeiaBean.setType(jsonObject.optString("type"));
        }
        return weMeiaBean;
    }

    public VideoLiveCard getVideoCard() {
        return videoCard;
    }

    public void setVideoCard(VideoLiveCard videoCard) {
        this.videoCard = videoCard;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJSON(jsonObject);
    }

    /**
     * One entry of the "vc_docs" array; c_vc_doc_ids is read as an int.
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

        public void setCVcDocIds(int dVcDocIds) {
            c_vc_doc_ids = dVcDocIds;
        }
    }

}
