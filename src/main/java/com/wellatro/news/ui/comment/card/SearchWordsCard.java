/*
 * Shows up to six recommended search words in a two-column grid and reports their view and click
 * events. onBind parses a JSON string with data.words[] entries into SearchWord objects and
 * refreshes the inner adapter. Each word cell installs a scroll listener while attached and sends
 * the view report the first time it is seen on screen. A click sends the click report and opens
 * the word's link in a web view.
 */
package com.wellatro.news.ui.comment.card;

import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.apidatasource.api.doc.DocApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.ui.comment.SearchWordAuth;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.util.DensityUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 推荐搜索词 title
 */
public class SearchWordsCard extends RecyclerView.ViewHolder {
    /**
     * Shared by onBind, which refills it, and the adapter, which reads from it; the list is
     * cleared on every bind.
     */
    public ArrayList<SearchWord> searchWords = new ArrayList<>();
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;


    public SearchWordsCard(@NonNull final View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.recycle_view);
        // The grid always has two columns, so six words fill three rows.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(itemView.getContext(), 2);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new RecyclerView.Adapter<SearchWordViewHolder>() {
            @Override
            public void onViewAttachedToWindow(@NonNull SearchWordViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                holder.onAttach();
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull SearchWordViewHolder holder) {
                super.onViewDetachedFromWindow(holder);
                holder.onDetach();
            }

            @NonNull
            @Override
            public SearchWordViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(2131559917, viewGroup, false);
                return new SearchWordViewHolder(itemView);
            }

            @Override
            public void onBindViewHolder(@NonNull SearchWordViewHolder searchWordViewHolder, int position) {
                searchWordViewHolder.onBind(searchWords.get(position));
            }

            @Override
            public int getItemCount() {
                // Caps the grid at six cells. For example, nine parsed words still show only the
                // first six.
                return Math.min(searchWords.size(), 6);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Clears the old words before parsing, so empty input, a missing "data" object or invalid JSON
     * all leave the grid empty after the refresh.
     */
    public void onBind(String searchWordsData) {
        searchWords.clear();
        if (!TextUtils.isEmpty(searchWordsData)) {
            try {
                JSONObject jsonObject = new JSONObject(searchWordsData);
                JSONObject data = jsonObject.optJSONObject("data");
                if (data == null) {
                    // The early return bypasses the shared notify below, so the adapter is
                    // refreshed here to drop the cleared words.
                    adapter.notifyDataSetChanged();
                    return;
                }
                JSONArray words = data.optJSONArray("words");
                // Missing keys become empty strings through optString. If an entry is not an
                // object, the exception stops the loop, but the words parsed before it stay in the
                // list.
                if (words != null && words.length() > 0) {
                    for (int i = 0; i < words.length(); i++) {
                        SearchWord searchWord = new SearchWord();
                        JSONObject item = words.optJSONObject(i);
                        searchWord.word = item.optString("query");
                        searchWord.clickUrl = item.optString("link");
                        searchWord.gid = item.optString("gid");
                        searchWord.viewEventUrl = item.optString("show_event_url");//view事件上报地址
                        searchWord.clickEventUrl = item.optString("click_event_url");//click事件上报地址
                        searchWords.add(searchWord);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        adapter.notifyDataSetChanged();
    }

    public static class SearchWord implements Serializable {
        private static final long serialVersionUID = 1371611094417643827L;
        public String word;
        public String clickUrl;
        public String gid;
        public String viewEventUrl;
        public String clickEventUrl;
    }

    /**
     * Cell for one search word. Each attach adds the scroll listener again, so a cell that is
     * detached and then re-attached can send another view report.
     */
    public static class SearchWordViewHolder extends RecyclerView.ViewHolder {
        public ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The check runs only when the view tree reports a scroll. A cell counts as seen
                // when some of it is visible and its top edge lies strictly between 0 and the
                // screen height.
                Rect rect = new Rect();
                boolean visible = itemView.getGlobalVisibleRect(rect);
                int h = 0;
                if (visible) {
                    h = rect.height();
                }
                int[] xy = new int[2];
                itemView.getLocationOnScreen(xy);

                if (h > 0 && xy[1] > 0 && xy[1] < DensityUtil.getScreenHeight()) {
                    if (searchWord != null) {
                        // Removing the listener before sending makes the view report fire once per
                        // attach, even though later scrolls keep calling this method.
                        SearchWordViewHolder.this.itemView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
                        Map<String, String> header = new HashMap<>();
                        Uri uri = Uri.parse(searchWord.viewEventUrl);
                        // The Agw-Auth header is derived from the encoded query string of the
                        // report URL itself.
                        header.put("Agw-Auth", SearchWordAuth.getAuthValue(uri.getEncodedQuery()));
                        ApiGenerator.createApi(DocApi.class).reportSearchWord(searchWord.viewEventUrl, header)
                                .compose(ApiDispatcher.<JSONObject>applyMainThreadSchedulers())
                                .compose(ApiDispatcher.<JSONObject>applyErrorHandlersWithDefaultRetry())
                                .subscribe(new ApiListenerWrapper<JSONObject>() {
                                    @Override
                                    public void onFail(Throwable error) {
                                        super.onFail(error);
                                    }

                                    @Override
                                    public void onSuccess(JSONObject jsonObject) {
                                    }
                                });
                    }

                }

            }
        };
        public SearchWord searchWord;

        public SearchWordViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void onBind(final SearchWord searchWord) {
            this.searchWord = searchWord;
            TextView tvText = itemView.findViewById(R.id.text);
            tvText.setText(searchWord.word);
            // Tags the row view with the view-report URL.
            itemView.setTag(searchWord.viewEventUrl);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Map<String, String> header = new HashMap<>();
                    Uri uri = Uri.parse(searchWord.clickEventUrl);
                    header.put("Agw-Auth", SearchWordAuth.getAuthValue(uri.getEncodedQuery()));
                    // The click report is fired and not awaited: the web view opens immediately,
                    // whatever the outcome of the report.
                    ApiGenerator.createApi(DocApi.class).reportSearchWord(searchWord.clickEventUrl, header)
                            .compose(ApiDispatcher.<JSONObject>applyMainThreadSchedulers())
                            .compose(ApiDispatcher.<JSONObject>applyErrorHandlersWithDefaultRetry())
                            .subscribe(new ApiListenerWrapper<JSONObject>() {
                                @Override
                                public void onFail(Throwable error) {
                                    super.onFail(error);
                                }

                                @Override
                                public void onSuccess(JSONObject jsonObject) {
                                }
                            });
                    HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(view.getContext()).url(searchWord.clickUrl).build());
                }
            });
        }

        public void onAttach() {
            itemView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
        }

        /**
         * Removes the listener on detach, so a recycled cell does not keep reporting while it is
         * off screen.
         */
        public void onDetach() {
            itemView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        }
    }
}
