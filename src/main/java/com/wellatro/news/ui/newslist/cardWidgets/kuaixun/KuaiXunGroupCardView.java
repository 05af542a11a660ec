/*
 * A standalone card view for a group of news flashes: a header title and the titles of the first
 * three children of a ComplexListCard. Each of the three rows has its own click region that
 * reports that child's id. The fourth region and the root report an empty id. Every report is
 * followed by opening the channel named in the card's display info. The feedback icon opens a
 * dislike window, which forwards the chosen reason to the action helper and submits a report.
 */
package com.wellatro.news.ui.newslist.cardWidgets.kuaixun;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseCardView;
import com.wellatro.news.ui.newslist.newstructure.card.helper.FunctionCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdConstraintLayout;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.report.Report;

import java.util.List;

public class KuaiXunGroupCardView extends NewsBaseCardView {
    public final Context mContext;
    public YdConstraintLayout clRootView;
    public TextView vTitle ;
    public TextView vMessage1 ;
    public TextView vMessage2 ;
    public TextView vMessage3 ;
    public TextView vMore ;
    public YdImageView ivFeedBack;
    public Card mCardData;
    public List<Card> mCardList;
    /**
     * Must be set through setActionHelper before a feedback reason is chosen, because onReason
     * calls it.
     */
    public FunctionCardViewHelper mActionHelper;
    public int mPosition;

    public View vBg1;
    public View vBg2;
    public View vBg3;
    public View vBg4;

    public KuaiXunGroupCardView(Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    public void setActionHelper(FunctionCardViewHelper actionHelper) {
        mActionHelper = actionHelper;
    }

    private void initViews(){
        LayoutInflater.from(mContext).inflate(2131558911, this);
        clRootView = (YdConstraintLayout) findViewById(2131362744);
        vTitle = (TextView) findViewById(R.id.title);
        vMessage1 = (TextView) findViewById(2131364692);
        vMessage2 = (TextView) findViewById(2131364693);
        vMessage3 = (TextView) findViewById(2131364694);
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
        // Tints once at creation; onNightModeChanged tints again when the mode flips.
        checkNightMode();
    }

    @Override
    public void onNightModeChanged(boolean isDayMode) {
        checkNightMode();
    }

    public final void checkNightMode() {
        boolean isDayMode = !NightModeConfig.getInstance().getNightMode();
        int arrowDrawableColor = getContext().getResources().getColor(isDayMode ? 2131099804 : 2131101202);
        ColorUtil.tintDrawables(vMore, arrowDrawableColor);
    }

    public void setItemData(Card card,int position){
        mCardData = card;
        vTitle.setText(card.mDisplayInfo.headerTitle);
        // The cast and the three get calls require a ComplexListCard with at least three children.
        mCardList = ((ComplexListCard)card).getChildren();
        vMessage1.setText(mCardList.get(0).title);
        vMessage2.setText(mCardList.get(1).title);
        vMessage3.setText(mCardList.get(2).title);
        mPosition = position;
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the id switch below then adds the report and
        // navigation.
        super.onClick(v);
        switch (v.getId()) {
            case 2131362198:
                reportData(mCardList.get(0).id);
                break;
            case 2131362199:
                reportData(mCardList.get(1).id);
                break;
            case 2131362200:
                reportData(mCardList.get(2).id);
                break;
            // No break here, so the fourth region falls through to the root's case and reports an
            // empty id.
            case 2131362201:

            case 2131362744:
                reportData("");
                break;
            case 2131364176:
                handleBadFeedBackAnim(ivFeedBack);
                break;
        }
    }

    /**
     * The report is submitted before navigation, so the event is sent even though a new screen
     * opens.
     */
    public final void reportData(String id){
        Report.Builder builder = new Report.Builder(2502)
                .page(17)
                .card(1045)
                .docId(id);
        builder.submit();
        goToActivity();
    }
    public final void goToActivity(){
        Channel channel = new Channel();
        channel.id = mCardData.mDisplayInfo.action;
        channel.fromId = channel.id;
        channel.name = mCardData.mDisplayInfo.targetName;
        // mContext must be an Activity for this cast. The channel's id and fromId both come from
        // the display action.
        ChannelRouter.launchNormalChannel((Activity) mContext, channel, "");
        // All three rows get the same call, whichever row was tapped.
        setTitleColor(vMessage3, true);
        setTitleColor(vMessage2, true);
        setTitleColor(vMessage1, true);
    }

    public final void handleBadFeedBackAnim(View feedBackView) {
        BadFeedBackHelper feedBackHelper = new BadFeedBackHelper();
        feedBackHelper.showBadFeedbackWindow(mContext, mCardData, feedBackView, new OnBadFeedbackReasonListener<BadFeedbackReason>() {
                    @Override
                    public void onReason(BadFeedbackReason badFeedbackReason) {
                        // The reason is flagged so that no doc deletion is reported. The dislike
                        // goes through the helper, and event 28 carries the card's impression id.
                        badFeedbackReason.setShouldReportDeleteDoc(false);
                        mActionHelper.dislikeItem(mCardData, badFeedbackReason);
                        new Report.Builder(28)
                                .page(17)
                                .card(1045).impressionId(mCardData.impId)
                                .submit();
                    }
                });
    }

}
