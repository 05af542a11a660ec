/*
 * Null-object video entry: each getter returns a fixed empty or default value, and each setter,
 * reset and clearCache does nothing, so callers can hold an IVideoData without null checks. A
 * shared instance is created lazily through getInstance, and isNullable returning true marks it as
 * apart from real entries. Its next video is that same shared instance, so walking the chain from
 * it never reaches null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.wellatro.news.data.VideoSource;
import com.wellatro.news.data.card.Card;
import com.wellatro.video.model.IVideoData;

import java.util.ArrayList;
import java.util.List;

public final class NullVideoData implements IVideoData {
    /**
     * Volatile so that a thread seeing a non-null reference also sees a fully built object, which
     * the double-checked locking in getInstance depends on.
     */
    public static volatile NullVideoData INSTANCE;

    /**
     * Checks once without the lock for the fast path, then again under the class lock, so two
     * threads racing on the first call create just one object between them.
     */
    public static NullVideoData getInstance() {
        if (INSTANCE == null) {
            synchronized (NullVideoData.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NullVideoData();
                }
            }
        }

        return INSTANCE;
    }


    @Override
    public String getVideoUrl() {
        // Returns an empty string rather than null, so callers can use string methods on the URL
        // without a check.
        return "";
    }

    @Override
    @Nullable
    public List<VideoSource> getVideoSources() {
        // Unlike the string getters, this returns null, so callers of getVideoSources still have
        // to check for it.
        return null;
    }

    /**
     * Like every setter here, this discards its argument, so a later getVideoSources still returns
     * null.
     */
    @Override
    public void setVideoSources(List<VideoSource> videoSources) {

    }

    @Override
    public boolean isValid() {
        // Always invalid, so any check on isValid rejects this entry.
        return false;
    }

    @Override
    public VideoType getVideoType() {
        return VideoType.UNKNOWN;
    }

    @Override
    public void setVideoType(VideoType videoType) {

    }

    @Override
    public void setPrevious(IVideoData previous) {

    }

    @Override
    public IVideoData getNextVideo() {
        // Returns the shared instance rather than null, so code walking the chain should stop on
        // isNullable, not on a null next video.
        return getInstance();
    }

    @Override
    public void setNextVideo(IVideoData nextVideo) {

    }

    @Override
    public boolean isNullable() {
        // This is the only boolean here that returns true, and it marks the object as the
        // placeholder.
        return true;
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void setSummary(String summary) {

    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getSummary() {
        return "";
    }

    @Override
    public void setLive(boolean live) {

    }

    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public void setImageUrl(String imageUrl) {

    }


    @Override
    public int getIndex() {
        // -1 marks no position, since list indexes start at 0.
        return -1;
    }


    @Override
    public long getCurrentPosition() {
        return 0;
    }


    @Override
    public void setStartTime(long startTime) {

    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public void setDuration(long duration) {

    }

    @Override
    public void setAutoPlay(boolean autoPlay) {

    }

    @Override
    @Nullable
    public InterCutPlayerView getPlayerInfo() {
        return null;
    }

    @Override
    public void setVideoInfo(InterCutPlayerView playerInfo) {

    }

    @Override
    public List<IVideoData> getPlaylist() {
        // A new empty list is returned on each call, so a caller that adds to it changes nothing
        // shared.
        return new ArrayList<>();
    }

    @Override
    public void setPlaylist(List<IVideoData> playlist) {

    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public void setDescription(String description) {

    }

    @Override
    public boolean isPlayable() {
        return false;
    }

    @Override
    public long getVideoDuration() {
        return 0;
    }

    @Override
    public void setVideoDuration(long videoDuration) {

    }

    @Override
    public boolean isOffline() {
        return false;
    }

    @Override
    public void setOffline(boolean offline) {

    }

    @Override
    public long getLastPosition() {
        return 0;
    }

    @Override
    public void setLastPosition(long lastWatchPosition) {

    }

    @Override
    public int getQuality() {
        return 0;
    }

    @Override
    public void setQuality(int quality) {

    }

    @Override
    @Nullable
    public Card getCard() {
        return null;
    }

    @Override
    public void setCard(Card card) {

    }

    @Override
    public boolean isComplete() {
        return false;
    }

    @Override
    public void setComplete(boolean complete) {

    }

    @Override
    public void setAd(boolean ad) {

    }

    @Override
    public void setInterAd(boolean interAd) {

    }

    @Override
    @Nullable
    public ComicCardView getAdInfo() {
        return null;
    }

    @Override
    public int getViewCount() {
        return 0;
    }

    @Override
    public String getAuthor() {
        return "";
    }

    @Override
    @Nullable
    public String getCategory() {
        return null;
    }

    @Override
    public boolean isAd() {
        return false;
    }

    @Override
    public boolean isInterAd() {
        return false;
    }


    @Override
    public void setAdInfoData(ComicCardView adInfo) {

    }

    @Override
    public void setCoverUrl(String coverUrl) {

    }

    @Override
    public void setBufferedPosition(long bufferedPosition) {

    }

    @Override
    public long getBufferedPosition() {
        return 0;
    }


    @Override
    public void setIndex(int index) {

    }

    @Override
    public float getRotation() {
        return 0;
    }

    @Override
    public void setRotation(float rotation) {

    }

    @Override
    public String getChannel() {
        return "";
    }

    @Override
    public void setMuted(boolean muted) {

    }

    @Override
    public String getType() {
        return "";
    }

    @Override
    public void setPlayCount(int playCount) {

    }

    @Override
    public int getCommentCount() {
        // Returns -1, unlike the 0 from getViewCount, which keeps this value apart from a real
        // zero count.
        return -1;
    }

    @Override
    public void setCommentCount(int commentCount) {

    }

    @Override
    public void setChannel(String channel) {

    }

    @Override
    public boolean isLooping() {
        return false;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public boolean isFavorite() {
        return false;
    }

    @Override
    public void setFavorite(boolean favorite) {

    }

    @Override
    public void setFullscreen(boolean fullscreen) {

    }

    @Override
    public boolean isDownloaded() {
        return false;
    }

    @Override
    public void setDownloaded(boolean downloaded) {

    }

    @Override
    public void setCategory(String category) {

    }

    /**
     * Does nothing, because there is no state to reset.
     */
    @Override
    public void reset() {

    }

    @Override
    public void clearCache() {

    }

    @Override
    public void setAuthor(String author) {

    }

    @Override
    public int getBitrate() {
        return 0;
    }


}
