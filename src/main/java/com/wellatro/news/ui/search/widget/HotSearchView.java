/*
 * Shows a titled, numbered list of hot search entries (Channel) in a RecyclerView. The adapter is
 * created in every constructor, so setData and setItemClickListener work before inflation.
 * onFinishInflate attaches the adapter, applies any title stored earlier, and sets visibility from
 * the current item count. setData caps and filters the entries. Each bound row shows a formatted
 * heat count, a tag icon, an optional emoji and colour, and a rank number with distinct colours
 * for the top three. Row clicks reach one listener, with the Channel as the row view's tag.
 */
package com.wellatro.news.ui.search.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.nightmode.widget.YdConstraintLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.thor.util.TextUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HotSearchView extends YdConstraintLayout {
    /**
     * Holds a title set before inflation. onFinishInflate copies it into vTitle.
     */
    public CharSequence title;
    public TextView vTitle;
    public RecyclerView vList;
    
    public int searchType = 1;

    public MyAdapter adapter;

    public HotSearchView(Context context) {
        super(context);
        init();
    }

    public HotSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HotSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from all three constructors, so adapter is never null once the view exists.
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
        // Covers data set before inflation: the view hides itself when the adapter is empty at
        // this point.
        setVisibility(adapter.getItemCount() > 0 ? VISIBLE : GONE);
    }

    public void setSearchType(int type) {
        searchType = type;
    }

    public void setItemClickListener(View.OnClickListener listener) {
        adapter.setItemClickListener(listener);
    }

    public void setData(List<Channel> data) {
        // Visibility follows the list passed in, before entries without a name are filtered out. A
        // list whose entries all lack names therefore leaves the view visible with no rows. The
        // default cap is 30.
        setVisibility(data == null || data.isEmpty() ? GONE : VISIBLE);
        adapter.setData(data, 30);
    }

    public void setData(List<Channel> data, int max) {
        setVisibility(data == null || data.isEmpty() ? GONE : VISIBLE);
        // keep an even number of items
        if (max % 2 != 0) {
            // Only the cap is made even, for example 7 becomes 6. Dropping nameless entries can
            // still leave an odd count.
            max = max - 1;
        }
        adapter.setData(data, max);
    }

    /**
     * Before inflation vTitle is null, so the title is kept in the field and applied in
     * onFinishInflate.
     */
    public void setTitle(CharSequence title) {
        if (vTitle != null) {
            vTitle.setText(title);
        } else {
            this.title = title;
        }
    }

    /**
     * Inner, non-static class: it takes its inflater from the enclosing view's context. It also
     * serves as the click handler for every row and forwards clicks to one external listener.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.Holder> implements View.OnClickListener {
        public final List<Channel> data = new ArrayList<>();
        public final LayoutInflater inflater;

        public MyAdapter() {
            inflater = LayoutInflater.from(getContext());
        }

        public View.OnClickListener clickListener;

        public void setItemClickListener(View.OnClickListener listener) {
            clickListener = listener;
        }

        /**
         * Copies up to max items from the front of list into the adapter's own list, then drops
         * those without a name. A null list just clears it.
         */
        public void setData(List<Channel> list, int max) {
            data.clear();
            if (list != null) {
                // addAll copies the element references, so later changes to the caller's list do
                // not alter the adapter's rows.
                if (list.size() <= max) {
                    data.addAll(list);
                } else {
                    data.addAll(list.subList(0, max));
                }
                // Walks from the end so that removing an item does not shift the indexes still to
                // be checked.
                for (int i = data.size() - 1; i >= 0; i--) {
                    if (TextUtils.isEmpty(data.get(i).name)) {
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

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Channel channel = data.get(position);
            String title = channel.name;
            // Counts of 10000 or more are shown in units of 万 with at most one decimal: 123456
            // becomes 12.3456, formatted as "12.3万", and 10000 becomes "1万". Counts of 0 or less
            // hide the label, and 1 to 9999 are shown as plain integers.
            if (channel.heatRate >= 10000) {
                DecimalFormat df = new DecimalFormat("#.#");
                String rate = df.format(channel.heatRate / 10000.0d) + "万";
                holder.vHeatRate.setVisibility(VISIBLE);
                holder.vHeatRate.setText(rate);
            } else if (channel.heatRate <= 0) {
                holder.vHeatRate.setVisibility(GONE);
            } else {
                String rate = Integer.toString(channel.heatRate);
                holder.vHeatRate.setVisibility(VISIBLE);
                holder.vHeatRate.setText(rate);
            }
            int iconRes;
            // tag must not be null, because a switch on a null String throws NullPointerException.
            // Unknown tags fall to the default case.
            switch (channel.tag) {
                case "yi": // 异
                    iconRes = R.drawable.ic_search_icon_yi;
                    break;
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
                default:
                    // -1 marks "no icon". The type view is then made INVISIBLE, so it keeps its
                    // space in the layout.
                    iconRes = -1;
                    break;
            }
            if (!TextUtils.isEmpty(channel.emoji)) {
                holder.vEmoji.setVisibility(VISIBLE);
                holder.vEmoji.setText(channel.emoji);
            } else {
                holder.vEmoji.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(channel.color)) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so the color field must hold a valid colour string.
                holder.vTitle.setTextColor(Color.parseColor(channel.color));
            }

            if (iconRes == -1) {
                holder.vType.setVisibility(INVISIBLE);
            } else {
                holder.vType.setVisibility(VISIBLE);
                holder.vType.setBackgroundResource(iconRes);
            }
            holder.vTitle.setText(title);
            holder.vIndex.setText(String.valueOf(position + 1));
            int color;
            // Positions 0, 1 and 2 get their own colours. Every later row is grey.
            switch (position) {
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
            // The Channel is stored as the view tag so the shared click handler's listener can
            // read which entry was tapped.
            holder.itemView.setTag(channel);
            holder.itemView.setOnClickListener(this);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        }

        /**
         * Caches the row's subviews once per inflated row, so binding avoids repeated lookups.
         */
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
}
