/*
 * Records, in memory, the video ids that have already been played and the ids whose ad has already
 * been shown, so callers can filter them out. A lazily created singleton holds both lists. A type
 * argument picks the list: 0 for played, 1 for shown ads, and any other value falls back to
 * played. Each add first checks contains, so an id is stored at most once per list.
 */
package com.wellatro.video;

import android.text.TextUtils;

import java.util.ArrayList;

/*
    用于筛选已经播放过和广告已经曝光过的视频ID
 */
public final class VideoFilter {

    public static volatile VideoFilter instance = null;

    public final ArrayList<String> playedVideos = new ArrayList<>();
    public final ArrayList<String> shownAdVideos = new ArrayList<>();

    /**
     * Double-checked locking: the volatile field ensures that a thread skipping the lock sees a
     * fully constructed instance.
     */
    public static VideoFilter getInstance() {
        if (instance == null) {
            synchronized (VideoFilter.class) {
                if (instance == null) {
                    instance = new VideoFilter();
                }
            }
        }
        return instance;
    }

    public void putPlayedVideoId(String id) {
        // Null or empty ids count as already contained, so they are never stored.
        if (!playedContains(id)) {
            getVideoRecord(0).add(id);
        }
    }

    public boolean playedContains(String id) {
        return contains(id, 0);
    }

    /**
     * Empties only the played list; shown-ad ids stay.
     */
    public void cleanPlayed() {
        getVideoRecord(0).clear();
    }


    public void putShownAdVideoId(String id) {
        if (!shownAdContains(id)) {
            getVideoRecord(1).add(id);
        }
    }

    public boolean shownAdContains(String id) {
        return contains(id, 1);
    }

    public final boolean contains(String id, int type) {
        // Treating an empty id as seen makes callers skip videos that have no id.
        if (TextUtils.isEmpty(id)) {
            return true;
        }
        ArrayList<String> videos = getVideoRecord(type);
        // Linear scan with equals, so lookup cost grows with the number of recorded ids.
        for (String v : videos) {
            if (v.equals(id)) {
                return true;
            }
        }
        return false;
    }

    // type = 0 已经播放，type = 1 已经曝光
    public final ArrayList<String> getVideoRecord(int type) {
        switch (type) {
            case 0:
                return playedVideos;
            case 1:
                return shownAdVideos;
            default:
                return playedVideos;
        }
    }

}
