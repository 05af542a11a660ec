/*
 * Renders a column card of up to three paid-audio rows under a tinted header, as a feed card view.
 * setItemData stores the ColumnCard, runs initWidgets once to find the child views, then calls
 * fillData. In fillData, hideAndShowItem picks how many rows show from the child count, and
 * fillItemData binds each visible row through a ChargeListItemViewHolder cached in the row's tag.
 * The header gets a listener that opens the card's channel. itemShowCount is the state these steps
 * share, so hideAndShowItem has to run before the row loop.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.ColumnCard;
import com.wellatro.news.ui.newslist.data.ColumnItemCard;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.newslist.viewholder.ChargeListItemViewHolder;
import com.wellatro.news.ui.search.SearchActionTraceUtil;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.report.ReportPage;

public class ChargeAudioListCardView extends NewsBaseCardView implements FeedUiController.ISupportPaddingAdjustment {

    public TextView mTextviewColumnName;
    public YdRelativeLayout mListItem1;
    public YdRelativeLayout mListItem2;
    public YdRelativeLayout mListItem3;
    public View mTitleBar;
    public ColumnCard mCard;
    /**
     * Number of rows bound, from 0 to 3. hideAndShowItem sets it; the fillData loop and the
     * last-row check in fillItemData read it.
     */
    public int itemShowCount;
    public Context mContext;
    public ImageView mTitleImage;
    /**
     * Sent as the card id in the channel click report.
     */
    public int cardLogId = 50;

    /**
     * Padding is handled by the FeedUiController singleton, which gets this view.
     */
    @Override
    public void adjustCardViewPadding() {
        FeedUiController.getInstance().adjustCardViewPadding(this);
    }

    /**
     * Delegates to the two-argument constructor, which already sets mContext and calls
     * initWidgets.
     */
    public ChargeAudioListCardView(Context context) {
        this(context, null);
        mContext = context;
    }

    public ChargeAudioListCardView(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        mContext = context;
        initWidgets();
    }

    public ChargeAudioListCardView(Context context, AttributeSet attributeset, int defStyleAttr) {
        super(context, attributeset, defStyleAttr);
        mContext = context;
        initWidgets();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.charge_audio_list_layout;
    }

    /**
     * Expects a ColumnCard; any other Card subtype fails the cast. initWidgets does nothing after
     * its first run, so a rebind only refills data.
     */
    public void setItemData(Card card) {
        mCard = (ColumnCard) card;
        initWidgets();
        fillData();
    }

    @Override
    public void initWidgets() {
        // The constructor and setItemData both call this, and the flag makes the lookups happen
        // once.
        if (mbViewInited) {
            return;
        }
        mbViewInited = true;
        mTextviewColumnName = (TextView) findViewById(R.id.textview_column_name);
        // The 13 base size passes through FontUtil's adjustment, and TextView.setTextSize applies
        // the result in sp.
        mTextviewColumnName.setTextSize(FontUtil.getAdjustFixedFontSize(13.0F));
        mTitleBar = findViewById(R.id.column_header_rl);
        mListItem1 = (YdRelativeLayout) findViewById(R.id.list_item_1);
        mListItem2 = (YdRelativeLayout) findViewById(R.id.list_item_2);
        mListItem3 = (YdRelativeLayout) findViewById(R.id.list_item_3);
        mTitleImage = (ImageView) findViewById(R.id.imageview_column_icon);
    }

    public final void fillData() {
        // The pay icon is tinted with the skin's current secondary color on every fill, so a skin
        // change shows on the next bind.
        mTitleImage.setImageDrawable(ColorUtil.tintDrawable(R.drawable.ic_new_list_pay, SkinLoaderProvider.getInstance().getSecondaryColor()));
        // This must run before the loop because it sets itemShowCount. That caps the loop at three
        // rows, so selectItmWithIndex gets only 0 to 2 here.
        hideAndShowItem();
        for (int i = 0; i < itemShowCount; i++) {
            View view = selectItmWithIndex(i);
            fillItemData(view, i);
        }
        mTextviewColumnName.setText(mCard.mBannerName);
        // Each fill replaces the previous listener. The listener reads mCard when clicked, so it
        // follows the card most recently bound.
        mTitleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = mActivity;
                // Nothing launches when there is no host context, when it is not an Activity, or
                // when that Activity is finishing.
                if (context == null) {
                    return;
                }
                if (context instanceof Activity) {
                    Activity a = (Activity) context;
                    if (a.isFinishing()) {
                        return;
                    }
                    // The search trace entry is set, and then a pending event id is created,
                    // before the channel launches.
                    SearchActionTraceUtil.getInstance().setCurSearchEntry("channel_pay_fm");
                    SearchActionTraceUtil.getInstance().createPendingEventId();
                    final Channel channel = new Channel();
                    channel.name = mCard.mChannelName;
                    channel.fromId = mCard.mFromId;
                    // The channel's id and fromId both take the card's mFromId.
                    channel.id = mCard.mFromId;
                    channel.unshareFlag = mCard.mChannelUnshare;
                    // Only a HipuBaseAppCompatActivity context gets the click report; the channel
                    // launches either way.
                    if (mContext != null && mContext instanceof HipuBaseAppCompatActivity) {
                        YdReportHelper.reportClickChannel(((ReportPage) mContext).getPageEnumId(), cardLogId, channel, mCard, null, null, null);
                    }
                    final ContentValues values = new ContentValues();
                    values.put("chnId", channel.id);
                    values.put("chnPos", "columnCard");
                    ChannelRouter.launchNormalChannel(a, channel, "");
                }
            }
        });
    }

    /**
     * Maps the child count to rows: 1 shows row 1, 2 shows rows 1 and 2, and 3 or more shows all
     * three (5 children show 3). 0 hides every row while the card itself stays visible.
     */
    public final void hideAndShowItem() {
        ComplexListCard card = mCard;
        // A null card hides the whole card view and returns before itemShowCount is touched.
        if (card == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        final int size = card.getChildren().size();

        if (size == 1) {
            itemShowCount = 1;
            mListItem1.setVisibility(VISIBLE);
            mListItem2.setVisibility(GONE);
            mListItem3.setVisibility(GONE);
        } else if (size == 2) {
            itemShowCount = 2;
            mListItem1.setVisibility(VISIBLE);
            mListItem2.setVisibility(VISIBLE);
            mListItem3.setVisibility(GONE);
        } else if (size >= 3) {
            itemShowCount = 3;
            mListItem1.setVisibility(VISIBLE);
            mListItem2.setVisibility(VISIBLE);
            mListItem3.setVisibility(VISIBLE);
        } else {
            itemShowCount = 0;
            mListItem1.setVisibility(GONE);
            mListItem2.setVisibility(GONE);
            mListItem3.setVisibility(GONE);
        }
    }

    /**
     * Binds child pos into a row; a null row, as from an index above 2, is skipped.
     */
    public final void fillItemData(View view, int pos) {
        if (view == null) {
            return;
        }

        // The row holder is created once and cached in the view tag, so later binds reuse it.
        ChargeListItemViewHolder itemViewHolder = (ChargeListItemViewHolder) view.getTag();
        if (itemViewHolder == null) {
            itemViewHolder = new ChargeListItemViewHolder(view);
            view.setTag(itemViewHolder);
        }

        // Marks the last visible row: with itemShowCount 2, pos 1 gives true and pos 0 gives
        // false.
        boolean isBottom = pos == itemShowCount - 1;
        try {
            ColumnItemCard card = mCard.getChildren().get(pos);
            // Each child gets the parent's mFromId before it is bound.
            card.channelFromId = mCard.mFromId;
            itemViewHolder.onBind(card, isBottom, null);
        } catch (IndexOutOfBoundsException exception) {
            // If the child list has no entry at pos, the whole card is hidden instead of throwing.
            setVisibility(GONE);
        }
    }

    /**
     * Index 0, 1 or 2 maps to one of the three row layouts; any other index gives null.
     */
    public final View selectItmWithIndex(final int idx) {
        switch (idx) {
            case 0:
                return mListItem1;
            case 1:
                return mListItem2;
            case 2:
                return mListItem3;
            default:
                return null;
        }
    }

}
