/*
 * A LinearLayout that shows up to three stock indices from a StockIdxsCard plus an optional
 * entrance to the user's own stock list, and routes taps to channel pages. Construction only
 * inflates the layout through FeedUiController. Views are looked up lazily on the first
 * setItemData, which also logs a show event once per view instance. showItemData binds each
 * non-null index slot via StockUtil and toggles the update text and the entrance. onClick builds a
 * temporary Channel from the tapped view and either opens a group preview or launches the stock
 * channel, reporting the click first.
 */
package com.wellatro.news.ui.newslist.cardWidgets.stock;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.app.AppPreviewActivity;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.StockIdxsCard;
import com.wellatro.news.ui.newslist.data.StockIndexItem;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.stock.StockUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

public class StockIndexCardView extends LinearLayout implements View.OnClickListener,
        FeedUiController.ISupportPaddingAdjustment {
    public TextView name1;
    public TextView name2;
    public TextView name3;
    public TextView value1;
    public TextView value2;
    public TextView value3;
    public TextView rate1;
    public TextView rate2;
    public TextView rate3;
    public TextView ratio1;
    public TextView ratio2;
    public TextView ratio3;
    public TextView updateDesc;
    public TextView optionalStockEntrance;
    public LinearLayout index1;
    public LinearLayout index2;
    public LinearLayout index3;
    public View entranceDivider;

    /**
     * Card from the latest setItemData. Listeners are attached only after it is first assigned, so
     * onClick always has a card to read.
     */
    public StockIdxsCard mCardData;
    /**
     * Makes initWidgets do its lookups, listener setup and show report only on the first
     * setItemData. Later calls just rebind the data.
     */
    public boolean mbViewInited;
    public Context context;
    /**
     * Card log id passed with every click report.
     */
    public int cardLogId = 28;

    public StockIndexCardView(Context context) {
        this(context, null);
    }

    public StockIndexCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StockIndexCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Keeps the context for onClick, which casts it to ReportPage and to Activity.
     */
    public final void init(Context context) {
        this.context = context;
        FeedUiController.getInstance().inflateLayout(this);
    }

    /**
     * Needs mCardData to be set already, because the show report reads its impId, id and log_meta.
     * setItemData assigns it before calling here.
     */
    public final void initWidgets() {
        if (mbViewInited) {
            return;
        }
        mbViewInited = true;
        name1 = (TextView) this.findViewById(R.id.tv_index_name1);
        name2 = (TextView) this.findViewById(R.id.tv_index_name2);
        name3 = (TextView) this.findViewById(R.id.tv_index_name3);
        value1 = (TextView) this.findViewById(R.id.tv_index_value1);
        value2 = (TextView) this.findViewById(R.id.tv_index_value2);
        value3 = (TextView) this.findViewById(R.id.tv_index_value3);
        rate1 = (TextView) this.findViewById(R.id.tv_index_rate1);
        rate2 = (TextView) this.findViewById(R.id.tv_index_rate2);
        rate3 = (TextView) this.findViewById(R.id.tv_index_rate3);
        ratio1 = (TextView) this.findViewById(R.id.tv_index_ratio1);
        ratio2 = (TextView) this.findViewById(R.id.tv_index_ratio2);
        ratio3 = (TextView) this.findViewById(R.id.tv_index_ratio3);
        index1 = (LinearLayout) this.findViewById(R.id.ll_index1);
        index2 = (LinearLayout) this.findViewById(R.id.ll_index2);
        index3 = (LinearLayout) this.findViewById(R.id.ll_index3);
        updateDesc = (TextView) this.findViewById(R.id.updateDesc);
        optionalStockEntrance = (TextView) this.findViewById(R.id.stock_index_optional_stock_entrance);
        entranceDivider = findViewById(R.id.stock_index_divider);

        index1.setOnClickListener(this);
        index2.setOnClickListener(this);
        index3.setOnClickListener(this);
        optionalStockEntrance.setOnClickListener(this);

        ContentValues values = new ContentValues();
        // impid is added only when present. itemid and logmeta are always put, even when null.
        if (!TextUtils.isEmpty(mCardData.impId)) {
            values.put("impid", mCardData.impId);
        }
        values.put("itemid", ((Card)mCardData).id);
        values.put("logmeta", mCardData.log_meta);
        YdReportHelper.reportSimpleActionWithContentValues(3032, values);
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "showStockIdxCard");
    }

    /**
     * The cast requires a StockIdxsCard. The order of assign, init and show is needed: initWidgets
     * reports from mCardData, and showItemData needs the views it finds.
     */
    public void setItemData(Card cardData) {
        mCardData = (StockIdxsCard)cardData;
        initWidgets();
        showItemData();

    }

    public final void showItemData() {
        if (null == mCardData) {
            return;
        }

        // Expects items to have at least three slots. A null slot skips binding for that column.
        StockIndexItem index;
        if ((index = mCardData.items[0]) != null) {
            StockUtil.bindIndexData(name1, value1, rate1, ratio1, index1, index);
        }
        if ((index = mCardData.items[1]) != null) {
            StockUtil.bindIndexData(name2, value2, rate2, ratio2, index2, index);
        }
        if ((index = mCardData.items[2]) != null) {
            StockUtil.bindIndexData(name3, value3, rate3, ratio3, index3, index);
        }

        // An empty or null update text hides the label with GONE, so it takes no space.
        if (TextUtils.isEmpty(mCardData.updateDesc)) {
            updateDesc.setVisibility(View.GONE);
        } else {
            updateDesc.setVisibility(View.VISIBLE);
            updateDesc.setText(mCardData.updateDesc);
        }
        // The own-stock entrance and its divider show only when the card has a fromId, which
        // onClick uses as the target channel id.
        if (TextUtils.isEmpty(mCardData.fromId)) {
            optionalStockEntrance.setVisibility(View.GONE);
            entranceDivider.setVisibility(View.GONE);
        } else {
            optionalStockEntrance.setVisibility(View.VISIBLE);
            entranceDivider.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        // Collects the target from the tapped view. The entrance supplies only the card's fromId.
        // Each index slot supplies its item's fromId, name and type. A null item, or any other
        // view, leaves all three null.
        String channelName = null;
        String channelId = null;
        String channelType = null;
        switch (v.getId()) {
            case R.id.stock_index_optional_stock_entrance:
                channelId = mCardData.fromId;
                break;
            case R.id.ll_index1:
                StockIndexItem item = mCardData.items[0];
                if (item != null) {
                    channelId = item.fromId;
                    channelName = item.name;
                    channelType = item.type;
                }
                break;
            case R.id.ll_index2:
                item = mCardData.items[1];
                if (item != null) {
                    channelId = item.fromId;
                    channelName = item.name;
                    channelType = item.type;
                }
                break;
            case R.id.ll_index3:
                item = mCardData.items[2];
                if (item != null) {
                    channelId = item.fromId;
                    channelName = item.name;
                    channelType = item.type;
                }
                break;
            default:
                break;
        }
        // id and fromId both take the same value. No lookup against the user's channels happens
        // here.
        Channel channel = new Channel();
        channel.name = channelName;
        channel.fromId = channelId;
        channel.id = channelId;
        channel.type = channelType;
        // Returns early when neither an id nor a name was found, e.g. a tap on an index slot whose
        // item is null.
        if (TextUtils.isEmpty(channelId) && TextUtils.isEmpty(channelName)) {
            return;
        }
        // The group preview opens only for an entrance tap whose Channel passes
        // isOptionalStockChannel. Any other entrance tap falls through to launchStockChannel
        // carrying just a fromId.
        if (v.getId() == R.id.stock_index_optional_stock_entrance && Channel.isOptionalStockChannel(channel)) {
            if (null != mCardData) {
                // Casting the context to ReportPage means the host view's context has to implement
                // it.
                YdReportHelper.reportClickChannel(((ReportPage) context).getPageEnumId(),
                        cardLogId, mCardData.pageId, channel, CommonBusinessModule.getInstance().currentGroupId,
                        CommonBusinessModule.getInstance().currentGroupFromId, mCardData.impId);
            }
            Group group = new Group();
            // Builds the group in memory with fixed fields. id and fromId both take
            // Group.FROMID_FAKE.
            group.id = group.fromId = Group.FROMID_FAKE;
            group.grouptype = "group_fake";
            group.name = "一点股票";
            group.type = "group";

            AppPreviewActivity.launchActivity(context, group);
        } else {
            if (null != mCardData) {
                YdReportHelper.reportClickChannel(((ReportPage) context).getPageEnumId(),
                        cardLogId, mCardData.pageId, channel, CommonBusinessModule.getInstance().currentGroupId,
                        CommonBusinessModule.getInstance().currentGroupFromId, mCardData.impId);
            }
            // Routes with false as the last flag, while the input stock card passes true.
            ChannelRouter.launchStockChannel((Activity)context, channel, false);
        }

    }

    /**
     * No padding adjustment is made for this card.
     */
    @Override
    public void adjustCardViewPadding() {

    }

    /**
     * Same layout resource that StockIndexCardViewHolder inflates, so both share view ids.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.stock_index_card;
    }
}
