/*
 * Renders a channel subscription card inside a feed list. After inflation it wires the share icon,
 * the subscribe button and the whole item to this view's click handlers. Each display pass first
 * calls checkChannelInfo, which swaps the bound channel for the user's stored copy or fills it
 * from the card. It then fills the icon, the name, a width-limited sub tab line and the button
 * state. Button taps route to the base book or delete actions, whose start, success and fail
 * callbacks drive the progress button, and other taps outside the share icon open the channel page
 * and log the launch.
 */
package com.wellatro.news.ui.newslist.cardWidgets.channel;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.lists.search.resultpage.SearchResultPageActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.search.SearchActionTraceUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdTextView;

public class ChannelSubscribeCardView extends ChannelSubscribeBaseCardView implements
        YdProgressButton.OnButtonClickListener, FeedUiController.ISupportPaddingAdjustment {

    /**
     * Separator placed between sub tabs; its measured pixel width is cached in mGapSymbolLenght
     * each time the sub tab line is built.
     */
    public final String mGapSymbol = "  |  ";
    public YdNetworkImageView mChannelImage;
    public YdTextView mChannelName;
    public YdProgressButton mChannelBook;
    public YdTextView mChannelSubTab;
    public ImageView mChannelShare;
    public View mWholeView;
    /**
     * Pixel budget for the sub tab line, recomputed on every setChannelSubTabText call as screen
     * width minus 101 dp.
     */
    public int mChannelSubTabLength;
    public int mGapSymbolLenght;

    public ChannelSubscribeCardView(Context context) {
        super(context);
    }

    public ChannelSubscribeCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChannelSubscribeCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initWidget() {
        // The layout must be inflated before the findViewById lookups below, or they would return
        // null and the listener wiring would throw.
        FeedUiController.getInstance().inflateLayout(this);
        mChannelImage = (YdNetworkImageView) findViewById(R.id.img_channel);
        mChannelName = (YdTextView) findViewById(R.id.txt_title);
        mChannelSubTab = (YdTextView) findViewById(R.id.txt_desc);
        mChannelShare = (ImageView) findViewById(R.id.channel_share);
        mChannelBook = (YdProgressButton) findViewById(R.id.channel_book);
        mWholeView = findViewById(R.id.whole_item);
        // All three clickable views report to this class; onClick tells the share icon apart from
        // the rest, while the button reports through the selected and unselected callbacks.
        mChannelShare.setOnClickListener(this);
        mChannelBook.setOnButtonClickListener(this);
        mWholeView.setOnClickListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.channel_subscribe_card;
    }

    @Override
    public void adjustCardViewPadding() {
        FeedUiController.getInstance().adjustCardViewPadding(this);
    }

    @Override
    public void showItemData() {
        if (mChannel == null) {
            return;
        }

        // Runs before any field is read so the share flag, name, image and booked state come from
        // the resolved channel rather than the raw card copy.
        checkChannelInfo();
        if (mChannel.unshareFlag) {
            mChannelShare.setVisibility(View.INVISIBLE);
        } else {
            mChannelShare.setVisibility(View.VISIBLE);
        }
        mChannelImage.setImageUrl(mChannel.image, 4, false);
        // An empty name leaves whatever text the title view already holds.
        if (!TextUtils.isEmpty(mChannel.name)) {
            mChannelName.setText(mChannel.name);
        }

        setChannelSubTabText();
        if (!mChannel.unSubscribable) {
            mChannelBook.setVisibility(VISIBLE);
            // Selected means the channel is booked, so the next tap reaches onClickInSelectedState
            // and deletes it.
            if (GroupDataManager.getInstance().isChannelBooked(mChannel)) {
                mChannelBook.setSelected(true);
            } else {
                mChannelBook.setSelected(false);
            }
        } else {
            mChannelBook.setVisibility(GONE);
            // With the subscribe button gone, the share icon is pinned to the parent's right edge
            // with a 20 dp top and 15 dp right margin so it takes the freed slot.
            if (mChannelShare != null && mChannelShare.getVisibility() == VISIBLE) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mChannelShare.getLayoutParams();
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp.setMargins(0, DensityUtil.dp2px(20), DensityUtil.dp2px(15), 0);
            }
        }
    }

    @Override
    public void onActionFail() {
        mChannelBook.fail();
    }

    @Override
    public void onActionStart() {
        mChannelBook.start();
    }

    @Override
    public void onActionSuccess() {
        // Resolving again after success lets mChannel pick up the user's stored channel if the
        // booking created one.
        mChannelBook.success();
        checkChannelInfo();
    }

    @Override
    public void onClick(View v) {
        if (v == mChannelShare) {
            onShareChannel();
        } else {
            // Resolves the channel first so the router and the search result page receive the same
            // object.
            checkChannelInfo();
            SearchActionTraceUtil.getInstance().createPendingEventId();
            SearchActionTraceUtil.getInstance().setCurSearchEntry("search_card_subscribe");
            // The cast assumes the view was created with an Activity context.
            ChannelRouter.launchNormalChannel((Activity) mContext, mChannel, "");
            sendLaunchToChannelLog();
        }
    }

    /**
     * Refreshes the channel before deleting so the delete acts on the stored copy rather than the
     * card copy.
     */
    @Override
    public void onClickInSelectedState(View view) {
        checkChannelInfo();
        onDeleteChannel(view);
    }

    /**
     * Same refresh before booking, so the booked object is the one later found by isChannelBooked.
     */
    @Override
    public void onClickInUnSelectedState(View view) {
        checkChannelInfo();
        onBookChannel(view);
    }

    public final void setChannelSubTabText() {
        // Joins the sub tabs with the gap symbol, adding further tabs only while
        // the text still fits into the available card width.
        if (mCard.channelSubTabs == null || mCard.channelSubTabs.isEmpty()) {
            mChannelSubTab.setText("");
            return;
        }
        // Example: on a 1080 px wide screen where 101 dp is 303 px, the budget is 777 px.
        mChannelSubTabLength = DensityUtil.getScreenWidth() - DensityUtil.dp2px(101);
        mGapSymbolLenght = getTextLength(mChannelSubTab, mGapSymbol);

        String realSubTabText = mCard.channelSubTabs.get(0);
        StringBuilder subTabText = new StringBuilder(realSubTabText);
        int subTabLength = getTextLength(mChannelSubTab, realSubTabText);

        int index = 1;
        while (index < mCard.channelSubTabs.size()) {
            String sub = mCard.channelSubTabs.get(index);
            int subLength = getTextLength(mChannelSubTab, sub);
            // Example with a 777 px budget, a 300 px first tab and a 40 px gap: a 400 px second
            // tab fits at 740 px, then a 100 px third tab would need 880 px and ends the loop, so
            // later tabs are dropped even if shorter; the first tab is kept whatever its width.
            if (subTabLength + mGapSymbolLenght + subLength > mChannelSubTabLength) {
                break;
            }
            subTabText.append(mGapSymbol);
            subTabText.append(sub);
            subTabLength += (mGapSymbolLenght + subLength);
            index++;
        }
        mChannelSubTab.setText(subTabText.toString());
    }

    /**
     * Returns the text width in pixels measured with the view's own paint, truncated toward zero;
     * a null paint or null text yields 0.
     */
    public static int getTextLength(TextView tv, String text) {
        int length = 0;
        TextPaint tvPaint = tv.getPaint();
        if (tvPaint != null && text != null) {
            length = (int) tvPaint.measureText(text);
        }
        return length;
    }

    /**
     * If the user's channel store holds an entry for the card's channelFromId, that object
     * replaces mChannel after taking over its share and subscribe flags; otherwise the current
     * mChannel is filled in place from the card, with id and fromId both set to channelFromId.
     */
    public final void checkChannelInfo() {
        if (mChannel == null) {
            return;
        }
        String curGroupId = CommonBusinessModule.getInstance().currentGroupId;
        Channel channel = GroupDataManager.getInstance().getUserChannel(mCard.channelFromId);
        if (channel != null) {
            // The flags are copied onto the stored channel because mChannel is about to be
            // replaced and these two values would otherwise be lost.
            channel.unshareFlag = mChannel.unshareFlag;
            channel.unSubscribable = mChannel.unSubscribable;
            mChannel = channel;
        } else {
            mChannel.id = mChannel.fromId = mCard.channelFromId;
            mChannel.name = mCard.channelName;
            mChannel.image = mCard.channelImage;
            mChannel.type = mCard.channelType;
        }
        // Keeps the search result page pointed at the resolved channel whenever the card is shown
        // there.
        if (mContext instanceof SearchResultPageActivity) {
            ((SearchResultPageActivity) mContext).setChannel(mChannel);
        }
    }
}
