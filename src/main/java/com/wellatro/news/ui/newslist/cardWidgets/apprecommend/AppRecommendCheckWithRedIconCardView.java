/*
 * View-based check card that shows an update_number badge instead of a text summary. _initWidgets
 * finds the badge and makes the card its own click listener. _showAppInformation shows the badge
 * only while the card is unread, and _clickAnimation hides it with a zoom-out animation loaded
 * from resources. The layout and padding hooks match the summary variant but return a different
 * layout id.
 */
package com.wellatro.news.ui.newslist.cardWidgets.apprecommend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.util.FontUtil;

public class AppRecommendCheckWithRedIconCardView extends AppRecommendCheckBaseCardView implements FeedUiController.ISupportPaddingAdjustment {

    public TextView update_number;

    public AppRecommendCheckWithRedIconCardView(Context context) {
        super(context);
    }

    public AppRecommendCheckWithRedIconCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppRecommendCheckWithRedIconCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void _initWidgets() {
        update_number = (TextView) findViewById(2131367202);
        this.setOnClickListener(this);
    }

    @Override
    public void _showAppInformation() {
        // Read cards hide the badge. Unread cards reset it to VISIBLE and set a font-adjusted 12
        // size, since an earlier bind may have hidden it.
        if (mCardData.hasReaded) {
            update_number.setVisibility(View.GONE);
        }else {
            update_number.setVisibility(View.VISIBLE);
            update_number.setTextSize(FontUtil.getAdjustFixedFontSize(12));
            update_number.setText(mCardData.update_number);
        }
    }

    @Override
    public void _clickAnimation() {
        if (update_number != null) {
            // Passing -1 keeps the duration defined in the animation resource, because
            // doZoomOutAnimation overrides it only for values of 0 or more.
            doZoomOutAnimation(update_number, -1);
        }
    }

    /**
     * Returns early when the view is already GONE, so repeated clicks or an already-read card do
     * not restart the animation. Visibility is switched before startAnimation is called.
     */
    public final void doZoomOutAnimation(View v, int duration) {
        if (v.getVisibility() == GONE) {
            return;
        }
        v.setVisibility(GONE);

        Animation anim = AnimationUtils.loadAnimation(mContext, 2130772120);
        // A duration of 0 is accepted as an override; any negative value leaves the resource's own
        // duration.
        if (duration >= 0) {
            anim.setDuration(duration);
        }
        v.startAnimation(anim);
    }

    @Override
    public int getLayoutResId() {
        return 2131558743;
    }

    @Override
    public void adjustCardViewPadding() {
        FeedUiController.getInstance().adjustCardViewPadding(this);
    }
}
