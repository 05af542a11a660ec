/*
 * Shows at most the first maxItems recommended channel entries in a list, dropping any entry whose
 * id repeats an earlier one, and reports load start and finish to an optional StatusListener.
 * setNewsData filters the input and pushes it into the adapter. dataCallback feeds it from a
 * ChannelData result and passes null on cancel or failure, so the listener sees a failed load.
 */
package com.wellatro.news.ui.newslist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ChannelData;
import unnamed.DataCallback;
import unnamed.DataEvent;
import unnamed.ExtraInfo;
import unnamed.NewsListAdapter;

/**
 * List view showing the first few recommended channel items, skipping duplicate ids.
 */
public class RecommendChannelListView extends ListView {
    /**
     * Static, so one value is shared by every instance; it caps how many input entries are
     * examined, not how many survive deduplication.
     */
    public static int maxItems = 3;
    private NewsListAdapter adapter;
    private boolean hasData = false;
    private StatusListener statusListener = null;

    /**
     * setNewsData always passes false to onLoadStarted; onLoadFinished receives true only when
     * there was no data to show.
     */
    public interface StatusListener {
        void onLoadStarted(boolean refresh);

        void onLoadFinished(boolean loadFailed);
    }

    public RecommendChannelListView(Context context) {
        super(context, null);
    }

    public RecommendChannelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendChannelListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setStatusListener(StatusListener listener) {
        statusListener = listener;
    }

    public void setNewsData(List<ExtraInfo> data) {
        if (statusListener != null) {
            statusListener.onLoadStarted(false);
        }
        // On null or empty input the adapter keeps its previous rows, and only the failure
        // callback fires.
        if (data != null && data.size() != 0) {
            List<ExtraInfo> infos = new ArrayList<>();
            Set<String> set = new HashSet<>();
            // Ids [a, a, b, c] with maxItems 3 examine a, a, b and keep [a, b], so fewer than
            // maxItems rows can result.
            for (int i = 0; i < maxItems && i < data.size(); i++) {
                ExtraInfo extraInfo = data.get(i);
                // Entries with a null id are always kept, even when several share the null id.
                if (extraInfo.id == null || !set.contains(extraInfo.id)) {
                    infos.add(extraInfo);
                    set.add(extraInfo.id);
                }
            }
            adapter.setData(infos);
            adapter.notifyDataSetChanged();
            if (statusListener != null) {
                statusListener.onLoadFinished(false);
            }
        } else if (statusListener != null) {
            statusListener.onLoadFinished(true);
        }
    }

    private DataCallback dataCallback = new DataCallback() {
        @Override
        public void onCancel() {
            setNewsData(null);
        }

        @Override
        public void onFinished(DataEvent event) {
            // The cast assumes every event delivered here is a ChannelData.
            ChannelData data = (ChannelData) event;
            if (data.getRequestStatus().isSuccessful() && data.getApiResult().isSuccessful()) {
                List<ExtraInfo> extraData = data.getChannels();
                // A successful response with a null channel list calls nothing, so the listener
                // gets neither a start nor a finish callback.
                if (extraData != null) {
                    hasData = true;
                    setNewsData(extraData);
                }
            } else {
                setNewsData(null);
            }
        }
    };

}
