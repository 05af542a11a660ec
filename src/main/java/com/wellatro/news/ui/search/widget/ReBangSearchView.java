/*
 * Shows a titled, numbered list of hot-ranking cards (ReBangCard) using the same row layout as the
 * hot search list. Data passes through setData, which caps the list and drops untitled cards, then
 * through the adapter, which binds the heat count, title and a coloured rank number. The adapter
 * exists from construction, and onFinishInflate attaches it and applies any title stored earlier.
 * A click reports the row view and its position through OnItemClick rather than a plain click
 * listener.
 */
package com.wellatro.news.ui.search.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.ReBangCard;
import com.wellatro.nightmode.widget.YdConstraintLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.thor.util.TextUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ReBangSearchView extends YdConstraintLayout {
    public CharSequence title;
    public TextView vTitle;
    public RecyclerView vList;
    
    public int searchType = 1;

    public MyAdapter adapter;

    public ReBangSearchView(Context context) {
        super(context);
        init();
    }

    public ReBangSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReBangSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from all three constructors, so the adapter exists before inflation and before
     * setData.
     */
    public final void init() {
        adapter = new MyAdapter();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        vTitle = findViewById(R.id.vTitle);
        vList = findViewById(R.id.vList);
        vList.setLayoutManager(new LinearLayoutManager(getContext()));
        vList.setAdapter(adapter);

        if (!TextUtils.isEmpty(title)) {
            vTitle.setText(title);
        }
        // Hides the view if the adapter is empty when inflation finishes.
        setVisibility(adapter.getItemCount() > 0 ? VISIBLE : GONE);
    }

    public void setSearchType(int type) {
        searchType = type;
    }

    public void setItemClickListener(OnItemClick listener) {
        adapter.setItemClickListener(listener);
    }

    public void setData(List<ReBangCard> data) {
        // Visibility follows the list passed in, before cards without a title are filtered out.
        // The default cap is 30.
        setVisibility(data == null || data.isEmpty() ? GONE : VISIBLE);
        adapter.setData(data, 30);
    }

    public void setData(List<ReBangCard> data, int max) {
        setVisibility(data == null || data.isEmpty() ? GONE : VISIBLE);
        // Unlike the hot search view, max is passed through unchanged, with no rounding to an even
        // number.
        adapter.setData(data, max);
    }

    public void setTitle(CharSequence title) {
        if (vTitle != null) {
            // Before inflation vTitle is null, so the title is stored and applied in
            // onFinishInflate.
            vTitle.setText(title);
        } else {
            this.title = title;
        }
    }

    /**
     * Inner class: it takes its inflater from the enclosing view's context. It reports clicks with
     * the row position.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.Holder> {
        public final List<ReBangCard> data = new ArrayList<>();
        public final LayoutInflater inflater;

        public MyAdapter() {
            inflater = LayoutInflater.from(getContext());
        }

        public OnItemClick clickListener;

        public void setItemClickListener(OnItemClick listener) {
            clickListener = listener;
        }

        /**
         * Copies up to max items from the front of list into the adapter's own list, then drops
         * those without a title. A null list just clears it.
         */
        public void setData(List<ReBangCard> list, int max) {
            data.clear();
            if (list != null) {
                // addAll copies the element references, so the adapter keeps its own list separate
                // from the caller's.
                if (list.size() <= max) {
                    data.addAll(list);
                } else {
                    data.addAll(list.subList(0, max));
                }
                // Iterates backwards so removals do not skip the next element.
                for (int i = data.size() - 1; i >= 0; i--) {
                    if (TextUtils.isEmpty(data.get(i).title)) {
                        data.remove(i);
                    }
                }
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(inflater.inflate(R.layout.item_search_hot2, parent, false));
        }

        @SuppressLint({"SetTextI18n", "ResourceAsColor", "ResourceType"})
        @Override
        public void onBindViewHolder(@NonNull Holder holder, int pos) {
            ReBangCard card = data.get(pos);
            String title = card.title;
            // Made visible first so a recycled row hidden earlier shows again. It is hidden below
            // only for counts of 0 or less.
            holder.vHeatRate.setVisibility(VISIBLE);
            if (card.hotNum >= 10000) {
                DecimalFormat df = new DecimalFormat("#.#");
                // For example, hotNum 25000 gives 2.5, shown as "2.5万". Values 1 to 9999 are shown
                // as plain integers.
                String rate = df.format(card.hotNum / 10000.0d) + "万";
                holder.vHeatRate.setText(rate);
            } else if (card.hotNum <= 0) {
                holder.vHeatRate.setVisibility(GONE);
            } else {
                String rate = Integer.toString(card.hotNum);
                holder.vHeatRate.setText(rate);
            }
            // the tag icon is resolved but never shown
            int iconRes = -1;
            // tagWord must not be null, since a switch on a null String throws
            // NullPointerException.
            switch (card.tagWord) {
                case "hot": // 热
                    iconRes = R.drawable.ic_search_icon_hot;
                    break;
                case "new": // 新
                    iconRes = R.drawable.ic_search_icon_new;
                    break;
                case "bomb": // 爆
                    iconRes = R.drawable.ic_search_icon_bomb;
                    break;
                case "jian": // 荐
                    iconRes = R.drawable.ic_search_icon_jian;
                    break;
                case "yi": // 异
                    iconRes = R.drawable.ic_search_icon_yi;
                    break;
            }

            // The type view is hidden on every bind.
            holder.vType.setVisibility(INVISIBLE);

            holder.vTitle.setText(title);
            holder.vIndex.setText(String.valueOf(pos + 1));
            int color;
            switch (pos) {
                case 0:
                    color = 0xfff10000;
                    break;
                case 1:
                    color = 0xffff6700;
                    break;
                case 2:
                    color = 0xffffa400;
                    break;
                default:
                    color = 0xffBBBBBB;
                    break;
            }
            holder.vIndex.setTextColor(color);
            holder.itemView.setTag(card);
            // A new listener is made per bind and captures the position at bind time. setData
            // calls notifyDataSetChanged, so rows rebind and get fresh positions after each data
            // change.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onClickItem(v, pos);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            public TextView vIndex;
            public TextView vTitle;
            public TextView vHeatRate;
            public YdTextView vEmoji;
            public YdNetworkImageView vType;

            public Holder(@NonNull View itemView) {
                super(itemView);
                vIndex = itemView.findViewById(R.id.vIndex);
                vTitle = itemView.findViewById(R.id.title);
                vHeatRate = itemView.findViewById(R.id.vHeatRate);

                vEmoji = itemView.findViewById(R.id.vEmoji);
                vType = itemView.findViewById(R.id.vType);
            }
        }
    }

    /**
     * Receives the tapped row view and its zero-based position. The card itself is also available
     * as the view's tag.
     */
    public interface OnItemClick {
        void onClickItem(View v, int position);
    }
}
