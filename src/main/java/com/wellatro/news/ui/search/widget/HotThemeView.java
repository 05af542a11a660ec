/*
 * Lists theme entries (ThemeInfo) as "#name" rows with a cover image. The adapter is created in
 * every constructor, so data can be set before inflation. onFinishInflate attaches it to the list
 * and sets visibility from the item count, and setData updates visibility from the collection it
 * is given. Clicks on any row go to one external listener, with the ThemeInfo as the row view's
 * tag.
 */
package com.wellatro.news.ui.search.widget;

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
import com.wellatro.news.data.card.ThemeInfo;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.nightmode.widget.YdLinearLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HotThemeView extends YdLinearLayout {
    public MyAdapter adapter;

    public RecyclerView vList;

    public HotThemeView(Context context) {
        super(context);
        init();
    }

    public HotThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HotThemeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from all three constructors, so adapter exists before onFinishInflate and before any
     * setData call.
     */
    public final void init() {
        adapter = new MyAdapter();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        vList = findViewById(2131363836);
        vList.setLayoutManager(new LinearLayoutManager(getContext()));
        vList.setAdapter(adapter);

        // Hides the view if no themes were set before inflation.
        setVisibility(adapter.getItemCount() > 0 ? VISIBLE : GONE);
    }

    public void setItemClickListener(View.OnClickListener listener) {
        adapter.setItemClickListener(listener);
    }

    public void setData(Collection<ThemeInfo> infos) {
        // Visibility follows the collection passed in. Null or empty hides the view.
        setVisibility(infos == null || infos.isEmpty() ? GONE : VISIBLE);
        adapter.setData(infos);
    }

    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.Holder> implements View.OnClickListener{
        public final List<ThemeInfo> data = new ArrayList<>();
        public final LayoutInflater inflater;

        public MyAdapter() {
            inflater = LayoutInflater.from(getContext());
        }

        public View.OnClickListener clickListener;

        public void setItemClickListener(View.OnClickListener listener) {
            clickListener = listener;
        }

        /**
         * Copies every entry in the collection's iteration order, with no cap and no filtering. A
         * null collection just clears the rows.
         */
        public void setData(Collection<ThemeInfo> info) {
            data.clear();
            if (info != null) {
                data.addAll(info);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(inflater.inflate(R.layout.item_search_theme, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ThemeInfo themeInfo = data.get(position);
            // The theme name is shown with a leading "#".
            holder.vText.setText("#" + themeInfo.themeName);
            holder.vIcon.setImageUrl(themeInfo.themeCoverUrl, 3, false);

            // The ThemeInfo is stored as the view tag so the click listener can tell which theme
            // was tapped.
            holder.itemView.setTag(themeInfo);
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

        public class Holder extends RecyclerView.ViewHolder {
            public TextView vText;
            public YdNetworkImageView vIcon;

            public Holder(@NonNull View itemView) {
                super(itemView);
                vText = itemView.findViewById(R.id.vText);
                vIcon = itemView.findViewById(2131363835);
            }
        }
    }
}
