/*
 * Binds an InputStockCard's quote fields into a recycled list row, and turns taps into navigation
 * or a channel subscription. The constructor finds the views, reads the page id from the host
 * activity and attaches the click listeners once. Each onBindViewHolder then stores the card and
 * its channel, and those listeners read them. Taps on the row and on the view-more text both go
 * through launchStockActivity. The subscribe button books the channel through GroupDataManager and
 * moves the button through its start, success or fail states. Both paths call updateChannelId
 * first, so the reported and routed id matches the user's own channel when one exists.
 */
package com.wellatro.news.ui.newslist.cardWidgets.stock;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.data.InputStockCard;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.Report;
import com.wellatro.terra.BaseViewHolder;

public class InputStockCardViewHolder extends BaseViewHolder<InputStockCard> {
    /**
     * Page id sent with every report. It stays 0 when the host context is not a
     * HipuBaseAppCompatActivity.
     */
    public int mPageId = 0;
    /**
     * Card from the latest bind. It and mChannel stay null until onBindViewHolder runs, so the
     * listeners attached in the constructor check for null before acting.
     */
    public InputStockCard mCard;
    public TextView mStockCode;
    public TextView mStockName;
    public TextView mStockLastPx;
    public ImageView mStockState;
    public TextView mStockPxChg;
    public TextView mStockPxChgRatio;
    public TextView mStockUpdateTime;
    public TextView mStockOpenPxValue;
    public TextView mStockHighPxValue;
    public TextView mStockTradeVolumeValue;
    public TextView mStockClosePxValue;
    public TextView mStockLowPxValue;
    public TextView mStockTradeValue;
    public TextView mGetMoreStockInfo;
    public YdProgressButton mStockSubscribe;
    public Channel mChannel;

    /**
     * Order matters: views must be found before initWidgets attaches listeners to them. The page
     * id is read once here, not on each bind.
     */
    public InputStockCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_input_stock_card);
        inflateWidgets();
        initPageId();
        initWidgets();
    }

    public final void inflateWidgets() {
        mStockName = (TextView) findViewById(R.id.stockName);
        mStockCode = (TextView) findViewById(R.id.stockCode);
        mStockLastPx = (TextView) findViewById(R.id.stockLastPx);
        mStockState = (ImageView) findViewById(R.id.stockState);
        mStockPxChg = (TextView) findViewById(R.id.stockPxChg);
        mStockPxChgRatio = (TextView) findViewById(R.id.stockPxChgRatio);
        mStockUpdateTime = (TextView) findViewById(R.id.stockTime);
        mStockOpenPxValue = (TextView) findViewById(R.id.stockOpenPxValue);
        mStockHighPxValue = (TextView) findViewById(R.id.stockHighPxValue);
        mStockTradeVolumeValue = (TextView) findViewById(R.id.stockTradeVolumeValue);
        mStockClosePxValue = (TextView) findViewById(R.id.stockClosePxValue);
        mStockLowPxValue = (TextView) findViewById(R.id.stockLowPxValue);
        mStockTradeValue = (TextView) findViewById(R.id.stockTradeValue);
        mGetMoreStockInfo = (TextView) findViewById(R.id.viewMore);
        mStockSubscribe = (YdProgressButton) findViewById(R.id.subscribeStock);
    }

    public final void initPageId() {
        // The cast is guarded, so a holder in any other host still works with page id 0.
        if (getContext() instanceof HipuBaseAppCompatActivity) {
            mPageId = ((HipuBaseAppCompatActivity) getContext()).getPageEnumId();
        }
    }

    public final void initWidgets() {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchStockActivity();
            }
        });

        mGetMoreStockInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchStockActivity();
            }
        });

        mStockSubscribe.setOnButtonClickListener(new YdProgressButton.OnButtonClickListener() {
            @Override
            public void onClickInSelectedState(View v) {
            }

            @Override
            public void onClickInUnSelectedState(View v) {
                // Ignores taps that come before the first bind, while the card or channel is still
                // null.
                if (mCard == null || mChannel == null) {
                    return;
                }
                // Resolves the channel id before reporting. The event then carries the user's
                // channel id, or the fromId when the user has no such channel.
                updateChannelId();
                new Report.Builder(301)
                        .page(mPageId)
                        .card(89)
                        .channelId(mChannel.id)
                        .channelFromId(mChannel.fromId)
                        .impressionId(mCard.impId)
                        .submit();
                // Keeps the button in its progress state until the booking callback reports back.
                mStockSubscribe.start();
                GroupDataManager.getInstance().createStockChannel(mChannel, "bookedChannelContentActivity",
                        new GroupDataManager.OnChannelBookListener() {
                            @Override
                            public void onChannelBookResult(int result, final Channel channel) {
                                // Only a result of 0 counts as success and shows the prompt; any
                                // other value puts the button in its failed state.
                                if (result == 0) {
                                    mStockSubscribe.success();
                                    CustomizedToastUtil.showPrompt(R.string.caished_stock_channels_prompt, true);
                                } else {
                                    mStockSubscribe.fail();
                                }
                            }
                        });
            }
        });

    }

    /**
     * Opens the stock channel for the bound card and reports event 300 first. It returns without
     * doing anything when no channel is bound, or when the channel has neither a fromId nor a
     * name, so an empty channel is never routed.
     */
    public final void launchStockActivity() {
        if (mChannel == null) {
            return;
        }
        if (TextUtils.isEmpty(mChannel.fromId) && TextUtils.isEmpty(mChannel.name)) {
            return;
        }

        updateChannelId();

        new Report.Builder(300)
                .page(mPageId)
                .card(89)
                .channelId(mChannel.id)
                .channelFromId(mChannel.fromId)
                .impressionId(mCard.impId)
                .submit();
        // The context is cast to Activity, so the row has to sit in an activity context.
        ChannelRouter.launchStockChannel((Activity)getContext(), mChannel, true);
    }

    @Override
    public void onBindViewHolder(InputStockCard card) {
        mCard = card;
        mChannel = card.mChannel;
        mStockName.setText(card.mSecurityName);
        // The code is wrapped in parentheses, e.g. "ABC" shows as "(ABC)".
        mStockCode.setText("(" + card.mSecurityCode + ")");
        mStockLastPx.setText(card.mLastPx);
        mStockPxChg.setText(card.mPxChg);
        mStockPxChgRatio.setText(card.mPxChgRatio);
        mStockUpdateTime.setText(card.mUpdateTime);
        mStockOpenPxValue.setText(card.mOpenPx);
        mStockHighPxValue.setText(card.mHighPx);
        mStockTradeVolumeValue.setText(card.mTradeVolume);
        mStockClosePxValue.setText(card.mPreClosePx);
        mStockLowPxValue.setText(card.mLowPx);
        mStockTradeValue.setText(card.mTradeValue);

        // Colour follows a three-way rule. A halted stock greys the price texts and hides the
        // arrow. A change string starting with "-" counts as a fall. Anything else, including a
        // null change, counts as a rise. For example, "-0.12" gets stock_fall and the fall icon,
        // while "0.00" gets stock_raise and the rise icon.
        String chg = card.mPxChg;
        if (card.mIsHalt) {
            int color = getResources().getColor(R.color.textA3);
            mStockLastPx.setTextColor(color);
            mStockPxChg.setTextColor(color);
            mStockPxChgRatio.setTextColor(color);
            // INVISIBLE rather than GONE keeps the arrow's space, so the row layout does not
            // shift.
            mStockState.setVisibility(View.INVISIBLE);
        } else if (chg != null && chg.startsWith("-")) {
            int color = getResources().getColor(R.color.stock_fall);
            mStockLastPx.setTextColor(color);
            mStockPxChg.setTextColor(color);
            mStockPxChgRatio.setTextColor(color);
            mStockState.setImageResource(R.drawable.ic_stock_fall_new);
            mStockState.setVisibility(View.VISIBLE);
        } else {
            int color = getResources().getColor(R.color.stock_raise);
            mStockLastPx.setTextColor(color);
            mStockPxChg.setTextColor(color);
            mStockPxChgRatio.setTextColor(color);
            mStockState.setImageResource(R.drawable.ic_stock_raise_new);
            mStockState.setVisibility(View.VISIBLE);
        }

        // Selection is recomputed on every bind because the holder is recycled and would otherwise
        // keep the previous card's state.
        if (GroupDataManager.getInstance().isChannelBooked(mChannel)) {
            mStockSubscribe.setSelected(true);
        } else {
            mStockSubscribe.setSelected(false);
        }

        // Index channels hide the subscribe button but keep its space. A null channel leaves the
        // button visible.
        if (mChannel != null && mChannel.isStockIndex) {
            mStockSubscribe.setVisibility(View.INVISIBLE);
        } else {
            mStockSubscribe.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rewrites mChannel.id in place. It becomes the id of the user's channel matched by fromId, or
     * fromId itself when there is no match. The object is the card's own Channel, so the new id
     * stays on the card. Needs mChannel to be non-null; both callers check this first.
     */
    public final void updateChannelId() {
        Channel channel = GroupDataManager.getInstance().getUserChannel(mChannel.fromId);
        if (channel != null) {
            mChannel.id = channel.id;
        } else {
            mChannel.id = mChannel.fromId;
        }
    }

}
