/*
 * Binds an activity-style ad card's icon and button label, and handles taps on its container. A
 * tap opens an ad web view at the card's form URL, or at its click URL when the form URL is empty.
 * It then sends click, click-monitor and landing-page reports that share one timestamp.
 */
package unnamed;

import com.wellatro.ad.monitor.AdMonitorHelper;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.AllClickParamData;
import com.wellatro.news.image.YdNetworkImageView;

public class ActivityCardViewHolder extends BaseAdViewHolder {
    public final YdNetworkImageView activityIcon;
    public TextView activityName;

    public ActivityCardViewHolder(View rootView) {
        super(rootView);
        this.activityIcon = rootView.findViewById(R.id.activityIcon);

        TextView textView = rootView.findViewById(R.id.activityName);
        this.activityName = textView;
        textView.setTextSize(FontScaleManager.unscale(11.0f));
        int i = R.id.activity_container;
        // The same container gets this holder as its touch listener and the inner class as its
        // click listener.
        rootView.findViewById(i).setOnTouchListener(this);
        rootView.findViewById(i).setOnClickListener(new ContainerClickListener());
    }

    class ContainerClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ActivityCardViewHolder.this.onContainerClick();
            // One timestamp serves as the web view's cid and as the landing-page report's time.
            long timeMillis = System.currentTimeMillis();
            String url = TextUtils.isEmpty(ActivityCardViewHolder.this.card.huodongFormUrl)
                    ? ActivityCardViewHolder.this.card.getClickUrl() : ActivityCardViewHolder.this.card.huodongFormUrl;
            // Nothing is opened or reported when the chosen URL is empty or is the literal text
            // "null", in any letter case.
            if (!TextUtils.isEmpty(url) && false == "null".equalsIgnoreCase(url)) {
                // The opened address is built from url, which the landing-page report gets too.
                RouterBuilder.getInstance().build("/m/adwebview")
                        .withObject("ad_card", ActivityCardViewHolder.this.card)
                        .withString("url", AdMonitorHelper.getClickUrlWithMacro(url,
                                String.valueOf(ActivityCardViewHolder.this.card.getAid()), ActivityCardViewHolder.this.getAllClickParamData()))
                        .withLong("cid", timeMillis).navigate();
                // All three reports are sent after navigation has been requested.
                AdEventReporter.reportClick(ActivityCardViewHolder.this.card, null, null, null);
                AdEventReporter.reportClickMonitor(ActivityCardViewHolder.this.card, true, null, true,
                        null, ActivityCardViewHolder.this.getAllClickParamData());
                AdEventReporter.reportLandingPage(ActivityCardViewHolder.this.card, timeMillis, url);
            }

        }
    }

    @Override
    public void bind() {
        super.bind();
        AdImageLoader.loadImage(this.activityIcon, this.card.huodongIconUrl, 4);
        // An empty button name keeps whatever text the label already had.
        if (!TextUtils.isEmpty(this.card.huodongButtonName)) {
            this.activityName.setText(this.card.huodongButtonName);
        }
    }

}
