/*
 * Holder-based list header that binds a CommonHeaderCard by taking its relatedCard and handing it
 * to the subclass's showItemData. Each holder owns one FunctionCardViewHelper, which is refreshed
 * with the extra data on every bind and used when the item view is tapped. Each attach while a
 * card is bound reports a card-shown event.
 */
package com.wellatro.news.ui.newslist.cardWidgets.header;

import android.content.ContentValues;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.CommonHeaderCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.FunctionCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IActionHelper;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.ReportProxy;

abstract public class BaseHeaderViewHolder
        extends BaseItemViewHolderWithExtraData<CommonHeaderCard, IActionHelper<CommonHeaderCard>>
        implements View.OnClickListener {

    public Card mCardData;
    public boolean mbNightMode;
    public final FunctionCardViewHelper<Card> actionHelper = new FunctionCardViewHelper<>();

    public BaseHeaderViewHolder(ViewGroup parent, @LayoutRes int resourceId) {
        super(parent, resourceId, null);
        itemView.setOnClickListener(this);
        // Night mode is sampled only here, so a holder created before a mode switch keeps the old
        // value across rebinds.
        mbNightMode = NightModeConfig.getInstance().getNightMode();
    }

    abstract public void showItemData();

    @Override
    public void onBindViewHolder(CommonHeaderCard data, @Nullable ActionHelperRelatedData extra) {
        super.onBindViewHolder(data, extra);
        // The helper gets this bind's extra data before rendering, and mCardData must be assigned
        // before showItemData, which reads it.
        actionHelper.updateRelatedData(extra);
        mCardData = data.relatedCard;
        showItemData();
    }


    @Override
    public void onClick(View view) {
        // Only the item view registered in the constructor is handled; the card passed is whatever
        // the last bind set.
        if (view == itemView) {
            actionHelper.handleCommonHeader(mCardData);
        }
    }

    /**
     * Bind LifeCycle Callback for Attach
     */
    @Override
    public void onAttach() {
        super.onAttach();
        // Before the first bind mCardData is null, so nothing is reported.
        if (mCardData != null) {
            ContentValues values = new ContentValues();
            if (!TextUtils.isEmpty(mCardData.log_meta)) {
                values.put("logmeta", mCardData.log_meta);
            }
            if (!TextUtils.isEmpty(mCardData.impId)) {
                values.put("impid", mCardData.impId);
            }

            values.put("itemid", mCardData.id);
            if (mCardData.mDisplayInfo != null) {
                values.put("cardName", mCardData.mDisplayInfo.name);
            }

            YdReportHelper.reportSimpleActionWithCardData(3014, null, mCardData);
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "showCard");
        }
    }
}
