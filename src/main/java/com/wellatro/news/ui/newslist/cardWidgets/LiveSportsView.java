/*
 * Shows one live sports match in the feed: host and guest names and icons, a comment, a status
 * label, and either a VS image or a score. The constructor hands inflation to FeedUiController.
 * Child views are looked up only on the first setItemData, and every later call rebinds them from
 * the LiveSportsItem. A tap opens the match url in the in-app web view and sends click reports.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.LiveSportsItem;
import com.wellatro.news.util.FontUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

public class LiveSportsView extends LinearLayout implements View.OnClickListener, FeedUiController.ISupportPaddingAdjustment {

    public int cardLogId = 44;

    public TextView mHostName;
    public YdNetworkImageView mHostIcon;

    public TextView mGuestName;
    public YdNetworkImageView mGuestIcon;

    public TextView mComment;

    public ImageView mVSImage;
    public TextView mScore;

    public TextView mStatusButton;

    public View mTopLine;

    public boolean mbViewInited = false;
    public LiveSportsItem mLiveSportsCard;
    public boolean mHideTopLine;
    public Drawable mDefaultStatusBackground;

    public LiveSportsView(Context context) {
        this(context, null);
    }

    public LiveSportsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveSportsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Only inflation happens at construction. Field lookups wait for initWidgets, so the fields
     * stay null until setItemData has run once.
     */
    public final void init(Context context) {
        FeedUiController.getInstance().inflateLayout(this);
    }

    public final void initWidgets() {
        // mbViewInited makes the view lookups and font sizing run once, however often setItemData
        // rebinds this view.
        if (mbViewInited) {
            return;
        }
        mbViewInited = true;

        mHostName = (TextView) findViewById(2131363822);
        mHostIcon = (YdNetworkImageView) findViewById(2131363821);

        mGuestName = (TextView) findViewById(2131363731);
        mGuestIcon = (YdNetworkImageView) findViewById(2131363730);

        mComment = (TextView) findViewById(2131362917);

        mVSImage = (ImageView) findViewById(2131367359);
        mScore = (TextView) findViewById(2131365746);

        mStatusButton = (TextView) findViewById(2131366289);
        // The layout's own background is kept so that statuses other than in-progress and planned
        // can restore it after a reused view showed a special background.
        mDefaultStatusBackground = mStatusButton.getBackground();

        mTopLine = findViewById(2131364407);

        // Sizes are set in code after inflation, so they replace whatever the layout declares.
        float fontSize = FontUtil.getAdjustFixedFontSize(15.0f);
        mGuestName.setTextSize(fontSize);
        mHostName.setTextSize(fontSize);

        fontSize = FontUtil.getAdjustFixedFontSize(12.0f);
        mComment.setTextSize(fontSize);

        // The whole view is the click target. onClick reads mLiveSportsCard, which setItemData
        // assigns before this runs.
        setOnClickListener(this);
    }

    public void setItemData(Card card, boolean hideTopLine) {
        // Cards of any other type are ignored, and the view keeps what it showed before.
        if (card instanceof LiveSportsItem) {
            mLiveSportsCard = (LiveSportsItem) card;
            mHideTopLine = hideTopLine;
            initWidgets();
            showItemData();
        }
    }

    public final void showItemData() {
        // INVISIBLE keeps the divider's space, so hiding it does not change the row's height.
        mTopLine.setVisibility(mHideTopLine ? INVISIBLE : VISIBLE);

        mHostName.setText(mLiveSportsCard.mHostTeamName);
        mHostIcon.setImageUrl(mLiveSportsCard.mHostTeamIcon, 4, true);

        mGuestName.setText(mLiveSportsCard.mGuestTeamName);
        mGuestIcon.setImageUrl(mLiveSportsCard.mGuestTeamIcon, 4, true);

        mComment.setText(mLiveSportsCard.mComment);

        mStatusButton.setText(mLiveSportsCard.mStatusComment);

        int status = mLiveSportsCard.mStatus;
        // In progress shows the score instead of the VS image; for example, host 2 and guest 1
        // gives "2 : 1".
        if (status == LiveSportsItem.STATUS_INPROGRESS) {
            mStatusButton.setBackgroundDrawable(getResources().getDrawable(2131233881));

            mVSImage.setVisibility(View.GONE);
            mScore.setVisibility(View.VISIBLE);

            String score = String.valueOf(mLiveSportsCard.mHostTeamScore) + " : "
                    + String.valueOf(mLiveSportsCard.mGuestTeamScore);
            mScore.setText(score);
        } else if (status == LiveSportsItem.STATUS_PLAN) {
            mStatusButton.setBackgroundDrawable(getResources().getDrawable(2131233880));

            mVSImage.setVisibility(View.VISIBLE);
            mScore.setVisibility(View.GONE);

        } else {
            mStatusButton.setBackgroundDrawable(mDefaultStatusBackground);

            mVSImage.setVisibility(View.GONE);
            mScore.setVisibility(View.VISIBLE);

            String score = String.valueOf(mLiveSportsCard.mHostTeamScore) + " : "
                    + String.valueOf(mLiveSportsCard.mGuestTeamScore);
            mScore.setText(score);
        }
    }

    @Override
    public void onClick(View view) {
        // Without a match url, a tap does nothing at all, including no reporting.
        if (TextUtils.isEmpty(mLiveSportsCard.matchUrl)) {
            return;
        }

        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getContext()).url(mLiveSportsCard.matchUrl));

        ContentValues v = new ContentValues();

        v.put("docId", mLiveSportsCard.matchId);
        if (!TextUtils.isEmpty(mLiveSportsCard.impId)) {
            v.put("impid", mLiveSportsCard.impId);
        }
        v.put("itemid", ((Card) mLiveSportsCard).id);

        Context ctx = getContext();
        // The page report is sent only when the context is this activity class; the event log
        // below is sent in either case.
        if (ctx instanceof HipuBaseAppCompatActivity) {
            int from = ((ReportPage)ctx).getPageEnumId();
            YdReportHelper.reportClickH5(from, 44, mLiveSportsCard, "sportsLive");
        }
        ReportProxy.logEvent(getContext(), "clickSportsLive");
    }

    @Override
    public int getLayoutResId()
    {
        // Chosen again on every call from the current night mode setting.
        return NightModeConfig.getInstance().getNightMode() ? 2131558916
                : 2131558914;
    }

    @Override
    public void adjustCardViewPadding()
    {
        // Padding is handled by the shared controller, which is given this view.
        FeedUiController.getInstance().adjustCardViewPadding(this);
    }
}
