/*
 * View holder that binds the paid-audio column layout with up to three rows. onBindViewHolder
 * stores the ColumnCard and the ActionHelperRelatedData, then fillData tints the header icon and
 * decides how many rows show. It then binds each visible row through a ChargeListItemViewHolder
 * cached in the row's tag and sets a header listener that opens the card's channel. itemShowCount
 * links hideAndShowItem to the row loop and to the last-row flag, and relatedData goes to every
 * row bind.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.news.data.Channel;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.ColumnCard;
import com.wellatro.news.ui.newslist.data.ColumnItemCard;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.newslist.viewholder.ChargeListItemViewHolder;
import com.wellatro.news.ui.search.SearchActionTraceUtil;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.terra.BaseViewHolderWithExtraData;

public class ChargeAudioListCardViewHolder extends BaseViewHolderWithExtraData<ColumnCard, ActionHelperRelatedData> {

    /**
     * Replaced on each bind and handed to every row's onBind.
     */
    public ActionHelperRelatedData relatedData;
    public TextView mTextviewColumnName;
    public YdRelativeLayout mListItem1;
    public YdRelativeLayout mListItem2;
    public YdRelativeLayout mListItem3;
    public View mTitleBar;
    public ColumnCard mCard;
    public ImageView mTitleImage;
    public int itemShowCount;
    /**
     * Sent as the card id in the channel click report.
     */
    public int cardLogId = 50;

    /**
     * Passes charge_audio_list_layout to the base holder, then finds the child views once so every
     * later bind reuses them.
     */
    public ChargeAudioListCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.charge_audio_list_layout);
        initWidgets();
    }

    /**
     * Runs only from the constructor, so no guard is needed; unlike the card view, it leaves the
     * title font size alone.
     */
    public final void initWidgets() {
        mTextviewColumnName = (TextView) findViewById(R.id.textview_column_name);
        mTitleBar = findViewById(R.id.column_header_rl);
        mListItem1 = (YdRelativeLayout) findViewById(R.id.list_item_1);
        mListItem2 = (YdRelativeLayout) findViewById(R.id.list_item_2);
        mListItem3 = (YdRelativeLayout) findViewById(R.id.list_item_3);
        mTitleImage = (ImageView) findViewById(R.id.imageview_column_icon);
    }

    /**
     * Needs mCard to be set first, as onBindViewHolder does. hideAndShowItem must run before the
     * loop so itemShowCount caps it at three rows.
     */
    public final void fillData() {
        mTitleImage.setImageDrawable(ColorUtil.tintDrawable(R.drawable.ic_new_list_pay, SkinLoaderProvider.getInstance().getSecondaryColor()));
        hideAndShowItem();
        for (int i = 0; i < itemShowCount; i++) {
            View view = selectItmWithIndex(i);
            fillItemData(view, i);
        }
        mTextviewColumnName.setText(mCard.mBannerName);
        // Replaced on every bind. It reads mCard at click time, so it follows the latest bound
        // card.
        mTitleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click does nothing unless the holder's context is an Activity that is not
                // finishing.
                Context context = getContext();
                if (context == null) {
                    return;
                }
                if (context instanceof Activity) {
                    Activity a = (Activity) context;
                    if (a.isFinishing()) {
                        return;
                    }
                    // The trace entry is set before the pending event id is created, and both
                    // happen before the launch.
                    SearchActionTraceUtil.getInstance().setCurSearchEntry("channel_pay_fm");
                    SearchActionTraceUtil.getInstance().createPendingEventId();
                    final Channel channel = new Channel();
                    channel.name = mCard.mChannelName;
                    channel.fromId = mCard.mFromId;
                    // The channel's id and fromId both take the card's mFromId.
                    channel.id = mCard.mFromId;
                    channel.unshareFlag = mCard.mChannelUnshare;
                    // Only a HipuBaseAppCompatActivity host gets the click report; the channel
                    // launches regardless.
                    if (getContext() instanceof HipuBaseAppCompatActivity) {
                        YdReportHelper.reportClickChannel(((HipuBaseAppCompatActivity) getContext()).getPageEnumId(), cardLogId, channel, mCard, null, null, null);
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
     * Has no null check, so mCard and its child list must be non-null. A count of 1 or 2 shows
     * that many rows, 3 or more shows three, and 0 hides all rows and sets itemShowCount to 0.
     */
    public final void hideAndShowItem() {
        final int size = mCard.getChildren().size();

        if (size == 1) {
            itemShowCount = 1;
            mListItem1.setVisibility(View.VISIBLE);
            mListItem2.setVisibility(View.GONE);
            mListItem3.setVisibility(View.GONE);
        } else if (size == 2) {
            itemShowCount = 2;
            mListItem1.setVisibility(View.VISIBLE);
            mListItem2.setVisibility(View.VISIBLE);
            mListItem3.setVisibility(View.GONE);
        } else if (size >= 3) {
            itemShowCount = 3;
            mListItem1.setVisibility(View.VISIBLE);
            mListItem2.setVisibility(View.VISIBLE);
            mListItem3.setVisibility(View.VISIBLE);
        } else {
            itemShowCount = 0;
            mListItem1.setVisibility(View.GONE);
            mListItem2.setVisibility(View.GONE);
            mListItem3.setVisibility(View.GONE);
        }
    }

    /**
     * A null row is skipped; the row holder is cached in the view tag and reused on later binds.
     */
    public final void fillItemData(View view, int pos) {
        if (view == null) {
            return;
        }

        ChargeListItemViewHolder itemViewHolder = (ChargeListItemViewHolder) view.getTag();
        if (itemViewHolder == null) {
            itemViewHolder = new ChargeListItemViewHolder(view);
            view.setTag(itemViewHolder);
        }

        // With itemShowCount 3, only pos 2 counts as the bottom row.
        boolean isBottom = pos == itemShowCount - 1;
        try {
            ColumnItemCard card = mCard.getChildren().get(pos);
            // The child gets the parent's mFromId and is bound with the relatedData from this
            // bind.
            card.channelFromId = mCard.mFromId;
            itemViewHolder.onBind(card, isBottom, relatedData);
        } catch (IndexOutOfBoundsException exception) {
            // A missing child hides the first audio_song_item view found in this holder instead of
            // throwing.
            findViewById(R.id.audio_song_item).setVisibility(View.GONE);
        }
    }

    /**
     * Index 0, 1 or 2 selects a row layout; other indexes give null.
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

    @Override
    public void onBindViewHolder(ColumnCard card, ActionHelperRelatedData relatedData) {
        mCard = card;
        // items are bound in fillData and need the current related data
        this.relatedData = relatedData;
        fillData();
    }
}
