/*
 * Receives the result of the album-detail request that XimaPlayerHelper.playInternal starts,
 * keeping every argument of that playback request so RetryTask can replay it. On an auth error it
 * uses the helper's shared retryCount to schedule retries with growing delays. Success, any other
 * status, or running out of retries resets the counter.
 */
package unnamed;

import android.os.Handler;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.util.CustomizedToastUtil;

public class AlbumDetailCallback implements XimaPlayerHelper.ResultCallback {

    public final XimaPlayerHelper owner;
    public final long albumId;
    public final boolean isPaid;
    public final long trackId;
    public final int trackOrder;
    public final int pageSize;
    public final String docId;
    public final String contentType;
    public final MediaReportElement reportElement;

    public AlbumDetailCallback(XimaPlayerHelper util, long albumId, boolean
            isPaid, long trackId, int trackOrder, int pageSize, String docId, String contentType,
                               MediaReportElement reportElement) {
        this.owner = util;
        this.albumId = albumId;
        this.isPaid = isPaid;
        this.trackId = trackId;
        this.trackOrder = trackOrder;
        this.pageSize = pageSize;
        this.docId = docId;
        this.contentType = contentType;
        this.reportElement = reportElement;
    }

    @Override
    public void onResult(int statusCode, String msg, AlbumBean data) {
        switch (statusCode) {
            case XimaPlayerHelper.OK:
                owner.retryCount = XimaPlayerHelper.RETRY_TIMES;
                break;
            case XimaPlayerHelper.AUTH_ERROR:
                // The decrement happens after the check. With RETRY_TIMES 2, the first auth error
                // sees 2 and waits (2-1)*2000 = 2000 ms. The second sees 1 and waits 4000 ms. The
                // third sees 0, leaves the counter at -1 just before the reset, and shows the
                // prompt. new Handler() binds to the calling thread's looper.
                if (owner.retryCount-- > 0) {
                    new Handler().postDelayed(new RetryTask(this),
                            (XimaPlayerHelper.RETRY_TIMES - owner.retryCount) * 2_000);
                } else {
                    CustomizedToastUtil.showPrompt("喜马拉雅OAuth认证失败，请稍后再试~", false);
                    owner.retryCount = XimaPlayerHelper.RETRY_TIMES;
                }
                break;
            default:
                owner.retryCount = XimaPlayerHelper.RETRY_TIMES;
                break;
        }
    }


}
