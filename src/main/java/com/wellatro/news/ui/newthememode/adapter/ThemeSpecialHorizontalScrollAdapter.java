/*
 * Feeds a horizontal RecyclerView with the child items of one card, plus an optional trailing
 * find-more footer. setData builds the item list through ThemeCardListUtil, getItemViewType
 * reports each item's displayCard, onCreateViewHolder maps that code to a layout and holder class,
 * and onBindViewHolder binds by pairing the holder class with the runtime type of the stored
 * action helper. When the footer is enabled, the adapter registers as the recycler's
 * last-item-visible listener, so drag events stretch the footer and a release past a threshold
 * launches a destination chosen by helper type. addFindMoreView or noFindMoreView must run before
 * setData, because setData reads the flag to decide whether to append the footer item.
 */
package com.wellatro.news.ui.newthememode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.news.ui.newslist.cardWidgets.boilinglist.BoilingListActionHelper;
import com.wellatro.news.ui.newslist.cardWidgets.hotfocus.HotFocusActionHelper;
import com.wellatro.news.ui.newslist.cardWidgets.hotfocus.HotFocusItemViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.videocollection.VideoCollectionChildViewHolder;
import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;
import com.wellatro.news.ui.newthememode.ThemeItemData;
import com.wellatro.news.ui.newthememode.TouchEventDealSelfRecyclerView;
import com.wellatro.news.ui.newthememode.presenter.ThemeCenterActionHelper;
import com.wellatro.news.ui.newthememode.presenter.ThemeSpecialTopicActionHelper;
import com.wellatro.news.ui.newthememode.utils.ThemeCardListUtil;
import com.wellatro.news.ui.newthememode.viewholder.ThemeCenterBigViewHolder;
import com.wellatro.news.ui.newthememode.viewholder.ThemeSpecialArticlePicChildViewHolder;
import com.wellatro.news.ui.newthememode.viewholder.ThemeSpecialComplexGraphic2ChildViewHolder;
import com.wellatro.news.ui.newthememode.viewholder.ThemeSpecialComplexGraphicChildViewHolder;
import com.wellatro.news.ui.newthememode.viewholder.ThemeSpecialFindMoreViewHolder;
import com.wellatro.news.ui.newthememode.viewholder.ThemeSpecialJokeBeautyChildViewHolder;
import com.wellatro.news.ui.newthememode.viewholder.ThemeSpecialKuaiShouChild2ViewHolder;
import com.wellatro.news.ui.newthememode.viewholder.ThemeSpecialKuaiShouChild3ViewHolder;
import com.wellatro.news.ui.newthememode.viewholder.ThemeSpecialKuaiShouChildViewHolder;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.report.Report;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题Card下横滑的Adapter
 */

public class ThemeSpecialHorizontalScrollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        TouchEventDealSelfRecyclerView.OnLastItemVisibleListener {
    public final LayoutInflater mInflater;
    public final Context mContext;

    /**
     * Backing list shared by setData, getItemViewType and onBindViewHolder, which each synchronize
     * on it; the field is final, so it is cleared and refilled rather than replaced.
     */
    public final List<ThemeItemData> mList = new ArrayList<>();


    /**
     * Card passed to the latest setData call.
     */
    public Card mCard;

    /**
     * Card used for the short-video launch and log in onLastItemVisible; it stays null until
     * setLastVideoCard is called.
     */
    public Card mLastCard;

    public boolean hasFindMoreView;//是否有松开查看的View

    /**
     * Helper from the latest setData call; its runtime type decides both which holders get bound
     * and what a footer release opens.
     */
    public BaseCardViewActionHelper mHelper;

    /**
     * Handed only to ThemeSpecialKuaiShouChild3ViewHolder, for view type 10.
     */
    public OnItemClickListener listener;


    /**
     * Set whenever a type-4 holder is created, so it points at the most recently inflated footer;
     * onLastItemVisible does nothing while it is null.
     */
    public ThemeSpecialFindMoreViewHolder findMoreViewHolder;

    public interface OnItemClickListener {
        void onItemClicked(int position);
    }


    public ThemeSpecialHorizontalScrollAdapter(Context mContext) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }

    /**
     * Overload that passes minShowCount as the target count too, so the minimum and target counts
     * are the same.
     */
    public void setData(Card card, int startIndex, int minShowCount, BaseCardViewActionHelper helper) {
        setData(card, startIndex, minShowCount, minShowCount, helper);
    }

    public void setLastVideoCard(Card card) {
        mLastCard = card;
    }

    /**
     * 设置数据
     *
     * @param card         专题Card
     * @param startIndex   取专题下的第几个数据
     * @param minShowCount 专题下要显示几条数据
     * @param helper       帮助类
     */
    public void setData(Card card, int startIndex, int minShowCount, int targetShowCount, BaseCardViewActionHelper helper) {
        // Card and helper are stored before the list is rebuilt, so rebinds triggered by the
        // notify below already see the new helper.
        this.mCard = card;
        this.mHelper = helper;
        synchronized (mList) {
            mList.clear();
            mList.addAll(ThemeCardListUtil.buildDataList(card, startIndex, minShowCount, targetShowCount));
            // Appends the footer as an item with view type 4 and no data; whether this happens
            // depends on the flag set by addFindMoreView or noFindMoreView before this call.
            if (isHasFindMoreView()) {
                mList.add(new ThemeItemData(4, null));
            }
            // Full refresh, so RecyclerView rebinds every visible position rather than animating
            // changes.
            notifyDataSetChanged();
        }

    }

    /**
     * Removes the item at the given index and refreshes everything; the index must lie inside the
     * current list.
     */
    public void updateData(int postion) {
        mList.remove(postion);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        synchronized (mList) {
            // Positions outside the list report -1, which no case in onCreateViewHolder matches,
            // so such a position gets a plain BaseHolder.
            if (position >= 0 && position < mList.size()) {
                ThemeItemData data = mList.get(position);
                return data.displayCard;
            } else {
                return -1;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        View view;
        // Maps displayCard codes to layouts and holders; codes 2 and 7 share one holder, and code
        // 5 and any unlisted code fall through to BaseHolder.
        switch (viewType) {
            case 0:
                view = mInflater.inflate(2131559579, parent, false);
                holder = new ThemeSpecialArticlePicChildViewHolder(view);
                break;
            case 1:
                view = mInflater.inflate(2131559582, parent, false);
                holder = new ThemeSpecialComplexGraphicChildViewHolder(view);
                break;
            case 2:
            case 7:
                view = mInflater.inflate(2131559586, parent, false);
                holder = new ThemeSpecialKuaiShouChild2ViewHolder(view);
                break;
            case 3:
                view = mInflater.inflate(2131559585, parent, false);
                holder = new ThemeSpecialJokeBeautyChildViewHolder(view);
                break;
            // Type 4 is the footer appended by setData; its holder is also kept for the drag
            // callback.
            case 4:
                view = mInflater.inflate(2131559584, parent, false);
                holder = new ThemeSpecialFindMoreViewHolder(view);
                findMoreViewHolder = (ThemeSpecialFindMoreViewHolder) holder;
                break;
            case 6:
                view = mInflater.inflate(2131559581, parent, false);
                holder = new ThemeCenterBigViewHolder(view);
                break;
            case 8:
                view = mInflater.inflate(2131559583, parent, false);
                holder = new ThemeSpecialComplexGraphic2ChildViewHolder(view);
                break;
            case 9:
                view = mInflater.inflate(2131559472, parent, false);
                holder = new HotFocusItemViewHolder(view);
                break;
            case 10:
                view = mInflater.inflate(2131559587, parent, false);
                holder = new ThemeSpecialKuaiShouChild3ViewHolder(view, listener);
                break;
            case 11:
                view = mInflater.inflate(2131559597, parent, false);
                holder = new VideoCollectionChildViewHolder(view);
                break;
            default:
                holder = new BaseHolder(mContext);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the lookup is synchronized; binding happens after the lock is released.
        ThemeItemData data;
        synchronized (mList) {
            data = mList.get(position);
        }

        // Each branch needs both the holder class and a matching helper type, so a holder whose
        // helper type does not match is left unbound; the VideoCollectionChildViewHolder branch
        // alone binds with any helper.
        if (holder instanceof ThemeSpecialArticlePicChildViewHolder && mHelper instanceof ThemeSpecialTopicActionHelper) {
            ((ThemeSpecialArticlePicChildViewHolder) holder).onBind(data, position, (ThemeSpecialTopicActionHelper) mHelper);
        } else if (holder instanceof ThemeSpecialComplexGraphicChildViewHolder && mHelper instanceof ThemeSpecialTopicActionHelper) {
            ((ThemeSpecialComplexGraphicChildViewHolder) holder).onBind(data, position, (ThemeSpecialTopicActionHelper) mHelper);
        } else if (holder instanceof ThemeSpecialKuaiShouChildViewHolder && mHelper instanceof ThemeSpecialTopicActionHelper) {
            ((ThemeSpecialKuaiShouChildViewHolder) holder).onBind(data, position, (ThemeSpecialTopicActionHelper) mHelper);
        } else if (holder instanceof ThemeSpecialJokeBeautyChildViewHolder && mHelper instanceof ThemeSpecialTopicActionHelper) {
            ((ThemeSpecialJokeBeautyChildViewHolder) holder).onBind(data, position, (ThemeSpecialTopicActionHelper) mHelper);
        } else if (holder instanceof ThemeCenterBigViewHolder && mHelper instanceof ThemeCenterActionHelper) {
            ((ThemeCenterBigViewHolder) holder).onBindData(data, position, (ThemeCenterActionHelper) mHelper);
        } else if (holder instanceof ThemeSpecialKuaiShouChild2ViewHolder && mHelper instanceof ThemeSpecialTopicActionHelper) {
            ((ThemeSpecialKuaiShouChild2ViewHolder) holder).onBind(data, position, (ThemeSpecialTopicActionHelper) mHelper);
        } else if (holder instanceof ThemeSpecialKuaiShouChild3ViewHolder && mHelper instanceof ThemeSpecialTopicActionHelper) {
            ((ThemeSpecialKuaiShouChild3ViewHolder) holder).onBind(data, position, (ThemeSpecialTopicActionHelper) mHelper);
        } else if (holder instanceof ThemeSpecialComplexGraphic2ChildViewHolder && mHelper instanceof ThemeSpecialTopicActionHelper) {
            ((ThemeSpecialComplexGraphic2ChildViewHolder) holder).onBind(data, position, (ThemeSpecialTopicActionHelper) mHelper);
        } else if (holder instanceof HotFocusItemViewHolder && mHelper instanceof HotFocusActionHelper) {
            ((HotFocusItemViewHolder) holder).onBind(data, position, (HotFocusActionHelper) mHelper);
        } else if (holder instanceof VideoCollectionChildViewHolder) {
            ((VideoCollectionChildViewHolder) holder).onBind(data, position, mHelper);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Returns null for positions past the end, so callers can probe one past the last item.
     */
    public ThemeItemData getItem(int position) {
        if (position > mList.size() - 1) {
            return null;
        }
        return mList.get(position);
    }

    /**
     * Registers this adapter for drag callbacks only when the recycler is a
     * TouchEventDealSelfRecyclerView; the flag is set either way and takes effect on the next
     * setData.
     */
    public void addFindMoreView(RecyclerView recyclerView) {
        if (recyclerView instanceof TouchEventDealSelfRecyclerView) {
            ((TouchEventDealSelfRecyclerView) recyclerView).setOnLastItemVisibleListener(this);
        }
        hasFindMoreView = true;
    }

    /**
     * Clears the drag listener and the flag; the footer already in mList stays until the next
     * setData.
     */
    public void noFindMoreView(RecyclerView recyclerView) {
        if (recyclerView instanceof TouchEventDealSelfRecyclerView) {
            ((TouchEventDealSelfRecyclerView) recyclerView).setOnLastItemVisibleListener(null);
        }
        hasFindMoreView = false;
    }


    public boolean isHasFindMoreView() {
        return hasFindMoreView;
    }

    @Override
    public void onLastItemVisible(MotionEvent event, int itemRightMarginScreen, int lastitemRightMarginScreen) {
        if (findMoreViewHolder == null) {
            return;
        }
        // Assumes the footer root sits inside a RelativeLayout; any other parent type would make
        // this cast throw.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) findMoreViewHolder.llFooterRoot.getLayoutParams();
        int moveDistance = 0;
        // While the last item's right margin exceeds the default width, the footer grows by the
        // change since the previous event. For example, with a default width of 100 and the margin
        // going from 120 to 130, the width grows by 10 and moveDistance becomes 30.
        if (itemRightMarginScreen > ThemeSpecialFindMoreViewHolder.DEFAULT_WIDTH) {
            layoutParams.width += (itemRightMarginScreen - lastitemRightMarginScreen);
            moveDistance = itemRightMarginScreen - ThemeSpecialFindMoreViewHolder.DEFAULT_WIDTH;
        } else {
            // Once the margin is back at or under the default width, the footer snaps to that
            // width and moveDistance stays 0.
            layoutParams.width = ThemeSpecialFindMoreViewHolder.DEFAULT_WIDTH;
        }

        findMoreViewHolder.llFooterRoot.setLayoutParams(layoutParams);
        findMoreViewHolder.llFooterRoot.setMoveDistance(moveDistance);
        findMoreViewHolder.llFooterRoot.invalidate();

        // The 45 dp threshold is converted to pixels so it holds across screen densities; past it
        // the label switches to the release prompt.
        if (layoutParams.width > DensityUtil.dp2px(45.0f)) {
            findMoreViewHolder.tvMore.setText("松开查看");
            // A launch happens only on finger release and only when the list holds more than one
            // item, which with a footer means at least one real item.
            if (event.getAction() == MotionEvent.ACTION_UP && mList.size() > 1) {
                if (mHelper instanceof ThemeSpecialTopicActionHelper) {
                    // When the first item's displayCard is 2 or 10 and the footer is enabled, a
                    // report is submitted and the short-video page opens from mLastCard; otherwise
                    // the channel or video of the first item is opened.
                    if (isHasFindMoreView() && (mList.get(0).displayCard == 2 || mList.get(0).displayCard == 10)) {
                        //快手点击跳转小视频专题左滑日志上报
                        new Report.Builder(145)
                                .page(17)
                                .card(6623)
                                .eventId("YD_O_1636029603026")
                                .submit();
                        ((ThemeSpecialTopicActionHelper) mHelper).launchVineUsingRelatedNewsV2Source(mContext, 0, mLastCard);
                        ((ThemeSpecialTopicActionHelper) mHelper).reportLog(300, mLastCard);
                    } else {
                        ((ThemeSpecialTopicActionHelper) mHelper).launchChannelOrVideo(mContext, mList.get(0).data, null, 0, 300);
                    }
                } else if (mHelper instanceof ThemeCenterActionHelper) {
                    ((ThemeCenterActionHelper) mHelper).switchToTheme(mContext);
                } else if (mHelper instanceof HotFocusActionHelper) {
                    ((HotFocusActionHelper) mHelper).launchMore(false);
                } else if (mHelper instanceof BoilingListActionHelper) {
                    ((BoilingListActionHelper) mHelper).launchVine(mContext, -1);
                }

                // After 500 ms the footer's offset is reset and redrawn, so it returns to its
                // resting position after a launch.
                findMoreViewHolder.llFooterRoot.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        findMoreViewHolder.llFooterRoot.setMoveDistance(0);
                        findMoreViewHolder.llFooterRoot.invalidate();
                    }
                }, 500L);
            }
        } else {
            // Below the threshold the label shows the default see-more text, and a release does
            // nothing.
            findMoreViewHolder.tvMore.setText("查看更多");
        }
    }

    /**
     * Only HotFocusItemViewHolder is told when it is attached; other holders get only the default
     * behaviour.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if(holder instanceof HotFocusItemViewHolder){
            ((HotFocusItemViewHolder) holder).onAttach();
        }
    }

    /**
     * Counterpart to the attach hook, telling a HotFocusItemViewHolder that it has left the
     * window.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if(holder instanceof HotFocusItemViewHolder){
            ((HotFocusItemViewHolder) holder).onDetach();
        }
    }
}
