/*
 * Lists prize activities for a video being published, followed by a trailing "not participating"
 * entry with id -1, and keeps exactly one entry checked. setData marks the entry whose id equals
 * activityId. Clicks go through exchangeCheckedState, refresh the list and report the chosen id to
 * the hosting UgcVideoPublishActivity, which mContext must be. Tapping a real activity's name also
 * opens its detail page.
 */
package com.wellatro.news.ui.publish.view;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ugcvideo.UgcVideoPublishActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.WmPublishWebActivity;
import com.wellatro.news.ui.publish.data.PublishItemData;
import com.wellatro.news.ui.yidianhao.WeMediaAccountApplyUtil;

import java.util.ArrayList;

public class PublishPrizeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<PublishItemData> mList = new ArrayList<>();
    public final Context mContext;
    /**
     * The default -1 matches the "not participating" entry that setData appends.
     */
    public int activityId = -1;
    /**
     * Tracks the checked entry so that exchangeCheckedState can uncheck it even when it is no
     * longer in mList.
     */
    public PublishItemData preCheckedItem = null;

    public PublishPrizeViewAdapter(Context Context) {
        this.mContext = Context;
    }

    public void setActivityId(int id) {
        this.activityId = id;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PublishPrizeItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PublishPrizeItemViewHolder) {
            PublishPrizeItemViewHolder prizeItemViewHolder = ((PublishPrizeItemViewHolder) holder);
            PublishItemData item = mList.get(position);
            prizeItemViewHolder.onBindData(item, mContext);
            // Binding keeps preCheckedItem in step with the checked entry on screen.
            if (item.isChecked()) {
                preCheckedItem = item;
            }
            prizeItemViewHolder.mCheckBox.setOnClickListener(view -> {
                // A CheckBox toggles itself on click, so re-binding an already checked entry
                // restores its tick instead of allowing zero selections.
                if (item.isChecked()) {
                    notifyDataSetChanged();
                    return;
                }
                exchangeCheckedState(item, preCheckedItem);
                ((UgcVideoPublishActivity) mContext).publishPrizeViewAdapter.notifyDataSetChanged();
                ((UgcVideoPublishActivity) mContext).setVideoInfoId(item.getId());
            });

            prizeItemViewHolder.mTextViewItemData.setOnClickListener(view -> {
                if (!item.isChecked()) {
                    exchangeCheckedState(item, preCheckedItem);
                    ((UgcVideoPublishActivity) mContext).setVideoInfoId(item.getId());
                }
                ((UgcVideoPublishActivity) mContext).publishPrizeViewAdapter.notifyDataSetChanged();
                // The "not participating" entry has no detail page, so the handler stops after
                // selecting it.
                if (item.getId() == -1) return;

                WmPublishWebActivity.launch(new HipuWebViewActivity.IntentBuilder(mContext)
                        .url(WeMediaAccountApplyUtil.getWemediaTargetUrl(item.getUrl()))
                        .toolbarType("transparent")
                        .title(""));
            });
        }
    }

    /**
     * Checks cur and unchecks every other item in the list and pre, so exactly one item stays
     * checked.
     */
    public final void exchangeCheckedState(PublishItemData cur, PublishItemData pre) {
        for (PublishItemData data : mList) {
            data.setChecked(data == cur);
        }
        if (pre != null && pre != cur) {
            pre.setChecked(false);
        }
        preCheckedItem = cur;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Appends the "not participating" entry to the caller's own list, which becomes mList. For
     * example, activityId 7 with ids [3, 7] checks 7 and leaves the new entry unchecked. With
     * activityId -1, the loop reaches the new entry (id -1) and checks it. The fallback below
     * covers an activityId that matches nothing, such as 9.
     */
    public void setData(ArrayList<PublishItemData> list) {
        mList.clear();
        mList = list;
        boolean ok = false;
        PublishItemData notSelect = new PublishItemData("暂不参与", -1);
        mList.add(notSelect);
        for (PublishItemData item : list) {
            if (item.getId() == activityId) {
                item.setChecked(true);
                ok = true;
                break;
            }
        }
        //暂不参与
        if (!ok) {
            notSelect.setChecked(true);
        }
    }
}
