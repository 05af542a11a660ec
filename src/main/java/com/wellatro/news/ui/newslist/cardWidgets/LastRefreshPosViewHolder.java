/*
 * A feed row that marks where the last refresh stopped and lets the user refresh from there.
 * Binding shows the card's description, or a default string when the description is empty. A click
 * asks the adapter's presenter to refresh when the adapter is a NewRecyclerViewAdapter. It then
 * sends a refresh-bar report with the current channel when that channel is known, and logs an
 * event.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.NewRecyclerViewAdapter;
import com.wellatro.news.ui.newslist.data.LastRefreshPosCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IActionHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.util.TextUtils;

public class LastRefreshPosViewHolder extends BaseItemViewHolderWithExtraData<LastRefreshPosCard, IActionHelper<LastRefreshPosCard>> implements View.OnClickListener {
    public final TextView txv;

    public LastRefreshPosViewHolder(ViewGroup parent) {
        // No action helper is given, so this row depends on relatedData rather than actionHelper.
        super(parent, 2131558968, null);
        txv = findViewById(R.id.text);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(LastRefreshPosCard card, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(card, relatedData);
        String description = card.getDescription();
        // An empty or missing description falls back to a fixed string resource.
        if (!TextUtils.isEmpty(description)) {
            txv.setText(description);
        } else {
            txv.setText(getContext().getText(2131886969));
        }
    }

    @Override
    public void onClick(View view) {
        IRefreshAdapter adapter = relatedData.adapter;
        // The refresh runs only for NewRecyclerViewAdapter, which is then used through
        // INewsAdapter to reach its presenter.
        if (adapter instanceof NewRecyclerViewAdapter) {
            ((INewsAdapter) adapter).getPresenter().clickRefresh();
        }

        if (null != getContext()) {
            // The channel is looked up by the bound data's channel id; if it is not among the
            // user's channels, no report is sent.
            Channel channel = GroupDataManager.getInstance().getUserChannel(relatedData.refreshData.channel.id);
            if (null != channel) {
                new Report.Builder(302).page(17).actionId("refresh_clickbar")
                        .channelFromId(channel.fromId)
                        .channelId(channel.id).channelName(channel.name).
                        groupId(CommonBusinessModule.getInstance().currentGroupId)
                        .submit();
            }
        }
        // Logged on every click, whether or not the refresh or the report happened.
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "refreshByLastPos");
    }
}
