/*
 * Binds a phone offer card to its layout and opens a web page when the summary area, the
 * more-parameters area or the image is tapped. Each bind stores the card, looks up the child views
 * again, re-registers this holder as their click listener and then fills in the image, price and
 * up to three parameter lines. The click handler reads the stored card, so it always uses the most
 * recently bound one.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.data.PhoneOfferCard;
import com.wellatro.terra.BaseViewHolder;

public class PhoneOfferViewHolder extends BaseViewHolder<PhoneOfferCard> implements View.OnClickListener {

    /**
     * Index i of this id array fills index i of paramsList, so both arrays must keep the same
     * length and order.
     */
    public final int[] paramsIdList = {R.id.phone_param1, R.id.phone_param2, R.id.phone_param3};
    public final TextView[] paramsList = new TextView[3];
    public RelativeLayout summary;
    public RelativeLayout moreParams;
    public YdNetworkImageView image;
    public TextView price;
    public TextView imageTag;
    public PhoneOfferCard mCard;

    public PhoneOfferViewHolder(ViewGroup parent) {
        super(parent, R.layout.phone_offer_card);
    }

    @Override
    public void onBindViewHolder(PhoneOfferCard card) {
        this.mCard = card;
        // This runs on every bind, not only once, so view lookups and click listeners are
        // refreshed before showItemData touches the views.
        initWidget();
        showItemData();
    }

    public final void initWidget() {
        summary = (RelativeLayout) findViewById(R.id.phone_offer_summary);
        moreParams = (RelativeLayout) findViewById(R.id.more_phone_params);
        image = (YdNetworkImageView) findViewById(R.id.phone_image);
        price = (TextView) findViewById(R.id.price);
        imageTag = (TextView) findViewById(R.id.phone_image_tag);
        for (int i = 0; i < paramsList.length; i++) {
            paramsList[i] = (TextView) findViewById(paramsIdList[i]);
        }
        summary.setOnClickListener(this);
        moreParams.setOnClickListener(this);
        image.setOnClickListener(this);
    }

    public final void showItemData() {
        // The image tag only becomes visible when the card reports more than one image; this
        // method never hides it again.
        image.setImageUrl(mCard.imageUrl, 1, false);
        if (mCard.imageCount > 1) {
            imageTag.setVisibility(View.VISIBLE);
        }
        price.setText(String.format(getResources().getString(R.string.price), mCard.price));
        // Each slot is shown only if the card has a parameter at that index. With two parameters,
        // for example, slots 0 and 1 show text and slot 2 is hidden.
        for (int i = 0; i < paramsList.length; i++) {
            if (i < mCard.params.size()) {
                paramsList[i].setText(mCard.params.get(i));
                paramsList[i].setVisibility(View.VISIBLE);
            } else {
                paramsList[i].setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // All three targets open the same web activity with the card's impression id and log
        // metadata; only the url differs.
        Intent intent;
        switch (v.getId()) {
            case R.id.phone_offer_summary:
                intent = new Intent(getContext(), HipuWebViewActivity.class);
                intent.putExtra("url", mCard.summaryUrl);
                intent.putExtra("impid", mCard.impId);
                intent.putExtra("logmeta", mCard.log_meta);
                getContext().startActivity(intent);
                break;
            case R.id.more_phone_params:
                intent = new Intent(getContext(), HipuWebViewActivity.class);
                intent.putExtra("url", mCard.paramsUrl);
                intent.putExtra("impid", mCard.impId);
                intent.putExtra("logmeta", mCard.log_meta);
                getContext().startActivity(intent);
                break;
            case R.id.phone_image:
                intent = new Intent(getContext(), HipuWebViewActivity.class);
                intent.putExtra("url", mCard.imageForwardUrl);
                intent.putExtra("impid", mCard.impId);
                intent.putExtra("logmeta", mCard.log_meta);
                getContext().startActivity(intent);
            default:
                break;
        }
    }
}
