/*
 * Shows the keyword subscription card as a list view holder and always inflates
 * keyword_subscribe_card_newstyle. It has a title, a share icon and a subscribe button, and it
 * resolves its channel by matching the card's name against the current group's channel list.
 * showItemData fills the views from that channel, and the subscription callbacks drive the
 * progress button. Only the share icon is handled in onClick.
 */
package com.wellatro.news.ui.newslist.cardWidgets.channel;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.lists.search.resultpage.SearchResultPageActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.List;

public class KeywordSubscribeCardViewHolder extends ChannelSubscribeBaseCardViewHolder {
    public final YdTextView mChannelName;
    public final YdProgressButton mChannelBook;
    public final ImageView mChannelShare;
    public final View mWholeView;

    public KeywordSubscribeCardViewHolder(ViewGroup parent) {
        // super inflates the layout, and the final fields below are looked up right after.
        super(parent, R.layout.keyword_subscribe_card_newstyle);
        mChannelName = findViewById(R.id.txt_title);
        mChannelShare = findViewById(R.id.channel_share);
        mChannelBook = findViewById(R.id.channel_book);
        mWholeView = findViewById(R.id.whole_item);
        mChannelShare.setOnClickListener(this);
        mChannelBook.setOnButtonClickListener(this);
        mWholeView.setOnClickListener(this);
    }

    @Override
    public void showItemData() {
        if (mChannel == null) {
            return;
        }
        // Matching runs first so the flags, name and booked state come from the group channel when
        // one matches.
        checkChannelInfo();
        if (mChannel.unshareFlag) {
            mChannelShare.setVisibility(View.INVISIBLE);
        } else {
            mChannelShare.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(mChannel.name)) {
            mChannelName.setText(mChannel.name);
        }

        if (!mChannel.unSubscribable) {
            mChannelBook.setVisibility(View.VISIBLE);
            // Selected means booked, so the next button tap deletes the channel.
            if (GroupDataManager.getInstance().isChannelBooked(mChannel)) {
                mChannelBook.setSelected(true);
            } else {
                mChannelBook.setSelected(false);
            }
        } else {
            mChannelBook.setVisibility(View.GONE);
            // Without the subscribe button the share icon moves to the right edge, vertically
            // centred, with a 15 dp right margin.
            if (mChannelShare != null && mChannelShare.getVisibility() == View.VISIBLE) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mChannelShare.getLayoutParams();
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp.addRule(RelativeLayout.CENTER_VERTICAL);
                lp.setMargins(0, 0, DensityUtil.dp2px(15), 0);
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
        // Matches again after success so mChannel follows the group list.
        mChannelBook.success();
        checkChannelInfo();
    }

    /**
     * Taps on the whole item arrive here too and are ignored; only the share icon acts.
     */
    @Override
    public void onClick(View v) {
        if (v == mChannelShare) {
            onShareChannel();
        }
    }

    @Override
    public void onClickInSelectedState(View view) {
        // Refreshes the match so the delete targets the group channel.
        checkChannelInfo();
        onDeleteChannel(view);
    }

    @Override
    public void onClickInUnSelectedState(View view) {
        // Refreshes the match before booking.
        checkChannelInfo();
        onBookChannel(view);
    }

    /**
     * Sets the name from the card, then replaces mChannel with the first channel of the current
     * group whose name equals it, after copying over the share and subscribe flags; with no match
     * or no list, mChannel is kept.
     */
    public final void checkChannelInfo() {
        if (mChannel == null) {
            return;
        }

        mChannel.name = mCard.channelName;
        String curGroupId = CommonBusinessModule.getInstance().currentGroupId;
        List<Channel> grpChs = GroupDataManager.getInstance().getGroupChannelList(curGroupId);
        if (grpChs != null) {
            for (Channel ch : grpChs) {
                if (TextUtils.equals(ch.name, mChannel.name)) {
                    ch.unshareFlag = mChannel.unshareFlag;
                    ch.unSubscribable = mChannel.unSubscribable;
                    mChannel = ch;
                    break;
                }
            }
        }
        // Keeps the search result page pointed at the resolved channel.
        if (getContext() instanceof SearchResultPageActivity) {
            ((SearchResultPageActivity) getContext()).setChannel(mChannel);
        }
    }
}
