/*
 * A recycler view holder that shows an itinerary card the same way ItineraryCardView does: name,
 * date, location and a 0–5 day countdown. The constructor picks the layout by night mode, looks up
 * the widgets and makes the whole item clickable. Each bind stores the card and refills the
 * fields. A click opens the card's URL when set, reports the click from the base activity and logs
 * an event.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.data.ItineraryCard;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;
import com.wellatro.terra.BaseViewHolder;

public class ItineraryCardViewHolder extends BaseViewHolder<ItineraryCard> implements View.OnClickListener {
    /**
     * Card log id passed to the click report.
     */
    public int cardLogId = 42;
    public ItineraryCard mItineraryCard;

    public TextView tvText;
    public TextView tvDate;
    public TextView tvLocation;
    public TextView tvTimeDiff;

    public ItineraryCardViewHolder(ViewGroup parent) {
        // getLayoutResId is static because it runs inside the super call, before the instance
        // exists.
        super(parent, getLayoutResId());
        initWidgets();
    }

    public static int getLayoutResId() {
        // Night mode is read once per holder at construction, so the chosen layout stays with that
        // holder.
        boolean nightMode = NightModeConfig.getInstance().getNightMode();
        return nightMode ? 2131558886 : 2131558883;
    }

    /**
     * Runs once from the constructor, so each holder looks up its widgets once and sets its font
     * sizes once.
     */
    public final void initWidgets() {
        tvText = findViewById(2131362564);
        tvDate = findViewById(2131362561);
        tvLocation = findViewById(2131362562);
        tvTimeDiff = findViewById(2131362565);

        tvText.setTextSize(FontUtil.getAdjustFixedFontSize(15));
        tvDate.setTextSize(FontUtil.getAdjustFixedFontSize(13));
        tvLocation.setTextSize(FontUtil.getAdjustFixedFontSize(13));
        tvTimeDiff.setTextSize(FontUtil.getAdjustFixedFontSize(13));

        itemView.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(ItineraryCard itineraryCard) {
        // Later clicks use this stored card, so a click always acts on the card bound most
        // recently.
        mItineraryCard = itineraryCard;
        showItemData();
    }

    public final void showItemData() {
        if (TextUtils.isEmpty(mItineraryCard.name)) {
            tvText.setVisibility(View.INVISIBLE);
        } else {
            tvText.setVisibility(View.VISIBLE);
            tvText.setText(mItineraryCard.name);
        }

        // With no date, the text is set but the view is hidden.
        if (TextUtils.isEmpty(mItineraryCard.date)) {
            tvDate.setVisibility(View.INVISIBLE);
            tvDate.setText("暂无");
        } else {
            tvDate.setVisibility(View.VISIBLE);
            tvDate.setText(TimeUtil.convertToItineraryCardDate(mItineraryCard.date));
        }

        if (TextUtils.isEmpty(mItineraryCard.location)) {
            tvLocation.setVisibility(View.VISIBLE);
            tvLocation.setText("暂无");
        } else {
            tvLocation.setVisibility(View.VISIBLE);
            String location = mItineraryCard.location;
            // For example, a 35-character location shows as its first 30 characters followed by
            // "...".
            String temp = location.length() > 30 ? location.substring(0, 30) + "..." : location;  // 位置字数限制
            tvLocation.setText(temp);
        }

        //时间差计算
        long diffDay = TimeUtil.dateDiffInDays(mItineraryCard.date);
        if (diffDay >= 0 && diffDay <= 5) {
            tvTimeDiff.setVisibility(View.VISIBLE);
            String tmp = "";
            // The range check above keeps the value within 0–5, so the int cast does not change
            // it; 0 gives 今天, 1 gives 明天, 4 gives "4天后".
            switch ((int) diffDay) {
                case 0:
                    tmp = "今天";
                    break;
                case 1:
                    tmp = "明天";
                    break;
                default:
                    tmp = diffDay + "天后";
                    break;
            }
            tvTimeDiff.setText(tmp);
        } else {
            tvTimeDiff.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The web view opens only when there is a URL, but reporting below happens either way.
        if (!TextUtils.isEmpty(mItineraryCard.url)) {
            HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getContext()).url(mItineraryCard.url).impId(mItineraryCard.impId).logMata(mItineraryCard.log_meta));
        }

        Context activityContext = v.getContext();
        // Reports only from a HipuBaseAppCompatActivity host, and relies on that context also
        // being a ReportPage for the cast.
        if (null != activityContext && activityContext instanceof HipuBaseAppCompatActivity) {
            YdReportHelper.reportClickOmniUrl(((ReportPage) activityContext).getPageEnumId(), cardLogId, mItineraryCard,
                    CommonBusinessModule.getInstance().currentGroupId,
                    CommonBusinessModule.getInstance().currentGroupFromId, "detail");
        }
        ReportProxy.logEvent(getContext(), "clickIdolJourneyDetail");
    }

}
