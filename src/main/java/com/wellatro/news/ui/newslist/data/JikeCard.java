/*
 * Parses a short-content post into a card and decides whether it is complete enough to show.
 * parseCardFields runs the shared content parse first, which fills the image URLs and summary that
 * later steps read. It then fills videos, location, per-image sizes, the media account, top
 * comments, author info and store and profile details. fromJson returns the card only if
 * checkCardInfo passes. Video parsing must come before picture parsing because the picture type
 * array is sized from both lists.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.ui.profile.data.ProfileInfo;
import com.wellatro.news.ui.profile.data.ProfileInfoParser;
import com.wellatro.news.util.LogUtils;
import com.wellatro.yd_annotations.card.CreateByFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@CreateByFactory(contentType = "duanneirong", createBy = "CardFactoryForJike")
public class JikeCard extends ContentCard implements IWeMediaInfo {
    private static final long serialVersionUID = 4L;
    /**
     * Values for fold, which is read from the JSON and defaults to FOLD_2; isOneFold tests for
     * FOLD_1.
     */
    public static final int FOLD_1 = 1;
    public static final int FOLD_2 = 2;
    public static final int FOLD_3 = 3;

    public String ugcId;
    public String weMediaAuthentication;
    // weMedia
    public Channel weMediaChannel;

    // amazing comments
    public List<Comment> amazingComments;

    // check news content pic infos
    public List<JikeImgItemInfo> jikeImgItemInfos = new ArrayList<>();

    public List<JikeVideoItemInfo> jikeVideoUrls = new ArrayList<>();

    public List<String> jikeLocation = new ArrayList<>();
    public CityInfo cityInfo;

    public String originalDocUrl;

    public String cardTitle;

    public JikeAppStoreInfo appStoreInfo;

    public ProfileInfo profileInfo;

    public String publishDate;

    public String from;

    public int docFee;
    /**
     * Created only when at least one image has usable score data. It holds one slot per image
     * followed by one per video, and slots for images without usable sizes stay 0.
     */
    public int[] picTypeArray;

    public int fold = FOLD_2;

    public UgcInfo mAuthorInfo;

    // 钱包状态
    public int walletState;
    // 认证状态
    public int certification;
    // 品质认证
    public int qualityState;
    // 安全认证
    public int safetyState;
    public int adoptState;

    @Nullable
    public static JikeCard fromJSON(JSONObject object) {
        if (object == null)
            return null;
        JikeCard card = new JikeCard();
        return fromJson(card, object);
    }

    public static JikeCard fromJson(JikeCard card, JSONObject object) {
        parseCardFields(object, card);

        // An incomplete card is returned as null, so callers never receive a card that fails
        // checkCardInfo.
        return !card.checkCardInfo() ? null : card;
    }

    //allow child class get some parse method
    public static void parseCardFields(JSONObject object, JikeCard card) {
        // A null object leaves the card as constructed, with no fields filled.
        if (null == object)
            return;
        ContentCard.fromJSON(card, object);
        // Both originalDocUrl and publishDate are empty rather than null when their keys are
        // absent.
        card.originalDocUrl = object.optString("inlink", "");
        card.publishDate = object.optString("publish_date", "");
        //one or two or three fold
        card.fold = object.optInt("fold", 2);

        // video Urls
        if (!TextUtils.isEmpty(object.optString("video_sizes"))) {
            parseVideoUrls(card, object.optString("video_sizes"));
        }
        //location
        if (!TextUtils.isEmpty(object.optString("writer_location"))) {
            parseLocation(card, object.optString("writer_location"));
        }
        // The same key is also read here as an object. An array value passes null to
        // CityInfo.fromJSON, while an object value makes parseLocation fail and log, so an object
        // fills no location strings.
        card.cityInfo = CityInfo.fromJSON(object.optJSONObject("writer_location"));
        // pic
        parseJikeContentPic(card, object);
        // weMediaInfo
        parseWeMediaInfo(card, object);
        // amazings
        parseAmazingComment(card, object);
        // authorInfo
        parseAuthorInfo(object, card);

        card.ugcId = object.optString("ugc_id");

        card.id = object.optString("docid");
        card.cardTitle = object.optString("card_title");
        card.from = object.optString("from");
        // Integer division by 100 drops the remainder: 250 gives 2 and 99 gives 0.
        card.docFee = object.optInt("account_doc_fee", 0) / 100;
        // Null unless the store data passes JikeAppStoreInfo's own checks.
        card.appStoreInfo = JikeAppStoreInfo.fromJSON(object);
        card.profileInfo = ProfileInfoParser.fromJson(card, object);
    }

    private static void parseWeMediaInfo(JikeCard card, JSONObject object) {
        // wemedia_info is preferred, with related_wemedia as the fallback.
        JSONObject weMediaInfo = object.optJSONObject("wemedia_info");
        if (weMediaInfo == null) {
            weMediaInfo = object.optJSONObject("related_wemedia");
        }
        Channel channel;
        // Both branches assign a Channel, which checkCardInfo later reads without a null check.
        if (weMediaInfo != null) {
            channel = Channel.fromJSON(weMediaInfo);

            // media_pic and media_name fill in only what Channel.fromJSON left empty.
            if (TextUtils.isEmpty(channel.image)) {
                channel.image = weMediaInfo.optString("media_pic");
            }

            if (TextUtils.isEmpty(channel.name)) {
                channel.name = weMediaInfo.optString("media_name");
            }

            // Set only if nothing has set it yet, so an earlier value wins.
            if (TextUtils.isEmpty(card.weMediaAuthentication)) {
                card.weMediaAuthentication = weMediaInfo.optString("authentication");
            }

            channel.category = weMediaInfo.optString("media_domain");
            // An empty media_domain falls back to the fixed category label.
            if (TextUtils.isEmpty(channel.category)) {
                channel.category = "即刻";
            }

            card.weMediaChannel = channel;
        } else {
            card.weMediaChannel = new Channel();
        }
    }

    /**
     * 点赞最多的评论
     */
    private static void parseAmazingComment(JikeCard card, JSONObject object) {
        // amazingComments stays null when the array is absent or empty. Otherwise it holds only
        // the entries that are objects and that Comment.fromJSON accepts.
        JSONArray amazingComments = object.optJSONArray("amazing_comments");
        if (amazingComments != null) {
            int length = amazingComments.length();
            if (length > 0) {
                card.amazingComments = new ArrayList<>(length);
                JSONObject commentObj;
                for (int i = 0; i < length; i++) {
                    commentObj = amazingComments.optJSONObject(i);
                    if (commentObj != null) {
                        Comment comment = Comment.fromJSON(commentObj);
                        if (comment != null) {
                            card.amazingComments.add(comment);
                        }
                    }
                }
            }
        }
    }

    private static void parseJikeContentPic(JikeCard card, JSONObject object) {
        // One JikeImgItemInfo is added per image URL in order, even without score data, so
        // jikeImgItemInfos indices match imageUrls.
        if (!card.imageUrls.isEmpty()) {
            String url;
            String format;
            JSONObject imageScoresJsonObject = object.optJSONObject("img_scores");
            for (int i = 0; i < card.imageUrls.size(); i++) {
                url = card.imageUrls.get(i);
                JikeImgItemInfo imageView = new JikeImgItemInfo();
                card.jikeImgItemInfos.add(imageView);
                imageView.originalUrl = url;
                if (!TextUtils.isEmpty(url) && imageScoresJsonObject != null) {
                    // img_scores is keyed by the image URL itself.
                    JSONObject imgHavingType = imageScoresJsonObject.optJSONObject(url);
                    if (imgHavingType != null) {
                        PictureSize size = new PictureSize();
                        size.height = imgHavingType.optInt("h");
                        size.width = imgHavingType.optInt("w");
                        format = imgHavingType.optString("format");
                        // 1 marks a GIF, 0 any other format
                        if (format.equalsIgnoreCase("GIF")) {
                            size.type = 1;
                        } else {
                            size.type = 0;
                        }
                        // A zero width or height leaves size and type unset and leaves the image's
                        // slot in picTypeArray untouched.
                        if (size.width != 0 && size.height != 0) {
                            imageView.size = size;
                            // GIFs keep type 1; others become 2 when they need cutting, else 0
                            if (size.type == 1) {
                                imageView.type = 1;
                            } else if (size.isNeedCut()) {
                                imageView.type = 2;
                            } else {
                                imageView.type = 0;
                            }

                            if (card.picTypeArray == null) {
                                card.picTypeArray = new int[card.imageUrls.size() + card.jikeVideoUrls.size()];
                            }
                            // Stores the GIF flag, not the view type. With three scored images,
                            // one video and only the second image a GIF, the array becomes [0, 1,
                            // 0, 0].
                            card.picTypeArray[i] = size.type;
                        }
                    }
                }
            }
        }
    }


    private static void parseAuthorInfo(JSONObject object, JikeCard card) {
        JSONObject jsonObject = object.optJSONObject("author_info");
        if (jsonObject != null) {
            // The object is turned back into text so Gson can bind it to UgcInfo.
            String s = jsonObject.toString();
            if (!TextUtils.isEmpty(s)) {
                Gson gson = new Gson();
                card.mAuthorInfo = gson.fromJson(s, UgcInfo.class);
            }
        }
    }

    private static void parseVideoUrls(JikeCard card, String jsonStr){
        try {
            // Each element is expected to be an object holding url, size and optional cover_images
            // and image_ids arrays. A JSONException is logged and ends parsing, keeping the items
            // already added.
            JSONArray videoUrls = new JSONArray(jsonStr);
            if (videoUrls.length() > 0) {
                for (int i = 0; i < videoUrls.length(); i++) {
                    JikeVideoItemInfo itemInfo = new JikeVideoItemInfo();

                    JSONObject jsonObject = (JSONObject) videoUrls.get(i);
                    itemInfo.setUrl(jsonObject.optString("url"));
                    itemInfo.setSize(jsonObject.optInt("size"));
                    if (!TextUtils.isEmpty(jsonObject.optString("cover_images"))) {
                        List<String> coverList = new ArrayList<>();
                        JSONArray cover_images = new JSONArray(jsonObject.optString("cover_images"));
                        if (cover_images.length() > 0) {
                            for (int j = 0; j < cover_images.length(); j++) {
                                // Elements are stored in their string form, whatever their JSON
                                // type.
                                coverList.add(cover_images.get(j).toString());
                            }
                        }
                        itemInfo.setCover_images(coverList);
                    }

                    if (!TextUtils.isEmpty(jsonObject.optString("image_ids"))) {
                        List<String> idsList = new ArrayList<>();
                        JSONArray image_ids = new JSONArray(jsonObject.optString("image_ids"));
                        if (image_ids.length() > 0) {
                            for (int j = 0; j < image_ids.length(); j++) {
                                idsList.add(image_ids.get(j).toString());
                            }
                        }
                        itemInfo.setImage_ids(idsList);
                    }

                    card.jikeVideoUrls.add(itemInfo);
                }
            }
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }

    public CityInfo getCityInfo() {
        return cityInfo;
    }

    private static void parseLocation(JikeCard card, String jsonStr){
        try {
            // Each array element is stored as a string; malformed text is logged and leaves the
            // list as filled so far.
            JSONArray locationUrls = new JSONArray(jsonStr);
            if (locationUrls.length() > 0) {
                for (int i = 0; i < locationUrls.length(); i++) {
                    card.jikeLocation.add(locationUrls.get(i).toString());
                }
            }
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return JikeCard.fromJSON(jsonObject);
    }

    // check card is valid or invalid
    private boolean checkCardInfo() {
        // A card is complete when the media account has both a name and a fromId and there is at
        // least one image URL or a non-empty summary. A text-only post with a summary passes; an
        // account without a fromId does not.
        if (!TextUtils.isEmpty(weMediaChannel.name)
                && !TextUtils.isEmpty(weMediaChannel.fromId)
                && ((imageUrls != null && !imageUrls.isEmpty()) || !TextUtils.isEmpty(summary))) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isIntegral() {
        // Applies the same completeness rule that fromJson uses.
        return checkCardInfo();
    }

    @Override
    public Channel getWeMediaChannel() {
        return weMediaChannel;
    }

    public String getUgcId() {
        return ugcId;
    }

    public ProfileInfo getProfileInfo() {
        return profileInfo;
    }

    public boolean isOneFold() {
        return fold == JikeCard.FOLD_1;
    }
}
