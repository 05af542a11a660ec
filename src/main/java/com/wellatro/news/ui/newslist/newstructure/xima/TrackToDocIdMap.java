/*
 * Keeps a process-wide map from track id to docid for one album at a time. addInfo fills it and
 * getDocIdByTrackID reads it.
 */
package com.wellatro.news.ui.newslist.newstructure.xima;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;

import java.util.HashMap;
import java.util.Map;

public class TrackToDocIdMap {

    public static TrackToDocIdMap sInstance;

    /**
     * Created lazily on first call, with a class-level lock around creation.
     */
    public static TrackToDocIdMap getInstance() {
        if (sInstance == null) {
            synchronized (TrackToDocIdMap.class) {
                if (sInstance == null) {
                    sInstance = new TrackToDocIdMap();
                }
            }
        }
        return sInstance;
    }

    public long albumId = 0;
    public Map<Long, String> trackIdToDocId = new HashMap<>();

    public void addInfo(AlbumBean albumBean) {
        if (albumBean == null) {
            return;
        }
        // A different album id clears the previous album's entries, so only the latest album's
        // tracks are kept. Repeating the same album merges entries and overwrites them by track
        // id.
        if (albumBean.getId() != albumId) {
            trackIdToDocId.clear();
            albumId = albumBean.getId();
        }
        if (albumBean.getTracks() != null) {
            for (AlbumBean.Tracks t : albumBean.getTracks()) {
                trackIdToDocId.put(t.getId(), t.getDocid());
            }
        }
    }

    public String getDocIdByTrackID(long trackId) {
        // Returns null for any track id not recorded for the current album.
        return trackIdToDocId.get(trackId);
    }

}
