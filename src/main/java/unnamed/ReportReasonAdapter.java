package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.wellatro.news.ui.settings.InternalReportActivity;
import com.wellatro.news.util.DensityUtil;

import java.util.List;

/**
 * Two groups on the internal report screen: group 0 holds the activity's problemReasons, group 1
 * its dislikeReasons (the order onSubmit walks them in). Each child shows its text with a tick.
 */
public class ReportReasonAdapter extends BaseExpandableListAdapter {
    private static final String[] GROUP_TITLES = {"文章问题", "不喜欢的原因"};

    private final InternalReportActivity activity;

    public ReportReasonAdapter(InternalReportActivity activity) {
        this.activity = activity;
    }

    private List<ReportReason> reasonsOf(int groupPosition) {
        return groupPosition == 0 ? activity.problemReasons : activity.dislikeReasons;
    }

    @Override
    public int getGroupCount() {
        return GROUP_TITLES.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return reasonsOf(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return GROUP_TITLES[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return reasonsOf(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return reasonsOf(groupPosition).get(childPosition).code;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        int padding = DensityUtil.dp2px(10f);
        view.setPadding(DensityUtil.dp2px(36f), padding, padding, padding);
        view.setText(GROUP_TITLES[groupPosition]);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CheckedTextView view = convertView instanceof CheckedTextView ? (CheckedTextView) convertView : new CheckedTextView(activity);
        int padding = DensityUtil.dp2px(10f);
        view.setPadding(DensityUtil.dp2px(20f), padding, padding, padding);
        ReportReason reason = reasonsOf(groupPosition).get(childPosition);
        view.setText(reason.text);
        view.setChecked(reason.checked);
        view.setCheckMarkDrawable(reason.checked ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
