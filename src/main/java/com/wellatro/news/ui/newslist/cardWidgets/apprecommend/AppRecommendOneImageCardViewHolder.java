package com.wellatro.news.ui.newslist.cardWidgets.apprecommend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.newstructure.card.helper.AppCardViewActionHelper;

/**
 * List-row holder counterpart of AppRecommendOneImageCardView, sharing its layout id. It shows
 * only the first channel's image, with the shadow and channel name hidden, and an action button
 * wired to the inherited click handling. The button style is set from resources by
 * _updateBookButtonColor.
 */
public class AppRecommendOneImageCardViewHolder extends AppRecommendBaseCardViewHolder {
    public final YdNetworkImageView imgChnImages;
    public final Button appRecommend_Button;
    public final View imageShadow;
    public final TextView txtChnNames;

    public AppRecommendOneImageCardViewHolder(final ViewGroup parentView) {
        super(parentView, 2131558745, new AppCardViewActionHelper<>());
        // Unlike the view variant, the image, name and shadow are looked up directly on the row
        // rather than inside a tile container. findViewById returns the first view with each id in
        // the hierarchy.
        imgChnImages = (YdNetworkImageView) findViewById(R.id.image);
        txtChnNames = (TextView)findViewById(2131367062);
        imageShadow = findViewById(2131363896);
        appRecommend_Button = (Button) findViewById(2131362427);
        // The button is the only click target this holder registers.
        appRecommend_Button.setOnClickListener(this);
    }

    @Override
    public void _updateBookButtonColor() {
        appRecommend_Button.setText(getContext().getString(2131886264));
        appRecommend_Button.setTextColor(getResources().getColor(2131101196));
        appRecommend_Button.setBackgroundResource(2131232139);
    }

    @Override
    public void _showAppInformation() {
        //search ui only should display image, so hide the shadow
        imageShadow.setVisibility(View.GONE);

        //search ui only displays one image, taken from the first channel
        Channel channel = mAppRecommendCard.chnList.get(0);
        // A null first channel stops here, with the shadow hidden and the image and name views
        // left as previously bound.
        if (null == channel) {
            return;
        }
        //showed image with full width of card
        if (null != imgChnImages) {
            imgChnImages.setImageUrl(channel.image, 1, false);
        }
        if (null != txtChnNames) {
            //has icon to display, so hide titles
            txtChnNames.setVisibility(View.GONE);
        }
    }
}
