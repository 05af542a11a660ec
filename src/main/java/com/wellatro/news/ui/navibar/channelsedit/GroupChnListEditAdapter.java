/*
 * Backs a DynamicGridView in which the user edits the channels of one group. updateChannelList
 * fills the items from GroupDataManager. The constructor registers the adapter as a group-list
 * listener, so destroy must be called to unregister it. getView shows delete buttons only in edit
 * mode, with the red dot opposite them, and colors the default channel with the skin's primary
 * color. Tapping delete passes several guards, plays an animation, then removes the item, picks a
 * replacement default if needed and notifies the remove listener. As a Consumer<Channel>, accept
 * adds a new channel both to the manager and to the grid.
 */
package com.wellatro.news.ui.navibar.channelsedit;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.askerov.dynamicgrid.BaseDynamicGridAdapter;
import org.askerov.dynamicgrid.DynamicGridView;

public class GroupChnListEditAdapter extends BaseDynamicGridAdapter<Channel> implements
        GroupDataManager.GroupListChangeListener, Consumer<Channel> {

    public final String mCurrentGrouId;
    public final String mCuurentGroupFromId;
    /**
     * Both colors start as white and are replaced in the constructor.
     */
    public int mHightlightTextColor = Color.WHITE;
    public int mDefaultTextColor = Color.WHITE;

    public final LayoutInflater mLayoutInflater;
    public final DynamicGridView mGridView;
    public final boolean mbNightMode;
    /**
     * After updateChannelList, this holds the number of channels that cannot be moved for "g181"
     * groups, and 1 for other non-empty groups.
     */
    public int mFixedPosition;//固定位置。

    public String mDefaultChannelId;

    /**
     * Set when the default channel is deleted, and cleared again when a channel with the default
     * id is added back through add(Channel).
     */
    public boolean mHasDefaultChannelRemoved;
    public String mNewDefaultChannelId;

    /**
     * Stored as the tag of each item's root view, and read back when the view is recycled or
     * restyled.
     */
    public static class ChannelViewHolder {
        public View reddot;
        public TextView textView;
        public View button;
        public View container;
    }


    public OnChannelRemoveListener mChannelRemoveListener;

    public static interface OnChannelRemoveListener {
        void onChannelRemove(Channel channel, int position);
    }


    public GroupChnListEditAdapter(DynamicGridView gridView, int columnCount, String groupId, String groupFromId) {
        super(gridView.getContext(), columnCount);
        mLayoutInflater = LayoutInflater.from(gridView.getContext());
        mGridView = gridView;
        // The night-mode flag and the text colors are captured once here, so a later mode change
        // does not affect this adapter.
        mbNightMode = NightModeConfig.getInstance().getNightMode();
        mCurrentGrouId = groupId;
        mCuurentGroupFromId = groupFromId;
        mHightlightTextColor = SkinLoaderProvider.getInstance().getPrimaryColor();
        if (mbNightMode) {
            mDefaultTextColor = gridView.getResources().getColor(R.color.live_text_info_night);
        } else {
            mDefaultTextColor = gridView.getResources().getColor(R.color.live_text_info);
        }
        GroupDataManager.getInstance().registerGroupListChangeLisener(this);
    }



    public void setDefaultChannel(String channelId) {
        mDefaultChannelId = channelId;
    }

    //update the text color
    public void updateChannelItemStyleForEditMode(boolean editModeOn) {
        // The loop index serves as both the item position and the grid child index. getChildAt
        // gives null for a missing child, which _updateChannelItemStyle ignores.
        for (int loop = 0; loop < mItems.size(); ++loop) {
            // Movable items, and every item when edit mode is off, get false. Items that cannot be
            // moved in edit mode get true.
            if (canChannelBeMoved(loop) || editModeOn == false) {
                _updateChannelItemStyle(mGridView.getChildAt(loop), false);
                continue;
            }

            _updateChannelItemStyle(mGridView.getChildAt(loop), true);
        }
    }


    /**
     * The text is reset to the night or day info color only when its current color differs from
     * the highlight color, so the highlighted default channel keeps its color.
     */
    public final void _updateChannelItemStyle(View itemView, boolean setFixItemColor) {
        if(itemView==null){
            return;
        }
        Resources resources = mGridView.getResources();
        ChannelViewHolder channelViewHolder = (ChannelViewHolder)itemView.getTag();
        if (channelViewHolder.textView.getTextColors().getDefaultColor() != mHightlightTextColor) {
            if (mbNightMode) {
                channelViewHolder.textView.setTextColor(resources.getColor(R.color.live_text_info_night));
            } else {
                channelViewHolder.textView.setTextColor(resources.getColor(R.color.live_text_info));
            }

        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parentView) {
        ChannelViewHolder viewHolder = null;
        View contentView;
        // The delete listener is attached only when a view is inflated. It reads the channel from
        // the button's tags at tap time, so recycled views still act on the right item.
        if (convertView == null) {
            viewHolder = new ChannelViewHolder();
            contentView = mLayoutInflater.inflate(R.layout.channel_item_edit_group, parentView, false);
            viewHolder.button = contentView.findViewById(R.id.delete_button);

            setDeleteBtnListener(viewHolder.button);
            viewHolder.reddot = contentView.findViewById(R.id.channel_reddot);
            viewHolder.textView = (TextView) contentView.findViewById(R.id.fold_name);
            contentView.setTag(viewHolder);
        } else {
            contentView = convertView;
            viewHolder = (ChannelViewHolder) convertView.getTag();
        }

        if (mGridView.isEditMode()) {
            setVisibilityOfDeleteButton(position, viewHolder, View.VISIBLE);
        } else {
            setVisibilityOfDeleteButton(position, viewHolder, View.GONE);
        }

        Channel channel = mItems.get(position);
        if (channel != null) {
            viewHolder.textView.setText(channel.name);
        }
        viewHolder.textView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        // The channel and container are stored on the button under resource-id keys. The plain tag
        // false means "not being deleted".
        viewHolder.button.setTag(R.id.fold_name, channel);
        viewHolder.button.setTag(R.id.delete_container, contentView);
        viewHolder.button.setTag(false);
        viewHolder.container = contentView;
        highlightCurrentChannel(channel, viewHolder, contentView);

        // Items that can be both deleted and moved keep the color set by highlightCurrentChannel.
        // All others go through _updateChannelItemStyle.
        if (canChannelBeDeleted(position) && canChannelBeMoved(position)) {
        } else {
            _updateChannelItemStyle(contentView, mGridView.isEditMode());
        }
        return contentView;
    }

    public final void setDeleteBtnListener(View deleteBtn) {
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGridView == null) {
                    return;
                }
                // The guards run in order: a Yidianhao channel is blocked while the "g181" list is
                // non-empty, then a count of exactly 5 is blocked, then the item at position 1
                // when only 2 remain, then an item already being deleted.
                final Channel channel = (Channel) v.getTag(R.id.fold_name);
                if(Channel.isYidianhaoChannel(channel)){
                    List<Channel> list=GroupDataManager.getInstance().getWeMeidaChannelList("g181");
                    if(list!=null&&!list.isEmpty()){
                        CustomizedToastUtil.showPrompt("请先取消关注一点号下所有内容",false);
                        return;
                    }
                }
                try {
                    final View container = (View) v.getTag(R.id.delete_container);
                    Boolean isDeleting = (Boolean) v.getTag();

                    if(getCount()==5){
                        CustomizedToastUtil.showPrompt(R.string.at_lest_three_channels, false);
                        return;
                    }

                    if (mGridView.getPositionForView(container) == 1 && getCount() == 2) {
                        CustomizedToastUtil.showPrompt(R.string.the_last_channel_alert, false);
                        return;
                    }

                    //频道正在被删除，则直接返回
                    if (isDeleting != null && isDeleting == true) {
                        return;
                    }

                    // Marking the item as being deleted makes repeated taps during the animation
                    // return early.
                    v.setTag(true);   //设置频道正在被删除
                    performDeleteAnimation(channel, container, v);
                } catch (Exception e) {
                }
            }
        });
    }

    public final void performDeleteAnimation(final Channel channel, final View container, final View v) {
        // The position is captured before the animation, because performDelete runs later using
        // this value.
        final int position = mGridView.getPositionForView(container);
        Context context = v.getContext();
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.two_list_anim_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                performDelete(channel, position, v);
            }
        });

        container.startAnimation(animation);
    }

    /**
     * If the deleted channel was the default, the new default is the item now at the same
     * position, or the last item if that position is past the end. For example, with 4 items,
     * deleting the default at position 3 leaves 3 items, so position 2 becomes the default.
     */
    public final void performDelete(final Channel channel, int position, View v) {
        remove(channel);
        if (!TextUtils.isEmpty(channel.id) && channel.id.equals(mDefaultChannelId)) {
            int newDefaultPosition = position;
            if (newDefaultPosition >= getCount()) {
                newDefaultPosition = getCount() - 1;
            }

            mHasDefaultChannelRemoved = true;
            mNewDefaultChannelId = getItem(newDefaultPosition).id;
        }

        if (mChannelRemoveListener != null) {
            mChannelRemoveListener.onChannelRemove(channel, position);
        }

        // Resetting the tag lets the button start a new delete if the view is reused.
        v.setTag(false);   //频道删除完毕
        notifyDataSetChanged();
    }

    public final void highlightCurrentChannel(Channel channel, ChannelViewHolder viewHolder, View container) {
        if (channel != null && TextUtils.equals(mDefaultChannelId, channel.id)) {
            viewHolder.textView.setTextColor(mHightlightTextColor);
        } else {
            viewHolder.textView.setTextColor(mDefaultTextColor);
        }
    }

    /**
     * A channel that cannot be deleted never shows the button, and its red dot shows only for a
     * newly synced channel outside edit mode. For a deletable channel the red dot takes the
     * opposite of the button: VISIBLE gives GONE, and GONE or INVISIBLE gives VISIBLE. That red
     * dot is changed only for newly synced channels and is set through post.
     */
    public void setVisibilityOfDeleteButton(int position, ChannelViewHolder viewHolder, int visibility) {
        final Channel channel = getItem(position);
        if (!canChannelBeDeleted(position)) {
            viewHolder.button.setVisibility(View.GONE);
            if (channel != null && GroupDataManager.getInstance().isChannelNewSyncOutSide(channel.id) && !mGridView.isEditMode()) {
                viewHolder.reddot.setVisibility(View.VISIBLE);
            } else {
                viewHolder.reddot.setVisibility(View.GONE);
            }
        } else {
            // 红点与删除按钮的显示状态相反
            int oppositeVisible = (visibility == View.INVISIBLE || visibility == View.GONE) ? View.VISIBLE : View.GONE;
            viewHolder.button.setVisibility(visibility);
            if (channel != null && GroupDataManager.getInstance().isChannelNewSyncOutSide(channel.id)) {
                final int finalOppositeVisible = oppositeVisible;
                viewHolder.reddot.post(new Runnable() {
                    @Override
                    public void run() {
                        viewHolder.reddot.setVisibility(finalOppositeVisible);
                    }
                });
            }
        }
    }

    public boolean canChannelBeDeleted(int pos) {
        // A position of -1, or any index past the end, yields false instead of an index error.
        if (pos == -1 || pos > mItems.size() - 1) {
            return false;
        }

        return mItems.get(pos).canBeDeleted();
    }

    public boolean canChannelBeMoved(int pos) {
        if (pos == -1 || pos > mItems.size() - 1) {
            return false;
        }

        return mItems.get(pos).canBeMoved();
    }

    public void addChannel(Channel channel) {
        add(channel);
    }

    public void setChannelRemoveListener(OnChannelRemoveListener listener) {
        mChannelRemoveListener = listener;
    }

    @Override
    public void onGroupListChanged() {
        // Without a group id there is no list to load, so the change is ignored.
        if (TextUtils.isEmpty(mCurrentGrouId)) {
            return;
        }
        updateChannelList();
    }

    public void updateChannelList() {
        // The items are cleared and mFixedPosition is reset before the rebuild, so nothing carries
        // over from the previous list.
        clear();
        mFixedPosition=0;
        List<Channel> channels = GroupDataManager.getInstance().getCategoryGroupChnList(mCurrentGrouId);
        if (channels != null) {
            if(TextUtils.equals(mCuurentGroupFromId, "g181")){
                for (int loop = 0; loop < channels.size(); ++loop) {
                    if (TextUtils.isEmpty(channels.get(loop).name)) { //坏频道处理，防止频道数据不完整异常
                        // Channels with an empty name are removed, and loop-- makes the next pass
                        // check the element that moved into this index. continue skips the move
                        // check for the removed entry.
                        channels.remove(loop);
                        loop--;
                        continue;
                    }
                    if(!channels.get(loop).canBeMoved()){//统计不能移动的坑
                        mFixedPosition++;
                    }
                }
            }else {
                for (int loop = 0; loop < channels.size(); ++loop) {
                    if (TextUtils.isEmpty(channels.get(loop).name)) { //坏频道处理，防止频道数据不完整异常
                        channels.remove(loop);
                        loop--;
                    }
                }
                if(!channels.isEmpty()){
                    // For groups other than "g181", the first channel is marked as movable and
                    // deletable, and is counted as one fixed position.
                    channels.get(0).setCanBeMovedAndDeleted();
                    mFixedPosition++;
                }
            }

            add(channels);
            notifyDataSetChanged();
        }
    }

    public void add(Channel element) {
        // Adding the default channel again undoes the removed-default state.
        if (!TextUtils.isEmpty(element.id) && element.id.equals(mDefaultChannelId)) {
            mHasDefaultChannelRemoved = false;
        }
        super.add(element);
    }

    public void destroy() {
        // Without this call, GroupDataManager keeps this adapter registered as a listener.
        GroupDataManager.getInstance().unRegisterGroupListChangeListener(this);
    }

    @Override
    public void accept(final Channel channel) throws Exception {
        // The channel is registered with the manager first, then added to the grid, and the grid
        // is redrawn.
        GroupDataManager.getInstance().addNewChannel(channel.id);
        addChannel(channel);
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // There is only one item layout, so any recycled convertView can hold any channel.
        return 1;
    }
}
