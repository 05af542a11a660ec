/*
 * Shows FullContentNaviItem titles as tiles in a RecyclerView, all inflated from one layout, and
 * passes tile clicks to the OnItemClickListener given at construction. Each TileViewHolder keeps
 * its adapter and its bound item, and a click on the text view goes through onClickItem to the
 * listener with that item. fetchData loads items with NavigationForVerticalApi as
 * NaviCategoryAdapter does, appending them and running scanCenterTitlesAndDivider, and reports
 * completion through the same OnCompleteListener type.
 */
package com.wellatro.news.ui.omni;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.utils.ClickUtil;
import com.wellatro.news.api.navi.NavigationForVerticalApi;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.ArrayList;
import java.util.List;

public class NaviCategoryRecycleAdapter extends RecyclerView.Adapter<NaviCategoryRecycleAdapter.TileViewHolder> {
    public final List<FullContentNaviItem> mFullContentList = new ArrayList<>();
    public NaviCategoryAdapter.OnCompleteListener mOnCompleteListener;
    /**
     * Longest title length found by scanCenterTitlesAndDivider; it never decreases.
     */
    public int mMaxLength;
    public String mL1DisplayStyle;
    public OnItemClickListener listener;

    /**
     * Every tile uses the same layout, so viewType is ignored.
     */
    @NonNull
    @Override
    public TileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TileViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131559978, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull TileViewHolder holder, int index) {
        // The item is stored before onBind so that a later click reports the item this holder
        // currently shows.
        holder.item = mFullContentList.get(index);
        holder.onBind(mFullContentList.get(index).title);
    }

    @Override
    public int getItemCount() {
        return mFullContentList.size();
    }

    public interface OnItemClickListener {
        void onClick(FullContentNaviItem item);
    }

    public static class TileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public YdTextView vText;
        public NaviCategoryRecycleAdapter adapter;
        public FullContentNaviItem item;


        public TileViewHolder(@NonNull View itemView, NaviCategoryRecycleAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            vText = itemView.findViewById(R.id.text);
            // The listener is registered through ClickUtil, and onClick still checks the view id
            // before forwarding.
            ClickUtil.setClickListener(vText, this);
        }

        /**
         * A title longer than five characters, for example a six-character one, gets text size 13;
         * text must be non-null because its length is read directly.
         */
        public void onBind(String text) {
            vText.setBackgroundAttr(2130969917);
            vText.setText(text);
            if (text.length() > 5) {
                vText.setTextSize(13f);
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.text) {
                adapter.onClickItem(item);
            }
        }
    }

    /**
     * With no listener set, the click is dropped.
     */
    public void onClickItem(FullContentNaviItem item) {
        if (listener != null) {
            listener.onClick(item);
        }
    }

    /**
     * Always reports false to the listener, because this adapter keeps no section index. Items
     * accumulate across calls, and notifyDataSetChanged is not called here.
     */
    public void fetchData(String scope, FullContentNaviItem.TEMPLATE template) {
        NavigationForVerticalApi request = new NavigationForVerticalApi(new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                NavigationForVerticalApi api = (NavigationForVerticalApi) task;
                if (api.getResult().isSuccessful()
                    && api.getAPIResult().isSuccessful()) {
                    ArrayList<FullContentNaviItem> newList = api.getCardResult();
                    mFullContentList.addAll(newList);

                    scanCenterTitlesAndDivider(mFullContentList);

                    if (null != mOnCompleteListener) {
                        mOnCompleteListener.onFetchCompleted(false);
                    }
                } else if (null != mOnCompleteListener) {
                    mOnCompleteListener.onFetchCompleted(false);
                }
            }
        }, template, scope);
        request.dispatch();
    }

    /**
     * Performs the same pass as NaviCategoryAdapter: centerTitle is 1 only when assist_info is
     * empty, and an item directly before a divider loses hasDivider. The tiles in this adapter use
     * only the title.
     */
    public final void scanCenterTitlesAndDivider(List<FullContentNaviItem> list) {
        if (null == list) {
            return;
        }
        FullContentNaviItem last = null;
        for (FullContentNaviItem item : list) {
            // 判断是 H / V
            if (TextUtils.isEmpty(item.assist_info)) {
                item.centerTitle = 1;
            } else {
                item.centerTitle = 0;
            }
            // 去掉连续的分割线
            if (item.template == FullContentNaviItem.TEMPLATE.DIVIDER
                    && last != null) {
                last.hasDivider = false;
            }
            // 记录最大的标题长度
            if (!TextUtils.isEmpty(item.title)) {
                int temp = item.title.length();
                if (temp > mMaxLength) {
                    mMaxLength = temp;
                }
            }
            last = item;
        }
    }

    public void setL1DisplayStyle(String style) {
        mL1DisplayStyle = style;
    }

    public void setOnCompleteListener(NaviCategoryAdapter.OnCompleteListener listener) {
        mOnCompleteListener = listener;
    }

    /**
     * The listener may be null, in which case onClickItem ignores clicks.
     */
    public NaviCategoryRecycleAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }
}
