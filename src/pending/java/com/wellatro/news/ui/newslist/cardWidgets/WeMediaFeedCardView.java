/*
 * Shows one followed channel in a feed row: its avatar, name, a description line and an article
 * title. setItemData accepts only a WeMediaItem, stores it with its position, then fills the
 * views. Tapping the row opens the item's article URL in a web view and reports the click with the
 * channel's source type, id and name. The follow button in the layout is always hidden.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellatro.news.R;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.nightmode.widget.YdTextView;

import unnamed.ActionTracker;
import unnamed.ChannelTag;
import unnamed.CardItem;
import com.wellatro.report.ReportProxy;
import unnamed.UserManager;
import unnamed.WeMediaItem;

public class WeMediaFeedCardView extends RelativeLayout implements View.OnClickListener {
    /**
     * 图标
     */
    private YdRoundedImageView avatarImage;
    /**
     * Stays null until setItemData succeeds, and reportClick reads its channelInfo.
     */
    private WeMediaItem itemData = null;
    private YdTextView titleView;
    private YdTextView descView;
    private TextView articleTitleView;
    private YdTextView newFlagView, lessCounterView, moreCounterView;
    private int position;
    /**
     * Makes bindViews run its lookups and click wiring only once, although both a constructor and
     * setItemData call it.
     */
    private boolean initialized = false;

    public WeMediaFeedCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindLayout();
        bindViews();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public WeMediaFeedCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        bindLayout();
        bindViews();
    }

    public WeMediaFeedCardView(Context context) {
        this(context, null);
    }

    private void bindLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.followed_yidianhao_item, this);
    }

    private void bindViews() {
        if (initialized) {
            return;
        }
        initialized = true;
        avatarImage = (YdRoundedImageView) findViewById(R.id.wemedia_image);
        titleView = (YdTextView) findViewById(R.id.wemedia_title);
        descView = (YdTextView) findViewById(R.id.wemedia_desc);
        articleTitleView = (YdTextView) findViewById(R.id.wemedia_article_title);
        newFlagView = (YdTextView) findViewById(R.id.new_flag);
        lessCounterView = (YdTextView) findViewById(R.id.less_counter);
        moreCounterView = (YdTextView) findViewById(R.id.more_counter);
        // hide follow button
        findViewById(R.id.followed_btn).setVisibility(View.GONE);
        findViewById(R.id.wemedia).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a URL nothing opens, and no click is reported.
        String articleUrl = WeMediaItem.getArticleUrl(itemData);
        if (!TextUtils.isEmpty(articleUrl)) {
            HipuWebViewActivity.launchActivity(getContext(), articleUrl, "transparent", "", null, null);
            reportClick();
        }
    }

    private void reportClick() {
        // Looks up the source channel id for "g181" in the user's channel list. If that channel is
        // absent, it uses "g181" itself.
        ChannelTag cItem = UserManager.getInstance().getChannelList().findChannel("g181");
        String fromId = cItem != null ? cItem.fromId : "g181";
        new ActionTracker.Builder(300)
                .pageId(17)
                .sourceType(itemData.channelInfo.sourceType)
                .subType(itemData.channelInfo.id)
                .channelName(itemData.channelInfo.name)
                .srcChannelId(fromId).srcFromId("g181")
                .refId("u25582")
                .submit();
        ReportProxy.logEvent(getContext(), "ClickWeMediaChannelEventFromFeed");
    }

    /**
     * Ignores null items and any item that is not a WeMediaItem, keeping the previous binding.
     */
    public void setItemData(CardItem itemData, int index) {
        if (itemData == null || !(itemData instanceof WeMediaItem)) {
            return;
        }
        this.itemData = (WeMediaItem) itemData;
        position = index;
        bindViews();
        bindData();
    }

    public void bindData() {
        // Sets the avatar from a fixed placeholder URL first, so a channel without an image does
        // not keep the previous row's avatar.
        avatarImage.setImageUrl("no_such_url", 3, true);
        if (itemData.channelInfo != null) {
            if (!TextUtils.isEmpty(itemData.channelInfo.image))
                avatarImage.setImageUrl(itemData.channelInfo.image, 8, true, true);
            if (!TextUtils.isEmpty(itemData.channelInfo.name))
                titleView.setText(itemData.channelInfo.name);
            if (!TextUtils.isEmpty(itemData.channelInfo.description) && !"null".equalsIgnoreCase(itemData.channelInfo.description)) {
                String desc = itemData.channelInfo.description;

            }
        }
        // The description falls back in order: the first card's summary, then the channel
        // description, then a fixed text. An empty value or the word "null", in any letter case,
        // counts as missing.
        String cardSummary = "";

        if (itemData.cards != null) {
            // An empty card list gives no card, so the summary stays empty.
            CardItem card = itemData.cards.size() == 0 ? null : itemData.cards.get(0);
            if (card != null && !TextUtils.isEmpty(card.summary)) {
                cardSummary = card.summary;
            } else {
                cardSummary = "";
            }
        }
        if (!TextUtils.isEmpty(cardSummary) && !"null".equalsIgnoreCase(cardSummary))
            descView.setText(cardSummary);
        else if (itemData.channelInfo != null && !TextUtils.isEmpty(itemData.channelInfo.description) && !"null".equalsIgnoreCase(itemData.channelInfo.description))
            descView.setText(itemData.channelInfo.description);
        else
            descView.setText("精选一点号");
        descView.setVisibility(View.VISIBLE);
        // The article title is cleared when absent, so a recycled row never keeps the old title.
        if (itemData.channelInfo != null && !TextUtils.isEmpty(itemData.channelInfo.articleTitle))
            articleTitleView.setText(itemData.channelInfo.articleTitle);
        else
            articleTitleView.setText("");

    }

}
