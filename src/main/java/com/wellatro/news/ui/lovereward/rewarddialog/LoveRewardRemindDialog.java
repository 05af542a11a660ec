/*
 * Gives LoveRewardAddTipBaseDialog its own child layout and report card number, and leaves all
 * view setup to the parent's initView.
 */
package com.wellatro.news.ui.lovereward.rewarddialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 添加默契提醒弹框
 */
public class LoveRewardRemindDialog extends LoveRewardAddTipBaseDialog {
    public LoveRewardRemindDialog(Context context) {
        super(context);
    }

    @Override
    public View getChildContentView(LayoutInflater inflater) {
        return inflater.inflate(2131559759, null);
    }

    @Override
    public void initView(View mRootView) {
        super.initView(mRootView);
    }

    @Override
    public int getReportCard() {
        return 6526;
    }
}
