/*
 * Lists each plugin reported by RePlugin in a collapsible RecyclerView, with one name row per
 * plugin that expands into numbered key/value rows of its details. buildIndexedPluginInfos fills
 * mIndexedPluginInfos with each name item followed by all its detail items, while
 * mDisplayPluginInfos starts with the name items alone. The adapter and the divider decoration
 * both read mDisplayPluginInfos. A name row's click copies that plugin's slice of detail items
 * from the indexed list into the displayed list, or removes it again. The data is built before
 * initView, since the adapter reads the display list once it is attached.
 */
package com.wellatro.news.test;

import com.jalrelia.wellatro.R;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.nightmode.preference.NightModeConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

public class PluginInfoActivity extends HipuBaseAppCompatActivity {
    /**
     * Flat list that does not change after building: each PluginNameItem is directly followed by
     * its itemCount PluginInfoItems, and expanding copies slices from here.
     */
    private List<PluginItem> mIndexedPluginInfos = new ArrayList<>();
    /**
     * What the adapter shows: a subset of mIndexedPluginInfos in the same order, holding the same
     * item objects.
     */
    private List<PluginItem> mDisplayPluginInfos = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private PluginInfoAdapter mAdapter;
    private int mPaddingLeft;
    private int mPaddingRight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dividers are inset by these paddings on the left and right.
        mPaddingLeft = getResources().getDimensionPixelSize(R.dimen.comment_comment_padding_left);
        mPaddingRight = getResources().getDimensionPixelSize(R.dimen.comment_comment_padding_right);

        buildIndexedPluginInfos();
        initView();

        // initView creates mRecyclerView, so it must run before this call.
        setContentView(mRecyclerView);

        setToolbarTitleText("插件信息");
    }
    private void initView() {
        mRecyclerView = new RecyclerView(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PluginInfoAdapter();

        // Colours are read once here, so a later night-mode switch does not recolour this list.
        if (NightModeConfig.getInstance().getNightMode()) {
            mRecyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.bgColor_n));
        } else {
            mRecyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.light_bgColor));
        }
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            public final Drawable mDivider = new ColorDrawable(NightModeConfig.getInstance().getNightMode() ?
                    ContextCompat.getColor(PluginInfoActivity.this, R.color.actionItemColor_n): ContextCompat.getColor(PluginInfoActivity.this, R.color.light_docCardDividerColor));

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View view = parent.getChildAt(i);
                    int pos = parent.getChildAdapterPosition(view);
                    // The pos <= count - 2 check keeps pos + 1 in range. A one-pixel divider is
                    // drawn only between two consecutive detail rows, not below a name row or
                    // below the last detail before the next name. E.g. for [name, info1, info2,
                    // name] a line appears under info1 only.
                    if (pos >= 0 && pos < mAdapter.getItemCount() && pos <= mAdapter.getItemCount() - 2) {
                        if (mDisplayPluginInfos.get(pos) instanceof PluginInfoItem &&
                                mDisplayPluginInfos.get(pos + 1) instanceof PluginInfoItem) {
                            mDivider.setBounds(mPaddingLeft, view.getBottom(), parent.getRight() - mPaddingRight,
                                    view.getBottom() + 1);
                            mDivider.draw(c);
                        }
                    }
                }
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                // The last row gets no offset; otherwise the one-pixel bottom gap is reserved
                // exactly where onDrawOver draws a divider, so lines do not overlap the next row.
                if (pos > mAdapter.getItemCount() - 2) {
                    outRect.set(0, 0, 0,0);
                } else if (mDisplayPluginInfos.get(pos) instanceof PluginInfoItem &&
                        mDisplayPluginInfos.get(pos + 1) instanceof PluginInfoItem) {
                    outRect.set(0, 0, 0, 1);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onBack(View view) {
        finish();
    }

    /**
     * Common base so both row kinds share one list; the private constructor limits subclassing to
     * classes nested in this activity.
     */
    public static class PluginItem {
        private PluginItem() {}
    }

    public static class PluginNameItem extends PluginItem {
        public int index;
        /**
         * Number of detail items that follow this one in mIndexedPluginInfos; expand and collapse
         * move exactly this many.
         */
        public int itemCount;
        public String name;
        public boolean running;

        /**
         * Whether the detail rows are currently in mDisplayPluginInfos; starts false, so every
         * plugin begins collapsed.
         */
        public boolean expanded;

        private PluginNameItem() {
            super();
        }
    }

    public static class PluginInfoItem extends PluginItem {
        /**
         * 1-based position among its plugin's details.
         */
        public int index;
        public String key;
        public String value;

        public PluginInfoItem(int index, String key, String value) {
            this.index = index;
            this.key = key;
            this.value = value;
        }
    }

    public class PluginInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private PluginInfoAdapter() {}

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // getItemViewType returns 1 for detail rows; any other type builds a name row.
            if (viewType == 1) {
                return new PluginInfoItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.plugin_item, parent, false));
            }
            return new PluginNameItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.plugin_info_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == 1) {
                ((PluginInfoItemViewHolder)holder).onBind((PluginInfoItem)mDisplayPluginInfos.get(position));
            } else {
                ((PluginNameItemViewHolder)holder).onBind((PluginNameItem) mDisplayPluginInfos.get(position), position);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The type is decided from the item's class, so the casts in onBindViewHolder match
            // the holder built in onCreateViewHolder.
            if (mDisplayPluginInfos.get(position) instanceof PluginInfoItem) {
                return 1;
            }
            return 0;
        }

        @Override
        public int getItemCount() {
            return mDisplayPluginInfos.size();
        }
    }

    public static class PluginInfoItemViewHolder extends RecyclerView.ViewHolder {
        public TextView index;
        public TextView key;
        public TextView value;

        public PluginInfoItemViewHolder(View itemView) {
            super(itemView);
            index = itemView.findViewById(R.id.tv_index);
            key = itemView.findViewById(R.id.tv_key);
            value = itemView.findViewById(R.id.tv_value);
        }

        public void onBind(PluginInfoItem item) {
            index.setText(String.valueOf(item.index));
            key.setText(item.key);
            value.setText(item.value);
        }
    }

    public class PluginNameItemViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView running;
        public View arrow;

        public PluginNameItemViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            running = itemView.findViewById(R.id.running);
            arrow = itemView.findViewById(R.id.arrow);
        }

        public void onBind(final PluginNameItem item, final int position) {
            // Shown as, e.g., "3-" followed by the name, using the 1-based plugin index.
            name.setText(item.index + "-" + item.name);
            running.setText(item.running? "运行中": "");
            if (item.expanded) {
                // Rotated 90 degrees while expanded and 0 when collapsed.
                arrow.setRotation(90);
            } else {
                arrow.setRotation(0);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.expanded) {
                        // Removes at the same index each time, since each removal shifts the next
                        // detail row into position + 1.
                        for (int i = 0; i < item.itemCount; i++) {
                            mDisplayPluginInfos.remove(position + 1);
                        }
                        item.expanded = false;
                    } else {
                        // indexOf finds this very object, because the items do not override
                        // equals, and the slice after it is exactly its details. E.g. at index 12
                        // with itemCount 11, the slice is 13 up to 24 exclusive.
                        int pos = mIndexedPluginInfos.indexOf(item);
                        mDisplayPluginInfos.addAll(position + 1, mIndexedPluginInfos.subList(pos + 1, pos + 1 + item.itemCount));
                        item.expanded = true;
                    }
                    // Uses a full refresh because every name row below shifts and its listener
                    // captured its position at bind time; rebinding gives those listeners their
                    // new positions.
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }
    private void buildIndexedPluginInfos() {
		List<PluginInfo> plugins = RePlugin.getPluginInfoList();
        // Ordered by toString text, and entries with equal toString collapse into one. Iteration
        // follows this comparator, not the order in which the two loops add entries.
        TreeSet<PluginInfo> treeSet = new TreeSet<>(new Comparator<PluginInfo>() {
            @Override
            public int compare(PluginInfo o1, PluginInfo o2) {
                return o1.toString().compareTo(o2.toString());
            }
        });
        for (PluginInfo plugin : plugins) {
            if (RePlugin.isPluginRunning(plugin.getName())) {
                treeSet.add(plugin);
            }
        }
        for (PluginInfo plugin : plugins) {
            if (!RePlugin.isPluginRunning(plugin.getName())) {
                treeSet.add(plugin);
            }
        }

        // Plugins are numbered from 1 in set order.
        int i = 1;
        for (PluginInfo plugin : treeSet) {
            PluginNameItem nameItem = new PluginNameItem();
            nameItem.index = i++;
            nameItem.name = plugin.getName();
            nameItem.running = RePlugin.isPluginRunning(plugin.getName());
            mIndexedPluginInfos.add(nameItem);
            mDisplayPluginInfos.add(nameItem);
            // j counts detail rows from 1, so after the last add it is one past the count.
            int j = 1;
            mIndexedPluginInfos.add(new PluginInfoItem(j++, "version", String.valueOf(plugin.getVersion())));
            mIndexedPluginInfos.add(new PluginInfoItem(j++, "frameworkVersion", String.valueOf(plugin.getFrameworkVersion())));
            mIndexedPluginInfos.add(new PluginInfoItem(j++, "packageName", plugin.getPackageName()));
            String type;
            if (plugin.getType() == 2) {
                type = "[BUILTIN] ";
            } else if (plugin.isPnPlugin()) {
                type = "[P-N] ";
            } else {
                type = "[APK] ";
            }
            mIndexedPluginInfos.add(new PluginInfoItem(j++, "type", type));
            mIndexedPluginInfos.add(new PluginInfoItem(j++, "used", String.valueOf(plugin.isUsed())));
            mIndexedPluginInfos.add(new PluginInfoItem(j++, "alias", plugin.getAlias()));
            mIndexedPluginInfos.add(new PluginInfoItem(j++, "lowInterfaceApi", String.valueOf(plugin.getLowInterfaceApi())));
            mIndexedPluginInfos.add(new PluginInfoItem(j++, "highInterfaceApi", String.valueOf(plugin.getHighInterfaceApi())));
            mIndexedPluginInfos.add(new PluginInfoItem(j++, "dexExtracted", String.valueOf(plugin.isDexExtracted())));
            // The processes row is added only when RePlugin returns a non-null array, so itemCount
            // is 11 or 12 per plugin.
            String[] runningProcesses = RePlugin.getRunningProcessesByPlugin(plugin.getName());
            if (runningProcesses != null) {
                mIndexedPluginInfos.add(new PluginInfoItem(j++, "processes", Arrays.toString(runningProcesses)));
            }
            mIndexedPluginInfos.add(new PluginInfoItem(j++, "dex", String.valueOf(plugin.getDexFile())));
            mIndexedPluginInfos.add(new PluginInfoItem(j++, "nlib", String.valueOf(plugin.getNativeLibsDir())));
            // E.g. with a processes row j ends at 13, giving an itemCount of 12.
            nameItem.itemCount = j - 1;
        }
    }
}
