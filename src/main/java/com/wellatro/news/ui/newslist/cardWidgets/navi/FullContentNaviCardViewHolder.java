/*
 * A horizontally scrolling row of text tabs built from a FullContentNaviCard's contentList. init
 * wires a horizontal RecyclerView with a spacing decoration and the inner MyAdapter. Each bind
 * forwards the related data to the shared FullContentNaviClickHelper, records whether the refresh
 * came from hot, and replaces the adapter's list. A tab can show highlight colors until it is
 * clicked: the click stores the item's timestamp in UserConfig, routes through the helper and
 * rebinds that tab, which then falls back to the normal theme attributes.
 */
package com.wellatro.news.ui.newslist.cardWidgets.navi;

import com.jalrelia.wellatro.R;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.FullContentNaviCard;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IActionHelper;
import com.wellatro.news.ui.omni.FullContentNaviClickHelper;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.ReportProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签、分类、推荐主频道模块
 * 左右滑动
 * 数据来自 recTabs tag
 */
public class FullContentNaviCardViewHolder extends BaseItemViewHolderWithExtraData<FullContentNaviCard, IActionHelper<FullContentNaviCard>> implements View.OnTouchListener {

    public RecyclerView recyclerView;
    public MyAdapter adapter;
    public int cardLogId = 35;
    /**
     * One helper per holder, built with the "recTabs" key and updated on every bind, so clicks use
     * the latest related data.
     */
    public FullContentNaviClickHelper mDelegate = new FullContentNaviClickHelper("recTabs");
    /**
     * Copied from relatedData.refreshData on each bind and passed to the click helper.
     */
    public boolean mbIsFromHot;

    public FullContentNaviCardViewHolder(View itemView) {
        super(itemView, null);
        init();
    }

    public FullContentNaviCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.full_content_list_navi_card, null);
        init();
    }

    public final void init(){
        recyclerView = (RecyclerView) findViewById(R.id.full_content_list_navi_card_rv);
        final LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        // With no item animator, the notifyItemChanged and notifyDataSetChanged calls below redraw
        // tabs without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds a 9dp right gap after every tab except the last, because pos <= itemCount -
                // 2 holds for all but the final position. With 4 tabs, positions 0 to 2 get the
                // gap and position 3 gets none. The decoration reads adapter only at layout time,
                // after it is assigned below.
                int pos = parent.getChildAdapterPosition(view);
                if (pos <= (adapter.getItemCount() - 2)) {
                    outRect.set(0, 0, DensityUtil.dp2px(9), 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        });
        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBindViewHolder(FullContentNaviCard data, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(data, relatedData);
        // relatedData and its refreshData must be non-null here, since both are dereferenced
        // without checks.
        mDelegate.updateRelatedData(relatedData);
        mbIsFromHot  = relatedData.refreshData.isFromHot;
        adapter.updateData(data.contentList);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Returning false leaves the event unconsumed, so the RecyclerView still scrolls and tabs
        // still receive clicks. DOWN only asks the parent to stop intercepting, and UP lets it
        // intercept again.
        return false;
    }

    public class MyAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        /**
         * The adapter keeps its own list, so later changes to the card's list don't reach the tabs
         * until updateData runs again.
         */
        public final List<FullContentNaviItem> mTabActions = new ArrayList<>();

        private MyAdapter() {}

        public void updateData(List<FullContentNaviItem>actions){
            // A null list is ignored and keeps the tabs already shown, rather than clearing them.
            if(actions != null){
                mTabActions.clear();
                mTabActions.addAll(actions);
                notifyDataSetChanged();
            }
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final YdTextView itemView = new YdTextView(parent.getContext());
            final RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(28));
            itemView.setLayoutParams(lp);
            itemView.setGravity(Gravity.CENTER);
            int padding15 = DensityUtil.dp2px(15);
            itemView.setPadding(padding15, 0, padding15, 0);
            itemView.setTextColorAttr(R.attr.textColor_c202);
            itemView.setBackgroundAttr(R.attr.full_content_navi_item_background);
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            return new ItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final ItemViewHolder holder, int position) {
            final FullContentNaviItem item = mTabActions.get(position);
            if(item == null){
                return;
            }

            final YdTextView itemView = (YdTextView) holder.itemView;
            final String text = item.title;
            itemView.setText(text);
            // A tab is highlighted when its timestamp is non-zero and differs from the one stored
            // for this group, channel and title. For example, item timestamp 5 with nothing saved
            // highlights the tab, and after a click saves 5 it no longer does. A timestamp of 0
            // never highlights.
            if(item.timestamp != 0 && item.timestamp != UserConfig.getInstance().getNavigationItemTimestamp(card.groupFromId, card.channelFromId, text)) {
                final int textColor = ColorUtil.getIntColor(item.textColor, R.color.red8);
                final int bgColor = ColorUtil.getIntColor(item.bgColor, R.color.red10);
                itemView.addStableAttrs(1L, 2L);
                GradientDrawable background = (GradientDrawable) itemView.getBackground();
                // mutate() gives this view its own drawable state, so setting the color does not
                // change other views sharing the same background drawable.
                background.mutate();
                background.setColor(bgColor);
                itemView.setTextColor(textColor);
            } else {
                // Recycled views may still carry highlight colors, so the plain branch resets
                // attributes, background and text color explicitly.
                itemView.clearStableAttrs(1L, 2L);
                itemView.setBackgroundAttr(R.attr.full_content_navi_item_background);
                itemView.setTextColorAttr(R.attr.textColor_c202);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 如果带气泡，那么点击后取消即可
                    UserConfig.getInstance().saveNavigationItemTimestamp(card.groupFromId, card.channelFromId,text,  item.timestamp);
                    mDelegate.onClick(v.getContext(), item, cardLogId, mbIsFromHot);
                    // Rebinding the clicked position reruns the highlight check against the
                    // just-saved timestamp, which clears the highlight at once.
                    notifyItemChanged(holder.getAdapterPosition());

                    ContentValues contentValues = new ContentValues();
                    contentValues.put("id", item.actionId);
                    contentValues.put("type", FullContentNaviItem.getTemplateName(item.template));

                    contentValues.put("groupId", CommonBusinessModule.getInstance().currentGroupId);
                    contentValues.put("groupFromId", CommonBusinessModule.getInstance().currentGroupFromId);
                    ReportProxy.logEvent(ContextUtil.getApplicationContext(), "clickNaviTab");
                }
            });
        }

        @Override
        public int getItemCount() {
            return mTabActions.size();
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
