/*
 * Shows a collapsible list of recent search entries, either channels or themes, and reports
 * clicks, single deletions and a full clear to a SearchHistoryListener. setData copies the entries
 * into originData, then initUI decides whether the view is visible and whether the "more" or
 * "clear" control is shown. The inner adapter keeps the rows on screen in data and the full list
 * in dataAll. The "more" click sets hasMoreClicked, which makes every later setData show up to six
 * rows instead of three. Deleting a row in the adapter feeds the shortened list back through
 * setData, so view state and adapter stay in step.
 */
package com.wellatro.news.ui.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.ThemeInfo;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.widget.YdLinearLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SearchHistoryView extends YdLinearLayout implements View.OnClickListener {
    /**
     * Collapsed the adapter shows at most 3 rows and expanded at most 6; initUI offers "more" only
     * when size > 3, so with exactly 3 entries all three show and the clear control is visible.
     */
    public final int HISTORY_SHOW_HINT_NUMBER = 3;
    public final int HISTORY_SHOW_MORE_NUMBER = 6;

    public View vMore;
    public View vClear;
    public RecyclerView vList;

    /**
     * Set only by the "more" click and kept across setData calls, so data refreshed after
     * expanding stays expanded.
     */
    public boolean hasMoreClicked;
    public MyAdapter adapter;
    /**
     * Full copy of the history owned by this view; the adapter receives this list and copies it
     * into its own lists.
     */
    public final List<Serializable> originData = new ArrayList<>();

    public SearchHistoryListener searchHistoryListener;

    public SearchHistoryView(Context context) {
        super(context);
        init();
    }

    public SearchHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from every constructor so the adapter exists before onFinishInflate attaches it and
     * before any early setData call.
     */
    public final void init() {
        adapter = new MyAdapter(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        vMore = findViewById(2131364780);
        vClear = findViewById(2131362757);
        vMore.setOnClickListener(this);
        vClear.setOnClickListener(this);
        vList = findViewById(2131363810);
        vList.setLayoutManager(new LinearLayoutManager(getContext()));
        vList.setAdapter(adapter);
        // Applies the button state for any data that was set before inflation finished.
        initUI();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The listener is told first, then setData(null) empties both lists and hides the
            // whole view because its size becomes 0.
            case 2131362757:
                if (searchHistoryListener != null) {
                    searchHistoryListener.onHistoryClear();
                }
                setData(null);
                break;
            case 2131364780:
                // Expands to up to 6 rows and swaps "more" for "clear"; the flag keeps later
                // setData calls expanded.
                adapter.setData(originData, true);
                vMore.setVisibility(GONE);
                vClear.setVisibility(VISIBLE);
                hasMoreClicked = true;
                break;
        }
    }

    public final void initUI() {
        int size = originData.size();
        setVisibility(size == 0 ? GONE : VISIBLE);
        // setData can run before onFinishInflate; the view's own visibility is still applied, but
        // the buttons are left until they exist.
        if (vMore == null) {
            return;
        }
        // Example: 5 entries, not expanded, shows "more" and hides "clear"; after the "more" click
        // the same 5 entries show "clear" instead.
        if (size > HISTORY_SHOW_HINT_NUMBER && !hasMoreClicked) {
            vMore.setVisibility(VISIBLE);
            vClear.setVisibility(GONE);
        } else {
            vMore.setVisibility(GONE);
            vClear.setVisibility(VISIBLE);
        }
    }

    /**
     * Copies into originData before initUI, so the visibility check sees the new size; an empty
     * result passes null, which leaves the adapter empty.
     */
    public void setData(Collection<Serializable> data) {
        originData.clear();
        if (data != null) {
            originData.addAll(data);
        }
        initUI();
        if (originData.size() == 0) {
            adapter.setData(null, false);
        } else {
            adapter.setData(originData, hasMoreClicked);
        }
    }

    public void setSearchHistoryListener(SearchHistoryListener searchHistoryListener) {
        this.searchHistoryListener = searchHistoryListener;
    }

    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.Holder> implements View.OnClickListener {
        public final List<Serializable> data = new ArrayList<>();
        public final List<Serializable> dataAll = new ArrayList<>();
        public final LayoutInflater inflater;

        public final SearchHistoryView mView;

        public MyAdapter(SearchHistoryView view) {
            inflater = LayoutInflater.from(getContext());
            this.mView = view;
        }

        /**
         * Example: 8 entries collapsed gives 3 rows, 8 expanded gives 6, and 5 expanded gives all
         * 5; dataAll always receives every entry.
         */
        public void setData(Collection<Serializable> data, boolean hasMoreClicked) {
            this.data.clear();
            dataAll.clear();
            if (data != null) {
                dataAll.addAll(data);
                if (data.size() >= HISTORY_SHOW_HINT_NUMBER && !hasMoreClicked) {
                    // The cast requires callers to pass a List, since only a List offers subList.
                    this.data.addAll(((List) data).subList(0, HISTORY_SHOW_HINT_NUMBER));
                } else if (data.size() >= HISTORY_SHOW_MORE_NUMBER && hasMoreClicked){
                    this.data.addAll(((List) data).subList(0,HISTORY_SHOW_MORE_NUMBER));
                } else {
                    this.data.addAll(data);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(inflater.inflate(2131559601, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            Serializable o = data.get(position);
            // Channels get a name, a verification icon and a type badge for "source" or "media";
            // themes get a "#" prefix and no icons.
            if (o instanceof Channel) {
                Channel channel = (Channel) o;
                holder.vName.setText(channel.name);
                holder.vName.setCompoundDrawablesWithIntrinsicBounds(0, 0, ImageUtil.selectBigVIcon(channel.wemediaVPlus), 0);
                if ("source".equals(channel.type)) {
                    holder.vType.setImageResource(2131233305);
                    holder.vType.setVisibility(VISIBLE);
                } else if ("media".equals(channel.type)) {
                    holder.vType.setImageResource(2131232016);
                    holder.vType.setVisibility(VISIBLE);
                } else {
                    holder.vType.setVisibility(GONE);
                }
            } else if (o instanceof ThemeInfo) {
                ThemeInfo themeInfo = (ThemeInfo) o;
                holder.vName.setText("#" + themeInfo.themeName);
                holder.vName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.vType.setVisibility(GONE);
            }
            // Each row and its delete button carry the entry as a tag, so one shared listener can
            // work out which entry was hit.
            holder.vDelete.setTag(o);
            holder.vDelete.setOnClickListener(this);
            holder.itemView.setTag(o);
            holder.itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (searchHistoryListener == null) {
                return;
            }
            Serializable serializable = (Serializable) v.getTag();
            if (serializable == null) {
                return;
            }
            // Looks the entry up by equals, so with duplicates the first match is used; an entry
            // not found is ignored.
            int position = data.indexOf(serializable);
            if (position < 0) {
                return;
            }
            if (v.getId() == 2131364008) {
                // The same index works in dataAll because data is always a prefix of dataAll.
                data.remove(position);
                dataAll.remove(position);
                notifyItemRemoved(position);
                // The listener gets a separate copy of the remaining entries, so setData below,
                // which clears dataAll, does not affect it.
                searchHistoryListener.onHistoryDelete(serializable, new ArrayList<>(dataAll));
                // setData copies dataAll into originData before the adapter clears dataAll, so the
                // rebuild does not lose entries; with 5 collapsed entries, one deletion leaves 4,
                // still 3 shown and "more" still visible.
                mView.setData(dataAll);
            } else {
                searchHistoryListener.onHistoryClick(serializable);
            }
        }

        public class Holder extends RecyclerView.ViewHolder {
            public TextView vName;
            public View vDelete;
            public ImageView vType;

            public Holder(View itemView) {
                super(itemView);
                vName = itemView.findViewById(2131367150);
                vDelete = itemView.findViewById(2131364008);
                vType = itemView.findViewById(2131364021);
            }
        }
    }

    /**
     * Callbacks for a row tap, for a deletion with the remaining list, and for clearing
     * everything.
     */
    public interface SearchHistoryListener {
        void onHistoryClick(Serializable item);
        void onHistoryDelete(Serializable item, List<Serializable> data);
        void onHistoryClear();
    }
}
