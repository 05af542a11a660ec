/*
 * Renders a recommendation card as a header title above a horizontal list of recommended articles.
 * setItemData stores the card, lazily builds the list and adapter through initWidgets, and fills
 * the adapter with a leading placeholder entry followed by the card's items. A card that is not
 * expanded and not yet in the static requestExpandDocs list first shows a collapsed list, then
 * grows it with a height animation after 100 ms. Exposure of visible items is reported 500 ms
 * after each bind and whenever horizontal scrolling settles. onInterceptTouchEvent decides, from
 * the drag direction, whether the parent list may take over the gesture.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.BestArticleRecCard;
import com.wellatro.news.ui.newslist.viewholder.BestArticleRecItemAdapter;
import com.wellatro.news.ui.newslist.viewholder.base.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class BestArticleRecCardView extends LinearLayout {
    /**
     * Runs the delayed expand step; its pending callbacks are dropped in onDetachedFromWindow, so
     * a detached card never expands late.
     */
    public final Handler handler = new Handler();

    public Context mContext;
    public RecyclerView mCardList;
    public TextView cardTitle;
    public BestArticleRecItemAdapter mAdapter;
    public Card articleRecCard;
    public ActionHelperRelatedData relatedData;
    /**
     * Reused across binds: cleared and refilled in setItemData, shared with the adapter and passed
     * to the exposure reporter.
     */
    public final List<BestArticleRecCard.RecCardItem> recCardItems = new ArrayList();
    public int layoutPosition;

    /**
     * Guard so initWidgets builds the list, adapter and scroll listener only on the first bind.
     */
    public boolean initWeight;
    public int mTouchSlop;
    /**
     * Press position from ACTION_DOWN; moves are measured from this point, not from the previous
     * move event.
     */
    public float mLastMotionY;
    public float mLastMotionX;

    public BestArticleRecCardView(Context context) {
        super(context);
        init(context);
    }

    public BestArticleRecCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BestArticleRecCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Keeps horizontal drags inside this card and lets clearly vertical drags go to the parent.
     * Example with touch slop 8: dx 10, dy 15 keeps the gesture because 10 >= 7.5, while dx 5, dy
     * 20 releases it because 5 < 10 and 20 > 5.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        if (null != parent) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    final int xDiff = (int) Math.abs(ev.getX() - mLastMotionX);
                    final int yDiff = (int) Math.abs(ev.getY() - mLastMotionY);
                    // Any horizontal movement of at least one whole pixel counts, while vertical
                    // movement must pass the touch slop.
                    final boolean xMoved = xDiff > 0;
                    final boolean yMoved = yDiff > mTouchSlop;


                    if (xMoved) {
                        // Keep the gesture for horizontal scrolling unless the move is clearly vertical
                        if (!yMoved || xDiff >= 0.5 * yDiff) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        } else if (yDiff > xDiff) {
                            parent.requestDisallowInterceptTouchEvent(false);
                        }
                    } else if (yMoved) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    } else if (yDiff == 0 && xDiff == 0) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    mLastMotionY = ev.getY();
                    mLastMotionX = ev.getX();
                    break;
            }
        }
        // Only requests to the parent change here; interception itself is left to LinearLayout.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    public final void init(Context context) {
        mContext = context;
        // Slop comes from the system configuration, scaled for the screen density.
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        LayoutInflater.from(context).inflate(R.layout.card_best_article_rec, this);
    }

    /**
     * Static, so card ids recorded here stay recorded for as long as the class is loaded, across
     * every view instance. A card already in it is shown expanded at once on later binds.
     */
    public static final List<String> requestExpandDocs = new ArrayList<>();

    /**
     * 内容推荐呈现逻辑：
     * 1、未展开且未记录过的卡片，先隐藏列表，延时后以动画展开，并记录该卡片
     * 2、已展开或已记录过的卡片，直接显示列表
     */
    public void setItemData(final Card card, ActionHelperRelatedData relatedData, int pos) {
        // Other card types are ignored and the view keeps its previous content.
        if (!(card instanceof BestArticleRecCard))
            return;
        articleRecCard = card;
        this.relatedData = relatedData;
        layoutPosition = pos;
        // Must follow the two assignments above, because the adapter is built from
        // relatedData.refreshData and the current card on the first call.
        initWidgets();

        BestArticleRecCard recCard = (BestArticleRecCard) card;
        // With an empty reason the title keeps whatever text it already had.
        if (!TextUtils.isEmpty(recCard.recommendedReason)) {
            cardTitle.setText(recCard.recommendedReason);
        }


        recCardItems.clear();
        // Fixed first entry in front of the real items, so the list always has one more entry than
        // the card supplies.
        recCardItems.add(new BestArticleRecCard.RecCardItem(0));

        List<BestArticleRecCard.RecCardItem> items = recCard.getRecCardItems();
        for (Card c : items) {
            // Each item takes the channel source id of its parent card before it is shown.
            c.channelFromId = card.channelFromId;
        }
        recCardItems.addAll(items);
        mAdapter.setList(recCardItems);
        mCardList.scrollToPosition(0);

        // First showing: the list is collapsed, and the expand runs 100 ms later on the view's
        // handler.
        if (!recCard.expand && !requestExpandDocs.contains(card.id)) {
            mCardList.setVisibility(GONE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The flag is checked again because it may have been set between posting and
                    // running; the card is marked expanded and recorded either way.
                    if (!((BestArticleRecCard) card).expand) {
                        AnimationTool.expand(mCardList);
                    }
                    ((BestArticleRecCard) card).expand = true;
                    requestExpandDocs.add(card.id);
                }
            }, 100);
        } else {
            recCard.expand = true;
            mCardList.setVisibility(VISIBLE);
        }
        // Exposure is reported once the list has had 500 ms to lay out, using the layout manager's
        // visible range.
        mCardList.postDelayed(new Runnable() {
            @Override
            public void run() {
                storageCardExposeOnlineInfo(mCardList.getLayoutManager());
            }
        }, 500);
    }

    public final void initWidgets() {
        if (initWeight)
            return;
        initWeight = true;
        cardTitle = findViewById(R.id.card_title);
        mCardList = findViewById(R.id.card_rec_list);
        // Horizontal and not reversed, so position 0 is the leftmost item.
        mCardList.setLayoutManager(new LinearLayoutManager(mContext, HORIZONTAL, false));
        mCardList.setFocusable(false);
        mAdapter = new BestArticleRecItemAdapter(getContext(), new RecyclerViewAdapter.MultiItemType() {
            @Override
            public int getLayoutId(int viewType) {
                // View type 0 gets the header layout and every other type gets the normal item
                // layout.
                if (viewType == 0) {
                    return R.layout.card_best_article_rec_header_item;
                } else {
                    return R.layout.card_best_article_rec_item;
                }
            }
        }, relatedData.refreshData, articleRecCard);
        mCardList.setAdapter(mAdapter);
        mCardList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reports only when scrolling stops, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    storageCardExposeOnlineInfo(recyclerView.getLayoutManager());
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public final void storageCardExposeOnlineInfo(@Nullable RecyclerView.LayoutManager layoutManager) {
        CardExposeReporter
                .getInstance()
                .storageCardViewInfo(relatedData.refreshData, layoutManager, layoutPosition, articleRecCard, recCardItems);
    }


    public static class AnimationTool {

        /**
         * Grows a view from 1 pixel to its measured height, then hands the height back to
         * WRAP_CONTENT at the end so later content changes can resize it.
         */
        public static void expand(final View v) {
            v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final int targetHeight = v.getMeasuredHeight();

            // Height is set before the view becomes visible, so it appears collapsed instead of at
            // full size.
            v.getLayoutParams().height = 1;
            v.setVisibility(View.VISIBLE);
            Animation a = new Animation() {
                @Override
                public void applyTransformation(float interpolatedTime, Transformation t) {
                    v.getLayoutParams().height = interpolatedTime == 1
                            ? ViewGroup.LayoutParams.WRAP_CONTENT
                            : (int) (targetHeight * interpolatedTime);
                    v.requestLayout();
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };

            // Duration is the target height in dp, in milliseconds: 300 px at density 2.0 gives
            // 150 ms. A zero height gives a zero duration.
            a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
            v.startAnimation(a);
        }

    }
}
