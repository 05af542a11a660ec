/*
 * Keeps recommended channels for a horizontal list in two lists: at most 15 shown items and a
 * reserve that holds the rest. As shown channels get booked, it swaps reserve items in. The
 * constructor copies the input, fills the shown list and registers on the default EventBus;
 * onDestory unregisters it. Subclasses create view holders, add their own binding and decide which
 * item matches a channel id.
 */
package com.wellatro.news.ui.yidianhao.recommend;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.event.channel.ChannelBookedEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseRecommendWeMediaAdapter<T> extends RecyclerView.Adapter<WeMediaItemViewHolder> {

    //数量爆表的allcacheList,用于二次刷新和处理
    public List<T> originalList = new ArrayList<>();
    //list用于展示 [UI更新时使用]
    public List<T> showingList = new ArrayList<>();

    public BaseRecommendWeMediaAdapter(List<T> cacheList) {
        super();
        originalList.clear();
        originalList.addAll(cacheList);
        showingList.clear();
        trimOriginalList();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 每次保持最大展示数量
     */
    public final void trimOriginalList() {
        if (originalList.size() > 15) {
            showingList.addAll(originalList.subList(0, 15));
        } else {
            showingList.addAll(originalList);
        }
        originalList.removeAll(showingList);
    }

    @Override
    public void onBindViewHolder(@NonNull final WeMediaItemViewHolder holder, int position) {
        holder.onBind(showingList.get(position));
        onUserBindViewHolder(holder, position);
    }

    public abstract void onUserBindViewHolder(@NonNull final WeMediaItemViewHolder holder, int position);

    @Override
    public long getItemId(int position) {
        return showingList.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return showingList.size();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public boolean onUpdateFollowStateEvent(ChannelBookedEvent event) {
        // With an empty reserve there is nothing to swap in, so the shown item stays as it is.
        if (originalList.isEmpty()) {
            return false;
        }
        if (event == null || TextUtils.isEmpty(event.fromId())) {
            return false;
        }
        //用缓存列表中的第一项替换已关注的item
        for (int i = showingList.size() - 1; i >= 0; i--) {
            T item = showingList.get(i);
            if (isSameChannel(item, event.fromId())) {
                showingList.remove(item);
                showingList.add(i, originalList.get(0));
                // notifyItemChanged keeps the slot in place and lets the item animator run a
                // change on it instead of a remove and an insert.
                notifyItemChanged(i);
                originalList.remove(0);
                return true;
            }
        }
        return false;
    }

    public abstract boolean isSameChannel(T data, String fromId);

    public void onDestory() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
