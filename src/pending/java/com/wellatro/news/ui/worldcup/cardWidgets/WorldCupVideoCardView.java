/*
 * Displays a themed topic card: an optional header title with a divider, an image, a two-column
 * grid of video items and a footer tip. setItemData stores the ThemeSpecialTopicCard and fills
 * each part from its contentList and mDisplayInfo. The stored card is what onClick reads later.
 * Clicks on the card or its footer send a tracking event and open the channel named by the card's
 * action, using the user's own channel when one matches.
 */
package com.wellatro.news.ui.worldcup.cardWidgets;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.news.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.ListViewItemData;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseCardView;
import com.wellatro.news.ui.newslist.data.ThemeSpecialTopicCard;
import com.wellatro.news.ui.newthememode.cardview.ThemeSpecialFooterView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.nightmode.widget.YdView;

import unnamed.ChannelNavigator;
import com.wellatro.news.util.DisplayUtils;
import unnamed.EventTracker;
import unnamed.GroupChannelManager;
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import unnamed.ThemeManager;
import unnamed.VideoAdapter;

@NBSInstrumented
public class WorldCupVideoCardView extends NewsBaseCardView implements ThemeManager.ThemeAware {
    private YdTextView titleView;
    private RecyclerView cardList;
    private VideoAdapter adapter;
    private YdNetworkImageView adImage;
    private ThemeSpecialTopicCard topicCard;
    private ThemeSpecialFooterView footerView;
    private YdView divider;


    public WorldCupVideoCardView(Context context) {
        super(context);
        initViews();
    }

    public WorldCupVideoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WorldCupVideoCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        adImage = (YdNetworkImageView) findViewById(R.id.ivAdImage);
        titleView = (YdTextView) findViewById(R.id.tvTitle);
        cardList = (RecyclerView) findViewById(R.id.rvList);
        footerView = (ThemeSpecialFooterView) findViewById(R.id.footer);
        // The footer and the whole card both use this view as their listener, so a tap on either
        // runs onClick.
        footerView.setOnClickListener(this);
        divider = (YdView) findViewById(R.id.subTitleDivideLine);
        // Two columns, and setItemData only ever passes at most two items, so the grid shows one row.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        // Only the 3 dp gap is nonzero; the other two spacing values are 0.
        cardList.addItemDecoration(new HorizontalSpaceItemDecoration(DisplayUtils.dpToPx(3.0F), 0, 0));
        cardList.setLayoutManager(layoutManager);
        adapter = new VideoAdapter(getContext());
        cardList.setAdapter(adapter);
        setOnClickListener(this);
    }

    public void setItemData(ListViewItemData itemData) {
        // A null item, or one carrying another card type, leaves the view and topicCard unchanged.
        if (itemData != null && itemData.card instanceof ThemeSpecialTopicCard) {
            topicCard = (ThemeSpecialTopicCard) itemData.card;
            // At most the first two entries of contentList are shown. The adapter
            // gets a view backed by contentList, not a copy.
            adapter.setCards(topicCard.contentList.subList(0, Math.min(2, topicCard.contentList.size())));
            // The image URL is set on every bind, so it replaces whatever image the view showed
            // before.
            adImage.setImageUrl(topicCard.mDisplayInfo.adImage, 0, false);
            // TextUtils.isEmpty treats null and empty alike. Title and divider become INVISIBLE
            // rather than GONE, so they keep their space and the rest of the card does not shift.
            if (TextUtils.isEmpty(topicCard.mDisplayInfo.headerName)) {
                divider.setVisibility(INVISIBLE);
                titleView.setVisibility(INVISIBLE);
            } else {
                divider.setVisibility(VISIBLE);
                titleView.setVisibility(VISIBLE);
                titleView.setText(topicCard.mDisplayInfo.headerName);
            }
            if (footerView != null) {
                footerView.setTipText(topicCard.mDisplayInfo.footerTitle, true);
            }
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.card_worldcup_video_cardview;
    }

    @Override
    public void onThemeChanged() {
        // Reapplies the current theme to this view through the shared ThemeManager instance.
        ThemeManager.getInstance().applyTheme((View) this);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A tap before any card is bound, or on a card without display info, only passes through
        // the instrumentation calls.
        if (topicCard != null && topicCard.mDisplayInfo != null) {
            new EventTracker.EventBuilder(209).setPage(3001).setCard(813).send();
            String action = topicCard.mDisplayInfo.action;
            Channel channel = GroupChannelManager.getInstance().findUserChannel(action);
            // Fall back to a temporary channel when the user has not subscribed to it
            if (channel == null) {
                // The temporary channel uses the action as both id and fromId and gets a fixed
                // name, so the navigator can open it even though it is not one of the user's
                // channels.
                channel = new Channel();
                channel.id = action;
                channel.fromId = action;
                channel.name = "视频";
                channel.unshareFlag = false;
            }
            // The cast requires this view's context to be an Activity.
            ChannelNavigator.openChannel((Activity) context, channel, "");
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
