/*
 * Grid adapter for editing a channel list. It loads channels from ChannelManager by list key and
 * draws each cell with a title, a delete button and a drag handle. Tapping a delete button plays a
 * removal animation and drops the channel when it ends. The delete view carries the channel, the
 * cell view and a removing flag as tags, which the click handler reads back. The adapter registers
 * with ChannelManager in its constructor, reloads on group-list changes and stays registered until
 * unregisterListener is called.
 */
package unnamed;

import com.wellatro.nightmode.preference.NightModeConfig;

import com.jalrelia.wellatro.R;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.wellatro.news.data.Channel;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.askerov.dynamicgrid.DynamicGridView;
import com.wellatro.news.util.CustomizedToastUtil;

public class ChannelEditAdapter2 extends ArrayListAdapter<Channel>
    implements ChannelManager.GroupListListener, Consumer<Channel> {

    public final LayoutInflater inflater;
    public final DynamicGridView gridView;
    public final boolean nightMode;
    public final String channelListKey;
    public final String groupId;
    /**
     * Skin background colour, used for the current channel's title and as the marker that
     * updateTextColor compares against.
     */
    public int selectedTextColor = -1;
    public int normalTextColor = -1;
    public String currentChannelId;
    /**
     * Set true by removeChannel when the current channel is deleted; nextChannelId then holds the
     * id of the channel that takes its position.
     */
    public boolean currentChannelRemoved;
    public String nextChannelId;
    /**
     * Reset to zero and recounted on each loadChannels.
     */
    public int unmovableCount;

    /**
     * Night mode and both colours are read once here, so a later change of night mode is not
     * picked up by this adapter.
     */
    public ChannelEditAdapter2(DynamicGridView gridView, int columnCount, String channelListKey,
                               String groupId) {
        super(gridView.getContext(), columnCount);
        inflater = LayoutInflater.from(gridView.getContext());
        this.gridView = gridView;
        nightMode = NightModeConfig.getInstance().getNightMode();
        this.channelListKey = channelListKey;
        this.groupId = groupId;
        selectedTextColor = SkinResource.getInstance().getBackgroundColor();
        if (nightMode) {
            normalTextColor = gridView.getResources().getColor(R.color.text_channel_night);
        } else {
            normalTextColor = gridView.getResources().getColor(R.color.text_channel_day);
        }
        ChannelManager.getInstance().registerListener(this);
    }

    public void setCurrentChannelId(String currentChannelId) {
        this.currentChannelId = currentChannelId;
    }

    /**
     * Bound once per inflated cell in getView; getView refreshes the tags it reads on every bind,
     * so a recycled cell acts on the channel it currently shows.
     */
    public final void bindClickListener(final View deleteView) {
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (gridView == null) {
                    return;
                }
                final Channel channel = (Channel) view.getTag(R.id.channel_title);
                // This channel can't be removed while the "g181" group still has channels; a
                // prompt is shown instead.
                if (Channel.isYidianhaoChannel(channel)) {
                    List<Channel> list = ChannelManager.getInstance()
                        .getGroupChannels("g181");
                    if (list != null && !list.isEmpty()) {
                        //先取消关注g181栏目下所有
                        CustomizedToastUtil.showPrompt("请先取消关注一点号下所有内容", false);
                        return;
                    }
                }
                // Any exception from the tag casts or the checks below ends the click with no
                // further action.
                try {
                    final View itemView = (View) view.getTag(R.id.drag_handle_id);
                    Boolean removing = (Boolean) view.getTag();
                    // A grid holding exactly five channels refuses every removal with the
                    // channel_more_max prompt.
                    if (getCount() == 5) {
                        CustomizedToastUtil.showPrompt(R.string.channel_more_max, false);
                        return;
                    }

                    // The cell at position 1 can't be removed when only two channels remain.
                    if (gridView.getPositionForView(itemView) == 1 && getCount() == 2) {
                        CustomizedToastUtil.showPrompt(R.string.channel_remove_max, false);
                        return;
                    }
                    // The boolean tag stops a second tap from starting another animation;
                    // removeChannel sets it back to false.
                    if (removing != null && removing == true) {
                        return;
                    }
                    view.setTag(true);
                    animateRemove(channel, itemView, view);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Cells that can't be deleted always hide the delete icon and show the drag handle only when
     * ChannelManager reports the channel removable and gridView.a0() is false. Deletable cells
     * give the delete view delVisibility and the removable ones give the handle the opposite:
     * INVISIBLE or GONE for delete gives a VISIBLE handle, and VISIBLE gives a GONE handle.
     */
    public void updateItemVisibility(int position, ViewHolder holder, int delVisibility) {
        Channel channel = getItem(position);
        if (!isDeletableAt(position)) {
            holder.deleteView.setVisibility(View.GONE);
            if (channel != null
                    && ChannelManager.getInstance().isRemovable(channel.id)
                    && !gridView.a0()) {
                holder.dragHandle.setVisibility(View.VISIBLE);
            } else {
                holder.dragHandle.setVisibility(View.GONE);
            }
        } else {
            holder.deleteView.setVisibility(delVisibility);
            if (channel != null
                    && ChannelManager.getInstance().isRemovable(channel.id)) {
                final int finalDelVisibility = (delVisibility == View.INVISIBLE || delVisibility == View.GONE)
                        ? View.VISIBLE : View.GONE;
                // Posted to the handle's message queue, so the change lands after the current UI
                // pass instead of at once.
                holder.dragHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        holder.dragHandle.setVisibility(finalDelVisibility);
                    }
                });
            }
        }
    }

    /**
     * 更新是否编辑状态
     */
    public void updateEditMode(boolean isEdit) {
        // Matches items to grid children by the same index i, so it relies on child i showing item
        // i; isEdit reaches updateTextColor as true only for unmovable items while editing.
        for (int i = 0; i < items.size(); i++) {
            if (!isMovableAt(i) && isEdit) {
                View itemView = gridView.getChildAt(i);
                updateTextColor(itemView, true);
            } else {
                View itemView = gridView.getChildAt(i);
                updateTextColor(itemView, false);
            }
        }
    }

    /**
     * Removals act on the list object that getChannelList returns. In group "g181", channels with
     * empty names are dropped and unmovable ones counted, and the i-- keeps the index on the
     * element that slid into the freed slot; e.g. names ["", "A"] remove index 0 and then check
     * "A" at index 0. In other groups the first remaining channel gets setCanBeMovedAndDeleted and
     * is counted as unmovable.
     */
    public void loadChannels() {
        clearItems2();
        unmovableCount = 0;
        List<Channel> channelList = ChannelManager.getInstance().getChannelList(channelListKey);
        if (channelList != null) {
            if (TextUtils.equals(groupId, "g181")) {
                for (int i = 0; i < channelList.size(); i++) {
                    if (TextUtils.isEmpty(channelList.get(i).name)) {
                        channelList.remove(i--);
                        continue;
                    }
                    if (!channelList.get(i).canBeMoved()) {
                        unmovableCount++;
                    }
                }
            } else {
                for (int i = 0; i < channelList.size(); i++) {
                    if (TextUtils.isEmpty(channelList.get(i).name)) {
                        channelList.remove(i);
                    }
                }
                if (!channelList.isEmpty()) {
                    channelList.get(0).setCanBeMovedAndDeleted();
                    unmovableCount++;
                }
            }
            addItems(channelList);
            // Reached only when a list came back; a null list leaves the items cleared without
            // this call.
            notifyDataSetChanged();
        }
    }

    /**
     * New cells get a ViewHolder stored as the view's tag and one click listener, while recycled
     * cells reuse both. Delete icons show when gridView.a0() is true and hide otherwise.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.drag_channel_item, parent, false);
            holder.deleteView = view.findViewById(R.id.delete_img);
            bindClickListener(holder.deleteView);
            holder.dragHandle = view.findViewById(2131365387);
            holder.titleView = (TextView) view.findViewById(R.id.channel_title);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        if (gridView.a0()) {
            updateItemVisibility(position, holder, View.VISIBLE);
        } else {
            updateItemVisibility(position, holder, View.GONE);
        }


        Channel channel = items.get(position);
        if (channel != null) {
            holder.titleView.setText(channel.name);
        }
        // Clears any compound drawables left on a recycled title.
        holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        holder.deleteView.setTag(R.id.channel_title, channel);
        holder.deleteView.setTag(R.id.drag_handle_id, view);
        // Resets the removing flag that the click handler checks, so the recycled delete view
        // starts clear.
        holder.deleteView.setTag(false);
        holder.rootView = view;
        updateItemTextColor(channel, holder, view);
        // Cells that are fixed in either way, not deletable or not movable, also go through
        // updateTextColor.
        if (!isDeletableAt(position) || !isMovableAt(position)) {
            updateTextColor(view, gridView.a0());
        }
        return view;
    }

    /**
     * Recolours only titles whose default colour differs from selectedTextColor, using the night
     * or day channel colour, so the highlighted current channel keeps its colour.
     */
    public final void updateTextColor(View view, boolean isEdit) {
        if (view == null) return;
        final Resources resources = gridView.getResources();
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder.titleView.getTextColors().getDefaultColor() != selectedTextColor) {//非选中的item.
            if (nightMode) {
                holder.titleView.setTextColor(resources.getColor(R.color.text_channel_night));
            } else {
                holder.titleView.setTextColor(resources.getColor(R.color.text_channel_day));
            }
        }
    }

    /**
     * RxJava Consumer callback: deletes the channel in ChannelManager, then drops it from this
     * list and refreshes the grid.
     */
    @Override
    public void accept(Channel channel) throws Exception {
        ChannelManager.getInstance().deleteChannel(channel.id);
        removeChannelFromList(channel);
        notifyDataSetChanged();
    }

    /**
     * Ignored when no list key was given; otherwise reloads the list from ChannelManager.
     */
    @Override
    public void onGroupListChanged() {
        if (TextUtils.isEmpty(channelListKey)) {
            return;
        }
        loadChannels();
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Cached child views of one cell, stored as the cell view's tag.
     */
    public static class ViewHolder {
        public TextView titleView;
        public View deleteView;
        public View rootView;
        public View dragHandle;
    }

    public ChannelRemoveListener listener;

    public interface ChannelRemoveListener {
        /**
         * Called after a removal with the channel and the position it held before removal.
         */
        void onChannelRemove(Channel channel, int position);
    }

    public void setChannelRemoveListener(ChannelRemoveListener l) {
        listener = l;
    }

    public void removeChannelItem(Channel item) {
        if (!TextUtils.isEmpty(item.id) && item.id.equals(currentChannelId)) {
            currentChannelRemoved = false;
        }
        super.addItem2(item);
    }


    public void removeChannelFromList(Channel channel) {
        removeChannelItem(channel);
    }

    /**
     * False for -1 or an index past the last item; otherwise the channel itself decides.
     */
    public boolean isDeletableAt(int index) {
        return (index != -1 && index <= items.size() - 1) && items.get(index).canBeDeleted();
    }

    public boolean isMovableAt(int index) {
        return (index != -1 && index <= items.size() - 1) && items.get(index).canBeMoved();
    }

    public void unregisterListener() {
        ChannelManager.getInstance().unregisterListener(this);
    }

    /**
     * The current channel gets selectedTextColor and every other title gets normalTextColor; a
     * null channel always takes the normal colour.
     */
    public final void updateItemTextColor(Channel channel, ViewHolder holder, View view) {
        if (channel != null && TextUtils.equals(currentChannelId, channel.id)) {
            holder.titleView.setTextColor(selectedTextColor);
        } else {
            holder.titleView.setTextColor(normalTextColor);
        }
    }

    /**
     * Runs when the animation ends. The item is removed first, so getCount is already the new
     * count: with 4 channels and the current one at position 3 removed, the count drops to 3 and
     * nextPosition steps back to 2. The listener then gets the old position, the tag is reset and
     * the grid is refreshed.
     */
    public final void removeChannel(Channel channel, int position, final View view) {
        removeItem2(channel);
        if (!TextUtils.isEmpty(channel.id) && channel.id.equals(currentChannelId)) {
            int nextPosition = position;
            if (nextPosition >= getCount()) {
                nextPosition = getCount() - 1;
            }
            currentChannelRemoved = true;
            nextChannelId = getItem(nextPosition).id;
        }
        if (listener != null) {
            listener.onChannelRemove(channel, position);
        }
        view.setTag(false);
        notifyDataSetChanged();
    }

    /**
     * The position is read when the tap starts and handed to removeChannel, which runs in
     * onAnimationEnd.
     */
    public final void animateRemove(final Channel channel, final View itemView, final View view) {
        final int position = gridView.getPositionForView(itemView);
        Animation animation = AnimationUtils
            .loadAnimation(view.getContext(), R.anim.channel_remove);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                removeChannel(channel, position, view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
        itemView.startAnimation(animation);
    }
}
