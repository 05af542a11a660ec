/*
 * List-row holder counterpart of AppRecommendFourImageCardView, with the same layout id and
 * four-slot tile arrangement. The constructor finds each tile's image and name by slot, and wires
 * the action button to the inherited click handling. _showAppInformation fills the slots from the
 * first four channels, and _updateBookButtonColor restyles the button from resources.
 */
package com.wellatro.news.ui.newslist.cardWidgets.apprecommend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.newstructure.card.helper.AppCardViewActionHelper;

public class AppRecommendFourImageCardViewHolder extends AppRecommendBaseCardViewHolder {
    private static final int CHN_NUMBER = 4;

    /**
     * The array references are final, but their elements are filled in by findSubView during
     * construction and may stay null.
     */
    public final Button appRecommend_Button;
    public final YdNetworkImageView[] imgChnImages = new YdNetworkImageView[CHN_NUMBER];
    public final TextView[] txtChnNames = new TextView[CHN_NUMBER];

    public AppRecommendFourImageCardViewHolder(ViewGroup parentView) {
        // Gets a newly constructed AppCardViewActionHelper, whereas the check-card holders obtain
        // theirs through createFrom().
        super(parentView, 2131558744, new AppCardViewActionHelper<>());
        View v;
        v = findViewById(2131363910);
        findSubView(v, 0);
        v = findViewById(2131363911);
        findSubView(v, 1);
        v = findViewById(2131363912);
        findSubView(v, 2);
        v = findViewById(2131363913);
        findSubView(v, 3);
        appRecommend_Button = (Button) findViewById(2131362427);
        appRecommend_Button.setOnClickListener(this);
    }

    /**
     * Skips a null container, leaving that slot null; slot indexes 0 to 3 match the tile order.
     */
    public final void findSubView(View v, int index) {
        if (v == null) {
            return;
        }
        imgChnImages[index] = (YdNetworkImageView) v.findViewById(R.id.image);
        txtChnNames[index] = (TextView)v.findViewById(2131367062);
    }

    @Override
    public void _showAppInformation() {
        for (int i = 0; i < CHN_NUMBER; i++) {
            // chnList must supply indexes 0 to 3. A null channel leaves its tile as last bound,
            // and a missing view is skipped by the checks below.
            Channel channel = mAppRecommendCard.chnList.get(i);
            if (null == channel) {
                continue;
            }


            if (null != imgChnImages[i]) {
                imgChnImages[i].setImageUrl(channel.image, 4, false);
            }
            if (null != txtChnNames[i]) {
                txtChnNames[i].setText(channel.name);
            }
        }
    }

    @Override
    public void _updateBookButtonColor() {
        // The button text comes from the holder's getContext(), while color and background come
        // from the base's resources.
        appRecommend_Button.setText(getContext().getString(2131886264));
        appRecommend_Button.setTextColor(getResources().getColor(2131101196));
        appRecommend_Button.setBackgroundResource(2131232139);
    }
}
