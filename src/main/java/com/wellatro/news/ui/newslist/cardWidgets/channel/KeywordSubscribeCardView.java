/*
 * Renders a keyword subscription card that has only a title, a share icon and a subscribe button,
 * with no image or sub tab line. Its channel is matched by name: checkChannelInfo first copies the
 * card's name and then looks for a channel with that name in the current group's channel list.
 * Display and button callbacks follow the same order as the channel card. onClick reacts only to
 * the share icon, so a tap on the card body reaches it and does nothing.
 */
package com.wellatro.news.ui.newslist.cardWidgets.channel;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.lists.search.resultpage.SearchResultPageActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.List;

public class KeywordSubscribeCardView extends ChannelSubscribeBaseCardView implements
        YdProgressButton.OnButtonClickListener, FeedUiController.ISupportLayoutReplacement {

    public YdTextView mChannelName;
    public YdProgressButton mChannelBook;
    public ImageView mChannelShare;
    public View mWholeView;

    public KeywordSubscribeCardView(Context context) {
        super(context);
    }

    public KeywordSubscribeCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeywordSubscribeCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initWidget() {
        // Inflation must come before the lookups below, or they return null.
        FeedUiController.getInstance().inflateLayout(this);
        mChannelName = (YdTextView) findViewById(R.id.txt_title);
        mChannelShare = (ImageView) findViewById(R.id.channel_share);
        mChannelBook = (YdProgressButton) findViewById(R.id.channel_book);
        mWholeView = findViewById(R.id.whole_item);
        mChannelShare.setOnClickListener(this);
        mChannelBook.setOnButtonClickListener(this);
        mWholeView.setOnClickListener(this);
    }

    /**
     * Supplies the older layout, while getNewStyleId supplies the newstyle variant of the same
     * card.
     */
    public int getLayoutId() {
        return R.layout.keyword_subscribe_card;
    }

    @Override
    public int getNewStyleId() {
        return R.layout.keyword_subscribe_card_newstyle;
    }

    @Override
    public void showItemData() {
        if (mChannel == null) {
            return;
        }
        // Resolves the channel first so the share flag, name and booked state reflect the matched
        // group channel.
        checkChannelInfo();
        if (mChannel.unshareFlag) {
            mChannelShare.setVisibility(View.INVISIBLE);
        } else {
            mChannelShare.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(mChannel.name)) {
            mChannelName.setText(mChannel.name);
        }

        // The subscribe button is shown only for subscribable channels, and its selected state
        // mirrors the booked state.
        if (!mChannel.unSubscribable) {
            mChannelBook.setVisibility(VISIBLE);
            if (GroupDataManager.getInstance().isChannelBooked(mChannel)) {
                mChannelBook.setSelected(true);
            } else {
                mChannelBook.setSelected(false);
            }
        } else {
            mChannelBook.setVisibility(GONE);
            // The share icon is pinned right and vertically centred with only a 15 dp right
            // margin, so it sits level with the title.
            if (mChannelShare != null && mChannelShare.getVisibility() == VISIBLE) {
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
        // The match is repeated after success so mChannel points at the group channel once the
        // keyword is booked.
        mChannelBook.success();
        checkChannelInfo();
    }

    /**
     * Taps on the card body also arrive here and fall through, while the button uses the selected
     * and unselected callbacks.
     */
    @Override
    public void onClick(View v) {
        if (v == mChannelShare) {
            onShareChannel();
        }
    }

    @Override
    public void onClickInSelectedState(View view) {
        // Refreshes the match before deleting so the delete targets the group channel.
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
     * Resolves the channel by name within the current group only, so the same keyword can resolve
     * to a different channel after the group changes.
     */
    public final void checkChannelInfo() {
        if (mChannel == null) {
            return;
        }

        // The name comes from the card first, so the lookup compares against the card's keyword
        // even if mChannel was already swapped for a group channel.
        mChannel.name = mCard.channelName;
        String curGroupId = CommonBusinessModule.getInstance().currentGroupId;
        List<Channel> grpChs = GroupDataManager.getInstance().getGroupChannelList(curGroupId);
        if (grpChs != null) {
            for (Channel ch : grpChs) {
                // TextUtils.equals counts two null names as equal; the first match wins, and it
                // receives the card's share and subscribe flags before replacing mChannel.
                if (TextUtils.equals(ch.name, mChannel.name)) {
                    ch.unshareFlag = mChannel.unshareFlag;
                    ch.unSubscribable = mChannel.unSubscribable;
                    mChannel = ch;
                    break;
                }
            }
        }
        // Keeps the search result page pointed at the resolved channel.
        if (mContext instanceof SearchResultPageActivity) {
            ((SearchResultPageActivity) mContext).setChannel(mChannel);
        }
    }

}
