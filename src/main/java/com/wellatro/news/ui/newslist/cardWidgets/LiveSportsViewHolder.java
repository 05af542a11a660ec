/*
 * Renders one live sports match as a recycled list holder. The constructor inflates a fixed
 * layout, finds the child views once and sets font sizes. onBindViewHolder refills them from a
 * LiveSportsItem each time the holder is reused. The match status decides between a VS image and a
 * "host : guest" score, and which status background shows. Tapping the row opens the match url in
 * the in-app web view and reports the click.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.data.LiveSportsItem;
import com.wellatro.news.util.FontUtil;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;
import com.wellatro.terra.BaseViewHolder;

public class LiveSportsViewHolder
        extends BaseViewHolder<LiveSportsItem>
        implements View.OnClickListener {

    public final TextView mHostName;
    public final YdNetworkImageView mHostIcon;

    public final TextView mGuestName;
    public final YdNetworkImageView mGuestIcon;

    public final TextView mComment;

    public final ImageView mVSImage;
    public final TextView mScore;

    public final TextView mStatusButton;
    /**
     * Captured once from the inflated layout, so a rebind to a status with no background of its
     * own can restore it.
     */
    public final Drawable mDefaultStatusBackground;

    public LiveSportsItem mLiveSportsCard;

    public LiveSportsViewHolder(ViewGroup viewGroup) {
        // Always the same layout id; this holder makes no night mode choice, unlike
        // LiveSportsView.getLayoutResId.
        super(viewGroup, 2131558914);

        mHostName = (TextView) findViewById(2131363822);
        mHostIcon = (YdNetworkImageView) findViewById(2131363821);

        mGuestName = (TextView) findViewById(2131363731);
        mGuestIcon = (YdNetworkImageView) findViewById(2131363730);

        mComment = (TextView) findViewById(2131362917);

        mVSImage = (ImageView) findViewById(2131367359);
        mScore = (TextView) findViewById(2131365746);

        mStatusButton = (TextView) findViewById(2131366289);
        mDefaultStatusBackground = mStatusButton.getBackground();

        // Font sizes set in code replace the sizes in the layout.
        float fontSize = FontUtil.getAdjustFixedFontSize(15.0f);
        mGuestName.setTextSize(fontSize);
        mHostName.setTextSize(fontSize);

        fontSize = FontUtil.getAdjustFixedFontSize(12.0f);
        mComment.setTextSize(fontSize);

        // The listener is set once here. onClick reads the card bound most recently, so a tap
        // relies on onBindViewHolder having run first.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(LiveSportsItem card) {
        // Every field is rewritten on each bind, because a reused holder's views still show the
        // previous match.
        mLiveSportsCard = card;

        mHostName.setText(mLiveSportsCard.mHostTeamName);
        mHostIcon.setImageUrl(mLiveSportsCard.mHostTeamIcon, 4, true);

        mGuestName.setText(mLiveSportsCard.mGuestTeamName);
        mGuestIcon.setImageUrl(mLiveSportsCard.mGuestTeamIcon, 4, true);

        mComment.setText(mLiveSportsCard.mComment);

        mStatusButton.setText(mLiveSportsCard.mStatusComment);
        int status = mLiveSportsCard.mStatus;
        // In progress: the score replaces the VS image; for example, host 3 and guest 0 gives "3 :
        // 0".
        if (status == LiveSportsItem.STATUS_INPROGRESS) {
            mStatusButton.setBackgroundDrawable(getResources().getDrawable(2131233881));

            mVSImage.setVisibility(View.GONE);
            mScore.setVisibility(View.VISIBLE);
            String score = String.valueOf(mLiveSportsCard.mHostTeamScore) + " : " +
                    String.valueOf(mLiveSportsCard.mGuestTeamScore);
            mScore.setText(score);
        } else if (status == LiveSportsItem.STATUS_PLAN) {
            mStatusButton.setBackgroundDrawable(getResources().getDrawable(2131233880));
            mVSImage.setVisibility(View.VISIBLE);
            mScore.setVisibility(View.GONE);
        } else {
            mStatusButton.setBackgroundDrawable(mDefaultStatusBackground);
            mVSImage.setVisibility(View.GONE);
            mScore.setVisibility(View.VISIBLE);
            String score = String.valueOf(mLiveSportsCard.mHostTeamScore) + " : " +
                    String.valueOf(mLiveSportsCard.mGuestTeamScore);
            mScore.setText(score);
        }
    }

    @Override
    public void onClick(View view) {
        // An empty or null match url ends the tap before the web view opens or any report is sent.
        if (TextUtils.isEmpty(mLiveSportsCard.matchUrl)) {
            return;
        }
        HipuWebViewActivity.launch(
                new HipuWebViewActivity.IntentBuilder(getContext()).url(mLiveSportsCard.matchUrl));

        ContentValues v = new ContentValues();

        v.put("docId", mLiveSportsCard.matchId);
        if (!TextUtils.isEmpty(mLiveSportsCard.impId)) {
            v.put("impid", mLiveSportsCard.impId);
        }
        v.put("itemid", ((Card) mLiveSportsCard).id);

        Context ctx = getContext();
        // The page id report is sent only for this activity class; the clickSportsLive event is
        // logged for any context.
        if (ctx instanceof HipuBaseAppCompatActivity) {
            int from = ((ReportPage) ctx).getPageEnumId();
            YdReportHelper.reportClickH5(from, 44, mLiveSportsCard, "sportsLive");
        }
        ReportProxy.logEvent(getContext(), "clickSportsLive");
    }
}
