/*
 * Submits profile-page reports through Report.Builder, all on page 202 with the FROMID_MY group.
 * clickFavoriteCard logs event 2502 for a card tap, with the document id and content type.
 * viewCardReport logs event 2501 when a row is viewed.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile;

import com.wellatro.news.data.Group;
import com.wellatro.news.ui.navibar.profile.naviprofile.data.NaviProfileLineData;
import com.wellatro.report.Report;

public class NaviProfileReportHelper {
    public static void clickFavoriteCard(String key, String docId, String cType) {
        new Report.Builder(2502)
                .page(202)
                .card(851)
                .extraParams("type_id", key)
                .groupFromId(Group.FROMID_MY)
                .cType(cType)
                .docId(docId)
                .submit();
    }

    /**
     * A null row submits nothing.
     */
    public static void viewCardReport(NaviProfileLineData data) {
        if (data == null) {
            return;
        }
        // A row with no collections, whether null or empty, is reported on card 850. A row with at
        // least one collection is reported on card 851, the same card clickFavoriteCard uses. The
        // extra params are the same in both branches.
        if(data != null && (data.getCollections() == null || data.getCollections().isEmpty())) {
            new Report.Builder(2501)
                    .page(202)
                    .card(850)
                    .extraParams("type_id", data.getGroupId())
                    .extraParams("action_type", data.getActionType())
                    .extraParams("target_id", data.getChannelId())
                    .groupFromId(Group.FROMID_MY)
                    .submit();
        } else {
            new Report.Builder(2501)
                    .page(202)
                    .card(851)
                    .extraParams("type_id", data.getGroupId())
                    .extraParams("action_type", data.getActionType())
                    .extraParams("target_id", data.getChannelId())
                    .groupFromId(Group.FROMID_MY).submit();
        }
    }
}
