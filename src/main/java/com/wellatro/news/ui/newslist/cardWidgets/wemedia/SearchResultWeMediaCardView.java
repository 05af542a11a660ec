/*
 * Renders one self-media search result as a custom view. The view inflates its layout once.
 * setItemData stores the card and its channel, and showItemData puts the avatar, V-badge and name
 * into the child views. A tap on the root view records a search trace entry, opens the channel's
 * profile feed and submits a click report. The feed controller can also call adjustCardViewPadding
 * to match the list's horizontal spacing.
 */
package com.wellatro.news.ui.newslist.cardWidgets.wemedia;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.ubix.ssp.R;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.SearchResultWeMediaCard;
import com.wellatro.news.ui.search.SearchActionTraceUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

/**
 * 自媒体搜索结果的card
 */
public class SearchResultWeMediaCardView extends YdRelativeLayout implements View.OnClickListener, FeedUiController.ISupportPaddingAdjustment {
    public Context mContext;
    public View mWholeView;
    public YdNetworkImageView mWeMediaImg;
    public ImageView mPlusVIcon;
    public YdTextView mWeMediaName;
    /**
     * Set by setItemData and read by both showItemData and the click path, so those two expect a
     * card to have been bound first.
     */
    public SearchResultWeMediaCard mCard;
    public Channel mWeMediaChannel;

    public SearchResultWeMediaCardView(Context context) {
        this(context, null);
    }

    public SearchResultWeMediaCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchResultWeMediaCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the card layout into this view and caches the children; the root child carries the
     * click listener, so a tap anywhere on that child reaches onClick.
     */
    public final void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.card_search_result_wemedia, this);
        mContext = context;
        mWeMediaImg = findViewById(R.id.image);
        mPlusVIcon = findViewById(R.id.bottom_vType);
        mWeMediaName = findViewById(R.id.wemedia_intro_view);
        mWholeView = findViewById(R.id.wemedia_info_card_root_view);
        mWholeView.setOnClickListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.card_search_result_wemedia;
    }

    public void setItemData(@NonNull Card card) {
        if (card instanceof SearchResultWeMediaCard) {
            mCard = (SearchResultWeMediaCard) card;
            mWeMediaChannel = mCard.weMediaChannel;
            // A card without a channel is stored but not drawn, because showItemData reads the
            // channel's V-plus flag for the badge.
            if (mWeMediaChannel == null) {
                return;
            }
        }
        showItemData();
    }

    public final void showItemData() {
        showNetWorkImage(mWeMediaImg, mCard.weMediaImgUrl, 4);
        if (mPlusVIcon != null) {
            mPlusVIcon.setImageResource(ImageUtil.selectBigRoundVIcon(mWeMediaChannel.wemediaVPlus));
        }
        mWeMediaName.setText(mCard.weMediaName);

    }

    /**
     * Makes the image visible and loads the URL. When images should not be downloaded or the URL
     * is empty, it shows a placeholder instead. The background is cleared in both cases, and type
     * is passed through unchanged.
     */
    public final void showNetWorkImage(YdNetworkImageView image, String url, int type) {
        image.setVisibility(View.VISIBLE);

        if (ImageUtil.shouldDownloadImage() && !TextUtils.isEmpty(url)) {

            if (url.startsWith("http:")) {
                image.setImageUrl(url, type, true);
            } else {
                image.setImageUrl(url, type, false);
            }
        } else {
            image.setDefaultImageResId(R.drawable.news_pic_loading_little);
        }

        image.setBackgroundResource(android.R.color.transparent);
    }


    @Override
    public void onClick(View view) {
        // The trace state is set before launchToWemediaChannel runs, so it is already in place
        // when the profile page is started.
        SearchActionTraceUtil.getInstance().createPendingEventId();
        SearchActionTraceUtil.getInstance().setCurSearchEntry("search_card_wemedia");
        launchToWemediaChannel();
    }

    /**
     * The profile feed opens only when the card has a channel, but the report is submitted either
     * way. The report's channel id comes from the user channel matching the card's channelFromId,
     * or is an empty string when there is no match.
     */
    public void launchToWemediaChannel() {
        if (mCard.weMediaChannel != null) {
            ProfileFeedActivityV2.launchActivity(getContext(), mCard.weMediaChannel.fromId);
        }
        String groupId = CommonBusinessModule.getInstance().currentGroupId;
        Channel userChannel = GroupDataManager.getInstance().getUserChannel(mCard.channelFromId);
        String channelId = userChannel != null ? userChannel.id : "";
        new Report.Builder(300).page(38).card(714)  //卡片类型
                .channelFromId(mCard.channelFromId)  // 频道的 fromid
                .channelId(channelId)  //频道的id
                .impressionId(mCard.impId).submit();
    }

    /**
     * Replaces only the left padding with the controller's card padding and reuses the same pixel
     * value as the frameLayout child's right margin. Top, right and bottom padding are kept as
     * they were.
     */
    @Override
    public void adjustCardViewPadding() {
        int padding = getResources().getDimensionPixelOffset(FeedUiController.getInstance().applyCardPadding());
        setPadding(padding, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) findViewById(R.id.frameLayout).getLayoutParams();
        params.rightMargin = padding;
        findViewById(R.id.frameLayout).setLayoutParams(params);
    }
}
