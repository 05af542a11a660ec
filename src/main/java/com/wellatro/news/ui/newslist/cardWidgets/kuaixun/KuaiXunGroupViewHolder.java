/*
 * A list view holder that inflates the same layout as the group card view and shows a group of
 * news flashes, with the title and the first three child cards as read-state rows. Binding fills
 * the rows from the card's children, and clicks report a doc id and then open the channel from the
 * card's display info. While attached, it listens for a night-mode broadcast and re-tints the more
 * arrow. The feedback icon routes a chosen dislike reason to the action helper.
 */
package com.wellatro.news.ui.newslist.cardWidgets.kuaixun;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.NewsListCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.FunctionCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;
import com.wellatro.nightmode.widget.YdConstraintLayout;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.report.Report;

import java.util.List;

public class KuaiXunGroupViewHolder extends BaseItemViewHolderWithExtraData<NewsListCard, FunctionCardViewHelper<NewsListCard>> implements View.OnClickListener {
    public List<Card> subCardList;
    public final YdConstraintLayout clRootView;
    public final TextView vTitle;
    public final ReadStateTitleView vMessage1;
    public final ReadStateTitleView vMessage2;
    public final ReadStateTitleView vMessage3;
    public final TextView vMore;
    public final YdImageView ivFeedBack;
    public final View vBg1;
    public final View vBg2;
    public final View vBg3;
    public final View vBg4;

    /**
     * Set in onAttach and passed to unregister in onDetach; the two calls must pair, or the
     * receiver is left registered.
     */
    public BroadcastReceiver mNightmodeReceiver;

    public KuaiXunGroupViewHolder(ViewGroup parent) {
        super(parent, 2131558911, new FunctionCardViewHelper<>());
        clRootView = (YdConstraintLayout) findViewById(2131362744);
        vTitle = (TextView) findViewById(R.id.title);
        vMessage1 = (ReadStateTitleView) findViewById(2131364692);
        vMessage2 = (ReadStateTitleView) findViewById(2131364693);
        vMessage3 = (ReadStateTitleView) findViewById(2131364694);
        vMore = (TextView) findViewById(2131364774);
        ivFeedBack = (YdImageView) findViewById(2131364176);
        vBg1 = findViewById(2131362198);
        vBg2 = findViewById(2131362199);
        vBg3 = findViewById(2131362200);
        vBg4 = findViewById(2131362201);

        vBg1.setOnClickListener(this);
        vBg2.setOnClickListener(this);
        vBg3.setOnClickListener(this);
        vBg4.setOnClickListener(this);
        clRootView.setOnClickListener(this);
        ivFeedBack.setOnClickListener(this);
        // Tints once at construction; later mode changes arrive through the receiver registered in
        // onAttach.
        checkNightMode();
    }

    public final void checkNightMode() {
        boolean isDayMode = !NightModeConfig.getInstance().getNightMode();
        int arrowDrawableColor = getContext().getResources().getColor(isDayMode ? 2131099804 : 2131101202);
        ColorUtil.tintDrawables(vMore, arrowDrawableColor);
    }

    @Override
    public void onBindViewHolder(NewsListCard model, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(model, relatedData);
        vTitle.setText(model.mDisplayInfo.headerTitle);
        // The model must have at least three children, because get(0) through get(2) are read
        // unconditionally.
        subCardList = model.getChildren();
        vMessage1.onBindData(subCardList.get(0));
        vMessage2.onBindData(subCardList.get(1));
        vMessage3.onBindData(subCardList.get(2));
    }

    @Override
    public void onAttach() {
        // Registered on each attach; the callback only re-tints the more arrow.
        mNightmodeReceiver = NMAssistBroadcastUtil.registerNMAssistBroadcast(getContext(), new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                checkNightMode();
            }
        });
    }

    @Override
    public void onDetach() {
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(getContext(), mNightmodeReceiver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131362198:
                reportData(subCardList.get(0).id);
                break;
            case 2131362199:
                reportData(subCardList.get(1).id);
                break;
            case 2131362200:
                reportData(subCardList.get(2).id);
                break;
            // Falls through, so the fourth region behaves like a root click with an empty doc id.
            case 2131362201:

            case 2131362744:
                reportData("");
                break;
            case 2131364176:
                handleBadFeedBackAnim(ivFeedBack);
                break;
        }
    }

    public final void reportData(String docId) {
        Report.Builder builder = new Report.Builder(2502)
                .page(17)
                .card(1045)
                .docId(docId);
        builder.submit();
        goToActivity();
    }

    public final void goToActivity() {
        Channel channel = new Channel();
        // The channel comes from the bound group card, not from the tapped child, so every row
        // opens the same channel.
        channel.id = card.mDisplayInfo.action;
        channel.fromId = channel.id;
        channel.name = card.mDisplayInfo.targetName;
        // The holder's context must be an Activity for this cast.
        ChannelRouter.launchNormalChannel((Activity) getContext(), channel, "");
        // All three rows are marked read on any navigation, whichever row was tapped.
        vMessage1.changeReadState(true);
        vMessage2.changeReadState(true);
        vMessage3.changeReadState(true);
    }

    public final void handleBadFeedBackAnim(View feedBackView) {
        BadFeedBackHelper feedBackHelper = new BadFeedBackHelper();
        feedBackHelper.showBadFeedbackWindow(getContext(), card, feedBackView, new OnBadFeedbackReasonListener<BadFeedbackReason>() {
            @Override
            public void onReason(BadFeedbackReason badFeedbackReason) {
                // The reason is flagged so that no doc deletion is reported, and event 28 is
                // tagged with the group card's impression id.
                badFeedbackReason.setShouldReportDeleteDoc(false);
                actionHelper.dislikeItem(card, badFeedbackReason);
                new Report.Builder(28)
                        .page(17)
                        .card(1045).impressionId(card.impId)
                        .submit();
            }
        });
    }
}
