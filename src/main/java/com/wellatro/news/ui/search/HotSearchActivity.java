/*
 * Lists the cached recommended tags as a numbered hot-search ranking. A tap records the word in
 * the search history, logs it and opens the next screen through SearchUtil. launch starts the
 * screen for a result with request code 0xe002. Once any item has been tapped, finish returns
 * RESULT_OK with the action source and the last pending channel name, which SearchUtil's callback
 * may overwrite during the launch. Without a tap, finish sets no result.
 */
package com.wellatro.news.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class HotSearchActivity extends HipuBaseAppCompatActivity {
    private int searchType;
    private String actionSource;
    private boolean hasClickItem;
    private String lastPendingChannelName;
    private RecyclerView vList;

    /**
     * searchType is read back in onCreate with a default of 1 and passed on to the history store.
     */
    public static void launch(Activity activity, int searchType) {
        Intent intent = new Intent(activity, HotSearchActivity.class);
        intent.putExtra("searchType", searchType);
        activity.startActivityForResult(intent, 0xe002);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558463);
        searchType = getIntent().getIntExtra("searchType", 1);
        initView();
    }

    @Override
    public void finish() {
        // hasClickItem is set only by addSearchWordInHistory, so the result carries whatever the
        // latest tap and its SearchUtil callback left in the two fields.
        if (hasClickItem) {
            Intent intent = new Intent();
            intent.putExtra("actionSource", actionSource);
            intent.putExtra("lastPendingChannelName", lastPendingChannelName);
            setResult(Activity.RESULT_OK, intent);
        }
        super.finish();
    }

    private void initView() {
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        vList = (RecyclerView) findViewById(R.id.recycler_view);
        vList.setLayoutManager(new LinearLayoutManager(this));
        vList.setAdapter(new MyAdapter());
    }

    @Override
    public int getPageEnumId() {
        return 13;
    }

    @Override
    public boolean useBlackStatusBarTextColorInDayMode() {
        return false;
    }

    @Override
    public boolean implementTranslucentBarBaseOnBaseActivity() {
        return false;
    }

    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.Holder> implements View.OnClickListener {
        public final LayoutInflater inflater;
        /**
         * The entries are copied from GlobalDataCache once, at construction, so entries later
         * added to the cache do not appear until a new adapter is made.
         */
        public final List<Channel> data = new ArrayList<Channel>();

        public MyAdapter() {
            inflater = LayoutInflater.from(HotSearchActivity.this);
            data.addAll(GlobalDataCache.getInstance().mRecommendTagsList);
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(inflater.inflate(2131559599, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            Channel item = data.get(position);
            holder.vTitle.setText(item.name);
            holder.vIndex.setText(String.valueOf(position + 1));
            // Ranks 1 to 3 get their own colors, and every later rank uses the grey default.
            int color = 0xFFBBBBBB;
            switch (position) {
                case 0:
                    color = 0xFFF10000;
                    break;
                case 1:
                    color = 0xFFFF6700;
                    break;
                case 2:
                    color = 0xFFFFA400;
                    break;
            }
            holder.vIndex.setTextColor(color);
            holder.itemView.setTag(item);
            holder.itemView.setOnClickListener(this);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public void onClick(View v) {
            // Taps that TimeUtil.isFastClick(500L) flags are dropped before any reporting or
            // navigation.
            if (TimeUtil.isFastClick(500L)) {
                return;
            }

            Channel channel = (Channel) v.getTag();
            if (channel == null) {
                return;
            }
            Card card = new Card();
            card.groupId = currentGroupId;
            card.groupFromId = currentGroupFromId;
            YdReportHelper.reportQueryWord(getPageEnumId(), 211, channel, card, channel.name, null);
            addSearchWordInHistory(channel);

            // Set to "hot" before the launch; the SearchUtil callback may replace it, and finish
            // returns whichever value was set last.
            actionSource = "hot";
            SearchActionTraceUtil.getInstance().createPendingEventId();
            SearchActionTraceUtil.getInstance().setCurSearchEntry("search_hotnews");
            toNextActivity(channel, true);
        }

        public final void addSearchWordInHistory(Channel channel) {
            if (channel == null) {
                return;
            }
            // save in history
            SearchUtil.addSearchWordInHistory(channel, searchType);
            hasClickItem = true;
        }

        public final void toNextActivity(Channel channel, boolean bKeepSearchEntry) {
            if (channel == null) {
                return;
            }
            // Cleared so that a name from an earlier tap is not returned when this launch reports
            // none.
            lastPendingChannelName = null;
            SearchUtil.launchNextActivity(channel, bKeepSearchEntry, HotSearchActivity.this, actionSource, new SearchUtil.OnHotWordProcessingListener() {
                @Override
                public void onHotWordProcessing(String key, String value) {
                    // Keys are matched ignoring case, and any other key is ignored.
                    if(SearchUtil.KEY_ACTION_SRC.equalsIgnoreCase(key)) {
                        actionSource = value;
                    }
                    if(SearchUtil.KEY_LAST_PENDING_CHANNEL_NAME.equalsIgnoreCase(key)) {
                        lastPendingChannelName = value;
                    }
                }
            });
        }

        public class Holder extends RecyclerView.ViewHolder {
            public TextView vTitle;
            public TextView vIndex;

            public Holder(View v) {
                super(v);
                vTitle = (TextView) v.findViewById(R.id.channel_tag);
                vIndex = (TextView) v.findViewById(R.id.channel_order);
            }
        }
    }
}
