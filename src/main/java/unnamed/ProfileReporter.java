/*
 * Sends profile navigation click reports through Report.Builder, each tagged with page 202 and the
 * "my" group source.
 */
package unnamed;

import com.wellatro.news.data.Group;
import com.wellatro.news.ui.navibar.profile.naviprofile.data.NaviProfileLineData;
import com.wellatro.report.Report;

public class ProfileReporter {
    /**
     * Collection click: event 2502 on card 851, carrying the type, document and channel ids.
     */
    public static void reportCollectionClick(String typeId, String channelId, String docId) {
        new Report.Builder(2502).page(202).card(851).extraParams("type_id", typeId).groupFromId(Group.FROMID_MY).docId(docId).channelId(channelId).submit();
    }

    public static void reportLineClick(NaviProfileLineData naviProfileLineData) {
        // A line with at least one collection reports on card 851, and a line with null or empty
        // collections on card 850. A null line sends nothing.
        if (naviProfileLineData != null && naviProfileLineData.getCollections() != null && !naviProfileLineData.getCollections().isEmpty()) {
            new Report.Builder(2501).page(202).card(851).extraParams("type_id", naviProfileLineData.getGroupId()).extraParams("action_type", naviProfileLineData.getActionType()).extraParams("target_id", naviProfileLineData.getChannelId()).groupFromId(Group.FROMID_MY).submit();
        } else if (naviProfileLineData != null) {
            new Report.Builder(2501).page(202).card(850).extraParams("type_id", naviProfileLineData.getGroupId()).extraParams("action_type", naviProfileLineData.getActionType()).extraParams("target_id", naviProfileLineData.getChannelId()).groupFromId(Group.FROMID_MY).submit();
        }
    }
}
