/*
 * Shows a horizontally scrolling row of navigation tabs on a YdRecyclerView. setData stores the
 * list and installs a fresh adapter. Its holders show each item's title and, on tap, pass the item
 * and a card log id to a shared FullContentNaviClickHelper and log a click event. The last tab
 * uses a separate layout through view type 1. Each holder copies cardLogId when it is created, so
 * a setter called after holders exist leaves those holders with the old value.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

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
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.omni.FullContentNaviClickHelper;
import com.wellatro.news.util.FontUtil;
import com.wellatro.nightmode.widget.YdRecyclerView;
import com.wellatro.report.ReportProxy;

import java.util.ArrayList;
import java.util.List;

public class GridNaviTabCardView extends YdRecyclerView {
    public int cardLogId = 34;
    public MyAdapter mAdapter;
    /**
     * The adapter reads this list by reference, and a null list yields zero items.
     */
    private List<FullContentNaviItem> mTabActions;
    public RecyclerView.LayoutManager mLayoutManager;

    public GridNaviTabCardView(Context context) {
        super(context);
        // Every constructor installs a horizontal, non-reversed linear layout so the tabs scroll
        // sideways.
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(mLayoutManager);
    }

    public GridNaviTabCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(mLayoutManager);
    }

    public GridNaviTabCardView(Context context, AttributeSet attrs, int defStyle) {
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

    /**
     * Builds a new adapter rather than notifying the old one, so all holders are recreated with
     * the current cardLogId.
     */
    public void setData(ArrayList<FullContentNaviItem> arrayList) {
        mTabActions = arrayList;
        showGroupData();
    }

    private void showGroupData() {
        mAdapter = new MyAdapter();
        setAdapter(mAdapter);
    }

    // Keep the parent from intercepting touches from press until release
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(event);
    }

    public class MyAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        private MyAdapter() {
        }

        /**
         * In this method, RecyclerView requests a new ViewHolder of the given type to represent an item.
         */
        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType 0 gets the first layout and any other value gets the second.
            int cardLayoutId;
            if (0 == viewType) {
                cardLayoutId = 2131558943;
            } else {
                cardLayoutId = 2131558944;
            }
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(cardLayoutId, parent, false);
            ItemViewHolder vh = new ItemViewHolder(v);
            // The holder captures the card's cardLogId as it is now; later changes to the field do
            // not reach this holder.
            vh.cardLogId = cardLogId;
            return vh;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, final int position) {
            FullContentNaviItem action = mTabActions.get(position);
            // A null entry returns before anything is set, so a reused holder keeps its previous
            // title and item.
            if (null == action) {
                return;
            }
            holder.txtTitle.setText(action.title);
            // The one-argument setTextSize uses sp units, and 14 is the base size passed to the
            // font adjustment.
            holder.txtTitle.setTextSize(FontUtil.getAdjustFixedFontSize(14));
            holder.item = action;
        }

        /**
         * The last item uses view type 1, all others view type 0.
         */
        @Override
        public int getItemViewType(int position) {
            // For example, with 5 tabs position 4 gets type 1 and positions 0 to 3 get type 0. A
            // single tab gets type 1.
            if (null == mTabActions) {
                return 0;
            }

            if (position == mTabActions.size() - 1) {
                return 1;
            } else {
                return 0;
            }
        }

        /**
         * Returns the total number of items in the data set held by the adapter.
         */
        @Override
        public int getItemCount() {
            if (null == mTabActions) {
                return 0;
            }
            return mTabActions.size();
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Because the field is static, one helper instance is shared by every holder.
         */
        public static FullContentNaviClickHelper mDelegate = new FullContentNaviClickHelper("recTabs");
        public int cardLogId;
        public TextView txtTitle;
        public FullContentNaviItem item;

        public ItemViewHolder(View v) {
            super(v);
            // With a null view, txtTitle stays null and no click listener is attached.
            if (null == v) {
                return;
            }

            txtTitle = (TextView) v.findViewById(R.id.title);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap before any binding has set an item does nothing.
            if (null == item) {
                return;
            }

            // Navigation is delegated with the tab item and the log id captured at creation.
            mDelegate.onClick(v.getContext(), item, cardLogId);

            ContentValues values = new ContentValues();
            values.put("id", item.actionId);
            values.put("type", FullContentNaviItem.getTemplateName(item.template));
            values.put("groupId", CommonBusinessModule.getInstance().currentGroupId);
            values.put("groupFromId", CommonBusinessModule.getInstance().currentGroupFromId);
            ReportProxy.logEvent(v.getContext(), "clickNaviTab");
        }
    }
}
