/*
 * Presents two task choices: one button opens the question-list dialog, the other sends the user
 * to the home tab. Each click is reported with its button name before navigating, and the dialog
 * then dismisses itself.
 */
package com.wellatro.news.ui.lovereward.rewarddialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalrelia.wellatro.R;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

/**
 * 浏览/互动任务弹窗
 */
public class LoveRewardWalletDialog extends LoveRewardBaseDialog {
    public YdTextView mChatBtn;
    public YdTextView mReadBtn;

    public LoveRewardWalletDialog(Context context) {
        super(context);
    }

    @Override
    public View getChildContentView(LayoutInflater inflater) {
        return inflater.inflate(2131559764, null);
    }

    @Override
    public void initView(View mRootView) {
        mChatBtn = (YdTextView) mRootView.findViewById(R.id.chat_btn);
        // The button is found by a raw id, and onClick matches the same literal, so the two must
        // change together.
        mReadBtn = (YdTextView) mRootView.findViewById(2131362450);

        mChatBtn.setOnClickListener(this);
        mReadBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.chat_btn) {
            new Report.Builder(2502)
                    .card(getReportCard())
                    .page(getPage())
                    .extraParams("button", "chat").submit();
            // The true flag is passed to the question-list dialog as given; its meaning lies in
            // that dialog's constructor.
            LoveRewardQuestionsListDialog dialog = new LoveRewardQuestionsListDialog(getContext(), true);
            dialog.show();
            dismiss();
        } else if (id == 2131362450) {
            new Report.Builder(2502)
                    .card(getReportCard())
                    .page(getPage())
                    .extraParams("button", "view_news").submit();

            // The cast requires the dialog to have been created with an Activity context; any
            // other context throws ClassCastException here.
            NavibarHomeActivity.launchHomeTab((Activity) getContext());
            dismiss();
        }
    }

    @Override
    public int getReportCard() {
        // Same report card value as the second-level tacit dialog, so clicks from both are
        // reported under one card.
        return 6526;
    }
}
