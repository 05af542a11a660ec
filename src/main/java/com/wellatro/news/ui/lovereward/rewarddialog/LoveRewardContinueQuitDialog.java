/*
 * Dialog offering a choice to continue or give up, built on the shared frame with the cash child
 * layout. Each of its three buttons submits a 2502 report with its own name, and then the dialog
 * is dismissed. Continue first starts a login when the account is a guest.
 */
package com.wellatro.news.ui.lovereward.rewarddialog;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

/**
 * Description: 继续或放弃弹窗
 */
public class LoveRewardContinueQuitDialog extends LoveRewardBaseDialog implements View.OnClickListener {
    public YdTextView mQuitBtn, mContinueBtn;

    public LoveRewardContinueQuitDialog(Context context) {
        super(context);
    }

    @Override
    public View getChildContentView(LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.love_reward_child_content_cash, null);
        return v;
    }

    @Override
    public void initView(View v) {
        mQuitBtn = v.findViewById(R.id.quit_btn);
        mContinueBtn = v.findViewById(R.id.continue_btn);
        mContinueBtn.setOnClickListener(this);
        mQuitBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Does not call the parent handler, so the close button reports closewindows here instead
        // of closepopup. Every click, including an unknown id, ends in dismiss.
        if (v.getId() == R.id.close_btn) {
            clickCardReport("closewindows");
        } else if (v.getId() == R.id.continue_btn) {
            if (ApiServiceManager.get(AccountApiService.class).getAccount().isGuestAccount()) {
                // Login is started with the dialog's context cast to Activity; the report and the
                // dismissal still follow.
                ApiServiceManager.get(AccountApiService.class).authAndLoginWithJiGuang((Activity) getContext(), NormalLoginPosition.LOVE_REWARD);
            }
            clickCardReport("reward");
        } else if (v.getId() == R.id.quit_btn) {
            clickCardReport("giveup");
        }
        dismiss();
    }

    public final void clickCardReport(String btnName) {
        new Report.Builder(2502)
                .card(getReportCard())
                .page(getPage())
                .extraParams("button", btnName)
                .submit();
    }

    @Override
    public int getReportCard() {
        return 6539;
    }


    /**
     * Keeps the loading hook empty; this dialog fetches nothing.
     */
    @Override
    public void loadData() {
    }

    @Override
    public synchronized void show() {
        super.show();
    }

}
