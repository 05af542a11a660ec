/*
 * Dialog for a completed set: it shows a styled completion text, the tacit degree count and up to
 * seven progress nodes. Its get-cash button reports a click, opens LoveRewardNecklaceDialog and
 * dismisses this dialog. Every dismissal posts a TacitUpdateEvent, whichever button was pressed.
 */
package com.wellatro.news.ui.lovereward.rewarddialog;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.wellatro.news.ui.lovereward.event.TacitUpdateEvent;
import com.wellatro.news.ui.lovereward.presentation.rewardview.LoveRewardProgressView;
import com.wellatro.news.ui.lovereward.util.LoveCommentUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 可领取项链弹窗
 */
public class LoveRewardCompletedDialog extends LoveRewardBaseDialog implements View.OnClickListener {

    public YdTextView mCompleteText, mGetCashbtn, tacitDegree;
    public LoveRewardProgressView mProgress;

    public LoveRewardCompletedDialog(Context context, int count) {
        super(context);
        // Relies on initView having already assigned tacitDegree during the parent construction;
        // the count is formatted into the tacit_degree string.
        tacitDegree.setText(String.format(ResourceUtil.getString(R.string.tacit_degree), count));
    }

    @Override
    public View getChildContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.love_reward_child_content_completed, null);
    }

    @Override
    public void initView(View v) {
        mCompleteText = v.findViewById(R.id.complete_text);
        mGetCashbtn = v.findViewById(R.id.get_cash);
        mGetCashbtn.setOnClickListener(this);
        mProgress = v.findViewById(R.id.progress);
        String red = ResourceUtil.getString(R.string.love_reward_complete_red_text);
        String black = ResourceUtil.getString(R.string.love_reward_complete_black_text);
        int redColor = ResourceUtil.getColor(R.color.text_common_c1);
        mCompleteText.setText(LoveCommentUtil.getSpanText(red, black, null, redColor, 18));
        tacitDegree = v.findViewById(R.id.tacit_degree);
        // Starts the node list request; the progress view fills in, or hides on failure, when the
        // request returns.
        updateNodeList(mProgress);
    }

    @Override
    public int getReportCard() {
        return 6525;
    }

    @Override
    public void onClick(View v) {
        // Reporting and dismissal for the close button come from the parent handler.
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.get_cash: {
                new Report.Builder(2502)
                        .card(getReportCard())
                        .page(getPage())
                        .extraParams("button", "reward")
                        .submit();
                // The necklace dialog is shown before this one is dismissed.
                new LoveRewardNecklaceDialog(getContext()).show();
                dismiss();
            }
            break;
            default:
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Unlike the reward dialogs, this posts the update every time, with no amount check.
        EventBus.getDefault().post(new TacitUpdateEvent(true));
    }
}
