package com.wellatro.news.ui.newslist.data;

import com.wellatro.news.data.VideoSource;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.data.card.ContentCard;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields shared by the video cards of the feed: where the video is and who serves it, its size,
 * cover, duration and play count, the tags shown under it and the position it was left playing
 * at.
 */
public class BaseVideoLiveCard extends ContentCard {
    private static final long serialVersionUID = 1L;

    public String videoUrl;
    public int videoDuration;
    public String srcDocId;
    /** Where the play came from for the online report, e.g. "fromPush". */
    public String actionSrc;
    public String mSdkProvider;
    public String mSdkVideoId;
    public String mCoverPicture;
    public int picWidth;
    public int picHeight;
    public int mDisplayMode;
    public int playTimes;
    public int finishMode;
    public boolean specialSize;
    public String wmCopyright;
    public boolean isBrandPlan;
    public List<String> mVsctList = new ArrayList<>();
    public List<String> mVsctShowList = new ArrayList<>();
    public List<VideoFirstFrame> videoFirstFramesUrls = new ArrayList<>();
    public List<VideoSource> videoUrls = new ArrayList<>();
    public YoukuVideoCard youkuCard;
    public ThemeVineInfo singleThemeVineInfo;
    public boolean mPlayInContent;
    public boolean forceFetch;
    public boolean hasGetRecommendVideo;
    public HotEventInfo hotEventInfo;
    public MediaOnlineReportData onlineReportData = new MediaOnlineReportData();
    public CityInfo cityInfo;
    /** Set when the video was opened from a push; reports then carry the push fields. */
    public PushMeta pushMeta;
    private int playPosition;

    public static void parseCardFields(JSONObject jsonObject, BaseVideoLiveCard card) {
        ContentCard.fromJSON(card, jsonObject);
        card.videoUrl = jsonObject.optString("video_url");
        card.cityInfo = CityInfo.fromJSON(jsonObject.optJSONObject("writer_location"));
        card.videoDuration = jsonObject.optInt("duration");
        card.srcDocId = jsonObject.optString("src_docid");
        card.mSdkProvider = jsonObject.optString("sdk_provider");
        card.mSdkVideoId = jsonObject.optString("sdk_video_id");
        card.mCoverPicture = jsonObject.optString("image");
        card.picWidth = jsonObject.optInt("pic_width");
        card.picHeight = jsonObject.optInt("pic_height");
        card.mDisplayMode = jsonObject.optInt("display_mode");
        card.playTimes = jsonObject.optInt("play_times", 0);
        card.finishMode = jsonObject.optInt("finish_mode");
        card.specialSize = jsonObject.optBoolean("special_size");
        card.wmCopyright = jsonObject.optString("wm_copyright");
        card.boil_card_image = jsonObject.optString("boil_card_image");
        card.isBrandPlan = jsonObject.optBoolean("is_brand_plan");
        JSONArray vsct = jsonObject.optJSONArray("vsct");
        JSONArray vsctShow = jsonObject.optJSONArray("vsct_show");
        if (vsct != null && vsctShow != null) {
            for (int i = 0; i < vsctShow.length(); i++) {
                card.mVsctShowList.add(vsctShow.optString(i));
                card.mVsctList.add(vsct.optString(i));
            }
        }
        JSONArray frames = jsonObject.optJSONArray("video_first_frames");
        if (frames != null) {
            for (int i = 0; i < frames.length(); i++) {
                JSONObject frame = frames.optJSONObject(i);
                if (frame != null) {
                    VideoFirstFrame videoFirstFrame = new VideoFirstFrame();
                    videoFirstFrame.image_id = frame.optString("image_id");
                    videoFirstFrame.image_url = frame.optString("image_url");
                    card.videoFirstFramesUrls.add(videoFirstFrame);
                }
            }
        }
        JSONArray sources = jsonObject.optJSONArray("video_urls");
        if (sources != null) {
            for (int i = 0; i < sources.length(); i++) {
                JSONObject source = sources.optJSONObject(i);
                if (source != null) {
                    VideoSource videoSource = new VideoSource();
                    videoSource.url = source.optString("url");
                    videoSource.quality = source.optInt("quality");
                    videoSource.type = source.optString("type");
                    card.videoUrls.add(videoSource);
                }
            }
        }
        card.youkuCard = YoukuVideoCard.fromJSON(jsonObject.optJSONObject("youku"));
        JSONArray vineThemes = jsonObject.optJSONArray("vine_themes");
        if (vineThemes != null && vineThemes.length() > 0) {
            card.singleThemeVineInfo = ThemeVineInfo.fromJSON(vineThemes.optJSONObject(0));
        }
    }

    public boolean isSpecialSize() {
        return specialSize;
    }

    public boolean isYoukuCard() {
        return youkuCard != null || "youku".equalsIgnoreCase(mSdkProvider);
    }

    public boolean is1905Card() {
        return "1905".equalsIgnoreCase(mSdkProvider);
    }

    public boolean isKeepCard() {
        return "keep".equalsIgnoreCase(mSdkProvider);
    }

    public boolean isKuaishou() {
        return "kuaishou".equalsIgnoreCase(mSdkProvider);
    }

    public boolean isMiguShortVideo() {
        return "migu".equalsIgnoreCase(mSdkProvider);
    }

    public CityInfo getCityInfo() {
        return cityInfo;
    }

    public HotEventInfo getHotEventInfo() {
        return hotEventInfo;
    }

    public ThemeVineInfo getSingleThemeVineInfo() {
        return singleThemeVineInfo;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    /**
     * The first frame of the video, by image id and url, shown as the cover before it plays.
     */
    public static class VideoFirstFrame implements Serializable {
        private static final long serialVersionUID = 1L;

        public String image_id;
        public String image_url;
    }
}
