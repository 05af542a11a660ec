/*
 * Recycler holder variant of the topic video card, with exposure reporting added. onBind stores
 * the card and the callback, then fills the header, image, grid and footer from them. A click on
 * the item or the footer opens the card's channel. reportExposure passes the grid's layout
 * manager, this holder's position and the card's content to ExposureManager, and runs 500 ms after
 * the holder attaches and whenever grid scrolling comes to rest. Both reports read fields set in
 * onBind, so they depend on a bind having happened first.
 */
package com.wellatro.news.ui.worldcup.cardWidgets;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.news.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.ThemeSpecialTopicCard;
import com.wellatro.news.ui.newthememode.cardview.ThemeSpecialFooterView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.nightmode.widget.YdView;

import unnamed.BaseCardViewHolder;
import unnamed.CardCallback;
import unnamed.ChannelNavigator;
import com.wellatro.news.util.DisplayUtils;
import unnamed.EventTracker;
import unnamed.ExposureManager;
import unnamed.GroupChannelManager;
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import unnamed.VideoAdapter;

@NBSInstrumented
public class WorldCupVideoViewHolder extends BaseCardViewHolder<ThemeSpecialTopicCard, CardCallback> implements View.OnClickListener {
    RecyclerView recyclerView;
    private YdTextView titleView;
    private VideoAdapter adapter;
    private YdNetworkImageView adImage;
    private ThemeSpecialTopicCard topicCard;
    private ThemeSpecialFooterView footerView;
    private YdView divider;
    /**
     * Its refreshData is forwarded with every exposure report.
     */
    private CardCallback callback;


    public WorldCupVideoViewHolder(ViewGroup parent) {
        super(parent, R.layout.card_worldcup_video_cardview);
        initViews();
    }

    private void initViews() {
        adImage = (YdNetworkImageView) findViewById(R.id.ivAdImage);
        titleView = (YdTextView) findViewById(R.id.tvTitle);
        recyclerView = (RecyclerView) findViewById(R.id.rvList);
        footerView = (ThemeSpecialFooterView) findViewById(R.id.footer);
        footerView.setOnClickListener(this);
        divider = (YdView) findViewById(R.id.subTitleDivideLine);
        // Two columns, and onBind only ever passes at most two items, so the grid shows one row.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(DisplayUtils.dpToPx(3.0F), 0, 0));
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VideoAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // The whole item and the footer share this listener, so a tap on either opens the channel.
        itemView.setOnClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Report the visible items once scrolling has stopped
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The layout manager passed here belongs to the grid, so the report covers the
                    // items visible after the scroll settled.
                    reportExposure(recyclerView.getLayoutManager());
                }
            }
        });
    }

    @Override
    public void onBind(ThemeSpecialTopicCard data,CardCallback h) {
        // Both fields are replaced on every bind and are read later by onClick and reportExposure.
        callback=h;
        topicCard = data;
        // At most the first two entries of contentList are shown.
        adapter.setCards(topicCard.contentList.subList(0, Math.min(2, topicCard.contentList.size())));
        adImage.setImageUrl(topicCard.mDisplayInfo.adImage, 0, false);
        // A null or empty header name hides the title and divider but keeps their space in the
        // layout.
        if (TextUtils.isEmpty(topicCard.mDisplayInfo.headerName)) {
            divider.setVisibility(View.INVISIBLE);
            titleView.setVisibility(View.INVISIBLE);
        } else {
            divider.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(topicCard.mDisplayInfo.headerName);
        }
        if (footerView != null) {
            footerView.setTipText(topicCard.mDisplayInfo.footerTitle, true);
        }
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        // Posting on the list runs the report on the UI thread 500 ms after attach instead of
        // during the attach call itself.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                reportExposure(recyclerView.getLayoutManager());
            }
        }, 500);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A tap before any bind, or on a card without display info, only passes through the
        // instrumentation calls.
        if (topicCard != null && topicCard.mDisplayInfo != null) {
            new EventTracker.EventBuilder(209).setPage(3001).setCard(813).send();
            String action = topicCard.mDisplayInfo.action;
            Channel channel = GroupChannelManager.getInstance().findUserChannel(action);
            // Fall back to a temporary channel when the user has not subscribed to it
            if (channel == null) {
                // The temporary channel uses the action as both id and fromId and gets a fixed
                // name, so the navigator can open it without it being in the user's list.
                channel = new Channel();
                channel.id = action;
                channel.fromId = action;
                channel.name = "视频";
                channel.unshareFlag = false;
            }
            // The cast requires the holder's context to be an Activity.
            ChannelNavigator.openChannel((Activity) getContext(), channel, "");
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    void reportExposure(RecyclerView.LayoutManager llm) {
        // getLayoutPosition is the holder's current place in its parent list, so the report ties
        // the visible videos to where this card sits.
        ExposureManager.getInstance().reportVisibleItems(callback.refreshData, llm, getLayoutPosition(), topicCard, topicCard.contentList);
    }
}
