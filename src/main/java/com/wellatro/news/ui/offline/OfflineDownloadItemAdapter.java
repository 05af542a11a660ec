/*
 * Builds and draws a two-level checklist of news groups and their channels for choosing what to
 * download for offline reading, and reports that choice. generateData fills two parallel lists
 * from the cached default user groups, skipping groups and channels rejected by
 * supportOfflineDownloadGroup and supportOfflineDownload, and preselects defaults. The list widget
 * then pulls rows through getGroupView and getChildView, whose click listeners flip selected flags
 * in place and call notifyDataSetChanged. getUserChoice later reads the flags back. While
 * ServiceStatus reports a running service, no defaults are preselected and clicks change nothing.
 */
package com.wellatro.news.ui.offline;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.offline.OfflineSetting.OfflineChnItem;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.widget.YdImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public class OfflineDownloadItemAdapter extends BaseExpandableListAdapter {
    /**
     * One entry per shown group, at the same index as that group's channel list in
     * mChannelSetList.
     */
    public final List<GroupItem> mGroupsList = new ArrayList<>();
    /**
     * Each element is an ArrayList of OfflineChnItem for the group at the same index, held as
     * Object, so every read casts it back.
     */
    public final ArrayList<Object> mChannelSetList = new ArrayList<>();
    public LayoutInflater mInflater;
    /**
     * Overwritten by each getChildView call with the item being drawn, so it only ever reflects
     * the last row rendered.
     */
    public OfflineChnItem mOfflineChnItem;
    public List<OfflineChnItem> mChannelSet;

    /**
     * Asked on each click and in generateData; while it returns true, selections are frozen.
     */
    public final ServiceStatus mServiceStatusDetector;

    public OfflineDownloadItemAdapter(ServiceStatus serviceStatusDetector) {
        mServiceStatusDetector = serviceStatusDetector;
    }

    /**
     * Must be called before the list draws any row, since both view methods inflate through
     * mInflater.
     */
    public void setInflater(LayoutInflater inflater, Activity activity) {
        this.mInflater = inflater;
    }

    /**
     * 返回用户选中的频道id，按分类名分组
     */
    public LinkedHashMap<String, ArrayList<String>> getUserChoice() {
        // LinkedHashMap keeps groups in list order; a repeated group name replaces the earlier
        // entry's channels but keeps its first position.
        LinkedHashMap<String, ArrayList<String>> offlineSet = new LinkedHashMap<>();
        for (int i = 0; i < mGroupsList.size(); ++i) {
            GroupItem gi = mGroupsList.get(i);
            ArrayList<String> channelSet = new ArrayList<>();

            for (OfflineChnItem ci : (List<OfflineChnItem>) mChannelSetList.get(i)) {
                if (ci.selected) {
                    channelSet.add(ci.chnId);
                }
            }

            // Groups with nothing selected are left out, so an empty map means no channel was
            // chosen.
            if (!channelSet.isEmpty()) {
                offlineSet.put(gi.groupName, channelSet);
            }
        }
        return offlineSet;
    }

    /**
     * Rebuilds both parallel lists from scratch, so any earlier selection is discarded.
     */
    public void generateData() {
        mGroupsList.clear();
        mChannelSetList.clear();
        // groupIndex counts preselected channels, not groups; once it reaches this cap no more
        // defaults are set.
        int maxDefaultCount = 2;

        List<Group> groups = GlobalDataCache.getInstance().getDefaultUserData().getUserGroups();
        int groupIndex = 0;
        // The default group is the first user group, even when supportOfflineDownloadGroup rejects
        // it; then only a later group with the same name can receive defaults.
        Group defaultGroup = GlobalDataCache.getInstance().getDefaultUserData().getUserGroups().get(groupIndex);
        for (Group g : groups) {
            if (!supportOfflineDownloadGroup(g)) {
                continue;
            }
            GroupItem group = new GroupItem(g.name, g.image);
            mGroupsList.add(group);

            ArrayList<OfflineChnItem> set = new ArrayList<>();
            final List<Channel> channels = GroupDataManager.getInstance().getGroupChannelList(g.id);
            for (Channel c : channels) {
                if (!supportOfflineDownload(c)) {
                    continue;
                }

                // While a download runs, everything starts unselected.
                if (mServiceStatusDetector.isServiceRunning()) {
                    set.add(new OfflineChnItem(c.id, c.name, false));
                } else if (groupIndex == maxDefaultCount) {
                    set.add(new OfflineChnItem(c.id, c.name, false));
                } else {
                    // 默认选中第一个分类下的前两个频道
                    set.add(new OfflineChnItem(c.id, c.name, TextUtils.equals(defaultGroup.name, g.name) && (groupIndex++ != -1)));
                }
            }
            // Added even when empty, keeping indexes aligned with mGroupsList.
            mChannelSetList.add(set);
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Cast needed because mChannelSetList holds each group's list as Object.
        return ((Collection<?>) mChannelSetList.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        return mGroupsList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are all 0, so stable ids cannot be claimed.
        return false;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        mChannelSet = (List<OfflineChnItem>) mChannelSetList.get(groupPosition);
        mOfflineChnItem = mChannelSet.get(childPosition);
        // Rows are recycled, so every field set below must be set on each call, or values from an
        // earlier row remain.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.offline_download_chn_item, null);
        }
        // 频道名称
        TextView channelName = (TextView) convertView.findViewById(R.id.channelName);
        channelName.setText(mOfflineChnItem.chnName);
        // 是否选中
        ImageView downloadStatusImageView = (ImageView) convertView.findViewById(R.id.downloadStatus);
        if (mOfflineChnItem.selected) {
            downloadStatusImageView.setImageDrawable(ImageUtil.getIconSelectDrawable());
        } else {
            // Progress views are cleared only for unselected channels; a selected row keeps
            // whatever progress the recycled view last showed.
            downloadStatusImageView.setImageResource(R.drawable.ic_checkbox_off_day_mode);
            // 进度百分比值
            TextView progressValue = (TextView) convertView.findViewById(R.id.progressValue);
            progressValue.setText("");
            // 进度条
            ProgressBar progressBar = (ProgressBar) convertView.findViewById(R.id.downloadProgress);
            progressBar.setVisibility(View.INVISIBLE);
            progressBar.setProgress(0);
            // 百分号
            TextView progressPercent = (TextView) convertView.findViewById(R.id.progressPercent);
            progressPercent.setText("");
            progressPercent.setVisibility(View.INVISIBLE);
        }
        // One shared listener serves every child row; it finds its item through the position tags
        // set below.
        convertView.setOnClickListener(mClickListener);

        // 分割线
        View lineView = convertView.findViewById(R.id.lineHorizontal);
        float density = DensityUtil.getDensity();
        // The first child's divider starts closer to the edge. Example at density 2: 27 becomes 54
        // px for the first row and 49 becomes 98 px for the rest, with a 40 px right margin.
        int startMargin = childPosition == 0 ? (int) (27 * density) : (int) (49 * density);
        setMargins(lineView, startMargin, 0, (int) (20 * density), 0);
        convertView.setTag(R.id.offline_group_position_data, groupPosition);
        convertView.setTag(R.id.offline_child_position_data, childPosition);
        String groupKey = mGroupsList.get(groupPosition).groupName;
        OfflineChnItem offlineChnItem = ((List<OfflineChnItem>) mChannelSetList.get(groupPosition)).get(childPosition);
        convertView.setTag(R.id.offline_group_key_data, groupKey);
        convertView.setTag(R.id.offline_channel_info_data, offlineChnItem);

        return convertView;
    }

    public View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mServiceStatusDetector.isServiceRunning()) {
                return;
            }
            // Reads the positions tagged in getChildView, so it depends on those tags having been
            // set on this row.
            int tmpGroupPosition = (Integer) view.getTag(R.id.offline_group_position_data);
            int tmpChildPosition = (Integer) view.getTag(R.id.offline_child_position_data);
            GroupItem groupItem = mGroupsList.get(tmpGroupPosition);
            OfflineChnItem offlineChnItem = ((List<OfflineChnItem>) mChannelSetList.get(tmpGroupPosition)).get(tmpChildPosition);
            // Both branches reset progress to 0, so any toggle restarts that channel's shown
            // progress.
            if (offlineChnItem.selected) {
                offlineChnItem.selected = false;
                offlineChnItem.progress = 0;
            } else {
                offlineChnItem.selected = true;
                offlineChnItem.progress = 0;
            }

            // Selecting may complete the group, so all siblings are scanned; deselecting always
            // breaks it.
            if (offlineChnItem.selected) {
                groupItem.allChannelsSelected = true;
                for (OfflineChnItem ui : (List<OfflineChnItem>) mChannelSetList.get(tmpGroupPosition)) {
                    if (!ui.selected) {
                        groupItem.allChannelsSelected = false;
                        break;
                    }
                }
            } else {
                groupItem.allChannelsSelected = false;
            }
            // Redraws the rows so the channel and group checkboxes match the new flags.
            notifyDataSetChanged();
        }
    };

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // Same recycling rule as child rows: everything shown is set again on each call.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.offline_download_list_group_item,
                    null);
        }

        final GroupItem groupItem = mGroupsList.get(groupPosition);
        // 分类图标
        YdNetworkImageView groupIcon = (YdNetworkImageView) convertView.findViewById(R.id.group_icon_view);
        groupIcon.setImageUrl(groupItem.imageUrl, 8, true);

        // 如果list 已展开，显示ic_arrow_down，否则显示ic_arrow_right
        final YdImageView indicatorImage = (YdImageView) convertView.findViewById(R.id.groupIndicator);
        indicatorImage.setVisibility(View.VISIBLE);

        // 分类名称
        TextView groupNameText = (TextView) convertView.findViewById(R.id.channelName);
        groupNameText.setText(groupItem.groupName);

        // 全选按钮
        final ImageView downloadStatus = (ImageView) convertView.findViewById(R.id.downloadStatus);
        if (groupItem.allChannelsSelected) {
            downloadStatus.setImageDrawable(ImageUtil.getIconSelectDrawable());
        } else {
            downloadStatus.setImageResource(R.drawable.ic_checkbox_off_day_mode);
        }
        // The arrow follows the expanded state the list passes in, not any field stored here.
        if (isExpanded) {
            indicatorImage.setImageResource(R.drawable.ic_arrow_down);
        } else {
            indicatorImage.setImageResource(R.drawable.ic_arrow_right);
        }

        // 点击全选
        downloadStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mServiceStatusDetector.isServiceRunning()) {
                    return;
                }
                // Flips the group flag and forces every child to it; unlike a single-row click,
                // child progress is left unchanged.
                groupItem.allChannelsSelected = !groupItem.allChannelsSelected;
                for (OfflineChnItem ui : (List<OfflineChnItem>) mChannelSetList.get(groupPosition)) {
                    ui.selected = groupItem.allChannelsSelected;
                }
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    public static void setMargins(View v, int leftMargin, int topMargin,
                                  int rightMargin, int bottomMargin) {
        // Only views whose layout params carry margins are changed; for others the call does
        // nothing.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
            v.requestLayout();
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children never report selection to the list; row clicks are handled by mClickListener
        // instead.
        return false;
    }

    /**
     * Supplied by the owner so the adapter can tell whether a download is in progress.
     */
    public interface ServiceStatus {
        boolean isServiceRunning();
    }

    public class GroupItem {
        public String groupName;
        public String imageUrl;
        /**
         * Starts false and is kept in step only by the click handlers, not by generateData.
         */
        public boolean allChannelsSelected;

        public GroupItem(String groupName, String imageUrl) {
            this.groupName = groupName;
            this.imageUrl = imageUrl;
            allChannelsSelected = false;
        }
    }


    /**
     * Types are compared ignoring case, and a null type matches none of them, so such a channel
     * passes those checks.
     */
    public final boolean supportOfflineDownload(Channel c) {
        if ("picture".equalsIgnoreCase(c.type)) {
            return false;
        }
        if ("joke".equalsIgnoreCase(c.type)) {
            return false;
        }
        if ("video".equalsIgnoreCase(c.type)) {
            return false;
        }
        if ("audio".equalsIgnoreCase(c.type)) {
            return false;
        }
        if ("url_channel".equalsIgnoreCase(c.type)) {
            return false;
        }
        if ("media".equalsIgnoreCase(c.type)) {
            return false;
        }
        // Stock channels are excluded whatever their type.
        if (Channel.isStockChannel(c)) {
            return false;

        }
        // Excludes by channel name too, so a channel with this name is skipped even when its type
        // passes.
        if ("视频".equalsIgnoreCase(c.name)) {
            return false;
        }
        return true;
    }

    /**
     * Rejects by group type, then by source id; a group with null fields matches no check and is
     * accepted.
     */
    public final boolean supportOfflineDownloadGroup(Group group) {
        // These three types are compared case-sensitively, unlike the later checks that ignore
        // case.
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
