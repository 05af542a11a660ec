/*
 * Holds one video's metadata, playback progress and quality sources as mutable public fields
 * behind IVideoData accessors. The playback URL and type are worked out on each call: offline
 * videos use summary, and the rest go through findSource, which picks a VideoSource by
 * selectedQuality and falls back to a default entry or the first entry. selectedQuality is set
 * through setQuality's clamp, or lazily by getCommentCount from a stored preference, and both
 * getVideoUrl and getType read it. setNextVideo copies another IVideoData's state into this
 * object, sending several values through the same normalizing setters that callers use.
 */
package unnamed;

import com.wellatro.news.data.VideoSource;
import com.wellatro.news.data.card.Card;
import com.wellatro.video.model.IVideoData;

import java.util.ArrayList;
import java.util.List;

/**
 * String fields start as "" and the info fields start as shared fallback instances. Setters that
 * substitute a fallback for null keep those getters non-null.
 */
public class VideoDataImpl implements IVideoData {
  public String category = "";
  public String channel = "";
  public String title = "";
  public String description = "";
  public String summary = "";
  public String author = "";
  public String imageUrl = "";
  /**
   * getVideoUrl returns this value when the source list is empty, because findSource then gives
   * null.
   */
  public String coverUrl = "";
  public boolean favorite;
  public List<VideoSource> videoSources = new ArrayList<>();
  /**
   * -1 means no quality has been chosen; setQuality maps anything outside 0..3 to it.
   */
  public int selectedQuality = -1;
  public long videoDuration;
  public long duration;
  public long currentPosition;
  public long lastPosition;
  public long bufferedPosition;
  public int bitrate;
  public boolean offline;
  /**
   * isLooping is derived from this value; only the two vine types make it true.
   */
  public VideoType videoType = VideoType.UNKNOWN;
  public boolean playing;
  public boolean downloaded;
  public boolean complete;
  /**
   * reset sets this counter to zero and clearCache adds one to it; getViewCount reads it and
   * setNextVideo copies it.
   */
  public int viewCount;
  public boolean ad;
  public boolean playable;
  public boolean valid;
  public boolean interAd;
  public boolean live;
  public ComicCardView adInfo = NullMediaItem.getInstance();
  public InterCutPlayerView playerInfo = NoOpTimeTracker.getInstance();
  /**
   * Written by setPrevious and read by getNextVideo; setNextVideo copies the other video's next
   * video here rather than storing that video itself.
   */
  public IVideoData nextVideo = NullVideoData.getInstance();
  /**
   * Unlike the other reference fields this starts as null and has no fallback, so getCard can
   * return null.
   */
  public Card card;
  public float rotation;
  /**
   * Kept apart from selectedQuality: getQuality and setQualityValue use this field unclamped,
   * while source lookup reads selectedQuality only.
   */
  public int quality;
  public int index = -1;
  /**
   * setPlaylist stores its argument as given, with no null fallback as setVideoSources has.
   */
  public List<IVideoData> playlist = new ArrayList<>();

  @Override
  public boolean isNullable() {
    return false;
  }

  @Override
  public String getCategory() {
    return category;
  }

  @Override
  public void setCategory(String category) {
    this.category = category;
  }

  @Override
  public String getChannel() {
    return channel;
  }

  @Override
  public void setChannel(String channel) {
    this.channel = channel;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public void setDescription(String description) {
    this.description = description;
  }

  @Override
  public String getSummary() {
    return summary;
  }

  @Override
  public void setSummary(String summary) {
    this.summary = summary;
  }

  @Override
  public String getAuthor() {
    return author;
  }

  @Override
  public void setAuthor(String author) {
    this.author = author;
  }

  @Override
  public String getImageUrl() {
    return imageUrl;
  }

  @Override
  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  @Override
  public void setCoverUrl(String coverUrl) {
    // Null is stored as "", so the fallback in getVideoUrl never yields null.
    this.coverUrl = coverUrl == null ? "" : coverUrl;
  }

  /**
   * 1.下载的视频，直接播放本地文件
   * 2.播放时，先找对应打开的清晰度
   * 3.找不到就找默认的
   * 4.还找不到就找序列的第一个
   */
  @Override
  public String getVideoUrl() {
    String videoUrl = "";
    if (offline) {
      // In offline mode the summary is returned as the URL and the sources and selected quality
      // are not consulted.
      videoUrl = summary;
    } else {
      // With selectedQuality at -1 no source usually matches exactly, so the default-or-first
      // fallback in findSource decides.
      VideoSource source = findSource(selectedQuality);
      if (source != null) {
        // Absolute http or https URLs are used as they are; any other value is treated as a key
        // and appended to the get-url endpoint, so a url of abc becomes that endpoint with
        // key=abc.
        if (source.url.startsWith("http://") || source.url.startsWith("https://")) {
          videoUrl = source.url;
        } else {
          videoUrl = "http://video.media-host.example/video/get-url?key=" + source.url;
        }
      } else {
        videoUrl = coverUrl;
      }
    }
    return videoUrl;
  }

  /**
   * An exact quality match wins. Otherwise the last default entry seen before any match is used,
   * else the first entry. An empty list gives null. Example: qualities [0,1,2] with 1 as default
   * and quality 3 requested gives the source with quality 1.
   */
  public VideoSource findSource(int quality) {
    // Seeding with the first entry covers lists that have neither a default nor a match.
    VideoSource source = videoSources.isEmpty() ? null : videoSources.get(0);
    for (int i = 0; i < videoSources.size(); i++) {
      if (videoSources.get(i).isDefault) {
        source = videoSources.get(i);
      }
      if (videoSources.get(i).quality == quality) {
        source = videoSources.get(i);
        break;
      }
    }
    return source;
  }

  @Override
  public void setVideoSources(List<VideoSource> videoSources) {
    // Null is ignored and the previous list is kept.
    if (videoSources != null) {
      // The caller's list is kept by reference, so later changes to it are seen here.
      this.videoSources = videoSources;
    }
  }

  @Override
  public List<VideoSource> getVideoSources() {
    return videoSources;

  }

  @Override
  public int getQuality() {
    return quality;
  }

  @Override
  public void setQualityValue(int quality) {
    this.quality = quality;
  }

  @Override
  public void setQuality(int quality) {
    // Example: 2 stays 2, while 5 or -3 becomes -1.
    this.selectedQuality = (quality < 0 || quality > 3) ? -1 : quality;
  }

  @Override
  public String getType() {
    String type = "";
    // Uses the same lookup as getVideoUrl but ignores the offline flag, so an offline video still
    // reports its source type, and an empty list gives "".
    VideoSource source = findSource(selectedQuality);
    if (source != null) {
      type = source.type;
    }
    return type;
  }

  @Override
  public long getVideoDuration() {
    return videoDuration;
  }

  @Override
  public void setVideoDuration(long videoDuration) {
    this.videoDuration = videoDuration;
  }

  @Override
  public boolean isLooping() {
    return videoType == VideoType.VINE || videoType == VideoType.AD_VINE;
  }

  @Override
  public long getDuration() {
    return duration;
  }

  @Override
  public void setDuration(long duration) {
    this.duration = duration;
  }

  @Override
  public long getCurrentPosition() {
    return currentPosition;
  }

  @Override
  public void setCurrentPosition(long currentPosition) {
    this.currentPosition = currentPosition;
  }

  @Override
  public long getLastPosition() {
    return lastPosition;
  }

  @Override
  public void setLastPosition(long lastPosition) {
    this.lastPosition = lastPosition;
  }

  @Override
  public long getBufferedPosition() {
    return bufferedPosition;
  }

  @Override
  public void setBufferedPosition(long bufferedPosition) {
    this.bufferedPosition = bufferedPosition;
  }

  @Override
  public int getBitrate() {
    return bitrate;
  }

  @Override
  public void setBitrate(int bitrate) {
    this.bitrate = bitrate;
  }

  @Override
  public boolean isOffline() {
    return offline;
  }

  @Override
  public void setOffline(boolean offline) {
    this.offline = offline;
  }

  @Override
  public VideoType getVideoType() {
    return videoType;
  }

  @Override
  public void setVideoType(VideoType videoType) {
    this.videoType = videoType;
  }

  @Override
  public boolean isPlaying() {
    return playing;
  }

  @Override
  public void setPlaying(boolean playing) {
    this.playing = playing;
  }

  @Override
  public void setDownloaded(boolean downloaded) {
    this.downloaded = downloaded;
  }

  @Override
  public boolean isDownloaded() {
    return downloaded;
  }

  @Override
  public boolean isComplete() {
    return complete;
  }

  @Override
  public void setComplete(boolean complete) {
    this.complete = complete;
  }

  @Override
  public void setLive(boolean live) {
    this.live = live;
  }

  @Override
  public boolean isLive() {
    return live;
  }

  @Override
  public void setPlaylist(List<IVideoData> playlist) {
    this.playlist = playlist;
  }

  @Override
  public List<IVideoData> getPlaylist() {
    return playlist;
  }

  @Override
  public boolean isAd() {
    return ad;
  }

  @Override
  public void setAd(boolean ad) {
    this.ad = ad;
  }

  @Override
  public boolean isInterAd() {
    return interAd;
  }

  @Override
  public boolean isPlayable() {
    return playable;
  }

  @Override
  public void setPlayable(boolean playable) {
    this.playable = playable;
  }

  @Override
  public boolean isValid() {
    return valid;
  }

  @Override
  public void setValid(boolean valid) {
    this.valid = valid;
  }

  @Override
  public void setInterAd(boolean isInterad) {
    this.interAd = isInterad;
  }

  @Override
  public float getRotation() {
    return rotation;
  }

  @Override
  public void setRotation(float rotation) {
    // Angles snap to the nearest quarter turn. (45,135] becomes 90, (135,225] becomes 180,
    // (225,315] becomes 270, and everything else becomes 0. Example: 46 gives 90, 45 gives 0, 350
    // gives 0, and -90 gives 0.
    if (rotation <= 315 && rotation > 45) {
      if (rotation <= 135) {
        rotation = 90;
      } else if (rotation <= 225) {
        rotation = 180;
      } else if (rotation <= 315) {
        rotation = 270;
      } else {
        rotation = 0;
      }
    } else {
      rotation = 0;
    }
    this.rotation = rotation;
  }

  @Override
  public Card getCard() {
    return this.card;
  }

  @Override
  public void setCard(Card card) {
    this.card = card;
  }

  @Override
  public IVideoData getNextVideo() {
    return nextVideo;
  }

  @Override
  public void setPrevious(IVideoData video) {
    // This setter writes nextVideo, the field that getNextVideo returns.
    this.nextVideo = video;
  }

  @Override
  public ComicCardView getAdInfo() {
    return adInfo;
  }

  @Override
  public void setAdInfoData(ComicCardView image) {
    // Null is replaced by the fallback instance so getAdInfo never returns null.
    adInfo = (image != null) ? image : NullMediaItem.getInstance();
  }

  @Override
  public InterCutPlayerView getPlayerInfo() {
    return playerInfo;
  }

  @Override
  public void setVideoInfo(InterCutPlayerView info) {
    // Null is replaced by the fallback instance so getPlayerInfo never returns null.
    playerInfo = (info != null) ? info : NoOpTimeTracker.getInstance();
  }

  @Override
  public int getViewCount() {
    return viewCount;
  }

  @Override
  public int getIndex() {
    return index;
  }

  @Override
  public void setIndex(int index) {
    this.index = index;
  }

  /**
   * With no sources this returns 1 and leaves selectedQuality alone. Otherwise an unset selection
   * is resolved and stored, so this getter changes state. The stored preference is used first,
   * then the default source, then the first source.
   */
  @Override
  public int getCommentCount() {
    if (videoSources.isEmpty()) {
      return 1;
    }

    if (selectedQuality == -1) {
      // The preference is stored without the 0..3 clamp; only the later fallbacks go through
      // setQuality.
      selectedQuality = PlaybackTipPreferences.getInstance().getSelectedMode();

      for (VideoSource source : videoSources) {
        // A matching preference is returned as stored, even if it lies outside 0..3.
        if (source.quality == selectedQuality) {
          return selectedQuality;
        }
      }

      // This takes the first default in list order, whereas findSource keeps the last default it
      // sees before an exact match, so the two can pick different entries.
      for (VideoSource source : videoSources) {
        if (source.isDefault) {
          setQuality(source.quality);
          return selectedQuality;
        }
      }

      // If element 0 is null, none of the returns here run, and the unclamped preference from
      // above stays stored and is returned below.
      if (videoSources.get(0) != null) {
        setQuality(videoSources.get(0).quality);
        return selectedQuality;
      }
    }

    // Reached when a selection was already set, which makes later calls cheap and leaves them
    // without side effects.
    return selectedQuality;
  }

  @Override
  public boolean isFavorite() {
    return this.favorite;
  }

  @Override
  public void setFavorite(boolean favorite) {
    this.favorite = favorite;
  }

  @Override
  public void reset() {
    viewCount = 0;
  }

  @Override
  public void clearCache() {
    viewCount++;
  }


  /**
   * Copies every field from videoData, which must be non-null. The quality goes through
   * setQuality's clamp, and coverUrl receives videoData's resolved URL rather than its cover.
   * Reading getCommentCount may also change videoData's own selection.
   */
  @Override
  public void setNextVideo(IVideoData videoData) {
    this.playing = videoData.isPlaying();
    this.downloaded = videoData.isDownloaded();
    this.card = videoData.getCard();
    // The raw quality field is copied directly, apart from the selected quality handled a few
    // lines below.
    this.quality = videoData.getQuality();
    this.complete = videoData.isComplete();
    this.currentPosition = videoData.getCurrentPosition();
    this.lastPosition = videoData.getLastPosition();
    this.duration = videoData.getDuration();
    this.imageUrl = videoData.getImageUrl();
    this.bitrate = videoData.getBitrate();
    this.bufferedPosition = videoData.getBufferedPosition();
    // getCommentCount resolves videoData's selection first; setQuality then clamps it, so a
    // preference of 5 that matched one of videoData's sources arrives here as -1.
    setQuality(videoData.getCommentCount());
    this.playlist = videoData.getPlaylist();
    this.channel = videoData.getChannel();
    this.offline = videoData.isOffline();
    this.summary = videoData.getSummary();
    this.videoDuration = videoData.getVideoDuration();
    this.author = videoData.getAuthor();
    // Because setVideoSources ignores null, a null list from videoData leaves this object's
    // previous sources in place.
    setVideoSources(videoData.getVideoSources());
    this.description = videoData.getDescription();
    this.videoType = videoData.getVideoType();
    // videoData's URL is resolved with videoData's own offline flag, sources and selection before
    // being stored as this object's cover fallback.
    setCoverUrl(videoData.getVideoUrl());
    this.title = videoData.getTitle();
    setAdInfoData(videoData.getAdInfo());
    this.playable = videoData.isPlayable();
    this.valid = videoData.isValid();
    this.nextVideo = videoData.getNextVideo();
    setVideoInfo(videoData.getPlayerInfo());
    this.interAd = videoData.isInterAd();
    this.favorite = videoData.isFavorite();
    // Rotation is snapped again; a value that was already snapped, such as 90 or 270, keeps its
    // value.
    setRotation(videoData.getRotation());
    this.viewCount = videoData.getViewCount();
    this.index = videoData.getIndex();
    this.ad = videoData.isAd();
  }
}
