/*
 * Drives a RecyclerView for an immersive video feed whose list holds mixed objects: an Integer
 * head item, String section titles, video Cards and AdvertisementCards. getUserItemViewType maps
 * each object to a numeric view type, onCreateUserViewHolder builds the matching holder, and
 * onBindUserViewHolder casts the item back and binds it. The shared init flag lets only the first
 * video or ad bound after a new data list is set start in the active state. New lists go through
 * DiffCallBack, which compares items by equals, and holders get attach and detach calls forwarded
 * to them.
 */
package com.wellatro.news.ui.content.video;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.feed.AdBaseViewHolder;
import com.wellatro.ad.ui.feed.AdImmersiveHolder112;
import com.wellatro.ad.ui.feed.AdImmersiveHolder114;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.news.ui.content.video.holder.VideoImmerseHolder;
import com.wellatro.news.ui.content.video.holder.VideoImmerseInfoHolder;
import com.wellatro.news.ui.content.video.holder.VideoImmerseTextHolder;
import com.wellatro.news.ui.content.video.holder.VideoNormalHolder;
import com.wellatro.news.ui.newslist.cardWidgets.video.VideoLiveWithLargeImageCardView;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdFeedBackListenerImpl;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AllCardViewHolderGenerateHelper;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.ImmerseVideoCardViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.refreshlayout.content.RefreshDiffRecyclerViewAdapter;
import com.wellatro.terra.BaseViewHolderWithExtraData;
import com.wellatro.terra.IViewHolderGenerateHelper;
import com.wellatro.thor.presentation.IRefreshList;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.video.VideoManager;

import java.util.List;

/**
 * 沉浸式视频列表的Adapter
 * 绑定时遇到空的视频卡片会移除该条数据；若RecyclerView正在计算布局则跳过本次处理
 */
public class VideoImmerseAdapter extends RefreshDiffRecyclerViewAdapter<Object> implements INewsAdapter {

    /**
     * Passed to every ImmerseVideoCardViewActionHelper and to VideoNormalHolder, so all video
     * holders created by this adapter share one RefreshData.
     */
    @NonNull
    public final RefreshData refreshData;
    /**
     * Used only for ad items outside templates 112 and 114: it supplies their base item type and
     * builds their holders.
     */
    public IViewHolderGenerateHelper viewHolderGenerateHelper;
    public VideoImmerseContract.View immerseView;
    public VideoImmerseContract.Presenter presenter;
    /**
     * Set back to true by setDataList and cleared by the first bind of a video or ad, so it stays
     * true while only the head item or title strings have been bound.
     */
    public boolean init = true;//刚进入页时记录第一条viewholder的状态，详见onBindUserViewHolder

    /**
     * Set through setNewsListView; binding reads it to check whether the RecyclerView is
     * mid-layout and to get a Context for ad feedback.
     */
    public INewsListV2 mListView;

    public VideoImmerseAdapter(List<Object> dataList, VideoImmerseContract.View immerseView, VideoImmerseContract.Presenter presenter, @NonNull RefreshData refreshData) {
        // Runs before the presenter and view are stored, so this first diff and notify happen
        // while both fields are still null.
        setDataList(dataList);
        setImmerseView(immerseView);
        setPresenter(presenter);
        viewHolderGenerateHelper = AllCardViewHolderGenerateHelper.getInstance();
        this.refreshData = refreshData;
    }

    @Override
    public int getUserItemViewType(int position) {
        // Order of the checks matters: templates 112 and 114 must be tested before the generic ad
        // branch, and ads before plain Cards.
        Object o = dataList.get(position);
        if (o instanceof Integer) { //头图
            return 1;
        } else if (o instanceof AdvertisementCard && ((AdvertisementCard) o).getTemplate() == 112) {
            return 1112;
        } else if (o instanceof AdvertisementCard && ((AdvertisementCard) o).getTemplate() == 114) {
            return 1114;
        } else if (o instanceof AdvertisementCard) {
            // Shifts the helper's type by 1000 so it cannot clash with the small content types;
            // for a helper type of 5 this returns 1005, which onCreateUserViewHolder turns back
            // into 5.
            return viewHolderGenerateHelper.getItemType(o) + 1000;
        } else if (o instanceof Card && presenter.getType() == 0) { //视频
            return 0;
        } else if (o instanceof Card) { //视频频道之间再看
            return 3;
        } else if (o instanceof String) {
            return 2;
        }
        // Anything unmatched, including a null entry, gets -1, which onCreateUserViewHolder
        // answers with a plain BaseHolder.
        return -1;
    }

    /**
     * Keyed to the same presenter type that selects view type 0, so the black background and the
     * immersive holders go together.
     */
    public final boolean isBlackBackground() {
        return presenter.getType() == 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Fallback holder returned for any view type no case handles.
        RecyclerView.ViewHolder holder = new BaseHolder(context);
        LayoutInflater layoutInflater;
        switch (viewType) {
            case 0:
                layoutInflater = LayoutInflater.from(context);
                VideoImmerseHolder holderNew = new VideoImmerseHolder(layoutInflater.inflate(2131559685, parent, false));
                holder = holderNew;
                holderNew.setImmerseView(immerseView);
                // Each immersive holder gets its own action helper wired to this adapter and the
                // shared RefreshData.
                holderNew.setActionHelper(new ImmerseVideoCardViewActionHelper(this, null, context, refreshData));
                break;
            case 1:
                layoutInflater = LayoutInflater.from(context);
                VideoImmerseInfoHolder holderHead = new VideoImmerseInfoHolder(layoutInflater.inflate(2131559684, parent, false));
                holder = holderHead;
                holderHead.setPresenter(presenter);
                break;
            // Template 112 and 114 ads use dedicated holders switched into immersive mode instead
            // of going through the generic helper.
            case 1112: {
                AdImmersiveHolder112 holder112 = new AdImmersiveHolder112(parent);
                holder = holder112;
                holder112.setImmersive();
                break;
            }
            case 1114: {
                AdImmersiveHolder114 holder114 = new AdImmersiveHolder114(parent);
                holder = holder114;
                holder114.setImmersive();
                break;
            }
            case 2: {
                TextView tvRelated = new TextView(parent.getContext());
                // A newly built TextView normally has no layout params, so the null branch creates
                // a full-width row 45dp tall.
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) tvRelated.getLayoutParams();
                if (lp == null) {
                    lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(45));
                }
                // The top margin equal to the status bar height keeps the title below the bar when
                // the page draws behind it; the 51dp and 125dp side margins are applied only in
                // that case too.
                if (isBlackBackground() || SystemBarUtils.supportTranslucentStatusBar()) {
                    int leftMargin = DensityUtil.dp2px(51);
                    int rightMargin = DensityUtil.dp2px(125);
                    int topMargin = SystemBarUtils.getStatusBarHeight();
                    lp.setMargins(leftMargin, topMargin, rightMargin, 0);
                }
                tvRelated.setLayoutParams(lp);
                tvRelated.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                tvRelated.setTextColor(parent.getContext().getResources().getColor(isBlackBackground() ? 2131101401 : 2131100250));
                tvRelated.setTypeface(null, Typeface.BOLD);
                tvRelated.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getContext().getResources().getDimension(2131165623));
                tvRelated.setSingleLine();
                tvRelated.setEllipsize(TextUtils.TruncateAt.END);

                holder = new VideoImmerseTextHolder(tvRelated);
                break;
            }
            case 3:
                VideoLiveWithLargeImageCardView mContentView = new VideoLiveWithLargeImageCardView(parent.getContext());
                VideoNormalHolder holderVideo = new VideoNormalHolder(mContentView);
                holder = holderVideo;
                holderVideo.setImmerseView(immerseView);
                holderVideo.setRefreshData(refreshData);
                holderVideo.setActionHelper(new ImmerseVideoCardViewActionHelper(this, null, context, refreshData));
                break;
            default:
                // Undoes the +1000 offset from getUserItemViewType; holders that are
                // AdBaseViewHolder are switched to immersive mode.
                if (viewType > 1000) {
                    holder = viewHolderGenerateHelper.createViewHolder(parent, viewType - 1000);
                    if (holder instanceof AdBaseViewHolder) {
                        ((AdBaseViewHolder) holder).setImmersive();
                    }
                }
                break;
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Lets holders that carry extra data react to entering and leaving the window.
        if (holder instanceof BaseViewHolderWithExtraData) {
            ((BaseViewHolderWithExtraData) holder).onAttach();
        }
    }

    @Override
    public void newNotifyItemChanged(int position) {

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof BaseViewHolderWithExtraData) {
            ((BaseViewHolderWithExtraData) holder).onDetach();
        }
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Guards against a stale position so the dataList.get calls below never throw.
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        switch (getItemViewType(position)) {
            case 0:
                Card videoCard = (Card) dataList.get(position);
                // A null video card is removed from the list, unless the RecyclerView is computing
                // layout, where removing and notifying would be rejected; in that case the bind is
                // skipped.
                if (videoCard == null) {
                    IRefreshList listView = mListView;
                    if (listView != null && listView.getView() instanceof RecyclerView) {
                        RecyclerView rc = (RecyclerView) mListView.getView();
                        if (rc.isComputingLayout()) {
                            return;
                        }
                    }
                    // Removes from the backing list first so the notifyItemRemoved call matches
                    // the new data.
                    dataList.remove(position);
                    notifyItemRemoved(position);
                    return;
                }
                VideoImmerseHolder videoHolder = (VideoImmerseHolder) holder;
                videoHolder.setData(videoCard, position);
                videoHolder.showTopDivider(position == 0);
                // Only position 0 bound while init is still true starts active; later binds of
                // position 0 do not.
                videoHolder.active(position == 0 && init);
                if (videoCard instanceof VideoLiveCard) {
                    // When playback of this live card's URL is already running for the page, the
                    // play button is hidden so it does not cover the video.
                    if (VideoManager.getInstance().isPlayingOnEnterPage(((VideoLiveCard) videoCard).videoUrl)) {
                        videoHolder.mPlayButton.setVisibility(View.GONE);
                    } else {
                        videoHolder.mPlayButton.setVisibility(View.VISIBLE);
                    }
                }

                //只有刚打开页面时的第一条会被激活
                if (init) {
                    init = false;
                }
                break;
            case 1:
                ((VideoImmerseInfoHolder) holder).setData((Integer) dataList.get(position), position);
                break;
            case 2:
                ((VideoImmerseTextHolder) holder).setData((String) dataList.get(position), position);
                break;
            case 3:
                // Same null-card removal rule as the immersive case, for the normal video holder.
                Card videoCard2 = (Card) dataList.get(position);
                if (videoCard2 == null) {
                    IRefreshList listView = mListView;
                    if (listView != null && listView.getView() instanceof RecyclerView) {
                        RecyclerView rc = (RecyclerView) mListView.getView();
                        if (rc.isComputingLayout()) {
                            return;
                        }
                    }
                    dataList.remove(position);
                    notifyItemRemoved(position);
                    return;
                }
                VideoNormalHolder videoChannel = (VideoNormalHolder) holder;
                videoChannel.setData(videoCard2, position);
                if (videoCard2 instanceof VideoLiveCard) {
                    if (VideoManager.getInstance().isPlayingOnEnterPage(((VideoLiveCard) videoCard2).videoUrl)) {
                        videoChannel.mPlayButton.setVisibility(View.GONE);
                    } else {
                        videoChannel.mPlayButton.setVisibility(View.VISIBLE);
                    }
                }
                // Binding a normal video also ends the init phase, although this holder gets no
                // active call.
                if (init) {
                    init = false;
                }
                break;
            default:
                // Ad types are all above 1000, so this covers both dedicated and helper-built ad
                // holders.
                if (getItemViewType(position) > 1000) {
                    final AdvertisementCard advertisementCard = (AdvertisementCard) dataList.get(position);
                    if (holder instanceof AdBaseViewHolder) {
                        AdBaseViewHolder adBaseViewHolder = (AdBaseViewHolder) holder;
                        // The feedback listener is built from the list view's Context, so
                        // setNewsListView must run before ads are bound.
                        adBaseViewHolder.onBindViewHolder(advertisementCard, new AdFeedBackListenerImpl(mListView.getView().getContext(), presenter));
                        //只有刚打开页面时的第一条会被激活
                        boolean needNetworkTipView = position == 0 && init;
                        boolean isInput = true;
                        adBaseViewHolder.active(needNetworkTipView, isInput);
                        // Clicks outside the ad content ask the immerse view to play the ad in
                        // this holder's item view.
                        adBaseViewHolder.addOutClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                immerseView.playVideo(holder.itemView, advertisementCard, true);
                            }
                        });
                        if (init) {
                            init = false;
                        }
                    }
                }
        }
    }

    /**
     * Diffs against the current list, then re-arms init and refreshes the whole list, so the first
     * item bound afterward can be activated again.
     */
    public void setDataList(List<Object> dataList) {
        swapItems(dataList);
        init = true;
        notifyDataSetChanged();
    }

    public final void swapItems(List<Object> newList) {
        // Old and new lists are compared with DiffCallBack before the base class takes the new
        // list.
        DiffCallBack mDiffCallBack = new DiffCallBack(dataList, newList);
        updateData(newList, mDiffCallBack);
    }

    public final void setImmerseView(VideoImmerseContract.View view) {
        this.immerseView = view;
    }

    @Override
    public void resetList(List<Card> datalist, boolean useDiffUtil) {

    }

    @Override
    public void setPresenter(IRefreshPagePresenter<Card> presenter) {

    }

    @Override
    public void setNewsListView(INewsListV2 listView) {
        mListView = listView;
    }

    @Override
    public List<Card> getDatalist() {
        return null;
    }

    @Override
    public boolean isEmpty() {
        // Counts through getItemCount instead of dataList.size, which getNewsCount uses.
        return getItemCount() == 0;
    }

    @Override
    public void onVisibleToUser() {

    }

    @Override
    public void onInVisibleToUser() {

    }

    @Override
    public Object getNewsItem(int position) {
        return dataList.get(position);
    }

    @Override public int getNewsCount() {
        return dataList.size();
    }

    @Override
    public INewsListV2 getNewsList() {
        return mListView;
    }

    /**
     * The view is only checked for null; which row to drop is left to the presenter, which reloads
     * its data.
     */
    @Override
    public void removeRow(View view) {
        if (view == null) {
            return;
        }
        presenter.updateData();
    }

    @androidx.annotation.Nullable
    @Override public IRefreshPagePresenter getPresenter() {
        return presenter;
    }

    /**
     * Compares items only by equals, so a changed item counts as both a move target and unchanged
     * content only when equals says the objects match.
     */
    public static class DiffCallBack extends DiffUtil.Callback {

        public final List<Object> oldList;
        public final List<Object> newList;

        public DiffCallBack(List<Object> oldList, List<Object> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Reuses item identity as content equality, so an item whose equals result is true is
            // never rebound as changed.
            return areItemsTheSame(oldItemPosition, newItemPosition);
        }
    }

    /**
     * The constructor's call resolves to this overload, since its argument has exactly this type;
     * the interface overload taking IRefreshPagePresenter does not store anything.
     */
    public void setPresenter(VideoImmerseContract.Presenter presenter) {
        this.presenter = presenter;
    }

}
