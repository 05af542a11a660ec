/*
 * Shows an app recommendation as four channel tiles and an action button. _initWidgets resolves
 * each of the four tile containers into an image view and a name view stored by slot index, and
 * wires the button to this view's click handling. _showAppInformation copies the first four
 * channels of mAppRecommendCard.chnList into those slots. _updateBookButtonColor sets the button's
 * text, text color and background from resources. The layout and padding hooks supply the layout
 * id and delegate spacing to FeedUiController.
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

public class AppRecommendFourImageCardView extends AppRecommendBaseCardView implements FeedUiController.ISupportPaddingAdjustment {
    /**
     * Sizes both slot arrays and bounds the loop in _showAppInformation. Changing it needs
     * matching tile containers and findSubView calls in _initWidgets.
     */
    private static final int CHN_NUMBER = 4;

    public Button appRecommend_Button;
    public YdNetworkImageView[] imgChnImages = new YdNetworkImageView[CHN_NUMBER];
    public TextView[] txtChnNames = new TextView[CHN_NUMBER];

    public AppRecommendFourImageCardView(Context context) {
        super(context);
    }

    public AppRecommendFourImageCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppRecommendFourImageCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void _initWidgets() {
        View v;
        // Each container id maps to a fixed slot, 0 to 3, so tile order on screen follows chnList
        // order.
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
     * A missing container leaves that slot's entries null, and _showAppInformation checks for null
     * before using them. index must lie in 0 to 3 to fit the arrays.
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
            // Indexes 0 to 3 are read in every bind, so chnList is expected to hold at least four
            // entries. A null entry skips its slot, leaving whatever that tile showed before.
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
        // Text, text color and background are all set together, so the button always gets a
        // complete style rather than a partial one.
        appRecommend_Button.setText(mContext.getString(2131886264));
        appRecommend_Button.setTextColor(getResources().getColor(2131101196));
        appRecommend_Button.setBackgroundResource(2131232139);
    }

    @Override
    public int getLayoutResId() {
        return 2131558744;
    }

    @Override
    public void adjustCardViewPadding() {
        FeedUiController.getInstance().adjustCardViewPadding(this);
    }
}
