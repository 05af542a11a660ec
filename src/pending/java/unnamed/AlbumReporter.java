/*
 * Reports a click on an album track, then starts playback through XimaPlayerHelper when the track
 * belongs to an album. The report info is set on the helper before playInternal, so the playback
 * is tagged with that album click.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.news.report.MediaReportElement;

public class AlbumReporter {

    public void reportAndPlayTrack(Context context, AlbumBean.Tracks tracks, MediaReportElement mediaReportElement) {
        if (tracks == null) {
            return;
        }
        // Sent before the album check, so a track without an album is still reported but not
        // played.
        new UserActionReporter.Builder(2502)
                .setPage(310)
                .putContext("track_id", tracks.getId())
                .setDocId(tracks.getAlbumDocId())
                .send();

        AlbumBean.Tracks.SubordinatedAlbum subordinated_album = tracks.getSubordinated_album();
        if (subordinated_album == null) {
            return;
        }
        XimaPlayerHelper.PlayReportInfo playReportInfo = new XimaPlayerHelper.PlayReportInfo()
                .setActionId(310)
                .setPageSource("album_click")
                .setContentType("Album")
                .setSourceName("电台");
        XimaPlayerHelper.getInstance().setReportInfo(playReportInfo);
        // The context is cast to Activity, so a caller passing any other Context gets a
        // ClassCastException.
        XimaPlayerHelper.getInstance().playInternal((Activity) context,
                true,
                subordinated_album.getId(),
                tracks.isFakeAlbumIsPaid(),
                tracks.getId(),
                tracks.getOrder_num(),
                1,
                tracks.getAlbumDocId(),
                "album",
                tracks.getFakeXimaLocalSubscribieCount(),
                null,
                mediaReportElement);
    }
}
