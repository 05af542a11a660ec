/*
 * A self-inflating LinearLayout that shows an itinerary entry: its name, date, location and a
 * countdown for the next few days. setItemData stores the card, looks up the widgets on first use
 * and fills them. Tapping opens the card's URL in the in-app web view when one is set, sends a
 * click report when hosted in the base activity, and logs an event.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.ItineraryCard;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

// 行程卡片
public class ItineraryCardView extends LinearLayout implements View.OnClickListener, FeedUiController.ISupportPaddingAdjustment {
    public ItineraryCard mItineraryCard;
    /**
     * Card log id passed to the click report.
     */
    public int cardLogId = 42;
    /**
     * Keeps initWidgets to one lookup per view instance, even if setItemData is called many times.
     */
    public boolean mbViewInited;

    public TextView tvText;
    public TextView tvDate;
    public TextView tvLocation;
    public TextView tvTimeDiff;

    public ItineraryCardView(Context context) {
        this(context, null);
    }

    public ItineraryCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItineraryCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public final void init(Context context) {
        // Inflation goes through FeedUiController with this view as its target.
        FeedUiController.getInstance().inflateLayout(this);
    }

    @Override
    public int getLayoutResId() {
        // Night mode is read at call time, and the result picks between the day and night layouts.
        boolean nightMode = NightModeConfig.getInstance().getNightMode();
        return nightMode ? 2131558886 : 2131558883;
    }

    public final void initWidgets() {
        if (mbViewInited) {
            return;
        }
        mbViewInited = true;
        tvText = findViewById(2131362564);
        tvDate = findViewById(2131362561);
        tvLocation = findViewById(2131362562);
        tvTimeDiff = findViewById(2131362565);

        // Title at 15 and the other three fields at 13, each adjusted through FontUtil.
        tvText.setTextSize(FontUtil.getAdjustFixedFontSize(15));
        tvDate.setTextSize(FontUtil.getAdjustFixedFontSize(13));
        tvLocation.setTextSize(FontUtil.getAdjustFixedFontSize(13));
        tvTimeDiff.setTextSize(FontUtil.getAdjustFixedFontSize(13));

        // The whole card is the click target.
        this.setOnClickListener(this);
    }

    @Override
    public void adjustCardViewPadding() {

    }

    public void setItemData(Card itemData) {
        // Cards of any other type are ignored, and the view keeps its previous content.
        if (itemData instanceof ItineraryCard) {
            this.mItineraryCard = (ItineraryCard) itemData;
            initWidgets();
            showItemData();
        }
    }

    public final void showItemData() {
        if (mItineraryCard == null) {
            return;
        }

        // INVISIBLE rather than GONE, so the title still takes its space when the name is empty.
        if (TextUtils.isEmpty(mItineraryCard.name)) {
            tvText.setVisibility(INVISIBLE);
        } else {
            tvText.setVisibility(VISIBLE);
            tvText.setText(mItineraryCard.name);
        }

        if (TextUtils.isEmpty(mItineraryCard.date)) {
            tvDate.setVisibility(INVISIBLE);
            tvDate.setText("暂无");
        } else {
            tvDate.setVisibility(VISIBLE);
            tvDate.setText(TimeUtil.convertToItineraryCardDate(mItineraryCard.date));
        }

        if (TextUtils.isEmpty(mItineraryCard.location)) {
            tvLocation.setVisibility(VISIBLE);
            tvLocation.setText("暂无");
        } else {
            tvLocation.setVisibility(VISIBLE);
            String location = mItineraryCard.location;
            // For example, a 35-character location shows as its first 30 characters followed by
            // "...".
            String temp = location.length() > 30 ? location.substring(0, 30) + "..." : location;  // 位置字数限制
            tvLocation.setText(temp);
        }

        //时间差计算
        long diffDay = TimeUtil.dateDiffInDays(mItineraryCard.date);
        // Only 0 to 5 days ahead is shown: 0 gives 今天, 1 gives 明天, 3 gives "3天后"; past dates and
        // dates more than 5 days ahead hide the label.
        if (diffDay >= 0 && diffDay <= 5) {
            tvTimeDiff.setVisibility(VISIBLE);
            String tmp = "";
            if (diffDay == 0) {
                tmp = "今天";
            } else if (diffDay == 1) {
                tmp = "明天";
            } else {
                tmp = diffDay + "天后";
            }
            tvTimeDiff.setText(tmp);
        } else {
            tvTimeDiff.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The web view opens only when there is a URL, but the report and event below are sent
        // either way.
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
        // This event is logged on every click, whatever the host.
        ReportProxy.logEvent(getContext(), "clickIdolJourneyDetail");
    }
}
