/*
 * Binds a GIF joke card: the first image URL plays in a GIF view sized from the card's picture
 * map, next to summary and tag sections. Playback is only started at bind time when auto-play is
 * allowed. The holder is the click listener for both the row and the GIF view. A tap on the GIF
 * opens a full-screen player and submits a report, one view id launches the activity, and other
 * clicks go to the base class. Tag taps report the click and open a keyword channel.
 */
package com.wellatro.news.ui.newslist.cardWidgets.joke;

import android.app.Activity;
import android.content.ContentValues;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellatro.news.data.Channel;
import com.wellatro.news.image.YdGifView;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.content.GifPlayerActivity;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderImageUtil;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.data.PictureSize;
import com.wellatro.news.ui.newslist.newstructure.card.helper.JokeCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

public class JokeGifCardViewHolder extends AbstractJokeCardViewHolder {
    public YdGifView mGifView;
    /**
     * Refreshed on every bind from the card's picture map, keyed by the first image URL.
     */
    public PictureSize mSize;

    public JokeGifCardViewHolder(ViewGroup parent) {
        // The helper is built for the "gif" type rather than "joke".
        super(parent, 2131558896, JokeCardViewHelper.createFrom("gif"));
        initWidgets();
    }

    public JokeGifCardViewHolder(View itemView, @Nullable JokeCardViewHelper actionHelper) {
        super(itemView, actionHelper);
        initWidgets();
    }

    public final void initWidgets() {
        mGifView = (YdGifView) findViewById(2131363686);
        mTagContainer = (ViewGroup) findViewById(2131366444);
        mTopContainer = (RelativeLayout) findViewById(2131366706);
        // The UGC container is looked up, but initUgc and updateUGC are never called in this
        // holder, unlike the text and multi-picture holders.
        mUgcContainer = (ConstraintLayout) findViewById(2131367174);

        mSummaryContainer = (YdRelativeLayout) findViewById(2131366372);
        initSummary();

        // Both registrations point at this holder's onClick, which tells the clicks apart by view
        // id.
        itemView.setOnClickListener(this);
        mGifView.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(JokeCard card, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(card, relatedData);

        // Requires at least one image URL and a map entry for it. An empty list throws
        // IndexOutOfBoundsException, and a missing entry leaves mSize null, so the next lines
        // fail.
        String url = card.imageUrls.get(0);
        mSize = card.pictureArrayMap.get(url);
        // Progress is reset before the new URL is set because a recycled holder may still show the
        // state of the previous card.
        mGifView.resetProgress();
        mGifView.withWidthAndHeight(mSize.width, mSize.height);
        mGifView.setUrl(url, 10, false);
        mGifView.withShowThumb(true);
        // When auto-play is not allowed, build is not called here; the URL and size are still set
        // for a later start.
        if (ViewHolderImageUtil.canAutoPlay()) {
            mGifView.build();
        }

        updateSummary();
        updateTags(mTagClickListener);
    }

    @Override
    public void afterThumbUpClick() {

    }

    @Override
    public void onClick(View v) {
        // Clicks with this id launch the activity; clicks on the GIF view are handled next, and
        // any other id goes to the base class.
        if (v.getId() == 2131362530) {
            launchActivity(false);
        } else if(v.getId() == 2131363686) {
            // The player only opens once the GIF view holds a URL, so a tap before bind does
            // nothing.
            if (!TextUtils.isEmpty(mGifView.getUrl())){
                GifPlayerActivity.launch(getContext(), mGifView.getUrl(), 10, card, false);
                    int pageEnumId;
                    // Uses the page id of a ReportPage context and falls back to 17 for any other
                    // context.
                    pageEnumId = (getContext() instanceof ReportPage) ? ((ReportPage) getContext()).getPageEnumId() : 17;
                    // Submits event 3121 with card id 90, tied to the card's impression id.
                    new Report.Builder(3121)
                            .page(pageEnumId)
                            .card(90)
                            .impressionId(card.impId)
                            .submit();
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void afterCommentClick() {

    }

    @Override
    public void afterShareClick() {

    }

    public final View.OnClickListener mTagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (card.isEditAble()) {
                return;
            }
            if (v instanceof TextView) {
                String tag = ((TextView) v).getText().toString();
                Channel keywordChannel = new Channel();
                keywordChannel.name = tag;
                if (getContext() instanceof Activity) {
                    Activity ac = (Activity) getContext();
                    if (ac instanceof HipuBaseAppCompatActivity) {
                        // Uses card id 90 and, unlike the other joke holders, passes the card type
                        // through unchanged.
                        YdReportHelper.reportTagClick(tag, ((HipuBaseAppCompatActivity) ac).getPageEnumId(), 90);
                    }
                    ChannelRouter.launchKeywordChannel(ac, keywordChannel.name, keywordChannel, card.cType, "", "tag");
                }
                ContentValues values = new ContentValues();
                values.put("logmeta", card.log_meta);
                if (!TextUtils.isEmpty(card.impId)) {
                    values.put("impid", card.impId);
                }
                values.put("itemid", card.id);
                values.put("tag", tag);
                ReportProxy.logEvent(ContextUtil.getApplicationContext(), "clickJokeTag");
            }
        }
    };
}
