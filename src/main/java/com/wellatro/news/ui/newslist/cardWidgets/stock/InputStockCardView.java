/*
 * Shows a stock quote card and handles its two actions: opening the stock channel and subscribing
 * to it. Each constructor runs init, which inflates this view's layout through FeedUiController,
 * caches the child views, reads a page id from the hosting activity and attaches the click
 * listeners. setItemData later fills the views from an InputStockCard and stores mCard and
 * mChannel, which both actions read. Before reporting, each action calls updateChannelId, which
 * rewrites mChannel.id from the user's channel list.
 */
package com.wellatro.news.ui.newslist.cardWidgets.stock;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.InputStockCard;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;

public class InputStockCardView extends FrameLayout implements FeedUiController.ISupportPaddingAdjustment {
    public TextView mStockName;                      //股票名称
    public TextView mStockCode;                      //股票代码
    public TextView mStockLastPx;                    //当前的价格
    public ImageView mStockState;                    //上升下降状态图标
    public TextView mStockPxChg;                     //涨跌额
    public TextView mStockPxChgRatio;                //涨跌百分比
    public TextView mStockUpdateTime;                //更新时间

    public TextView mStockOpenPxValue;               //开盘价
    public TextView mStockHighPxValue;               //最高价
    public TextView mStockTradeVolumeValue;          //总量
    public TextView mStockClosePxValue;              //昨收
    public TextView mStockLowPxValue;                //最低价
    public TextView mStockTradeValue;                //总额

    public TextView mGetMoreStockInfo;               //查看更多关于股票的信息
    public YdProgressButton mStockSubscribe;                  //股票订阅

    public int mPageId = 0;                          //页面id，统计时使用
    /**
     * mCard and mChannel stay null until setItemData receives an InputStockCard. The click paths
     * return early while mChannel is null.
     */
    public InputStockCard mCard;                     //保存此card的数据
    public Channel mChannel;                         //保存此card中包含的频道

    public InputStockCardView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public InputStockCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InputStockCardView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The order matters. The layout must exist before inflateWidgets looks up children, and the
     * fields must be set before initWidgets attaches listeners to mGetMoreStockInfo and
     * mStockSubscribe.
     */
    public final void init(Context context) {
        FeedUiController.getInstance().inflateLayout(this);
        inflateWidgets();
        initPageId();
        initWidgets();
    }

    public final void inflateWidgets() {
        mStockName = (TextView) findViewById(R.id.name);
        mStockCode = (TextView) findViewById(R.id.code);
        mStockLastPx = (TextView) findViewById(R.id.last_px);
        mStockState = (ImageView) findViewById(R.id.state);
        mStockPxChg = (TextView) findViewById(R.id.pxchg);
        mStockPxChgRatio = (TextView) findViewById(R.id.pxchgratio);
        mStockUpdateTime = (TextView) findViewById(R.id.update_time);
        mStockOpenPxValue = (TextView) findViewById(R.id.open_px_value);
        mStockHighPxValue = (TextView) findViewById(R.id.high_px_value);
        mStockTradeVolumeValue = (TextView) findViewById(R.id.trade_volume_value);
        mStockClosePxValue = (TextView) findViewById(R.id.close_px_value);
        mStockLowPxValue = (TextView) findViewById(R.id.low_px_value);
        mStockTradeValue = (TextView) findViewById(R.id.trade_value);
        mGetMoreStockInfo = (TextView) findViewById(R.id.stock_info);
        mStockSubscribe = (YdProgressButton) findViewById(R.id.stock_subscribe);
    }

    public final void initPageId() {
        // Only a HipuBaseAppCompatActivity context supplies a page id. With any other context,
        // mPageId stays 0 in every report.
        if (getContext() instanceof HipuBaseAppCompatActivity) {
            mPageId = ((ReportPage)getContext()).getPageEnumId();
        }
    }

    public final void initWidgets() {
        // Tapping the card body and tapping the more-info text both lead to launchStockActivity,
        // so they share its guards and its report.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                launchStockActivity();
            }
        });

        mGetMoreStockInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                launchStockActivity();
            }
        });
        mStockSubscribe.setOnButtonClickListener(new YdProgressButton.OnButtonClickListener() {
            @Override
            public void onClickInUnSelectedState(View view) {
                // Does nothing until setItemData has supplied both a card and a channel.
                if (mCard == null || mChannel == null) return;
                // The channel id is refreshed first, so the report and createStockChannel both see
                // the user's own channel id when one exists.
                updateChannelId();
                new Report.Builder(301)
                        .page(mPageId).card(89)
                        .channelId(mChannel.id).channelFromId(mChannel.fromId).impressionId(mCard.impId).submit();

                // Puts the button into its progress state. The callback ends it with success()
                // when errCode is 0 and with fail() for any other code; only success shows the
                // add_stocktip prompt.
                mStockSubscribe.start();
                GroupDataManager.getInstance().createStockChannel(mChannel, "bookedChannelContentActivity", new GroupDataManager.OnChannelBookListener() {
                    @Override
                    public void onChannelBookResult(int errCode, Channel chn) {
                        if (errCode == 0) {
                            mStockSubscribe.success();
                            CustomizedToastUtil.showPrompt(R.string.add_stocktip, true);
                        } else {
                            mStockSubscribe.fail();
                        }
                    }
                });
            }

            @Override
            public void onClickInSelectedState(View view) {
            }
        });
    }

    public final void launchStockActivity() {
        // Does nothing when there is no channel, or when the channel has neither a fromId nor a
        // name.
        if (mChannel == null) return;
        if (TextUtils.isEmpty(mChannel.fromId) && TextUtils.isEmpty(mChannel.name)) {
            return;
        }
        updateChannelId();
        new Report.Builder(300)
                .page(mPageId).card(89)
                .channelId(mChannel.id).channelFromId(mChannel.fromId).impressionId(mCard.impId).submit();
        // The context is cast to Activity, so this path needs the view to be hosted directly in an
        // Activity.
        ChannelRouter.launchStockChannel((Activity) getContext(), mChannel, true);
    }

    public void setItemData(Card card) {
        // Other card types are ignored, and the previous card, channel and text stay in place.
        if (!(card instanceof InputStockCard)) return;

        InputStockCard stockCard = (InputStockCard) card;
        mCard = stockCard;
        mChannel = stockCard.mChannel;
        mStockName.setText(stockCard.mSecurityName);
        // The code is wrapped in parentheses; for example, a code of 600000 is shown as
        // "(600000)".
        mStockCode.setText("(" + stockCard.mSecurityCode + ")");
        mStockLastPx.setText(stockCard.mLastPx);
        mStockPxChg.setText(stockCard.mPxChg);
        mStockPxChgRatio.setText(stockCard.mPxChgRatio);
        mStockUpdateTime.setText(stockCard.mUpdateTime);
        mStockOpenPxValue.setText(stockCard.mOpenPx);
        mStockHighPxValue.setText(stockCard.mHighPx);
        mStockTradeVolumeValue.setText(stockCard.mTradeVolume);
        mStockClosePxValue.setText(stockCard.mPreClosePx);
        mStockLowPxValue.setText(stockCard.mLowPx);
        mStockTradeValue.setText(stockCard.mTradeValue);

        // A halted stock is shown grey with the trend icon hidden. Otherwise the sign of mPxChg
        // decides the colour: "-1.20" turns the three price fields green with the down icon, while
        // "+0.50", "0.00" or a null change turns them red with the up icon.
        String pxchg = stockCard.mPxChg;
        int color;
        if (stockCard.mIsHalt) {
            color = getResources().getColor(R.color.channel_stock_gray_color);
            mStockLastPx.setTextColor(color);
            mStockPxChg.setTextColor(color);
            mStockPxChgRatio.setTextColor(color);
            // INVISIBLE rather than GONE keeps the icon's space, so the price row does not shift.
            mStockState.setVisibility(View.INVISIBLE);
        } else if (pxchg != null && pxchg.startsWith("-")) {
            color = getResources().getColor(R.color.channel_stock_green_color);
            mStockLastPx.setTextColor(color);
            mStockPxChg.setTextColor(color);
            mStockPxChgRatio.setTextColor(color);
            mStockState.setImageResource(R.drawable.icon_trend_down);
            mStockState.setVisibility(View.VISIBLE);
        } else {
            color = getResources().getColor(R.color.channel_stock_red_color);
            mStockLastPx.setTextColor(color);
            mStockPxChg.setTextColor(color);
            mStockPxChgRatio.setTextColor(color);
            mStockState.setImageResource(R.drawable.icon_trend_up);
            mStockState.setVisibility(View.VISIBLE);
        }

        // The selected state mirrors whether the channel is already booked. That state decides
        // which button callback a click reaches, so a booked stock cannot start another
        // subscription.
        if (GroupDataManager.getInstance().isChannelBooked(mChannel)) {
            mStockSubscribe.setSelected(true);
        } else {
            mStockSubscribe.setSelected(false);
        }

        // Stock index channels cannot be subscribed, so the button is hidden, again with INVISIBLE
        // to keep its space. The else branch restores it, because this view may be re-bound to
        // another card.
        if (mChannel != null && mChannel.isStockIndex) {
            mStockSubscribe.setVisibility(INVISIBLE);
        } else {
            mStockSubscribe.setVisibility(VISIBLE);
        }
    }

    /**
     * Needs a non-null mChannel; both callers check this first. The method looks up the user's
     * channel by fromId and copies its id. If there is no such channel, id falls back to fromId
     * itself, so a stock the user has not added reports its fromId as its channel id.
     */
    public final void updateChannelId() {
        Channel channel = GroupDataManager.getInstance().getUserChannel(mChannel.fromId);
        if (channel != null) {
            mChannel.id = channel.id;
        } else {
            mChannel.id = mChannel.fromId;
        }
    }

    /**
     * No padding adjustment is applied to this card.
     */
    @Override
    public void adjustCardViewPadding() {
    }

    /**
     * Needed because FrameLayout has no getLayoutResId, so this override comes from the
     * implemented interface; it returns the card_input_stock layout.
     */
    @Override
    public int getLayoutResId(){
        return R.layout.card_input_stock;
    }
}
