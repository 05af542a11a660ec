/*
 * Handles a tap on a track in an album detail list. It reports the track, configures play-event
 * parameters on the shared player helper, then asks that helper to play the track within the album
 * that owns it.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.helpers.viewholderHelper;

import android.app.Activity;
import android.content.Context;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayerHelper;
import com.wellatro.report.Report;

public class XiMaFMDetailListViewActionHelper {

    public void onClick(final Context context, final AlbumBean.Tracks trackData, MediaReportElement mediaReportElement){
        // A null track does nothing, not even the report.
        if (trackData==null)
            return;
        new Report.Builder(2502)
                .page(310)
                .extraParams("track_id",trackData.getId())
                .docId(trackData.getAlbumDocId())
                .submit();
        AlbumBean.Tracks.SubordinatedAlbum subordinated_album = trackData.getSubordinated_album();
        // A track with no owning album is still reported, but playback is skipped.
        if (subordinated_album ==null)
            return;
        XimaPlayerHelper.XimaPlayEventParams Params=new XimaPlayerHelper.XimaPlayEventParams();
        Params.setPage(310).setActionId("album_click").setCType("Album").setChannelName("电台");
        // The parameters are stored on the shared singleton just before the play call, so they
        // replace whatever an earlier caller set. The channel name is a fixed literal.
        XimaPlayerHelper.getInstance().setXimaPlayParams(Params);
        // The context is cast to Activity, so a non-Activity context throws ClassCastException
        // here.
        XimaPlayerHelper.getInstance().click_Nth_Track_In_Album((Activity)context,true, subordinated_album.getId(),trackData.isFakeAlbumIsPaid(),trackData.getId(),
                trackData.getOrder_num(),1, trackData.getAlbumDocId(),"album", trackData.getFakeXimaLocalSubscribieCount(), null, mediaReportElement);
    }
}
