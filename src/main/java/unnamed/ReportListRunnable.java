package unnamed;

import com.wellatro.news.ui.settings.InternalReportActivity;

/**
 * Posted to the list once it is laid out: opens every group, so all reasons show at once.
 */
public class ReportListRunnable implements Runnable {
    private final InternalReportActivity activity;

    public ReportListRunnable(InternalReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.expandableList == null || activity.expandableList.getExpandableListAdapter() == null) {
            return;
        }
        int groups = activity.expandableList.getExpandableListAdapter().getGroupCount();
        for (int i = 0; i < groups; i++) {
            activity.expandableList.expandGroup(i);
        }
    }
}
