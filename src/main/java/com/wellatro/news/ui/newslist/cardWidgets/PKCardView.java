/*
 * Poll card with a title, summary, optional image and two vote buttons that give way to a single
 * result button once a vote exists. setItemData stores the card, finds the child views once and
 * renders them. The voted state comes from HipuDBUtil, and the participant count shown is the
 * larger of the card's yes-plus-no total and the stored total. A vote click reports the event,
 * sends the vote without waiting, raises the local count and switches to the result button. While
 * attached, a local broadcast for the same card id also switches to the result button.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.api.newslist.YesNoQuestionApi;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.PKCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.NewsBaseCardViewHelper;
import com.wellatro.news.util.BroadcastReceiverUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.report.ReportProxy;

/**
 * 话题PK卡片
 */
public class PKCardView extends YdRelativeLayout implements View.OnClickListener, FeedUiController.ISupportPaddingAdjustment {
    public TextView tvTitle;
    public TextView tvSummary;
    public TextView tvYesBtn;
    public TextView tvNoBtn;
    public TextView tvResultBtn;
    public YdNetworkImageView ivImage;
    public PKCard mYesNoCard;
    /**
     * True once this question has a stored vote; it is reloaded from the database in showItemData
     * and set after a vote is sent.
     */
    public boolean mbVoted;
    public boolean mYes;
    /**
     * Guards initWidgets so views are looked up and listeners attached only once per view
     * instance.
     */
    public boolean mbViewInited;
    public ImageView ivIcon;
    public NewsBaseCardViewHelper mActionHelper;
    public int mPosition;
    public int cardLogId = 18;

    public PKCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PKCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public PKCardView(Context context) {
        this(context, null);
    }

    public final void init() {
        FeedUiController.getInstance().inflateLayout(this);
    }

    public final void initWidgets() {
        if (mbViewInited) {
            return;
        }
        mbViewInited = true;
        ivImage = (YdNetworkImageView) findViewById(R.id.image);
        tvTitle = (TextView) findViewById(R.id.title);
        tvSummary = (TextView) findViewById(2131366368);
        tvYesBtn = (TextView) findViewById(2131367478);
        tvYesBtn.setOnClickListener(this);
        tvNoBtn = (TextView) findViewById(2131364948);
        tvNoBtn.setOnClickListener(this);
        ivIcon = (ImageView) findViewById(2131364177);
        tvResultBtn = (TextView) findViewById(2131365534);
        tvResultBtn.setOnClickListener(this);

        // The card itself also routes to onClick, and any view other than the two vote buttons
        // opens the document.
        setOnClickListener(this);
    }

    public void setActionHelper(NewsBaseCardViewHelper actionHelper) {
        mActionHelper = actionHelper;
    }

    /**
     * The cast assumes the card is a PKCard. Views must be found before showItemData reads them,
     * hence this order.
     */
    public void setItemData(int position, Card card) {
        mPosition = position;
        mYesNoCard = (PKCard) card;
        initWidgets();
        showItemData();
    }

    @Override
    public int getLayoutResId() {
        return 2131559001;
    }

    public final void showItemData() {
        if (mYesNoCard == null) {
            return;
        }

        boolean isRead = GlobalDataCache.getInstance().isDocAlreadyRead(mYesNoCard.id);
        setTitleColor(tvTitle, isRead);

        // Read before showParticipateCount, which consults the stored count only when mbVoted is
        // true.
        mbVoted = HipuDBUtil.isQuestionVoted(mYesNoCard.id);

        showParticipateCount();
        tvTitle.setText(mYesNoCard.title);
        tvTitle.setTextSize(FontUtil.getAdjustFixedFontSize(FontUtil.getListTextSize()));

        tvSummary.setText(mYesNoCard.summary);
        tvSummary.setTextSize(FontUtil.getAdjustFixedFontSize(FontUtil.getListTextSize() - 5));

        tvYesBtn.setText(mYesNoCard.yesActionName);
        tvNoBtn.setText(mYesNoCard.noActionName);

        if (mbVoted) {
            setResultButtonVisibility(true);
        } else {
            setResultButtonVisibility(false);
        }

        showImage();
    }

    /**
     * count is the new total saved to the database. mYesVoteIncrement 1 means a yes vote, and any
     * other value counts as no. The card's own counter is raised before the label is redrawn.
     */
    public final void setParticipators(int count, int mYesVoteIncrement) {
        if (mYesVoteIncrement == 1) {
            mYesNoCard.yesCount = mYesNoCard.yesCount + 1;
        } else {
            mYesNoCard.noCount = mYesNoCard.noCount + 1;
        }
        this.showParticipateCount();

        HipuDBUtil.saveYesNoQuestionVote(mYesNoCard.id, mYesVoteIncrement, count);
    }

    public final void showParticipateCount() {
        // Once voted, the label shows the larger of the card total and the stored total. With 10
        // yes and 4 no the card gives 14, so a stored 15 is shown as 15 while a stored 12 still
        // shows 14.
        int webCount = mYesNoCard.yesCount + mYesNoCard.noCount;
        if (mbVoted) {
            int dbCount = HipuDBUtil.readYesNoQuestionVote(mYesNoCard.id);

            if (dbCount > webCount) {
                webCount = dbCount;
            }
        }

        // The label is a string resource followed directly by the number, with no separator added
        // here.
        String text = this.getResources().getString(2131888401) + webCount;
        tvResultBtn.setText(text);
    }

    /**
     * Vote mode and result mode exclude each other: the icon and both vote buttons show only while
     * the result button is gone.
     */
    private void setResultButtonVisibility(boolean visible) {
        if (visible) {
            ivIcon.setVisibility(View.GONE);
            tvYesBtn.setVisibility(View.GONE);
            tvNoBtn.setVisibility(View.GONE);
            tvResultBtn.setVisibility(View.VISIBLE);
        } else {
            ivIcon.setVisibility(View.VISIBLE);
            tvYesBtn.setVisibility(View.VISIBLE);
            tvNoBtn.setVisibility(View.VISIBLE);
            tvResultBtn.setVisibility(View.GONE);
        }

    }

    /**
     * Four colours: read or unread, each in a night or day variant chosen from NightModeConfig.
     */
    public void setTitleColor(TextView moduleTitle, boolean read) {
        boolean night = NightModeConfig.getInstance().getNightMode();
        if (read) {
            moduleTitle.setTextColor(getResources().getColor(night ? 2131100083 : 2131100082));
        } else {
            moduleTitle.setTextColor(getResources().getColor(night ? 2131100081 : 2131100078));
        }
    }

    public final void showImage() {
        // When ImageUtil says images should not be downloaded, the image is hidden even if the
        // card has a URL.
        if (!ImageUtil.shouldDownloadImage()) {
            ivImage.setVisibility(View.GONE);
            return;
        }
        if (!TextUtils.isEmpty(mYesNoCard.image)) {
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageUrl(mYesNoCard.image, 3, false);
        } else {
            ivImage.setVisibility(View.GONE);
        }
    }

    /**
     * Without an action helper from setActionHelper, the document is neither opened nor reported.
     */
    public final void launchActivity() {
        if (mActionHelper != null) {
            mActionHelper.openDoc(mYesNoCard);
            mActionHelper.reportOpenDoc(mYesNoCard);
        }
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();

        // Report parameters are built on every click; impid and logmeta are added only when
        // non-empty.
        ContentValues values = new ContentValues();
        values.put("docId", mYesNoCard.id);
        if (!TextUtils.isEmpty(mYesNoCard.impId)) {
            values.put("impid", mYesNoCard.impId);
        }
        values.put("itemid", mYesNoCard.id);
        if (!TextUtils.isEmpty(mYesNoCard.log_meta)) {
            values.put("logmeta", mYesNoCard.log_meta);
        }

        if (resId == 2131367478 || resId == 2131364948) {
            // Reset on each vote click, so a no vote that follows an earlier yes is sent as no.
            mYes = false;
            if (v.getId() == 2131367478) {
                mYes = true;
                // Only the yes path sends the multi-param report 3072, and it does so before the
                // network check, so it goes out offline as well.
                ReportProxy.logEvent(ContextUtil.getApplicationContext(),"listVoteYes");
                YdReportHelper.reportActionWithMultiParams(3072, values);
            } else if (v.getId() == 2131364948) {
                ReportProxy.logEvent(ContextUtil.getApplicationContext(),"listVoteNo");
            }

            // Offline, no request is sent, no count is raised and the buttons stay visible.
            if (!NetworkUtil.isNetworkAvailable()) {
                CustomizedToastUtil.showPrompt(2131887238, false);
                return;
            }

            // The request is dispatched without a callback, and the local state below is updated
            // without waiting. For example, with 10 yes and 4 no, a yes vote stores a total of
            // 10+4+1=15 and setParticipators raises yesCount to 11.
            YesNoQuestionApi yesNoQuestionApi = new YesNoQuestionApi(null);
            yesNoQuestionApi.setParams(mYesNoCard.id, mYes);
            yesNoQuestionApi.dispatch();

            //异步的请求，无法知道后台实际参与人数，统一加一
            setParticipators((mYesNoCard.yesCount + mYesNoCard.noCount + 1), (mYes ? 1 : 0));

            // Result mode is reached only on the online path, after the request is dispatched.
            setResultButtonVisibility(true);
            mbVoted = true;
        } else {
            launchActivity();
            ReportProxy.logEvent(ContextUtil.getApplicationContext(),"listVoteResult");
            YdReportHelper.reportActionWithMultiParams(3062, values);
        }
    }

    /**
     * Listens for the local action com.wellatro.topicpkcardView. When the docid extra equals this
     * card's id it switches to result mode, and broadcasts for other ids are ignored.
     */
    public final BroadcastReceiver mVoteCountMonitorReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.wellatro.topicpkcardView")) {
                String cardId = intent.getStringExtra("docid");
                if (cardId != null && cardId.equals(mYesNoCard.id)) {
                    // The visibility change is posted to the view's handler so it runs on the
                    // thread that owns the view.
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            setResultButtonVisibility(true);
                        }
                    });
                }
            }
        }
    };

    @Override
    public void onDetachedFromWindow() {
        // Unregistered before super so no vote broadcast reaches a detached view;
        // onAttachedToWindow registers it again on each attach.
        BroadcastReceiverUtil.unRegisterLocal(getContext(), mVoteCountMonitorReceiver);
        super.onDetachedFromWindow();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter intentFilter = new IntentFilter("com.wellatro.topicpkcardView");
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        BroadcastReceiverUtil.registerLocal(getContext(), mVoteCountMonitorReceiver, intentFilter);
    }

    @Override
    public void adjustCardViewPadding() {
        FeedUiController.getInstance().adjustCardViewPadding(this);
    }
}
