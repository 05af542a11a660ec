/*
 * Backs an expandable list for choosing channels to keep offline. Groups and their eligible
 * channels are loaded from the account and channel managers, each row shows a check mark, and taps
 * on a channel row or on a group check box change the selections. groups and childLists are
 * parallel lists: index i in childLists holds the channel items of group i, and reloadData
 * rebuilds both together. Every selection change is ignored while the status listener reports the
 * service running, and getSelectedChannels reads the result. init must supply the inflater before
 * any view is built.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.offline.OfflineSetting.OfflineChnItem;
import com.wellatro.nightmode.widget.YdImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import com.wellatro.news.util.DensityUtil;

public class OfflineChannelAdapter extends BaseExpandableListAdapter {
    /**
     * Queried on every click and during reloadData; while it reports running, selections cannot
     * change and a reload starts with nothing selected.
     */
    public final ServiceStatusListener statusListener;
    public LayoutInflater inflater;
    public final List<GroupItem> groups = new ArrayList();
    /**
     * Holds one list of channel items per group, in the same order as groups; the element type is
     * Object, so every reader casts.
     */
    public final ArrayList<Object> childLists = new ArrayList();
    /**
     * Scratch fields that every getChildView call overwrites; they carry no state between calls.
     */
    public List<OfflineChnItem> currentChildList;
    public OfflineChnItem currentChild;
    /**
     * Shared by all child rows: the group and child positions come from view tags set in
     * getChildView, not from anything captured here.
     */
    public OnClickListener childClickListener = new OnClickListener() {
        public void onClick(View view) {
            if (!OfflineChannelAdapter.this.statusListener.isServiceRunning()) {
                int groupPos = ((Integer) view.getTag(R.id.itemGroupId)).intValue();
                int childPos = ((Integer) view.getTag(R.id.itemChildId)).intValue();
                GroupItem g = (GroupItem) OfflineChannelAdapter.this.groups.get(groupPos);
                OfflineChnItem c = (OfflineChnItem) ((ArrayList) OfflineChannelAdapter.this.childLists.get(groupPos)).get(childPos);
                // Either branch resets progress to 0, so a channel selected again shows no old
                // progress.
                if (c.selected) {
                    c.selected = false;
                    c.progress = 0;
                } else {
                    c.selected = true;
                    c.progress = 0;
                }
                if (c.selected) {
                    // the group is checked only while every channel in it is checked
                    g.selected = true;
                    for (OfflineChnItem sc : (ArrayList<OfflineChnItem>) OfflineChannelAdapter.this.childLists.get(groupPos)) {
                        if (!sc.selected) {
                            g.selected = false;
                            break;
                        }
                    }
                } else {
                    // Unselecting any one channel always clears the group mark.
                    g.selected = false;
                }
                // Redraws every row so the group check mark and the channel rows agree.
                OfflineChannelAdapter.this.notifyDataSetChanged();
            }
        }
    };

    public interface ServiceStatusListener {
        boolean isServiceRunning();
    }

    public class GroupItem {
        public String imageUrl;
        public String name;
        public boolean selected;

        public GroupItem(String groupName, String url) {
            this.name = groupName;
            this.imageUrl = url;
            this.selected = false;
        }
    }

    public OfflineChannelAdapter(ServiceStatusListener listener) {
        this.statusListener = listener;
    }

    /**
     * Needs at least one user group, because the first group is read before the loop. When the
     * service is not running, channels in groups named like the first group start selected until
     * two have been selected, and later ones start unselected. For example, a first group with
     * eligible channels A, B and C yields A and B selected and C unselected.
     */
    public void reloadData() {
        this.groups.clear();
        this.childLists.clear();
        int selectCount = 0;
        Group firstGroup = (Group) AccountManager.getInstance().getAccount().getUserGroups().get(0);
        for (Group g : AccountManager.getInstance().getAccount().getUserGroups()) {
            if (isGroupEligible(g)) {
                this.groups.add(new GroupItem(g.name, g.image));
                List<OfflineChnItem> lst = new ArrayList();
                for (Channel c : ChannelManager.getInstance().getChannelsOfGroup(g.id)) {
                    if (isChannelEligible(c)) {
                        if (!this.statusListener.isServiceRunning()) {
                            if (selectCount == 2) {
                                lst.add(new OfflineChnItem(c.id, c.name, false));
                            } else {
                                boolean selected = TextUtils.equals(firstGroup.name, g.name);
                                if (selected) {
                                    selectCount++;
                                }
                                lst.add(new OfflineChnItem(c.id, c.name, selected));
                            }
                        } else {
                            lst.add(new OfflineChnItem(c.id, c.name, false));
                        }
                    }
                }
                // Added even when empty, so childLists stays aligned with groups.
                this.childLists.add(lst);
            }
        }
    }

    /**
     * Maps each group name to the ids of its selected channels in list order. Groups with no
     * selection are left out, and a later group with the same name replaces the earlier entry's
     * value.
     */
    public LinkedHashMap<String, ArrayList<String>> getSelectedChannels() {
        LinkedHashMap<String, ArrayList<String>> map = new LinkedHashMap();
        for (int x = 0; x < this.groups.size(); x++) {
            GroupItem g = (GroupItem) this.groups.get(x);
            ArrayList clst = new ArrayList();
            for (OfflineChnItem c : (List<OfflineChnItem>) this.childLists.get(x)) {
                if (c.selected) {
                    clst.add(c.chnId);
                }
            }
            if (!clst.isEmpty()) {
                map.put(g.name, clst);
            }
        }
        return map;
    }

    public void init(LayoutInflater inflater, Activity context) {
        this.inflater = inflater;
    }

    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    /**
     * Binds one channel row, reusing convertView when one is given. A selected row only changes
     * its check image; an unselected row also clears the percent and count text and hides the
     * progress bar.
     */
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        this.currentChildList = (List) this.childLists.get(groupPosition);
        this.currentChild = (OfflineChnItem) this.currentChildList.get(childPosition);
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.offline_child, null);
        }
        ((TextView) convertView.findViewById(R.id.title)).setText(this.currentChild.chnName);
        ImageView imageCheck = (ImageView) convertView.findViewById(R.id.check_box);
        if (this.currentChild.selected) {
            imageCheck.setImageResource(R.drawable.ic_item_select);
        } else {
            imageCheck.setImageResource(R.drawable.off_line_check_normal);
            ((TextView) convertView.findViewById(R.id.download_percent)).setText("");
            ProgressBar pb = (ProgressBar) convertView.findViewById(R.id.progress_bar);
            // View.INVISIBLE, so the bar keeps its layout space.
            pb.setVisibility(View.INVISIBLE);
            pb.setProgress(0);
            TextView tv = (TextView) convertView.findViewById(R.id.downloadcount);
            tv.setText("");
            tv.setVisibility(View.INVISIBLE);
        }
        convertView.setOnClickListener(this.childClickListener);
        View vline = convertView.findViewById(R.id.v_seperator);
        float scale = DensityUtil.getDensity();
        // The first child's separator is indented 27 and the others 49, scaled by density; at 2.0
        // that is 54 or 98 pixels, with a 40-pixel right margin.
        int paddingLeft = (int) ((childPosition == 0 ? 27 : 49) * scale);
        setViewMargins(vline, paddingLeft, 0, (int) (20.0f * scale), 0);
        // childClickListener reads these tags to find the item; they are set on every bind because
        // rows are recycled across positions.
        convertView.setTag(R.id.itemGroupId, Integer.valueOf(groupPosition));
        convertView.setTag(R.id.itemChildId, Integer.valueOf(childPosition));
        String groupName = this.groups.get(groupPosition).name;
        convertView.setTag(R.id.currentGroupName, groupName);
        convertView.setTag(R.id.currentChildObject, (OfflineChnItem) ((ArrayList) this.childLists.get(groupPosition)).get(childPosition));
        return convertView;
    }

    public int getChildrenCount(int groupPosition) {
        // The size of that group's list in childLists, which is 0 for a group with no eligible
        // channel.
        return ((List) this.childLists.get(groupPosition)).size();
    }

    public Object getGroup(int groupPosition) {
        return null;
    }

    public int getGroupCount() {
        return this.groups.size();
    }

    public long getGroupId(int groupPosition) {
        return 0;
    }

    /**
     * Binds a group header: image, name, a check mark from GroupItem.selected, and an arrow that
     * points up when expanded and down when collapsed.
     */
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.offline_group, null);
        }
        final GroupItem groupItem = (GroupItem) this.groups.get(groupPosition);
        ((YdNetworkImageView) convertView.findViewById(R.id.image)).setImageUrl(groupItem.imageUrl, 8, true);
        YdImageView ivIndicator = (YdImageView) convertView.findViewById(R.id.group_indicator);
        ivIndicator.setVisibility(View.VISIBLE);
        ((TextView) convertView.findViewById(R.id.title)).setText(groupItem.name);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.check_box);
        if (groupItem.selected) {
            imageView.setImageResource(R.drawable.ic_item_select);
        } else {
            imageView.setImageResource(R.drawable.off_line_check_normal);
        }
        if (isExpanded) {
            ivIndicator.setImageResource(R.drawable.ic_arrow_up);
        } else {
            ivIndicator.setImageResource(R.drawable.ic_arrow_down);
        }
        // A new listener on each bind captures this position and item. Toggling the group sets
        // every child to the group's new state, which keeps the group-checked rule that
        // childClickListener maintains.
        imageView.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (!OfflineChannelAdapter.this.statusListener.isServiceRunning()) {
                    groupItem.selected = !groupItem.selected;
                    for (OfflineChnItem c : (ArrayList<OfflineChnItem>) OfflineChannelAdapter.this.childLists.get(groupPosition)) {
                        c.selected = groupItem.selected;
                    }
                    OfflineChannelAdapter.this.notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }

    public boolean hasStableIds() {
        return false;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public static void setViewMargins(View v, int left, int top, int right, int bottom) {
        // Does nothing unless the layout params carry margins; requestLayout makes the new margins
        // take effect.
        if (v.getLayoutParams() instanceof MarginLayoutParams) {
            ((MarginLayoutParams) v.getLayoutParams()).setMargins(left, top, right, bottom);
            v.requestLayout();
        }
    }

    /**
     * Excludes channels whose type is one of six listed kinds, compared ignoring case, as well as
     * stock channels and one specific name; all other channels are listed.
     */
    public final boolean isChannelEligible(Channel channel) {
        if ("picture".equalsIgnoreCase(channel.type)) {
            return false;
        }
        if ("joke".equalsIgnoreCase(channel.type)) {
            return false;
        }
        if ("video".equalsIgnoreCase(channel.type)) {
            return false;
        }
        if ("audio".equalsIgnoreCase(channel.type)) {
            return false;
        }
        if ("url_channel".equalsIgnoreCase(channel.type)) {
            return false;
        }
        if ("media".equalsIgnoreCase(channel.type)) {
            return false;
        }
        if (Channel.isStockChannel(channel)) {
            return false;
        }
        if ("\u89c6\u9891".equalsIgnoreCase(channel.name)) {
            return false;
        }
        return true;
    }

    /**
     * Rejects groups by type, matching the three groupext values exactly and the other two
     * ignoring case, and by three source ids; all other groups are shown.
     */
    public final boolean isGroupEligible(Group group) {
        if ("groupext3".equals(group.grouptype)) {
            return false;
        }
        if ("groupext4".equals(group.grouptype)) {
            return false;
        }
        if ("groupext5".equals(group.grouptype)) {
            return false;
        }
        if ("groupurl".equalsIgnoreCase(group.grouptype)) {
            return false;
        }
        if ("group_fake".equalsIgnoreCase(group.grouptype)) {
            return false;
        }
        if ("g203".equalsIgnoreCase(group.fromId)) {
            return false;
        }
        if ("g216".equalsIgnoreCase(group.fromId)) {
            return false;
        }
        if ("g184".equalsIgnoreCase(group.fromId)) {
            return false;
        }
        return true;
    }
}
