/*
 * Phone offer card showing a product image, a formatted price and up to three parameter lines,
 * with three tap areas that open HipuWebViewActivity. Each tap passes its own URL (summary,
 * parameters or image forward URL) together with the card's impid and logmeta extras. setItemData
 * casts and stores the card, then looks up the child views and renders them on every call.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.PhoneOfferCard;
import com.wellatro.nightmode.widget.YdLinearLayout;

public class PhoneOfferCardView extends YdLinearLayout
        implements View.OnClickListener, FeedUiController.ISupportLayoutReplacement {
    public PhoneOfferCard mCard;
    public RelativeLayout summary;
    public RelativeLayout moreParams;
    public YdNetworkImageView image;
    public TextView price;
    public TextView imageTag;
    /**
     * View ids for the parameter slots. paramsList is filled at the same indexes, so both arrays
     * must stay the same length.
     */
    public final int[] paramsIdList = {2131365104, 2131365105, 2131365106};
    public final TextView[] paramsList = new TextView[paramsIdList.length];

    public PhoneOfferCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public PhoneOfferCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhoneOfferCardView(Context context) {
        this(context, null);
    }

    public final void init(Context context) {
        FeedUiController.getInstance().inflateLayout(this);
    }

    public void setItemData(Card card) {
        mCard = (PhoneOfferCard) card;
        // A null card returns before any lookup or rendering, leaving the views as they were.
        if (mCard == null) {
            return;
        }
        initWidget();
        showItemData();
    }

    /**
     * Runs on every setItemData with no once-only flag, so views are looked up and click listeners
     * attached again on each bind.
     */
    public final void initWidget() {
        summary = (RelativeLayout) findViewById(2131365173);
        moreParams = (RelativeLayout) findViewById(2131364785);
        image = (YdNetworkImageView) findViewById(2131365271);
        price = (TextView) findViewById(2131365172);
        imageTag = (TextView) findViewById(2131364834);

        for (int i = 0; i < paramsList.length; ++i) {
            paramsList[i] = (TextView) findViewById(paramsIdList[i]);
        }

        summary.setOnClickListener(this);
        moreParams.setOnClickListener(this);
        image.setOnClickListener(this);
    }

    public final void showItemData() {
        image.setImageUrl(mCard.imageUrl, 1, false);
        // The image count tag is made visible only when the card has more than one image, for
        // example 3.
        if (mCard.imageCount > 1) {
            imageTag.setVisibility(View.VISIBLE);
        }

        // The price is inserted into a string resource with String.format, so the resource must
        // hold a placeholder that matches the price value.
        price.setText(String.format(getResources().getString(2131887491), mCard.price));

        // Slots beyond params.size() are hidden. For example, 2 params hide the third slot. Slots
        // in use are made visible again here.
        for (int i = 0; i < paramsList.length; ++i) {
            if (i < mCard.params.size()) {
                paramsList[i].setText(mCard.params.get(i));
                paramsList[i].setVisibility(View.VISIBLE);
            } else {
                paramsList[i].setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Views are told apart by id, and a click from any other view does nothing.
        switch (view.getId()) {
            case 2131365173:
                intent = new Intent(getContext(), HipuWebViewActivity.class);
                intent.putExtra("url", mCard.summaryUrl);
                intent.putExtra("impid", mCard.impId);
                intent.putExtra("logmeta", mCard.log_meta);
                getContext().startActivity(intent);
                break;
            case 2131364785:
                intent = new Intent(getContext(), HipuWebViewActivity.class);
                intent.putExtra("url", mCard.paramsUrl);
                intent.putExtra("impid", mCard.impId);
                intent.putExtra("logmeta", mCard.log_meta);
                getContext().startActivity(intent);
                break;
            case 2131365271:
                intent = new Intent(getContext(), HipuWebViewActivity.class);
                intent.putExtra("url", mCard.imageForwardUrl);
                intent.putExtra("impid", mCard.impId);
                intent.putExtra("logmeta", mCard.log_meta);
                getContext().startActivity(intent);
            default:
                break;
        }
    }

    public int getLayoutId() {
        return 2131559990;
    }

    /**
     * Returns the alternate layout id required by ISupportLayoutReplacement, alongside the default
     * layout from getLayoutId.
     */
    @Override
    public int getNewStyleId() {
        return 2131559991;
    }
}
