/*
 * Shows a feed card with a scrolling list of recommended media accounts and a "more" link to the
 * full listing. The presenter given to the base class is held as actionHelper, and it is wired
 * both to this holder as its view and to the list adapter, so item actions go through it. Exposure
 * of visible list items goes to the CardExposeReporter singleton each time the list comes to rest,
 * and once 500 ms after the card is attached. Each attach also restarts the arrow animation, and
 * the list's event bus registration is dropped on both detach and recycle.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaRecommendCard;
import com.wellatro.news.ui.yidianhao.feed.viewholder.RecommendWellatroHaoItemAdapter;
import com.wellatro.news.ui.yidianhao.feed.viewholder.WeMediaCardContract;
import com.wellatro.news.ui.yidianhao.feed.viewholder.WeMediaCardPresenter;
import com.wellatro.news.ui.yidianhao.recommend.RecommendWeMediaConstants;
import com.wellatro.news.ui.yidianhao.recommend.RecommendWeMediaRecyclerView;
import com.wellatro.report.Report;

public class RecommendWeMediaCardViewHolder extends BaseItemViewHolderWithExtraData<WeMediaRecommendCard, WeMediaCardPresenter<WeMediaRecommendCard>> implements View.OnClickListener, WeMediaCardContract.View {

    public final RecommendWeMediaRecyclerView mChnList;
    public final ImageView mArrowImage;
    public final RecommendWellatroHaoItemAdapter mAdapter;

    public RecommendWeMediaCardViewHolder(ViewGroup parent) {
        // The presenter built here is the one used below as actionHelper; it receives this holder
        // as its view right away.
        super(parent, R.layout.layout_recommend_wemedia_card, new WeMediaCardPresenter());
        actionHelper.setView(this);

        mChnList = (RecommendWeMediaRecyclerView) findViewById(R.id.rv_channel_list);
        findViewById(R.id.tv_more).setOnClickListener(this);
        mArrowImage = (ImageView) findViewById(R.id.anchor_right_view);

        mAdapter = new RecommendWellatroHaoItemAdapter(getContext());
        mChnList.bindAdapter(mAdapter);
        // Gives the adapter the same presenter, so taps on list items go through actionHelper.
        mAdapter.setPresenter(actionHelper);

        mChnList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure is stored only when scrolling stops, not on every scrolled frame.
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

    @Override
    public void onBindViewHolder(WeMediaRecommendCard weMediaRecommendCard, ActionHelperRelatedData actionHelperRelatedData) {
        super.onBindViewHolder(weMediaRecommendCard, actionHelperRelatedData);
        actionHelper.setData(weMediaRecommendCard);
        mAdapter.setCard(weMediaRecommendCard);
        // The refresh data comes from the related data passed into this bind.
        mAdapter.setRefreshData(actionHelperRelatedData.refreshData, card);
    }

    @Override
    public void updateThumbUI() {
    }

    /**
     * The presenter's results are shown only while this holder's card is on screen (attached).
     */
    @Override
    public boolean isAlive() {
        return itemView.isAttachedToWindow();
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // Runs once, 500 ms after each attach, so exposure is stored even if the user never
        // scrolls the list.
        mChnList.postDelayed(new Runnable() {
            @Override
            public void run() {
                storageCardExposeOnlineInfo(mChnList.getLayoutManager());
            }
        }, 500);
        startRightAnchorViewAnimation();
    }

    public final void startRightAnchorViewAnimation() {
        if (null != mArrowImage) {
            // The duration (700 ms) and the linear interpolator set here replace those from the
            // resource; the animation restarts on every attach.
            Animation horizontalAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_right_anchor_view);
            horizontalAnimation.setDuration(700);
            horizontalAnimation.setInterpolator(new LinearInterpolator());
            mArrowImage.startAnimation(horizontalAnimation);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_more) {
            // The click is reported with the card's page id before the listing screen opens.
            new Report.Builder(801).card(718).pageId(card.pageId).submit();
            RecommendWeMediaConstants.launchWeMediaPlaze(getContext());
        }
    }

    @Override
    public void onDetach() {
        // Unregistered in both the detach and the recycle paths, whichever happens first.
        mChnList.unRegisterEventBus();
        super.onDetach();
    }

    @Override
    public void onRecycled() {
        mChnList.unRegisterEventBus();
        super.onRecycled();
    }

    public final void storageCardExposeOnlineInfo(RecyclerView.LayoutManager mChnListLayoutManager) {
        // Passes the refresh data, the layout manager (for the visible range), this holder's
        // layout position, the card and its channel list.
        CardExposeReporter.getInstance().storageCardViewInfo(relatedData.refreshData, mChnListLayoutManager, getLayoutPosition(), card, card.getChannelList());
    }
}
