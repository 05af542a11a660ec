/*
 * Opens the album detail screen for a XiMaPaidBean, first submitting a report with the bean id,
 * and passes the stored report element on to the launched screen.
 */
package unnamed;

import com.wellatro.report.Report;
import android.content.Context;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaPaidBean;

public class XimaAlbumOpener {

    public MediaReportElement reportElement;

    public XimaAlbumOpener(MediaReportElement reportElement) {
        this.reportElement = reportElement;
    }

    public void openAlbumDetailPage(Context context, XiMaPaidBean xiMaPaidBean) {
        // A null bean does nothing: no report is sent and no screen opens.
        if (xiMaPaidBean == null) {
            return;
        }
        // The report is submitted before the launch, so it is sent even if the launch fails.
        new Report.Builder(26)
                .page(305)
                .docId(xiMaPaidBean.id)
                .submit();
        XimaRouterActivity.launchToAlbumDetailPage(context, xiMaPaidBean.id, "album", null, reportElement);
    }

}
