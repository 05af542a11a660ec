/*
 * Renders a column card as a custom view: a title bar with a tinted icon and the card's banner
 * name, above a horizontal list of the card's children. setItemData stores the card and passes it
 * to the optional helper. It then builds the widgets once through initWidgets, and fillData binds
 * a new ColumnCardAdapter and wires the title bar tap. A tap builds a Channel from the card's
 * channel fields, sets search tracing, reports the click when the context allows it, and opens
 * that channel. adjustCardViewPadding lets the feed controller reapply horizontal padding to the
 * title bar.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.newslist.ColumnCardAdapter;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.ColumnCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.ColumnCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.search.SearchActionTraceUtil;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.report.ReportPage;

/**
 * 金刚区
 * ColumnCardView
 */
public class ColumnCardView extends NewsBaseCardView implements FeedUiController.ISupportPaddingAdjustment {

    /**
     * Held for the adapter built in fillData and for the page id lookup in the title bar click
     * report.
     */
    public Context mContext;
    public ColumnCard mCard;

    public ImageView mTitleImage;
    public TextView mTextviewColumnName;
    public RecyclerView mListRecyclerView;
    /**
     * Optional: it stays null unless setColumnCardViewHelper runs before setItemData, and the
     * adapter receives it as is.
     */
    public ColumnCardViewHelper mHelper;
    public View mTitleBar;

    @Override
    public void adjustCardViewPadding() {
        // Only left and right padding change, both set to the controller's dimension, while the
        // current top and bottom padding are kept.
        View cardView = findViewById(R.id.title_bar);
        int paddingLeft = (int) getResources().getDimension(FeedUiController.getInstance().applyCardPadding());
        cardView.setPadding(paddingLeft, cardView.getPaddingTop(), paddingLeft, cardView.getPaddingBottom());
    }

    public ColumnCardView(Context context) {
        this(context, null);
        mContext = context;
    }

    public ColumnCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
    }

    public ColumnCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mContext = context;
    }

    public void setColumnCardViewHelper(ColumnCardViewHelper columnCardViewHelper) {
        mHelper = columnCardViewHelper;
    }

    /**
     * The cast throws ClassCastException for any card that is not a ColumnCard. The helper must
     * already be set for it to receive the card here.
     */
    public void setItemData(Card itemData, int pos) {
        mCard = (ColumnCard) itemData;
        if (mHelper != null) {
            mHelper.setColumnCard(mCard);
        }
        // initWidgets must run first because fillData dereferences the views it looks up.
        initWidgets();
        fillData();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.column_card_layout;
    }

    /**
     * Passed as the card id in the channel click report.
     */
    public int cardLogId = 50;

    @Override
    public void initWidgets() {
        // The inherited flag makes lookups, decoration and layout manager setup happen once per
        // view, so rebinding does not stack another HorizontalSpaceItemDecoration each time.
        if (mbViewInited) {
            return;
        }
        mbViewInited = true;

        mTitleImage = findViewById(R.id.card_image);
        mTextviewColumnName = findViewById(R.id.channel);
        mTextviewColumnName.setTextSize(FontUtil.getAdjustFixedFontSize(13.0f));
        mTitleBar = findViewById(R.id.title_bar);
        mListRecyclerView = findViewById(R.id.top_card_list);

        DensityUtil.getDensity();
        // The gap between list items uses the same dimension as the card's side padding.
        int paddingLeft = (int) getResources().getDimension(FeedUiController.getInstance().applyCardPadding());
        mListRecyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(paddingLeft));
        mListRecyclerView
                .setLayoutManager(new HeightDetectedLinearLayoutManager(ContextUtil.getContext(), LinearLayoutManager.HORIZONTAL,
                        false));
    }

    public final void fillData() {
        mTitleImage.setImageDrawable(ColorUtil.tintDrawable(R.drawable.ic_more_event,
                SkinLoaderProvider.getInstance().getSecondaryColor()));
        // A new adapter is built on every bind, so the previous card's children are fully replaced
        // when it is set on the list.
        ColumnCardAdapter adapter = new ColumnCardAdapter(mContext, mHelper);
        mTextviewColumnName.setText(mCard.mBannerName);
        adapter.setData(mCard.getChildren());
        mListRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mTitleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no host activity, or one that is not an Activity or is finishing, the tap
                // does nothing: no tracing, no report, no navigation.
                if (mActivity == null) {
                    return;
                }
                if (!(mActivity instanceof Activity) ||
                        (((Activity) mActivity).isFinishing())) {
                    return;
                }
                SearchActionTraceUtil.getInstance().setCurSearchEntry("channel_finance_fm");
                SearchActionTraceUtil.getInstance().createPendingEventId();
                Channel channel = new Channel();
                channel.name = mCard.mChannelName;
                // Both fromId and id take mCard.mFromId, so the opened channel's id equals its
                // from id.
                channel.fromId = mCard.mFromId;
                channel.id = mCard.mFromId;
                channel.unshareFlag = mCard.mChannelUnshare;

                // Only a HipuBaseAppCompatActivity context reports the click, and the cast relies
                // on it also being a ReportPage. Other contexts skip the report but still
                // navigate.
                if (mContext != null && mContext instanceof HipuBaseAppCompatActivity) {
                    int pageId = ((ReportPage) mContext).getPageEnumId();
                    YdReportHelper.reportClickChannel(pageId, cardLogId, channel, mCard, null, null, null);
                }

                ContentValues cv = new ContentValues();
                cv.put("chnId", channel.id);
                cv.put("chnPos", "columnCard");
                // Uses mActivity, not mContext, as the launching activity, with an empty string as
                // the last argument.
                ChannelRouter.launchNormalChannel((Activity) mActivity, channel, "");
            }
        });
    }
}
