/*
 * A feed card view that shows one itinerary card (an image and four text fields) and turns taps
 * into navigation, reporting or a feedback window. Construction inflates a layout chosen by
 * FeedUiController, finds the child views and makes this view the click listener for the root and
 * the feedback button. setItemData binds a MainPageItineraryCard, and it must come before any
 * click, because onClick and the launch and feedback methods read mMainPageItineraryCard.
 * setFuncCardViewHelper must also come before a feedback reason is picked, since that callback
 * calls mHelper.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.MainPageItineraryCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.FunctionCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

public class MainPageItineraryCardView
        extends YdRelativeLayout
        implements View.OnClickListener, FeedUiController.ISupportLayoutReplacement {
    public YdRelativeLayout bg;
    public YdNetworkImageView profile;
    public TextView name;
    public YdTextView route;
    public YdTextView date;
    public YdTextView location;
    /**
     * Position passed to setItemData; it is stored even when the item is not a
     * MainPageItineraryCard.
     */
    public int mPosition;
    public MainPageItineraryCard mMainPageItineraryCard;
    public FunctionCardViewHelper mHelper;
    public View fbButton;
    /**
     * Card id put into every report this view submits.
     */
    public int cardLogId = 88;
    /**
     * The constructor's context; launchToChannel casts it to Activity, so a channel tap needs an
     * Activity here.
     */
    public Context mActivity;
    /**
     * Set on the first init call; later calls still inflate but skip view lookup and listener
     * wiring.
     */
    public boolean mViewInited;

    public MainPageItineraryCardView(Context context) {
        this(context, null);
    }

    public MainPageItineraryCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MainPageItineraryCardView(
            Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Both two- and three-argument constructors land here, and the one-argument constructor
     * delegates to the two-argument one, so each instance runs init once per construction.
     */
    public final void init(Context context) {
        mActivity = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // FeedUiController picks the layout resource, with this view passed in as the
        // ISupportLayoutReplacement that supplies getNewStyleId; the result is inflated straight
        // into this view.
        inflater.inflate(FeedUiController.getInstance().applyLayout(this), this);

        if (mViewInited) {
            return;
        }

        mViewInited = true;

        // Every id below must exist in whichever layout was inflated, because bg and fbButton get
        // listeners with no null check.
        bg = (YdRelativeLayout) findViewById(R.id.layout_root);
        profile = (YdNetworkImageView) findViewById(R.id.iv_profile);
        name = (TextView) findViewById(R.id.name);
        route = (YdTextView) findViewById(R.id.route);
        date = (YdTextView) findViewById(R.id.tv_date);
        location = (YdTextView) findViewById(R.id.tv_location);
        fbButton = findViewById(R.id.buttonFeedback);

        bg.setOnClickListener(this);
        fbButton.setOnClickListener(this);
    }

    /**
     * Alternative layout id offered through ISupportLayoutReplacement; getLayoutId gives the
     * regular one.
     */
    @Override
    public int getNewStyleId() {
        return R.layout.layout_badcase_main_page_itinerary_card;
    }

    public int getLayoutId() {
        return R.layout.layout_main_page_itinerary;
    }

    public void setFuncCardViewHelper(FunctionCardViewHelper helper) {
        mHelper = helper;
    }

    /**
     * Only a MainPageItineraryCard is bound; any other Card type updates mPosition but leaves the
     * previous card and its displayed data in place.
     */
    public void setItemData(Card item, int positon) {
        mPosition = positon;
        if (item instanceof MainPageItineraryCard) {
            mMainPageItineraryCard = (MainPageItineraryCard) item;

            if (fbButton != null) {
                // The card can forbid feedback, in which case the button is removed from layout
                // (GONE) rather than just hidden.
                fbButton.setVisibility(mMainPageItineraryCard.newsFeedBackFobidden ? View.GONE : View.VISIBLE);
            }
            showItemData();
        }
    }

    /**
     * Needs mMainPageItineraryCard set, otherwise the first field read throws.
     */
    public void showItemData() {
        profile.setmScaleType(ImageView.ScaleType.CENTER_CROP);
        showNetWorkImage(profile, mMainPageItineraryCard.image_url, 1);
        name.setText(mMainPageItineraryCard.name);
        route.setText(mMainPageItineraryCard.route);
        date.setText(mMainPageItineraryCard.date);
        location.setText(mMainPageItineraryCard.location);
    }

    public final void showNetWorkImage(YdNetworkImageView img, String url, int img_type) {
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
     * A root tap acts only when actionType is "channel" or "url"; TextUtils.equals makes a null or
     * any other value fall through with no action.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.buttonFeedback) {
            handleBadFeedBackAnim(fbButton);
        } else if (id == R.id.layout_root) {
            if (TextUtils.equals(mMainPageItineraryCard.actionType, "channel")) {
                launchToChannel();
            } else if (TextUtils.equals(mMainPageItineraryCard.actionType, "url")) {
                launchToUrl(v);
            }
        }

    }

    /**
     * The report is built before the context check, so a null mActivity returns without submitting
     * anything. A user channel found for fromId with a non-null id is launched and its id
     * reported. Otherwise a "category" Channel is built from the card's fromId and name, launched,
     * and reported with an empty channel id.
     */
    public final void launchToChannel() {
        Report.Builder builder = new Report.Builder(300)
                .page(17)
                .card(cardLogId)
                .channelFromId(mMainPageItineraryCard.fromId)
                .channelName(mMainPageItineraryCard.name)
                .impressionId(mMainPageItineraryCard.impId);

        Channel channel = GroupDataManager.getInstance().getUserChannel(mMainPageItineraryCard.fromId, "g181");
        if (mActivity == null) {
            return;
        }
        if (channel != null && channel.id != null) {
            ChannelRouter.launchNormalChannel((Activity) mActivity, channel, "");
            builder.channelId(channel.id);
        } else {
            channel = new Channel(mMainPageItineraryCard.fromId, mMainPageItineraryCard.name, "category",
                    null);
            channel.fromId = mMainPageItineraryCard.fromId;
            ChannelRouter.launchNormalChannel((Activity) mActivity, channel, "");
            builder.channelId("");
        }

        builder.submit();
    }

    /**
     * The web page opens only when action is non-empty, but the reporting below runs either way.
     */
    public final void launchToUrl(View v) {
        if (!TextUtils.isEmpty(mMainPageItineraryCard.action)) {
            HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getContext())
                    .url(mMainPageItineraryCard.action)
                    .impId(mMainPageItineraryCard.impId)
                    .logMata(mMainPageItineraryCard.log_meta));
        }


        Context context = v.getContext();
        // The omni-URL click report is sent only from a HipuBaseAppCompatActivity context, which
        // is cast to ReportPage to read the page id; the plain event log on the last line always
        // fires.
        if (context != null && context instanceof HipuBaseAppCompatActivity) {
            YdReportHelper.reportClickOmniUrl(((ReportPage) context).getPageEnumId(),
                    cardLogId, mMainPageItineraryCard, CommonBusinessModule.getInstance().currentGroupId,
                    CommonBusinessModule.getInstance().currentGroupFromId, "detail");
        }
        ReportProxy.logEvent(getContext(), "clickIdolJourneyDetail");
    }

    /**
     * The window's callback fills in the chosen reason: it turns off the delete-doc report,
     * records the card name as the reason text and passes it to mHelper.dislikeItem, then submits
     * its own report for this card's impression.
     */
    public final void handleBadFeedBackAnim(final View clickedView) {
        new BadFeedBackHelper().showBadFeedbackWindow(mActivity, mMainPageItineraryCard,
                clickedView, new OnBadFeedbackReasonListener<BadFeedbackReason>() {
                    @Override
                    public void onReason(BadFeedbackReason r) {
                        r.setShouldReportDeleteDoc(false);
                        r.setDlkreason(mMainPageItineraryCard.name);
                        mHelper.dislikeItem(mMainPageItineraryCard, r);
                        new Report.Builder(28).page(
                                17).card(cardLogId)
                                .impressionId(mMainPageItineraryCard.impId)
                                .submit();
                    }
                }
        );
    }

}
