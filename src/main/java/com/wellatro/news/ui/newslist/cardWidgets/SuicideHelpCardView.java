/*
 * Custom RelativeLayout form of the help line card, which inflates the help line layout into
 * itself. setItemData binds a background image and a phone button image from a SuicideHelpCard.
 * Tapping the phone button opens the dialer with a tel: URI built from the card's number and
 * submits report 801 with the card's impression id. Views are looked up and the click listener
 * attached only after a card has been set, so the phone button does nothing before the first
 * setItemData.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.SuicideHelpCard;
import com.wellatro.news.util.SchemeUtil;
import com.wellatro.report.Report;

public class SuicideHelpCardView extends RelativeLayout implements
        View.OnClickListener {


    public Context mContext;
    public SuicideHelpCard mCard;
    public YdNetworkImageView mLayoutBgImageView;
    public YdNetworkImageView mPhoneLayout;

    public SuicideHelpCardView(Context context) {
        super(context);
        init(context);
    }

    public SuicideHelpCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SuicideHelpCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public final void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.suicide_help_line, this);
    }

    public void setItemData(Card card) {
        // Any other card type is ignored, which leaves the previous card and images in place.
        if (card instanceof SuicideHelpCard) {
            mCard = (SuicideHelpCard) card;
            initWidgets();
            showItemData();
        }
    }


    /**
     * Runs on every setItemData, so lookups and listener registration repeat each time. mCard is
     * already assigned by then, which onPhone relies on.
     */
    public final void initWidgets() {
        mLayoutBgImageView = findViewById(R.id.main_layout);
        mPhoneLayout = findViewById(R.id.phone_layout);
        mPhoneLayout.setOnClickListener(this);
    }

    public final void showItemData() {
        if (mCard == null) {
            return;
        }
        // Both images load at size 0 with the third argument false.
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
        // The dial string is "tel:" followed by the stored number; for example, a number of 12345
        // gives "tel:12345".
        String str = "tel:" + mCard.mPhoneNumber;
        SchemeUtil.openDialWithUrl(mContext, str);
        new Report.Builder(801)
                .page(38)
                .card(1023)
                .actionId("call")
                .impressionId(mCard.impId)
                .submit();
    }
}
