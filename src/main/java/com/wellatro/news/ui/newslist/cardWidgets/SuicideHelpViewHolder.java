/*
 * Recycler view holder form of the same help line card. It binds the background and phone images
 * from the card. A tap on the phone image dials the card's number and reports event 801 with page
 * 38, card 1023 and the card's impression id.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.view.View;
import android.view.ViewGroup;

import com.jalrelia.wellatro.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.SuicideHelpCard;
import com.wellatro.news.util.SchemeUtil;
import com.wellatro.report.Report;
import com.wellatro.terra.BaseViewHolder;

public class SuicideHelpViewHolder extends BaseViewHolder<SuicideHelpCard> implements
        View.OnClickListener {


    public SuicideHelpCard mCard;
    /**
     * Field initializers run after the super constructor returns, so the layout is already
     * inflated into itemView when these lookups happen.
     */
    public final YdNetworkImageView mLayoutBgImageView = (YdNetworkImageView) findViewById(R.id.main_layout);
    public final YdNetworkImageView mPhoneLayout = (YdNetworkImageView) findViewById(R.id.phone_layout);

    public SuicideHelpViewHolder(ViewGroup parent) {
        super(parent, R.layout.suicide_help_line);
        // The listener is attached once per holder. onPhone reads mCard, which each bind replaces,
        // so a tap always uses the most recently bound card.
        mPhoneLayout.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(SuicideHelpCard itemData) {
        mCard = itemData;
        mLayoutBgImageView.setImageUrl(mCard.mBgUrl, 0, false);
        mPhoneLayout.setImageUrl(mCard.mPhoneBgUrl, 0, false);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.phone_layout) {
            onPhone();
        }
    }

    public final void onPhone() {
        String str = "tel:" + mCard.mPhoneNumber;
        // Dials through the item view's context, since this holder keeps no context of its own.
        SchemeUtil.openDialWithUrl(itemView.getContext(), str);
        new Report.Builder(801)
                .page(38)
                .card(1023)
                .actionId("call")
                .impressionId(mCard.impId)
                .submit();
    }
}
