/*
 * Shows an app recommendation as one image from the first channel, plus an action button.
 * _initWidgets finds the image, name and shadow inside a single tile container, and the button on
 * the card itself. _showAppInformation hides the shadow and the name, then loads the first
 * channel's image. _updateBookButtonColor applies the button's text, color and background from
 * resources. The layout and padding hooks supply the layout id and hand spacing to
 * FeedUiController.
 */
package com.wellatro.news.ui.newslist.cardWidgets.apprecommend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.FeedUiController;

public class AppRecommendOneImageCardView extends AppRecommendBaseCardView implements FeedUiController.ISupportPaddingAdjustment {
    public YdNetworkImageView imgChnImages;
    public Button appRecommend_Button;
    public View imageShadow;
    public TextView txtChnNames;

    public AppRecommendOneImageCardView(Context context) {
        super(context);
    }

    public AppRecommendOneImageCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppRecommendOneImageCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void _initWidgets() {
        View appView = findViewById(2131363910);
        // The layout must contain this container. Returning here leaves every field unset,
        // including imageShadow, which _showAppInformation uses without a null check.
        if (null == appView) {
            return;
        }
        imgChnImages = (YdNetworkImageView) appView.findViewById(R.id.image);
        txtChnNames = (TextView)appView.findViewById(2131367062);
        imageShadow = appView.findViewById(2131363896);
        // The button is looked up on the whole card, not inside the tile container.
        appRecommend_Button = (Button) findViewById(2131362427);
        appRecommend_Button.setOnClickListener(this);
    }

    @Override
    public void _updateBookButtonColor() {
        appRecommend_Button.setText(mContext.getString(2131886264));
        appRecommend_Button.setTextColor(getResources().getColor(2131101196));
        appRecommend_Button.setBackgroundResource(2131232139);
    }

    @Override
    public void _showAppInformation() {
        //search ui only should display image, so hide the shadow
        imageShadow.setVisibility(View.GONE);

        //search ui only displays one image, taken from the first channel
        Channel channel = mAppRecommendCard.chnList.get(0);
        // Only the first channel is read; any other entries in chnList are ignored. A null first
        // entry returns after the shadow is already hidden.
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

    @Override
    public int getLayoutResId() {
        // This layout id is shared with AppRecommendOneImageCardViewHolder.
        return 2131558745;
    }

    @Override
    public void adjustCardViewPadding() {
        FeedUiController.getInstance().adjustCardViewPadding(this);
    }
}
