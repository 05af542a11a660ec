/*
 * Builds IVideoData player models from feed cards, and every conversion ends in buildVideoData,
 * which requires a VideoLiveCard. The helpers differ in how they choose the video type and treat
 * other cards: toVideoData fails the cast, toVideoDataV2 and toImmerseVideoData return null, and
 * the lists skip nulls. buildVideoData sets quality from the type and network check, may route the
 * URL through the download manager's proxy, and copies card fields into the model.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.wellatro.news.data.VideoSource;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.ui.content.video.VideoImmerseActivity;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.video.model.IVideoData;
import com.wellatro.yddownload.download.YDDownloadManager;

import java.util.ArrayList;
import java.util.List;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;

public class VideoDataConverter {
	
	/**
	 * Precondition: card must be a VideoLiveCard or the cast throws ClassCastException;
	 * special-size cards get ARTICLE_SCROLL, others ARTICLE_STICK.
	 */
	public static IVideoData toVideoData(Card card) {
		return toVideoDataWithType(card, ((VideoLiveCard) card).isSpecialSize()
				? IVideoData.VideoType.ARTICLE_SCROLL : IVideoData.VideoType.ARTICLE_STICK);
	}
	
	public static List<IVideoData> toVideoDataList(List<Card> cards) {
		List<IVideoData> videos = new ArrayList<>();
		// A null list gives an empty list and null entries are skipped, but one non-video card
		// aborts the whole call.
		if (cards == null) {
			return videos;
		}
		for (Card card : cards) {
			if (card == null) {
				continue;
			}
			videos.add(toVideoData(card));
		}
		return videos;
	}
	
	public static List<IVideoData> toVideoDataListV2(List<Card> cards) {
		List<IVideoData> videos = new ArrayList<>();
		if (cards != null) {
			for (Card card : cards) {
				if (card == null) {
					continue;
				}
				IVideoData videoData = toVideoDataV2(card);
				// Non-video cards come back null from toVideoDataV2 and are left out.
				if (videoData != null) {
					videos.add(videoData);
				}
			}
		}
		return videos;
	}
	
	public static IVideoData toVideoDataV2(Card card) {
		if (!(card instanceof VideoLiveCard)) {
			return null;
		}
		return toVideoDataWithType(card, ((VideoLiveCard) card).isSpecialSize()
				? IVideoData.VideoType.ARTICLE_SCROLL_V2 : IVideoData.VideoType.ARTICLE_STICK_V2);
	}
	
	public static IVideoData toCardVideoData(Card card, boolean shouldUseCache) {
		// FLOW only when caching is off and displayType is not 21; e.g. caching off with
		// displayType 21 gives LARGE, and caching on always gives LARGE. The card must also be a
		// ContentCard.
		IVideoData.VideoType videoType = !shouldUseCache && (((ContentCard) card).displayType != 21)
				? IVideoData.VideoType.FLOW : IVideoData.VideoType.LARGE;
		return buildVideoData(card, videoType, true);
	}
	
	public static IVideoData toVideoDataWithType(Card card, IVideoData.VideoType videoType) {
		return buildVideoData(card, videoType, false);
	}
	
	public static IVideoData buildVideoData(Card card, IVideoData.VideoType videoType, boolean shouldUseCache) {
		if (!(card instanceof VideoLiveCard)) {
			throw new IllegalArgumentException();
		}
		IVideoData videoData = new VideoDataImpl();
		VideoLiveCard videoLiveCard = (VideoLiveCard) card;
		videoData.setVideoSources(videoLiveCard.videoUrls);
		String videoUrl = videoLiveCard.videoUrl;
		videoData.setCoverUrl(videoUrl);
		// VINE types take quality 3 if any non-null source has quality 3, else 2; e.g. sources of
		// quality 1 and 3 give 3. Other types get 1 when the network check passes, which also
		// reports an event, and -1 otherwise.
		if (videoType == IVideoData.VideoType.VINE || videoType == IVideoData.VideoType.AD_VINE) {
			int highest = 2;
			if (videoData.getVideoSources() != null) {
				for (VideoSource vs : videoData.getVideoSources()) {
					if (vs != null && vs.quality == 3) {
						highest = 3;
						break;
					}
				}
			}
			videoData.setQuality(highest);
		} else if (NetQualityMonitor.isGoodQuality(DeprecatedCardUtils.getFeatureTag())) {
			videoData.setQuality(1);
			ActionTracker.reportActionEvent(ContextUtil.getContext(), "rx_net", "video");
		} else {
			videoData.setQuality(-1);
		}
		String url;
		// An empty card URL forces an empty result; otherwise the URL is read back from videoData
		// after its sources and quality were set above.
		if (TextUtils.isEmpty(videoUrl)) {
			url = "";
		} else {
			url = videoData.getVideoUrl();
		}
		// Only a non-empty URL is proxied, and only when caching is requested; the result becomes
		// the summary, and the offline flag mirrors shouldUseCache.
		if (shouldUseCache && !TextUtils.isEmpty(url)) {
			url = YDDownloadManager.Companion.getInstance().getProxyUrl(url);
		}
		if (videoType == IVideoData.VideoType.VINE || videoType == IVideoData.VideoType.AD_VINE) {
			LogUtils.d("VINE'S HIGH", "using proxy? " + shouldUseCache + "\nurl is " + url);
		}
		videoData.setMuted(false);
		videoData.setDownloaded(false);
		videoData.setTitle(videoUrl);
		videoData.setDuration(videoLiveCard.videoDuration);
		videoData.setChannel(card.title);
		videoData.setVideoType(videoType);
		videoData.setSubtitle(videoLiveCard.mSdkProvider);
		videoData.setPlayCount(card.likeCount);
		videoData.setIndex(card.commentCount);
		videoData.setImageUrl(card.image);
		videoData.setCard(card);
		videoData.setSummary(url);
		videoData.setOffline(shouldUseCache);
		videoData.setCategory(card.id);
		videoData.setLastPosition(videoLiveCard.playTimes);
		videoData.setFavorite(false);
		// Special-size cards and the one SDK provider named here use the SDK video id as author;
		// others use the card's video URL.
		if (videoLiveCard.isSpecialSize() || "miaopai".equals(videoLiveCard.mSdkProvider)) {
			videoData.setAuthor(videoLiveCard.mSdkVideoId);
		} else {
			videoData.setAuthor(videoLiveCard.videoUrl);
		}
		videoData.setFullscreen(false);
		return videoData;
	}
	
	public static List<IVideoData> toVideoDataListSafe(List<Card> cards) {
		List<IVideoData> videos = new ArrayList<>();
		if (cards == null) {
			return videos;
		}
		// The try wraps the whole loop, so the first exception is logged and ends conversion,
		// keeping only items built before it.
		try {
			for (Card card : cards) {
				if (card == null) {
					continue;
				}
				IVideoData v = toImmerseVideoData(card);
				if (v != null) {
					videos.add(v);
				}
			}
		} catch (Exception e) {
			LogUtils.printStackTrace(e);
		}
		return videos;
	}
	
	public static IVideoData toImmerseVideoData(Card card) {
		if (!(card instanceof VideoLiveCard)) {
			return null;
		}
		VideoLiveCard videoLiveCard = (VideoLiveCard) card;
		IVideoData.VideoType videoType = videoLiveCard.isSpecialSize()
				? IVideoData.VideoType.ARTICLE_SCROLL_V2
				: IVideoData.VideoType.ARTICLE_STICK_V2;
		// The current activity from the lifecycle tracker overrides the size-based type:
		// NavibarHomeActivity gives LARGE, VideoImmerseActivity gives IMMERSE.
		Activity activity = AppLifecycleTracker2.getInstance().getCurrentActivity();
		if (activity instanceof NavibarHomeActivity) {
			videoType = IVideoData.VideoType.LARGE;
		} else if (activity instanceof VideoImmerseActivity) {
			videoType = IVideoData.VideoType.IMMERSE;
		}
		return toVideoDataWithType(card, videoType);
	}
}
