package unnamed;

import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.wellatro.news.ui.settings.InternalReportActivity;

/**
 * Ticks or unticks the reason that was tapped and redraws the list.
 */
public class ReportChildClickListener implements ExpandableListView.OnChildClickListener {
    private final InternalReportActivity activity;

    public ReportChildClickListener(InternalReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        ExpandableListAdapter adapter = parent.getExpandableListAdapter();
        Object child = adapter.getChild(groupPosition, childPosition);
        if (!(child instanceof ReportReason)) {
            return false;
        }
        ReportReason reason = (ReportReason) child;
        reason.checked = !reason.checked;
        if (adapter instanceof BaseExpandableListAdapter) {
            ((BaseExpandableListAdapter) adapter).notifyDataSetChanged();
        }
        return true;
    }
}
