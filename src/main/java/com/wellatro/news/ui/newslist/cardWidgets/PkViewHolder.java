/*
 * Renders a yes/no voting card in the news list, records a vote and switches the card to a
 * participant-count button once the user has voted. Binding reads the local vote store to decide
 * whether to show the answer buttons or the result button, and it merges the stored participant
 * total with the card's own counts. A tap on an answer sends the vote over the network, bumps the
 * local count and saves it. Any other tap opens the document. While attached, a local broadcast
 * receiver shows the result button when a broadcast names this card's id.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.api.newslist.YesNoQuestionApi;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.PKCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.util.BroadcastReceiverUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.ReportProxy;

public class PkViewHolder extends BaseItemViewHolderWithExtraData<PKCard,
        CommonNewsCardViewHelper<PKCard>> implements View.OnClickListener {

    public final YdNetworkImageView ivImage;
    public final TextView tvTitle;
    public final TextView tvSummary;
    public final TextView tvYesBtn;
    public final TextView tvNoBtn;
    public final ImageView ivIcon;
    public final TextView tvResultBtn;
    /**
     * Card from the most recent bind; the click handler and the broadcast receiver both read it.
     */
    public PKCard mYesNoCard;
    /**
     * True once this card's question is voted, either loaded from the database at bind time or set
     * after a successful vote.
     */
    public boolean mbVoted;
    /**
     * The last answer chosen: true for the first button, false for the second.
     */
    public boolean mYes;

    public PkViewHolder(ViewGroup parent) {
        super(parent, R.layout.yesno_card,
                CommonNewsCardViewHelper.<PKCard>createFrom());
        ivImage = (YdNetworkImageView) findViewById(R.id.image);
        tvTitle = (TextView) findViewById(R.id.title);
        tvSummary = (TextView) findViewById(R.id.summary);
        tvYesBtn = (TextView) findViewById(R.id.yesnocard_btn1);
        tvYesBtn.setOnClickListener(this);
        tvNoBtn = (TextView) findViewById(R.id.yesnocard_btn2);
        tvNoBtn.setOnClickListener(this);
        ivIcon = (ImageView) findViewById(R.id.icon);
        tvResultBtn = (TextView) findViewById(R.id.yesnocard_btn3);
        tvResultBtn.setOnClickListener(this);
        // The whole row shares this listener, so a tap anywhere except the two answer buttons
        // opens the document.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The same report values go with a vote and with opening the document: the card id as both
        // doc id and item id, plus impression id and log metadata when they are non-empty.
        ContentValues values = new ContentValues();
        values.put("docId", ((Card) mYesNoCard).id);
        if (!TextUtils.isEmpty(mYesNoCard.impId)) {
            values.put("impid", mYesNoCard.impId);
        }
        values.put("itemid", ((Card) mYesNoCard).id);
        if (!TextUtils.isEmpty(mYesNoCard.log_meta)) {
            values.put("logmeta", mYesNoCard.log_meta);
        }
        if (id == R.id.yesnocard_btn1 || id == R.id.yesnocard_btn2) {
            // Defaults to no and becomes yes only for the first button; only the yes answer sends
            // report action 3072.
            mYes = false;
            if (v.getId() == R.id.yesnocard_btn1) {
                mYes = true;
                ReportProxy.logEvent(getContext(), "listVoteYes");
                YdReportHelper.reportActionWithMultiParams(3072, values);
            } else if (v.getId() == R.id.yesnocard_btn2) {
                ReportProxy.logEvent(getContext(), "listVoteNo");
            }
            // With no network, nothing is sent, counted or saved and mbVoted stays unchanged. Only
            // a prompt is shown, so the answer buttons remain.
            if (NetworkUtil.isNetworkAvailable()) {
                YesNoQuestionApi api = new YesNoQuestionApi(null);
                api.setParams(((Card) mYesNoCard).id, mYes);
                api.dispatch();
                // The participant total is counted before the chosen side is incremented. With 4
                // yes and 6 no, 11 is passed in and yes becomes 5.
                setParticipators(mYesNoCard.yesCount + mYesNoCard.noCount + 1, mYes ? 1 : 0);
                setResultButtonVisibility(true);
                // Set only after setParticipators, so the count shown there comes from the card's
                // counts rather than the stored value.
                mbVoted = true;
            } else {
                CustomizedToastUtil.showPrompt(R.string.network_unavailable,
                        false);
            }

        } else {
            // Reached for the result button and for the row itself.
            launchActivity();
            ReportProxy.logEvent(getContext(), "listVoteResult");
            YdReportHelper.reportActionWithMultiParams(3062,
                    values);
        }

    }

    @Override
    public void onBindViewHolder(PKCard yesNoCard, ActionHelperRelatedData helperData) {
        super.onBindViewHolder(yesNoCard, helperData);
        mYesNoCard = yesNoCard;

        boolean hasRead = GlobalDataCache.getInstance().isDocAlreadyRead(((Card) mYesNoCard).id);
        setTitleColor(tvTitle, hasRead);
        // Whether the question is already voted comes from the local database, not from the card.
        mbVoted = HipuDBUtil.isQuestionVoted(((Card) mYesNoCard).id);

        showParticipateCount();
        tvTitle.setText(((Card) mYesNoCard).title);
        tvTitle.setTextSize(FontUtil.getAdjustFixedFontSize(FontUtil.getListTextSize()));
        tvSummary.setText(mYesNoCard.summary);
        // The summary uses the list text size minus 5 before the same font adjustment as the
        // title.
        tvSummary.setTextSize(FontUtil.getAdjustFixedFontSize(FontUtil.getListTextSize() - 5.0f));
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
     * Increments yes when whichChoosed is 1 and no for any other value, refreshes the label and
     * saves the total passed in as participants.
     */
    public final void setParticipators(int participants, int whichChoosed) {
        if (whichChoosed == 1) {
            mYesNoCard.yesCount++;
        } else {
            mYesNoCard.noCount++;
        }
        showParticipateCount();

        HipuDBUtil.saveYesNoQuestionVote(((Card) mYesNoCard).id, whichChoosed, participants);
    }

    public final void showParticipateCount() {
        int participators = mYesNoCard.yesCount + mYesNoCard.noCount;
        // Once voted, the saved total wins when it is larger. With 10 counted on the card and 12
        // saved, the label shows 12.
        if (mbVoted) {
            int savedParticipants = HipuDBUtil.readYesNoQuestionVote(mYesNoCard.id);
            if (savedParticipants > participators) {
                participators = savedParticipants;
            }
        }

        String participatorsStr = getResources().getString(R.string.yesno_participators)
                + participators;
        tvResultBtn.setText(participatorsStr);
    }

    /**
     * Show voting result button
     */
    public final void setResultButtonVisibility(boolean visible) {
        // Voted and unvoted states are exclusive: either the icon and both answer buttons are
        // shown, or only the result button is.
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

    public void setTitleColor(TextView tv, boolean hasRead) {
        // Four colors are chosen by read state and night mode.
        boolean mIsNight = NightModeConfig.getInstance().getNightMode();
        if (hasRead) {
            tv.setTextColor(getResources().getColor(mIsNight ? R.color.list_read_night
                    : R.color.list_read_day));
        } else {
            tv.setTextColor(getResources().getColor(mIsNight ? R.color.list_unread_night
                    : R.color.list_unread_day));
        }
    }

    public final void showImage() {
        boolean shouldDownloadImage = ImageUtil.shouldDownloadImage();
        // With image download turned off, the image stays hidden even when the card has an image
        // url.
        if (!shouldDownloadImage) {
            ivImage.setVisibility(View.GONE);
            return;
        }

        if (!TextUtils.isEmpty(((Card) mYesNoCard).image)) {
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageUrl(((Card) mYesNoCard).image, 3, false);
        } else {
            ivImage.setVisibility(View.GONE);
        }
    }

    public final void launchActivity() {
        // Opens the document through the action helper supplied by the base class and then reports
        // that it was opened.
        actionHelper.openDoc(mYesNoCard);
        actionHelper.reportOpenDoc(mYesNoCard);
    }

    @Override
    public void onDetach() {
        // Paired with onAttach, so the receiver only listens while the view is attached.
        BroadcastReceiverUtil.unRegisterLocal(getContext(), mVoteCountMonitorReceiver);
    }

    @Override
    public void onAttach() {
        // The filter needs the same action string and the default category for a matching
        // broadcast to reach the receiver.
        IntentFilter filter = new IntentFilter("com.wellatro.topicpkcardView");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        BroadcastReceiverUtil.registerLocal(getContext(), mVoteCountMonitorReceiver, filter);
    }

    public final BroadcastReceiver mVoteCountMonitorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // process local message
            String action = intent.getAction();
            if (action.equals("com.wellatro.topicpkcardView")) {
                String cardId = intent.getStringExtra("docid");
                // Broadcasts with no doc id or a different card's id are ignored, so only the
                // matching row changes.
                if (cardId == null || !cardId.equals(((Card) mYesNoCard).id)) {
                    return;
                }
                // The view change is posted to the item view's handler so that it runs on that
                // view's thread. Only the buttons change; mbVoted and the counts stay the same.
                itemView.getHandler().post(new Runnable() {
                    /**
                     * Activate the right item row's vote result button
                     */
                    @Override
                    public void run() {
                        setResultButtonVisibility(true);
                    }
                });
            }
        }
    };

}
