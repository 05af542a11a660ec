/*
 * Holds one favorited item read from a server JSON record, maps its ctype string to a
 * FavoriteType, and builds styled titles for list display. fromJson first runs commonParse to fill
 * the shared fields and tags, then sets the type and any type-specific fields, and finally passes
 * the item through commonCheckIsGood, returning null on failure. The context-menu subclass reuses
 * commonParse and commonCheckIsGood in the same order. Instances are Serializable, so field
 * changes alter the form tied to serialVersionUID.
 */
package com.wellatro.news.favorite.content;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.JsonUtil;
import com.wellatro.news.util.TimeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏的内容
 * 1.wellatro
 *   video:    ctype=video_live
 *   news:     ctype=news
 *   audio:    ctype=audio
 *
 * 2.ximalaya
 *
 * 3.context menu
 */
public class Favorite implements Serializable {
    private static final long serialVersionUID = -7877704575584231143L;
    private boolean mSelected;
    public String mFavoriteId;
    public long mUserId;
    public String mSourceDocId;
    public String mTitle;
    public String mImage;
    /**
     * mDate comes from createTime and mUpdateTs from date; getDate formats mUpdateTs, not mDate.
     */
    public String mDate;
    public String mUpdateTs;
    /**
     * A non-empty mDeleteTs is what isDeleted reports; it is read separately from the isRemoved
     * flag.
     */
    public String mDeleteTs;
    public boolean isRemoved;
    public String mSummary;
    public FavoriteType mType;
    public List<Tag> mTagsList;
    public String cType;
    public VideoLiveCard videoLiveCard;//一点视频或直播的详情页需要的内容
    public int mCount;
    public int videoDuration;

    /**
     * One color shared by every instance and used by getColorfulTitle; until assigned it is 0, a
     * fully transparent color int.
     */
    public static int sTitleToBeColorful;
    private String needColorString;

    public enum FavoriteType {
        NEWS, VIDEO, AUDIO, JOKE, BEAUTY, GALLERY, DUANNEIRONG, HUACI, XIMA_FM, UNSUPPORTED, COMIC, MIGU_CHANNEL, MIGU_MOVIE
    }

    /**
     * Fails for UNSUPPORTED or when any of favorite id, title, source doc id or update timestamp
     * is null or empty; a null mType passes the first test. Both fromJson methods return null on
     * failure.
     */
    public static boolean commonCheckIsGood(Favorite favorite) {
        if (favorite.mType == FavoriteType.UNSUPPORTED) return false;
        if (TextUtils.isEmpty(favorite.mFavoriteId) || TextUtils.isEmpty(favorite.mTitle)) {
            return false;
        }
        if (TextUtils.isEmpty(favorite.mSourceDocId)) {
            return false;
        }
        if (TextUtils.isEmpty(favorite.mUpdateTs)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Favorite))
            return false;

        Favorite fv = (Favorite) object;
        // Equality uses only the favorite id and title, with null matching null through
        // TextUtils.equals; type, doc id and every other field are ignored.
        return TextUtils.equals(this.mFavoriteId, fv.mFavoriteId) && TextUtils.equals(this.mTitle, fv.mTitle);
    }

    /**
     * Fills the fields every kind shares; optString yields an empty string for a missing key and
     * optLong yields 0 for a missing userid, so absent data reads as empty rather than throwing.
     */
    public static void commonParse(Favorite favorite, JSONObject json) {
        favorite.mFavoriteId = json.optString("uid");
        favorite.mUserId = json.optLong("userid", 0L);
        favorite.mSourceDocId = json.optString("docid");
        favorite.mTitle = json.optString("title");
        favorite.mImage = json.optString("image");
        favorite.mDate = json.optString("createTime");
        favorite.mUpdateTs = json.optString("date");
        favorite.mDeleteTs = json.optString("deleteTime");
        favorite.mSummary = json.optString("summary");
        favorite.isRemoved = json.optBoolean("removed", false);//默认都是false

        // With no date, the creation time stands in, so the later check on mUpdateTs fails only
        // when both are empty.
        if (TextUtils.isEmpty(favorite.mUpdateTs)) {
            favorite.mUpdateTs = favorite.mDate;  // Date == UpdateTs
        }

        // The list is always new and non-null; each non-empty string in tags becomes a Tag marked
        // selected and not new, and entries whose read throws JSONException are skipped.
        favorite.mTagsList = new ArrayList<>();
        JSONArray tags = json.optJSONArray("tags");
        if (tags != null && tags.length() != 0) {
            for (int i = 0; i < tags.length(); i++) {
                try {
                    String title = tags.getString(i);
                    if (!TextUtils.isEmpty(title)) {
                        Tag tag = new Tag(title, null);
                        tag.mSelected = true;
                        tag.mIsNew = false;
                        favorite.mTagsList.add(tag);
                    }
                } catch (JSONException ignored) {
                }
            }
        }
    }

    /**
     * Dispatches on ctype case-insensitively; a missing or unknown ctype falls to NEWS. Example:
     * ctype "Video_Live" matches video_live, giving VIDEO with videoDuration from duration, or 0
     * when absent.
     */
    public static Favorite fromJson(JSONObject json) {
        Favorite favorite = new Favorite();
        commonParse(favorite, json);

        favorite.cType = json.optString("ctype");
        if ("picture_gallery".equalsIgnoreCase(favorite.cType)) {
            favorite.mType = FavoriteType.GALLERY;
            try {
                // mCount is the size of gallery_items and stays 0 if that key is missing or not an
                // array; with 12 items getGalleryImagesCount returns "12张".
                favorite.mCount = json.getJSONArray("gallery_items").length();
            } catch (JSONException ignored) {
            }
        } else if ("video_live".equalsIgnoreCase(favorite.cType) ||
                "video".equalsIgnoreCase(favorite.cType)) {
            favorite.mType = FavoriteType.VIDEO;
            favorite.videoDuration = json.optInt("duration");
        } else if ("audio".equalsIgnoreCase(favorite.cType)) {
            favorite.mType = FavoriteType.AUDIO;
        } else if ("album".equalsIgnoreCase(favorite.cType)) {
            favorite.mType = FavoriteType.XIMA_FM;
        } else if ("news".equalsIgnoreCase(favorite.cType)) {
            favorite.mType = FavoriteType.NEWS;
        } else if ("picture".equalsIgnoreCase(favorite.cType)) {
            favorite.mType = FavoriteType.BEAUTY;
            // The JSON title is replaced by a fixed string, so this type passes the title check
            // even when the record has no title.
            favorite.mTitle = "一点精选美图";
        } else if ("joke".equalsIgnoreCase(favorite.cType)) {
            favorite.mType = FavoriteType.JOKE;
            // Title comes from summary and mImage from the first image_urls entry, overwriting the
            // image commonParse read. With neither, the method returns null before the common
            // check; with only an image, a fixed title is used.
            favorite.mTitle = JsonUtil.readStringFromJson(json, "summary");
            JSONArray images = json.optJSONArray("image_urls");
            if (images != null && images.length() != 0) {
                try {
                    favorite.mImage = images.getString(0);
                } catch (JSONException e) {
                    favorite.mImage = null;
                }
            } else {
                favorite.mImage = null;
            }

            if (TextUtils.isEmpty(favorite.mTitle)) {
                if (TextUtils.isEmpty(favorite.mImage)) {
                    return null;
                } else {
                    favorite.mTitle = "一点精选段子";
                }
            }
        } else if ("duanneirong".equalsIgnoreCase(favorite.cType)) {
            favorite.mType = FavoriteType.DUANNEIRONG;
            // Same rule as the joke branch, differing only in the fixed fallback title.
            favorite.mTitle = JsonUtil.readStringFromJson(json, "summary");
            JSONArray images = json.optJSONArray("image_urls");
            if (images != null && images.length() != 0) {
                try {
                    favorite.mImage = images.getString(0);
                } catch (JSONException e) {
                    favorite.mImage = null;
                }
            } else {
                favorite.mImage = null;
            }

            if (TextUtils.isEmpty(favorite.mTitle)) {
                if (TextUtils.isEmpty(favorite.mImage)) {
                    return null;
                } else {
                    favorite.mTitle = "一点精选";
                }
            }
        } else if ("video_album".equalsIgnoreCase(favorite.cType)) {
            favorite.mType = FavoriteType.MIGU_MOVIE;
        } else if ("tvstation".equalsIgnoreCase(favorite.cType)) {
            favorite.mType = FavoriteType.MIGU_CHANNEL;
            // The doc id is replaced by tv_channel_id, so the validity check below tests that
            // value instead of docid.
            favorite.mSourceDocId = JsonUtil.readStringFromJson(json, "tv_channel_id");
        } else {
            // default treat all other special type as news to read detail
            favorite.mType = FavoriteType.NEWS;
        }

        // The check runs after the type branches, so fixed fallback titles and replaced doc ids
        // are what it sees.
        if (!Favorite.commonCheckIsGood(favorite)) {
            return null;
        }

        // The video card is built from the same JSON only after the item has passed the check.
        if (favorite.mType == FavoriteType.VIDEO) {
            favorite.videoLiveCard = VideoLiveCard.fromJSON(json);
        }
        return favorite;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setNeedColorString(String needColor) {
        needColorString = needColor;
    }

    /**
     * Colors and bolds only the first occurrence of needColorString; for title "abcab" and "ab"
     * the spans cover 0 to 2. Returns null for an empty title and an unstyled copy when
     * needColorString is empty or absent.
     */
    public SpannableStringBuilder getColorfulTitle() {
        if (TextUtils.isEmpty(mTitle)) {
            return null;
        }
        SpannableStringBuilder spannable = new SpannableStringBuilder(mTitle);
        if (!TextUtils.isEmpty(needColorString) && mTitle.contains(needColorString)) {
            int start = mTitle.indexOf(needColorString);
            int end = start + needColorString.length();
            spannable.setSpan(new ForegroundColorSpan(sTitleToBeColorful), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannable;
    }

    public SpannableStringBuilder getUnderlineTitle() {
        if (TextUtils.isEmpty(mTitle)) return null;
        SpannableStringBuilder spannable = new SpannableStringBuilder(mTitle);
        // The underline spans the whole title, from 0 to its length.
        spannable.setSpan(new UnderlineSpan(), 0, mTitle.length(), 0);
        return spannable;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public boolean isAudio() {
        return mType == FavoriteType.AUDIO || mType == FavoriteType.XIMA_FM;
    }

    public boolean isVideo() {
        return mType == FavoriteType.VIDEO;
    }

    public boolean isGallery() {
        return mType == FavoriteType.GALLERY;
    }

    public boolean isBeauty() {
        return mType == FavoriteType.BEAUTY;
    }

    /**
     * True when mImage is null or empty, for every type, including jokes whose image came from
     * image_urls.
     */
    public boolean isJokeWithoutImage() {
        if (mType == FavoriteType.JOKE || mType == FavoriteType.DUANNEIRONG) {
            return TextUtils.isEmpty(mImage);
        }
        return TextUtils.isEmpty(mImage);
    }

    public void setSelected(boolean selected) {
        if (mSelected != selected) {
            mSelected = selected;
        }
    }

    public boolean isWithTags() {
        return mTagsList != null && !mTagsList.isEmpty();
    }

    /**
     * 设置图片
     */
    public static void setImageUrl(YdNetworkImageView imageView, String newUrl) {
        if (TextUtils.isEmpty(newUrl)) {
            imageView.setImageUrl(null, 3, false);
        } else {
            imageView.setImageUrl(newUrl, 3, newUrl.startsWith("http://"));
        }
    }

    public String getImage() {
        return mImage;
    }

    public String getDate() {
        // 统一的时间显示
        return TimeUtil.convertNewsListTime(mUpdateTs,ContextUtil.getContext(), 0L);
    }

    public String getGalleryImagesCount() {
        return String.valueOf(mCount) + "张";
    }

    /**
     * Deleted means deleteTime was non-empty, independent of the removed flag.
     */
    public boolean isDeleted() {
        return !TextUtils.isEmpty(mDeleteTs);
    }


}
