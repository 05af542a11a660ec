/*
 * A horizontally scrolling RecyclerView that shows navigation items as a row of tappable titles.
 * setData stores the list and installs a fresh adapter, which gives the first, last and middle
 * positions different view types and layouts. Each item holder copies the view's cardLogId and hot
 * flag when it is created, and a tap hands its item to one shared click helper and logs an event.
 * During a press the parent is asked not to intercept touches, so an enclosing scrolling container
 * does not take over this row's horizontal scrolling.
 */
package com.wellatro.news.ui.newslist.cardWidgets.navi;

import android.content.ContentValues;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.omni.FullContentNaviClickHelper;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.nightmode.widget.YdRecyclerView;
import com.wellatro.report.ReportProxy;

import java.util.List;

public class ListNaviTabCardView extends YdRecyclerView {
    /**
     * Defaults to 35 and becomes 43 or 109 through the two setters below. Holders copy it when
     * they are created, not when they are bound, so set it before setData; holders created earlier
     * keep the value they copied.
     */
    public int cardLogId = 35;

    private List<FullContentNaviItem> mTabActions;

    /**
     * Horizontal and not reversed; all three constructors build the same manager.
     */
    private final RecyclerView.LayoutManager mLayoutManager;
    /**
     * Only the two-argument setData writes this, so the one-argument overload keeps whatever value
     * was set before.
     */
    private boolean mbIsFromHot;

    public ListNaviTabCardView(Context context) {
        super(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(mLayoutManager);
    }

    public ListNaviTabCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(mLayoutManager);
    }

    public ListNaviTabCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(mLayoutManager);
    }

    public void setInterestGraphCard() {
        cardLogId = 43;
    }

    public void setInterestGraphContentCard() {
        cardLogId = 109;
    }

    public void setData(List<FullContentNaviItem> objs) {
        mTabActions = objs;
        showGroupData();
    }

    public void setData(List<FullContentNaviItem> objs, boolean bIsFromHot) {
        mTabActions = objs;
        mbIsFromHot = bIsFromHot;
        showGroupData();
    }

    /**
     * Each call builds a new adapter instead of notifying the old one, so every setData rebinds
     * all rows; the adapter reads mTabActions from the outer view rather than holding its own
     * copy.
     */
    private void showGroupData() {
        final MyAdapter adapter = new MyAdapter();
        setAdapter(adapter);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN and ACTION_UP change the parent's interception flag; every other
        // action, such as MOVE, passes straight to the normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(ev);
    }

    public class MyAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        private MyAdapter() {
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            int layoutId;
            // View types come from getItemViewType: 0 for the first row, 2 for the last, 1 for the
            // rest. The first and last rows each have two layouts, chosen by whether the new card
            // theme is applied; middle rows have one.
            if (viewType == 0) {
                //第一个位置
                layoutId = FeedUiController.getInstance().isCurApplyNewThemeForCard() ?
                        2131558975 : 2131558974;
            } else if (viewType == 2) {
                //最后一个位置
                layoutId = FeedUiController.getInstance().isCurApplyNewThemeForCard() ?
                        2131558976 : 2131558977;
            } else {
                //中间
                layoutId = 2131558973;
            }

            final View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
            ItemViewHolder viewHolder = new ItemViewHolder(view);
            // These values are captured once per holder here and are not refreshed in
            // onBindViewHolder.
            viewHolder.cardLogId = cardLogId;
            viewHolder.isFromHot = mbIsFromHot;
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
            // A null entry is skipped, so the holder keeps the title and item from its previous
            // binding.
            final FullContentNaviItem item = mTabActions.get(position);
            if (item == null) {
                return;
            }
            itemViewHolder.txtTitle.setText(item.title);
            // The base size of 14 is passed through FontUtil's fixed-size adjustment on every
            // bind.
            itemViewHolder.txtTitle.setTextSize(FontUtil.getAdjustFixedFontSize(14));
            itemViewHolder.item = item;
        }

        @Override
        public int getItemCount() {
            return mTabActions == null ? 0 : mTabActions.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (mTabActions == null) {
                return 0;
            }
            // Example: with three items the types are 0, 1, 2; with two they are 0, 2; with one,
            // position 0 is also the last, but the first check wins and it gets type 0.
            if (position == 0) {
                return 0;
            }
            if (position == mTabActions.size() - 1) {
                return 2;
            }
            return 1;
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Static, so one helper created with "recTabs" serves every holder of every instance of
         * this view.
         */
        public static FullContentNaviClickHelper mDelegate = new FullContentNaviClickHelper("recTabs");
        public FullContentNaviItem item;
        public int cardLogId;
        public TextView txtTitle;
        public boolean isFromHot;

        public ItemViewHolder(View itemView) {
            super(itemView);
            txtTitle = (TextView) itemView.findViewById(R.id.title);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // item is null before the first bind, or when the row was bound to a null entry.
            if (item == null) {
                return;
            }
            // The click is passed on with the card log id and hot flag captured at holder
            // creation.
            mDelegate.onClick(v.getContext(), item, cardLogId, isFromHot);

            final ContentValues values = new ContentValues();
            values.put("id", item.actionId);
            values.put("type", FullContentNaviItem.getTemplateName(item.template));
            values.put("groupId", CommonBusinessModule.getInstance().currentGroupId);
            values.put("groupFromId", CommonBusinessModule.getInstance().currentGroupFromId);
            // Logs "clickNaviTab" against the application context, not the clicked view's context.
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "clickNaviTab");
        }
    }
}
