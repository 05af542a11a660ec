/*
 * Lists a group's channels under sticky headers, one header for each run of rows whose indexName
 * starts with the same character. Each row carries a status button that adds or removes the
 * channel, matched by fromId, in the owning activity's mSelectedChannels list and redraws itself
 * as booked or not. Adding a channel also submits a report. Section-index support is computed in
 * updateMetaData, but the constructor turns it off first, so the index arrays start empty.
 */
package com.wellatro.news.ui.explore;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.textview.CenterIconTextView;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.util.FontUtil;
import com.wellatro.report.Report;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class AppGroupAdapter extends BaseAdapter implements StickyListHeadersAdapter, SectionIndexer {

    public final EditAppGroupActivity mActivity;
    public final Group mFullContentList;
    public final LayoutInflater mInflater;
    public int[] mSectionIndices;
    public String[] mSectionLetters;
    public boolean mbEnableSectionIndicate = true;
    public final String[] EMPTY_OBJECT = new String[0];

    public AppGroupAdapter(EditAppGroupActivity context, Group channels) {
        mActivity = context;
        mInflater = LayoutInflater.from(context);
        this.mFullContentList = channels;
        // Cleared before updateMetaData runs, so the constructor always yields empty section
        // arrays and getSections returns the empty array.
        this.mbEnableSectionIndicate = false;
        updateMetaData();
    }


    @Override
    public View getHeaderView(final int position, View item, ViewGroup parent) {
        final HeaderViewHolder holder;
        if (item == null) {
            holder = new HeaderViewHolder();
            item = mInflater.inflate(2131558685, parent, false);
            holder.textView = (TextView) item.findViewById(R.id.title);
            holder.container = item;
            item.setTag(holder);
        } else {
            holder = (HeaderViewHolder) item.getTag();
        }
        String groupName = mFullContentList.channels.get(position).indexName;
        holder.textView.setText(groupName);

        return item;
    }

    @Override
    public long getHeaderId(int position) {
        // Rows are grouped under one header while adjacent ids match. The id is the first
        // character's code, so "Apps" gives 65, and an empty indexName gives 0.
        String indexName = mFullContentList.channels.get(position).indexName;
        if (TextUtils.isEmpty(indexName)) {
            return 0;
        }
        return indexName.charAt(0);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return mFullContentList.channels.size();
    }

    @Override
    public Object getItem(int position) {
        return mFullContentList.channels.get(position);
    }

    @Override
    public View getView(final int position, View item, ViewGroup parent) {
        final Channel item_data = mFullContentList.channels.get(position);
        final ViewHolder holder;
        if (null == item) {
            holder = new ViewHolder();
            item = mInflater.inflate(2131558687, parent, false);
            holder.divider = item.findViewById(R.id.line);
            holder.textView = (TextView) item.findViewById(R.id.title);
            holder.textView.setTextSize(FontUtil.getAdjustFixedFontSize(16));
            holder.decriptionView = item.findViewById(R.id.description);
            holder.imgView = item.findViewById(R.id.image);
            holder.statusView = item.findViewById(R.id.status);

            holder.statusView.setTextSize(FontUtil.getAdjustFixedFontSize(12));
            item.setTag(holder);
        } else {
            holder = (ViewHolder) item.getTag();
        }

        // The status view's tag holds the row's booked state as a Boolean. It is recomputed from
        // the selection list on every bind, because recycled views carry the previous row's tag.
        holder.statusView.setTag(hasSameFromIdChannel(item_data.fromId));

        // The default image is set first so rows with an empty image URL do not keep a recycled
        // row's picture.
        holder.imgView.setDefaultImageResId(2131233896);
        if (!TextUtils.isEmpty(item_data.image)) {
            holder.imgView.setImageUrl(item_data.image, 4, false);
        }

        if (!(Boolean) holder.statusView.getTag()) {
            updateBookedStatus(holder.statusView, false);
        } else {
            updateBookedStatus(holder.statusView, true);
        }
        // Applied on every bind, so this size replaces the 16 set when the view was inflated.
        holder.textView.setTextSize(FontUtil.getAdjustFixedFontSize(15));

        String fullText = item_data.name;
        // Names longer than five characters are cut, for example "Technology" becomes "Techn ...".
        if (fullText.length() > 5) {
            fullText = fullText.substring(0, 5) + " ...";
        }
        holder.textView.setText(fullText);
        holder.decriptionView.setText(item_data.bookedInfo);

        holder.position = position;
        // A fresh listener is attached on each bind so a recycled view acts on its current
        // channel. The listener reads the tag at click time and flips it together with the list
        // and the button style.
        holder.statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(Boolean) holder.statusView.getTag()) {
                    addChannelByFromid(item_data);
                    holder.statusView.setTag(true);
                    updateBookedStatus(holder.statusView, true);
                    Report.Builder builder = new Report.Builder(3051)
                            .page(110)
                            .channelFromId(item_data.fromId)
                            .channelName(item_data.name)
                            .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                            .groupId(CommonBusinessModule.getInstance().currentGroupId);
                    builder.submit();
                } else {
                    removeByFromId(item_data);
                    holder.statusView.setTag(false);
                    updateBookedStatus(holder.statusView, false);
                }

            }
        });

        return item;
    }

    public final void updateBookedStatus(CenterIconTextView v, boolean booked) {
        if (booked) {
            v.setText(2131886308);
            v.setTextColor(mActivity.getResources().getColor(2131101170));
            v.setBackgroundResource(2131233750);
        } else {
            v.setText(2131886305);
            v.setTextColor(mActivity.getResources().getColor(2131101328));
            v.setBackgroundResource(SkinLoaderProvider.getInstance().getShapeSolidRadius12SkinSecondaryBtnBg());
        }
    }

    public static class HeaderViewHolder {
        public TextView textView;
        public View container;
    }

    public static class ViewHolder {
        public TextView textView;
        public CenterIconTextView statusView;
        public TextView decriptionView;
        public YdNetworkImageView imgView;
        public View divider;
        public int position;
    }

    /**
     * 移除某一个fromid的渠道
     */
    public final boolean removeByFromId(Channel channel) {
        String fromid = channel.fromId;
        for (int i = 0; i < this.mActivity.mSelectedChannels.size(); i++) {
            Channel item = this.mActivity.mSelectedChannels.get(i);
            if (item.fromId.equals(fromid)) {
                this.mActivity.mSelectedChannels.remove(item);
                return true;
            }
        }
        return false;
    }

    /**
     * 添加某一个fromid的渠道
     */
    public final boolean addChannelByFromid(Channel channel) {
        String fromid = channel.fromId;
        for (int i = this.mActivity.mSelectedChannels.size() - 1; i >= 0; i--) {
            Channel item = this.mActivity.mSelectedChannels.get(i);
            if (item.fromId.equals(fromid)) {
                return false;
            }
        }
        this.mActivity.mSelectedChannels.add(channel);
        return true;
    }

    /**
     * 在所有选择的渠道里面搜寻同样的from id
     */
    public final boolean hasSameFromIdChannel(String fromid) {
        for (int i = 0; i < this.mActivity.mSelectedChannels.size(); i++) {
            Channel item = this.mActivity.mSelectedChannels.get(i);
            if (item.fromId.equals(fromid)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object[] getSections() {
        return mbEnableSectionIndicate ? mSectionLetters : EMPTY_OBJECT;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (mSectionIndices.length == 0) {
            return 0;
        }
        if (sectionIndex >= mSectionIndices.length) {
            sectionIndex = mSectionIndices.length - 1;
        } else if (sectionIndex < 0) {
            sectionIndex = 0;
        }
        return mSectionIndices[sectionIndex];
    }

    @Override
    public int getSectionForPosition(int position) {
        for (int i = 0; i < mSectionIndices.length; i++) {
            if (position < mSectionIndices[i]) {
                return i - 1;
            }
        }
        return mSectionIndices.length - 1;
    }

    /**
     * Records the index of each row whose first indexName character differs from the previous
     * row's, with empty names counted as a space. For names A, A, B, B, B, C the result is [0, 2,
     * 5].
     */
    public final int[] getSectionIndices() {
        int fullListSize = this.mFullContentList.channels.size();
        if (fullListSize < 1) {
            return new int[0];
        }
        char lastFirstChar = ' ';
        ArrayList<Integer> sectionIndices = new ArrayList<Integer>();
        String InitialGroupName = this.mFullContentList.channels.get(0).indexName;
        if (!InitialGroupName.isEmpty()) {
            lastFirstChar = InitialGroupName.charAt(0);
        }
        sectionIndices.add(0);
        for (int i = 1; i < fullListSize; i++) {
            char currentFirstChar = ' ';
            String groupName = this.mFullContentList.channels.get(i).indexName;
            if (!groupName.isEmpty()) {
                currentFirstChar = groupName.charAt(0);
            }
            if (currentFirstChar != lastFirstChar) {
                lastFirstChar = currentFirstChar;
                sectionIndices.add(i);
            }
        }
        int[] sections = new int[sectionIndices.size()];
        for (int i = 0; i < sectionIndices.size(); i++) {
            sections[i] = sectionIndices.get(i);
        }
        return sections;
    }

    /**
     * One letter for each section start. A section whose start row has an empty indexName leaves a
     * null entry.
     */
    public final String[] getSectionLetters() {
        String[] letters = new String[mSectionIndices.length];
        for (int i = 0; i < mSectionIndices.length; i++) {
            String groupName = this.mFullContentList.channels.get(mSectionIndices[i]).indexName;
            if (!groupName.isEmpty()) {
                letters[i] = String.valueOf(groupName.charAt(0));
            }
        }
        return letters;
    }

    /**
     * Both arrays are derived from the channel list, so this must be re-run after the list or the
     * enable flag changes.
     */
    public final void updateMetaData() {
        if (mbEnableSectionIndicate) {
            mSectionIndices = getSectionIndices();
            mSectionLetters = getSectionLetters();
        } else {
            mSectionIndices = new int[0];
            mSectionLetters = new String[0];
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
