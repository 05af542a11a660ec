/*
 * Shows the current real-estate city for a feed and lets the user switch it. Binding caches and
 * displays the current city name and sets padding by adapter position. A tap reports the entry,
 * then opens RealEstateSwitchCityActivity for a result with the card's channel and group
 * identifiers and its city list. On RESULT_OK, the feed is refreshed through the presenter when
 * the adapter is an INewsAdapter.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.EstateSwitchCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.settings.RealEstateSwitchCityActivity;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.activitylauncher.ActivityForResultLauncher;
import com.wellatro.report.Report;
import com.wellatro.terra.BaseViewHolderWithExtraData;
import com.wellatro.thor.presentation.IRefreshAdapter;

// 切换城市栏
public class EstateSwitchCardViewHolder extends BaseViewHolderWithExtraData<EstateSwitchCard, ActionHelperRelatedData> {

    public TextView mNameTextView;

    /**
     * Computed once in the constructor and reused on every bind.
     */
    public final int mPaddingLeft;
    public final int mPaddingRight;
    public final int mPaddingTop;
    public final int mPaddingBottom;

    public EstateSwitchCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.estate_switch_layout);

        mNameTextView = itemView.findViewById(R.id.cityName);

        // The left value comes from getDimensionPixelSize, which rounds, and the right from
        // getDimensionPixelOffset, which truncates.
        mPaddingLeft = getResources().getDimensionPixelSize(2131166181);
        mPaddingRight = getResources().getDimensionPixelOffset(2131166183);
        // 5 dp of vertical padding converted to pixels for the current density.
        mPaddingTop = DensityUtil.dp2px(5.0F);
        mPaddingBottom = DensityUtil.dp2px(5.0F);
    }

    @Override
    public void onBindViewHolder(final EstateSwitchCard card, final ActionHelperRelatedData relatedData) {

        // The cache is written only when a current channel exists. Otherwise the cached city is
        // left as it was, while the text below is cleared.
        if (card.getCurrentRealEstateChannel() != null) {
            CacheUtil.setEstateChannelCity(card.getCurrentRealEstateChannel().getName());
        }

        if (card.getCurrentRealEstateChannel() != null) {
            mNameTextView.setText(card.getCurrentRealEstateChannel().getName());
        } else {
            mNameTextView.setText("");
        }

        // At position 0 the bottom padding is 0; at any other position it is 5 dp, with the same
        // left, top and right values.
        if (getAdapterPosition() == 0) {
            itemView.setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, 0);
        } else {
            itemView.setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);
        }

        // The listener is replaced on every bind so it captures the current card and relatedData.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportEnterSwitchCity(card);
                // The host context must be a FragmentActivity, otherwise the cast throws
                // ClassCastException.
                ActivityForResultLauncher.init((FragmentActivity) getContext())
                        .startActivityForResult(RealEstateSwitchCityActivity
                                .createIntent((Activity) getContext(),
                                        card.channelId,
                                        card.groupId,
                                        card.groupFromId,
                                        card.channelName,
                                        card.getRealEstateChannels(),
                                        card.getCurrentRealEstateChannel()), new ActivityForResultLauncher.Callback() {
                            @Override
                            public void onActivityResult(int resultCode, Intent data) {
                                // Cancelled results are ignored, as are adapters that are not
                                // INewsAdapter.
                                if (resultCode == Activity.RESULT_OK) {
                                    IRefreshAdapter adapter = relatedData.adapter;
                                    if (adapter instanceof INewsAdapter) {
                                        INewsAdapter newsAdapter = (INewsAdapter) adapter;
                                        newsAdapter.getPresenter().clickRefresh();
                                    }
                                }
                            }
                        });
            }
        });
    }

    /**
     * Submits a fixed event, page and card id along with the card's channel and group identifiers.
     */
    public final void reportEnterSwitchCity(EstateSwitchCard card) {
        new Report.Builder(3001)
                .page(17)
                .card(1052)
                .channelFromId(card.channelFromId)
                .channelId(card.channelId)
                .channelName(card.channelName)
                .groupFromId(card.groupFromId)
                .groupId(card.groupId)
                .submit();
    }
}
