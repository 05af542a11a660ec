/*
 * Shows topic search results page by page in a RecyclerView, with a full-size tip view stacked on
 * top for the empty and network-error states. search() clears the state for a new keyword and asks
 * for the first page. Binding the last topic row calls loadMore(), which asks for the next page at
 * offset mIndex. A reply is used only if its keyword and offset still match the current ones, so a
 * late reply from an older request is dropped. isSearching stops page loads from overlapping, and
 * mHasMore decides whether a closing "no more" row is shown. Subscriptions are disposed when the
 * view is detached.
 */
package com.wellatro.news.ugcvideo;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wellatro.apidatasource.api.talk.TalkApi;
import com.wellatro.apidatasource.api.talk.response.QueryTopicsModel;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.news.ugcvideo.mediainfo.TopicInfo;
import com.wellatro.news.util.DensityUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class TopicSearchView extends FrameLayout {

    /**
     * The adapter's data. Each accepted page is appended in order, and only search() and reset()
     * clear it.
     */
    public final List<QueryTopicsModel.Topic> mTopics = new ArrayList<>();
    public String mKeyword;
    public RecyclerView mRecyclerView;

    /**
     * Offset of the next page to request. It grows by 20 for each accepted reply, whatever size
     * the page had.
     */
    public int mIndex;
    public boolean mHasMore = true;

    public TextView mTipView;

    /**
     * Set when a request starts and cleared by an accepted reply or error, or on detach. A reply
     * dropped as out of date leaves it unchanged.
     */
    public boolean isSearching;

    /**
     * Holds every request's subscription so onDetachedFromWindow can dispose those still running.
     */
    public final List<Disposable> mDisposables = new ArrayList<>();

    public Callback mCallback;

    public TopicSearchView(@NonNull Context context) {
        super(context);
        init();
    }

    public TopicSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopicSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        mRecyclerView = new RecyclerView(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(new TopicAdapter());

        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mRecyclerView.setLayoutParams(layoutParams);
        addView(mRecyclerView);

        // Added after the list, so it is drawn above it. Its white background hides the list while
        // the tip is visible.
        mTipView = new TextView(getContext());
        mTipView.setLayoutParams(new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mTipView.setPadding(0, DensityUtil.dp2px(58), 0, 0);
        mTipView.setGravity(Gravity.CENTER_HORIZONTAL);
        mTipView.setTextColor(ContextCompat.getColor(getContext(), R.color.text3));
        mTipView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mTipView.setCompoundDrawablePadding(DensityUtil.dp2px(16));
        mTipView.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
        mTipView.setVisibility(GONE);
        addView(mTipView);
    }

    /**
     * Skips the request when no more pages exist or one is in flight. This stops repeated binds of
     * the last row from firing duplicate requests.
     */
    public final void loadMore() {
        if (mHasMore && !isSearching) {
            searchInternal(mKeyword, mIndex);
        }
    }

    public void setCallback(Callback callback) {
        if (mCallback != callback) {
            mCallback = callback;
        }
    }

    public void search(String keyword) {
        // The same keyword does not search again. Because reset() sets mKeyword to null, a later
        // search(null) does nothing, but search("") sends a request.
        if (TextUtils.equals(mKeyword, keyword)) {
            return;
        }
        mKeyword = keyword;
        mIndex = 0;
        mHasMore = true;

        // Old results are cleared and shown as gone before the new request starts.
        mTopics.clear();
        mRecyclerView.getAdapter().notifyDataSetChanged();

        searchInternal(mKeyword, mIndex);
    }

    /**
     * Clears the state and the tip without sending a request or disposing of requests in flight.
     */
    public void reset() {
        mKeyword = null;
        mIndex = 0;
        mHasMore = true;

        mTopics.clear();
        mRecyclerView.getAdapter().notifyDataSetChanged();

        mTipView.setVisibility(GONE);
    }

    public final void searchInternal(final String keyword, final int index) {
        isSearching = true;
        hideTipView();
        Disposable disposable = ApiGenerator.createApi(TalkApi.class)
                .queryTopics(keyword, index)
                .compose(ApiDispatcher.<QueryTopicsModel>applyObserveOnMainThreadWithDefaultRetry(getContext()))
                .subscribe(new Consumer<QueryTopicsModel>() {
                    @Override
                    public void accept(QueryTopicsModel queryTopicsModel) throws Exception {
                        // Drops out-of-date replies. For example, if "ca" was searched and then
                        // "cat", a late reply for "ca" is ignored. Likewise a reply for offset 0
                        // is ignored once mIndex has moved to 20.
                        if (!TextUtils.equals(keyword, mKeyword)) {
                            return;
                        }
                        if (index != mIndex) {
                            return;
                        }
                        // Pages are requested at offsets 0, 20, 40 and so on.
                        mIndex += 20;
                        mHasMore = queryTopicsModel.hasMore();
                        if (queryTopicsModel.getTopics() != null) {
                            mTopics.addAll(queryTopicsModel.getTopics());
                        }
                        // The list is refreshed only when this page added topics.
                        if (queryTopicsModel.getTopics() != null && !queryTopicsModel.getTopics().isEmpty()) {
                            mRecyclerView.getAdapter().notifyDataSetChanged();
                        }

                        // The empty tip appears only when the server reports no more pages and
                        // nothing at all was collected.
                        if (!mHasMore && mTopics.isEmpty()) {
                            showSearchResultEmpty();
                        }

                        if (mCallback != null) {
                            mCallback.onResult();
                        }
                        isSearching = false;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!TextUtils.equals(keyword, mKeyword)) {
                            return;
                        }
                        if (index != mIndex) {
                            return;
                        }
                        // An error shows the retry tip and still calls onResult. mIndex is not
                        // advanced, so a retry asks for the same page.
                        showNetworkError();
                        if (mCallback != null) {
                            mCallback.onResult();
                        }
                        isSearching = false;
                    }
                });
        mDisposables.add(disposable);
    }

    public final void hideTipView() {
        mTipView.setVisibility(GONE);
    }

    public final void showSearchResultEmpty() {
        // With an empty or null keyword the default-list text is shown; otherwise the search text
        // is shown.
        mTipView.setText(TextUtils.isEmpty(mKeyword)
                ? getContext().getString(R.string.ugc_video_default_list_empty_tip)
                : getContext().getString(R.string.ugc_video_search_list_empty_tip));
        mTipView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_ugc_video_search_empty, 0, 0);
        // Removes the retry listener that an earlier network error may have set.
        mTipView.setOnClickListener(null);
        mTipView.setVisibility(VISIBLE);
    }

    public final void showNetworkError() {
        mTipView.setText(getContext().getString(R.string.ugc_video_network_error_tip));
        mTipView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ico_common_network_error, 0, 0);
        mTipView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads mKeyword and mIndex when the retry is clicked, not when the tip was shown.
                searchInternal(mKeyword, mIndex);
            }
        });
        mTipView.setVisibility(VISIBLE);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (int i = 0; i < mDisposables.size(); i++) {
            if (!mDisposables.get(i).isDisposed()) {
                mDisposables.get(i).dispose();
            }
        }
        // Cleared so that loadMore() can run again after the view is attached again.
        isSearching = false;
    }

    public static class TopicViewHolder extends RecyclerView.ViewHolder {

        public ImageView mImageView;
        public TextView mTitleTextView;

        public TextView mDescTextView;

        public TopicViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.image_view);
            mTitleTextView = itemView.findViewById(R.id.title_view);
            mDescTextView = itemView.findViewById(R.id.desc_view);
        }
    }

    public static class NoMoreViewHolder extends RecyclerView.ViewHolder {

        public NoMoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private TopicAdapter() {
        }

        @Override
        public int getItemViewType(int position) {
            // Position mTopics.size() is the closing row. getItemCount() includes it only when
            // mHasMore is false.
            if (position == mTopics.size()) {
                return 1;
            }
            return 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 0) {
                return new TopicViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.ugc_video_topic_list_item, parent, false));
            } else {
                return new NoMoreViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.ugc_video_no_more_list_item, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof TopicViewHolder) {
                QueryTopicsModel.Topic t = mTopics.get(position);
                final TopicViewHolder topicViewHolder = (TopicViewHolder) holder;
                Glide.with(getContext())
                        .asDrawable()
                        .apply(new RequestOptions().placeholder(R.drawable.default_img_h_ll))
                        .load(t.getCardBackground())
                        .into(topicViewHolder.mImageView);
                if (TextUtils.isEmpty(t.getTopicSummary())) {
                    topicViewHolder.mDescTextView.setVisibility(GONE);
                } else {
                    topicViewHolder.mDescTextView.setText(t.getTopicSummary());
                    topicViewHolder.mDescTextView.setVisibility(VISIBLE);
                }
                // The title is the name with a "#" prefix, so a match found in the name moves one
                // place to the right. For example, name "Catnap" and keyword "cat" give index 0,
                // and the span covers title characters 1 to 4, which is "Cat".
                String title = "#" + t.getName();
                if (!TextUtils.isEmpty(mKeyword)) {
                    String lowerTitle = t.getName().toLowerCase();
                    String lowerKeyword = mKeyword.toLowerCase();
                    int index = lowerTitle.indexOf(lowerKeyword);
                    if (index != -1) {
                        Spannable spannable = new SpannableString(title);   //定义待传入的一段文字
                        ForegroundColorSpan blue = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.redEDB451));
                        spannable.setSpan(blue, index + 1, index + 1 + mKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        topicViewHolder.mTitleTextView.setText(spannable);
                    } else {
                        topicViewHolder.mTitleTextView.setText(title);
                    }
                } else {
                    topicViewHolder.mTitleTextView.setText(title);
                }
                topicViewHolder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time because the bound position may be out
                        // of date after the data changes. NO_POSITION clicks are ignored.
                        if (topicViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION && mCallback != null) {
                            QueryTopicsModel.Topic topic = mTopics.get(topicViewHolder.getAdapterPosition());
                            mCallback.onItemClick(new TopicInfo(topic.getFromId(), topic.getName()));
                        }
                    }
                });
                // Binding the last topic row starts loading the next page.
                if (position == mTopics.size() - 1) {
                    TopicSearchView.this.loadMore();
                }
            }
        }

        @Override
        public int getItemCount() {
            // When no more pages exist, one extra item is added for the "no more" row.
            return mHasMore ? mTopics.size() : mTopics.size() + 1;
        }
    }

    /**
     * onResult is called after each accepted reply or error. onItemClick receives a TopicInfo
     * built from the tapped topic's fromId and name.
     */
    public interface Callback {
        void onItemClick(TopicInfo topic);

        void onResult();
    }
}
