package unnamed;

import com.wellatro.news.data.Group;
import com.wellatro.news.ui.navibar.profile.naviprofile.data.NaviProfileLineData;

public class ProfileReporter {
    /**
     * Collection clicks report event 2502 on page 202, card 851.
     */
    public static void reportCollectionClick(String typeId, String channelId, String docId) {
        new UserActionReporter.Builder(2502).setPageId(202).setCardId(851).addParam("type_id", typeId).setGroupFromId(Group.FROMID_MY).setDocId(docId).setChannelId(channelId).report();
    }

    public static void reportLineClick(NaviProfileLineData naviProfileLineData) {
        // A line with a non-empty collection list reports under card 851, and any other line under
        // card 850. The event, page and parameters are the same in both cases.
        if (naviProfileLineData != null && naviProfileLineData.getCollections() != null && !naviProfileLineData.getCollections().isEmpty()) {
            new UserActionReporter.Builder(2501).setPageId(202).setCardId(851).addParam("type_id", naviProfileLineData.getGroupId()).addParam("action_type", naviProfileLineData.getActionType()).addParam("target_id", naviProfileLineData.getChannelId()).setGroupFromId(Group.FROMID_MY).report();
        } else {
            new UserActionReporter.Builder(2501).setPageId(202).setCardId(850).addParam("type_id", naviProfileLineData.getGroupId()).addParam("action_type", naviProfileLineData.getActionType()).addParam("target_id", naviProfileLineData.getChannelId()).setGroupFromId(Group.FROMID_MY).report();
        }
    }
}
