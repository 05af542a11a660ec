/*
 * List-row holder counterpart of AppRecommendCheckWithRedIconCardView, inflating the same layout
 * id. The constructor finds the update_number badge and routes row clicks to the inherited
 * onClick. The badge is shown only for unread cards and is hidden with a resource-loaded zoom-out
 * animation when clicked.
 */
package com.wellatro.news.ui.newslist.cardWidgets.apprecommend;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.wellatro.news.ui.newslist.newstructure.card.helper.AppCardViewActionHelper;
import com.wellatro.news.util.FontUtil;

public class AppRecommendCheckWithRedIconCardViewHolder extends AppRecommendCheckBaseCardViewHolder {
    public final TextView update_number;

    public AppRecommendCheckWithRedIconCardViewHolder(final ViewGroup parentView) {
        super(parentView, 2131558743, AppCardViewActionHelper.createFrom());
        update_number = (TextView) findViewById(2131367202);
        // Row clicks reach the base onClick, which sets hasReaded and then calls _clickAnimation
        // below.
        itemView.setOnClickListener(this);
    }

    @Override
    public void _showAppInformation() {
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
            // -1 leaves the animation resource's duration in place, since doZoomOutAnimation
            // overrides it only when the argument is 0 or more.
            doZoomOutAnimation(update_number, -1);
        }
    }

    public final void doZoomOutAnimation(View v, int duration) {
        // Once the badge is GONE, later clicks skip the animation. A rebind with hasReaded true
        // also keeps it GONE.
        if (v.getVisibility() == View.GONE) {
            return;
        }
        v.setVisibility(View.GONE);

        // The holder takes its context from getContext() rather than a stored context field.
        Animation anim = AnimationUtils.loadAnimation(getContext(), 2130772120);
        if (duration >= 0) {
            anim.setDuration(duration);
        }
        v.startAnimation(anim);
    }
}
