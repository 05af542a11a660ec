/*
 * Converts an audio play-history record into a flat profile card and then into a history bean.
 * getHistoryCard copies album and track fields from the record's history album and asks the
 * XimaPlayHistoryHelper singleton for the doc id, paid flag and track position. getXiMaHistoryBean
 * then feeds the same fields into a XiMaHistoryBean builder. The isRemoved flag is set by neither
 * method, so it stays false unless a caller assigns it.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile.data;

import com.ximalaya.ting.android.opensdk.model.history.PlayHistory;
import com.ximalaya.ting.android.opensdk.model.history.PlayHistoryAlbum;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaHistoryBean;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayHistoryHelper;

public class NaviProfileChuileiHistoryData {
    public String coverImage;
    public String title;
    public String docid;
    public String trackTitle;
    public long albumId;
    public long trackId;
    public long trackTime;
    public int trackOrderNumber;
    public boolean isPaid;
    public boolean isRemoved;

    /**
     * Expects card to return a non-null history album, since every field read goes through it.
     * albumId must be assigned before the doc id and paid lookups because both read it from the
     * new object. The track position is looked up by trackId.
     */
    public static NaviProfileChuileiHistoryData getHistoryCard(PlayHistory card) {
        NaviProfileChuileiHistoryData chuileiHistoryData = new NaviProfileChuileiHistoryData();
        PlayHistoryAlbum album = card.getHistoryAlbum();
        chuileiHistoryData.coverImage = album.getAlbumCoverUrlMiddle();
        chuileiHistoryData.title = album.getAlbumTitle();
        chuileiHistoryData.albumId = album.getAlbumId();
        chuileiHistoryData.docid = XimaPlayHistoryHelper.getInstance().getDocIdByAlbumId(chuileiHistoryData.albumId);
        chuileiHistoryData.trackTitle = album.getTrackTitle();
        chuileiHistoryData.trackId = album.getTrackId();
        chuileiHistoryData.trackTime = album.getTrackDuration();
        chuileiHistoryData.isPaid = XimaPlayHistoryHelper.getInstance().isPaid(chuileiHistoryData.albumId);
        chuileiHistoryData.trackOrderNumber = XimaPlayHistoryHelper.getInstance().getTrackPosInAlbum(chuileiHistoryData.trackId);
        return chuileiHistoryData;
    }

    /**
     * Copies every field except isRemoved into the builder, so the removed state does not reach
     * the bean.
     */
    public static XiMaHistoryBean getXiMaHistoryBean(NaviProfileChuileiHistoryData historyData) {
        XiMaHistoryBean.Builder builder = new XiMaHistoryBean.Builder();
        builder.coverImage(historyData.coverImage);
        builder.albumTitle(historyData.title);
        builder.docId(historyData.docid);
        builder.trackTitle(historyData.trackTitle);
        builder.trackId(historyData.trackId);
        builder.trackTime(historyData.trackTime);
        builder.isPaid(historyData.isPaid);
        builder.trackOrderNumber(historyData.trackOrderNumber);
        builder.albumId(historyData.albumId);
        return builder.build();
    }

    public boolean isRemoved() {
        return isRemoved;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getTitle() {
        return title;
    }
}
