/*
 * Reward dialog that adds only its own layout and report card 6526 to LoveRewardAddTipBaseDialog;
 * view setup and show() just delegate to the base class, and loadData() does nothing.
 */
package com.wellatro.news.ui.lovereward.rewarddialog;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class LoveRewardGetCashDialog extends LoveRewardAddTipBaseDialog {

    public LoveRewardGetCashDialog(Context context) {
        super(context);
    }

    @Override
    public View getChildContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dialog_love_reward_getcash, null);
    }

    @Override
    public void initView(View mRootView) {
        super.initView(mRootView);
    }

    @Override
    public synchronized void show() {
        super.show();
    }

    @Override
    public int getReportCard() {
        return 6526;
    }

    @Override
    public void loadData() {
    }
}
