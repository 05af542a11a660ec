/*
 * A list view holder for the same itinerary card as the custom view. It uses a fixed layout and
 * takes its FunctionCardViewHelper from the base class as actionHelper. The constructor finds the
 * views and registers this holder as the click listener. onBindViewHolder stores the card and
 * fills the views, and clicks then read that stored card. Contexts come from getContext or the
 * view at call time rather than from a field kept at construction.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.MainPageItineraryCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.FunctionCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

public class MainPageItineraryCardViewHolder
        extends BaseItemViewHolderWithExtraData<MainPageItineraryCard, FunctionCardViewHelper<MainPageItineraryCard>>
        implements View.OnClickListener {
    public YdNetworkImageView profile;
    public TextView name;
    public YdTextView route;
    public YdTextView date;
    public YdTextView location;
    public MainPageItineraryCard mMainPageItineraryCard;
    public View fbButton;
    public int cardLogId = 88;

    public MainPageItineraryCardViewHolder(ViewGroup parentView) {
        // The helper made by createFrom is handed to the base class; the dislike callback later
        // reaches it as actionHelper.
        super(parentView, R.layout.layout_main_page_itinerary, FunctionCardViewHelper.<MainPageItineraryCard>createFrom());
        init();
    }


    /**
     * Runs once from the constructor; the feedback button and layout_root are assumed present,
     * since both get listeners with no null check.
     */
    public final void init() {
        profile = (YdNetworkImageView) findViewById(R.id.iv_profile);
        name = (TextView) findViewById(R.id.name);
        route = (YdTextView) findViewById(R.id.route);
        date = (YdTextView) findViewById(R.id.tv_date);
        location = (YdTextView) findViewById(R.id.tv_location);
        fbButton = findViewById(R.id.buttonFeedback);
        fbButton.setOnClickListener(this);

        findViewById(R.id.layout_root).setOnClickListener(this);
    }


    /**
     * The base bind runs first; then the card is stored so that clicks and showItemData read the
     * item for the current position.
     */
    @Override
    public void onBindViewHolder(MainPageItineraryCard item, ActionHelperRelatedData actionHelperRelatedData) {
        super.onBindViewHolder(item, actionHelperRelatedData);
        mMainPageItineraryCard = item;
        if (fbButton != null) {
            // A card that forbids feedback gets its button set to GONE, and any other card brings
            // it back to VISIBLE, so a recycled holder never keeps the previous card's state.
            fbButton.setVisibility(mMainPageItineraryCard.newsFeedBackFobidden ? View.GONE : View.VISIBLE);
        }
        showItemData();
    }


    public void showItemData() {
        profile.setmScaleType(ImageView.ScaleType.CENTER_CROP);
        showNetWorkImage(profile, mMainPageItineraryCard.image_url, 1);
        name.setText(mMainPageItineraryCard.name);
        route.setText(mMainPageItineraryCard.route);
        date.setText(mMainPageItineraryCard.date);
        location.setText(mMainPageItineraryCard.location);
    }

    /**
     * Static version of the view's loader: "http:"-prefixed URLs pass true as the third argument,
     * any other non-empty URL passes false, and an empty URL or disallowed download shows the
     * placeholder.
     */
    public static void showNetWorkImage(YdNetworkImageView img, String url, int img_type) {
        img.setVisibility(View.VISIBLE);
        if (ImageUtil.shouldDownloadImage() && !TextUtils.isEmpty(url)) {
            if (url.startsWith("http:")) {
                img.setImageUrl(url, img_type, true);
            } else {
                img.setImageUrl(url, img_type, false);
            }
        } else {
            img.setDefaultImageResId(R.drawable.iflow_image_bg_place_new);
        }
        img.setBackgroundResource(android.R.color.transparent);
    }

    /**
     * Dispatches on the clicked view's id; a root tap with an actionType other than "channel" or
     * "url" (or null) does nothing.
     */
    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.buttonFeedback) {
            handleBadFeedBackAnim(fbButton);
        } else if (resId == R.id.layout_root) {
            if (TextUtils.equals(mMainPageItineraryCard.actionType, "channel")) {
                launchToChannel();
            } else if (TextUtils.equals(mMainPageItineraryCard.actionType, "url")) {
                launchToUrl(v);
            }
        }

    }


    /**
     * Same flow as the view: a null getContext() returns before the report is submitted. A known
     * user channel is launched and its id reported; otherwise a "category" Channel built from
     * fromId and name is launched and reported with an empty id. getContext() is cast to Activity.
     */
    public final void launchToChannel() {
        Report.Builder builder = new Report.Builder(300)
                .page(17)
                .card(cardLogId)
                .channelFromId(mMainPageItineraryCard.fromId)
                .channelName(mMainPageItineraryCard.name)
                .impressionId(mMainPageItineraryCard.impId);

        Channel channel = GroupDataManager.getInstance().getUserChannel(mMainPageItineraryCard.fromId, "g181");
        if (getContext() == null) {
            return;
        }
        if (channel != null && channel.id != null) {
            ChannelRouter.launchNormalChannel((Activity) getContext(), channel, "");
            builder.channelId(channel.id);
        } else {
            channel = new Channel(mMainPageItineraryCard.fromId, mMainPageItineraryCard.name, "category",
                    null);
            channel.fromId = mMainPageItineraryCard.fromId;
            ChannelRouter.launchNormalChannel((Activity) getContext(), channel, "");
            builder.channelId("");
        }

        builder.submit();
    }

    /**
     * The web page is skipped when action is empty, but both reports still run.
     */
    public final void launchToUrl(View v) {
        if (!TextUtils.isEmpty(mMainPageItineraryCard.action)) {
            HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getContext())
                    .url(mMainPageItineraryCard.action)
                    .impId(mMainPageItineraryCard.impId)
                    .logMata(mMainPageItineraryCard.log_meta));
        }


        Context context = v.getContext();
        if (context != null && context instanceof HipuBaseAppCompatActivity) {
            YdReportHelper.reportClickOmniUrl(((ReportPage) context).getPageEnumId(),
                    cardLogId, mMainPageItineraryCard, CommonBusinessModule.getInstance().currentGroupId,
                    CommonBusinessModule.getInstance().currentGroupFromId, "detail");
        }
        // The event goes through the application context rather than the holder's context.
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "clickIdolJourneyDetail");
    }

    /**
     * The callback marks the reason as not reporting a deleted doc, labels it with the card name,
     * passes it to actionHelper.dislikeItem and submits a report tied to the card's impression id.
     */
    public final void handleBadFeedBackAnim(final View clickedView) {
        new BadFeedBackHelper().showBadFeedbackWindow(getContext(), mMainPageItineraryCard,
                clickedView, new OnBadFeedbackReasonListener<BadFeedbackReason>() {
                    @Override
                    public void onReason(BadFeedbackReason r) {
                        r.setShouldReportDeleteDoc(false);
                        r.setDlkreason(mMainPageItineraryCard.name);
                        actionHelper.dislikeItem(mMainPageItineraryCard, r);
                        new Report.Builder(28).page(
                                17).card(cardLogId)
                                .impressionId(mMainPageItineraryCard.impId)
                                .submit();
                    }
                }
        );
    }

}
