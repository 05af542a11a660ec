/*
 * Shows the same channel subscription card as a list view holder. The constructor inflates
 * channel_subscribe_card through the base holder, looks up the views and registers this holder as
 * their click listener. showItemData resolves the channel through checkChannelInfo, then fills the
 * icon, the name, the sub tab line and the subscribe button; the subscription callbacks drive the
 * progress button and resolve the channel again on success. The sub tab line is built as a
 * SpannableStringBuilder whose separators are tinted with the C3 color.
 */
package com.wellatro.news.ui.newslist.cardWidgets.channel;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.lists.search.resultpage.SearchResultPageActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.search.SearchActionTraceUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdTextView;

public class ChannelSubscribeCardViewHolder extends ChannelSubscribeBaseCardViewHolder {
    /**
     * Separator between sub tabs; every occurrence gets its own color span in
     * setChannelSubTabText.
     */
    public final String mGapSymbol = " | ";
    public final YdNetworkImageView mChannelImage;
    public final YdTextView mChannelName;
    public final YdProgressButton mChannelBook;
    public final YdTextView mChannelSubTab;
    public final ImageView mChannelShare;
    public final View mWholeView;
    /**
     * Pixel budget for the sub tab line, recomputed on each call as screen width minus 101 dp.
     */
    public int mChannelSubTabLength;
    public int mGapSymbolLenght;

    public ChannelSubscribeCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.channel_subscribe_card);
        // Lookups run right after super has inflated the layout, and the final fields must be
        // assigned here in the constructor.
        mChannelImage = findViewById(R.id.img_channel);
        mChannelName = findViewById(R.id.txt_title);
        mChannelSubTab = findViewById(R.id.txt_desc);
        mChannelShare = findViewById(R.id.channel_share);
        mChannelBook = findViewById(R.id.channel_book);
        mWholeView = findViewById(R.id.whole_item);
        // The holder is the listener for all three views; onClick separates the share icon from
        // the whole item.
        mChannelShare.setOnClickListener(this);
        mChannelBook.setOnButtonClickListener(this);
        mWholeView.setOnClickListener(this);
    }

    @Override
    public void showItemData() {
        if (mChannel == null) {
            return;
        }

        // Resolves the channel first so every field below reads the stored copy when one exists.
        checkChannelInfo();
        if (mChannel.unshareFlag) {
            mChannelShare.setVisibility(View.INVISIBLE);
        } else {
            mChannelShare.setVisibility(View.VISIBLE);
        }
        mChannelImage.setImageUrl(mChannel.image, 4, false);
        if (!TextUtils.isEmpty(mChannel.name)) {
            mChannelName.setText(mChannel.name);
        }

        setChannelSubTabText();
        if (!mChannel.unSubscribable) {
            mChannelBook.setVisibility(View.VISIBLE);
            // Selected means booked, so the next button tap deletes instead of booking.
            if (GroupDataManager.getInstance().isChannelBooked(mChannel)) {
                mChannelBook.setSelected(true);
            } else {
                mChannelBook.setSelected(false);
            }
        } else {
            mChannelBook.setVisibility(View.GONE);
            // Without the subscribe button the share icon moves to the right edge, with 20 dp top
            // and 15 dp right margins.
            if (mChannelShare != null && mChannelShare.getVisibility() == View.VISIBLE) {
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
        // Resolving again after success picks up the stored channel the booking may have created.
        mChannelBook.success();
        checkChannelInfo();
    }

    @Override
    public void onClick(View v) {
        if (v == mChannelShare) {
            onShareChannel();
        } else {
            checkChannelInfo();
            SearchActionTraceUtil.getInstance().createPendingEventId();
            SearchActionTraceUtil.getInstance().setCurSearchEntry("search_card_subscribe");
            // The cast assumes the holder's context is an Activity.
            ChannelRouter.launchNormalChannel((Activity) getContext(), mChannel, "");
            sendLaunchToChannelLog();
        }
    }

    /**
     * Refreshes the channel so the delete acts on the stored copy.
     */
    @Override
    public void onClickInSelectedState(View view) {
        checkChannelInfo();
        onDeleteChannel(view);
    }

    /**
     * Refreshes the channel so the booking acts on the resolved object.
     */
    @Override
    public void onClickInUnSelectedState(View view) {
        checkChannelInfo();
        onBookChannel(view);
    }

    public final void setChannelSubTabText() {
        // Joins the sub tabs with a colored gap symbol, adding further tabs only while
        // the text still fits into the available card width.
        if (mCard.channelSubTabs == null || mCard.channelSubTabs.isEmpty()) {
            mChannelSubTab.setText("");
            return;
        }
        // Example: a 1080 px screen with 101 dp equal to 303 px gives a 777 px budget.
        mChannelSubTabLength = DensityUtil.getScreenWidth() - DensityUtil.dp2px(101);
        mGapSymbolLenght = getTextLength(mChannelSubTab, mGapSymbol);

        String realSubTabText = mCard.channelSubTabs.get(0);
        SpannableStringBuilder subTabText = new SpannableStringBuilder(realSubTabText);
        int subTabLength = getTextLength(mChannelSubTab, realSubTabText);

        int index = 1;
        while (index < mCard.channelSubTabs.size()) {
            String sub = mCard.channelSubTabs.get(index);
            int subLength = getTextLength(mChannelSubTab, sub);
            // The first tab is always kept; each later tab is appended only while the running
            // width plus gap plus tab stays within the budget, and the first tab that overflows
            // stops the loop.
            if (subTabLength + mGapSymbolLenght + subLength > mChannelSubTabLength) {
                break;
            }
            // A new SpannableString for each separator gives each its own span; the span covers
            // the whole separator and is exclusive at both ends, so text appended after it is not
            // tinted.
            SpannableString seperateSymbol = new SpannableString(mGapSymbol);
            seperateSymbol.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.C3)),
                    0, seperateSymbol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            subTabText.append(seperateSymbol).append(sub);
            subTabLength += (mGapSymbolLenght + subLength);
            index++;
        }
        // Passing the builder itself keeps the color spans, which a plain String would drop.
        mChannelSubTab.setText(subTabText);
    }

    /**
     * Width in pixels from the view's paint, truncated toward zero; 0 for a null paint or null
     * text.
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
     * Replaces mChannel with the user's stored channel for channelFromId, carrying over the share
     * and subscribe flags, or else fills mChannel in place from the card's id, name, image and
     * type.
     */
    public final void checkChannelInfo() {
        if (mChannel == null) {
            return;
        }
        String curGroupId = CommonBusinessModule.getInstance().currentGroupId;
        Channel channel = GroupDataManager.getInstance().getUserChannel(mCard.channelFromId);
        if (channel != null) {
            channel.unshareFlag = mChannel.unshareFlag;
            channel.unSubscribable = mChannel.unSubscribable;
            mChannel = channel;
        } else {
            mChannel.id = mChannel.fromId = mCard.channelFromId;
            mChannel.name = mCard.channelName;
            mChannel.image = mCard.channelImage;
            mChannel.type = mCard.channelType;
        }
        // Keeps the search result page pointed at the resolved channel.
        if (getContext() instanceof SearchResultPageActivity) {
            ((SearchResultPageActivity) getContext()).setChannel(mChannel);
        }
    }

}
