/*
 * Fills per-track fields of an album from album-level data, as a consumer step over XimaDetailBean
 * in an RxJava chain. Every track gets the album's docid and the album's paid, like and removed
 * flags. Tracks of albums whose audio source matches the in-house tag also get a title-derived id
 * and the kind "track". When built with true, those in-house albums are also recorded in the
 * shared TrackToDocIdMap.
 */
package com.wellatro.news.ui.newslist.newstructure.xima;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.apidatasource.api.xima.reponse.XimaDetailBean;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 对AlbumBean中的字段进行填补和保存map的操作。
 */

public class AlbumBeanFieldsWriter implements Consumer<XimaDetailBean> {

    /**
     * Read on every accept call, so changing this public field later affects the items that
     * follow.
     */
    public boolean needSaveDocId = false;

    public AlbumBeanFieldsWriter(boolean needSave) {
        needSaveDocId = needSave;
    }

    @Override
    public void accept(XimaDetailBean ximaDetailBean) throws Exception {
        // A null bean or a bean without an album is skipped silently.
        if (ximaDetailBean != null && ximaDetailBean.getAlbumBean() != null) {
            AlbumBean albumBean = ximaDetailBean.getAlbumBean();
            String docid = albumBean.getDocid();
            if (albumBean.getTracks() != null) {
                for (AlbumBean.Tracks tracks : albumBean.getTracks()) {
                    tracks.setAlbumDocId(docid);
                }
            }
            // The tag comparison ignores case. Ids are rewritten before addInfo runs because the
            // map is keyed by each track's id.
            if ("wellatro-inc_fm".equalsIgnoreCase(albumBean.getAudio_src())) {
                //自有音频用标题生成曲目id。
                if (albumBean.getTracks() != null) {
                    for (AlbumBean.Tracks tracks : albumBean.getTracks()) {
                        tracks.setId(XimaConstants
                                .generateTrackIdFor3rdTrack(tracks.getTrack_title()));
                        tracks.setKind("track");
                    }
                }
                if (needSaveDocId) {
                    TrackToDocIdMap.getInstance().addInfo(albumBean);
                }
            }
            final List<AlbumBean.Tracks> tracks = albumBean.getTracks();
            // Null or empty track lists skip the flag copy; each track takes the album's current
            // paid, like and removed values.
            if (tracks != null && !tracks.isEmpty()) {
                final int size = tracks.size();
                for (int i = 0; i < size; ++i) {
                    tracks.get(i).setFakeAlbumIsPaid(albumBean.isIs_paid());
                    tracks.get(i).setFakeAlbumIsLike(albumBean.isIs_like());
                    tracks.get(i).setFakeRemoved(albumBean.isRemoved());
                }
            }
        }
    }
}
