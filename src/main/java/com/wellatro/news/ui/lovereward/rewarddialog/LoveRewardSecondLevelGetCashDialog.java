/*
 * Shows the cash just gained and the running total from a TacitActionResponse inside the
 * second-level frame. The main button starts the gain node's action when today's task is
 * unfinished and always closes the dialog, while the total text opens the wallet page. On dismiss,
 * a TacitUpdateEvent(true) is posted when an added amount other than "0" was given.
 */
package com.wellatro.news.ui.lovereward.rewarddialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.wellatro.apidatasource.api.lovereward.response.TacitActionResponse;
import com.wellatro.apidatasource.api.lovereward.response.TacitNode;
import com.wellatro.news.R;
import com.wellatro.news.ui.huodong.jili.JiliUtil;
import com.wellatro.news.ui.lovereward.event.TacitUpdateEvent;
import com.wellatro.news.ui.lovereward.util.LoveRewardActionManager;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdTextView;

import org.greenrobot.eventbus.EventBus;

public class LoveRewardSecondLevelGetCashDialog extends LoveRewardSecondLevelBaseDialog implements View.OnClickListener {
    public String totalAmount;
    public YdTextView mGetCash;
    public YdTextView mTotalCash;
    public YdTextView mGotButton;
    public boolean finishedTask;
    public TacitActionResponse tacitActionResponse;
    public String addAmount;

    /**
     * The texts are set after super returns, so initView must already have assigned mGetCash and
     * mTotalCash; tacitActionInfo is dereferenced directly and must not be null.
     */
    public LoveRewardSecondLevelGetCashDialog(Context context, TacitActionResponse tacitActionInfo) {
        super(context);
        totalAmount = tacitActionInfo.getAmountString();
        finishedTask = tacitActionInfo.isFinishTodayTask;
        tacitActionResponse = tacitActionInfo;
        addAmount = tacitActionInfo.getAddAmountString();
        mGetCash.setText(String.format(ResourceUtil.getString(2131887041), tacitActionInfo.getAddAmountString()));
        mTotalCash.setText(String.format(ResourceUtil.getString(2131887044), tacitActionInfo.getAmountString()));
    }

    @Override
    public void loadData() {
    }

    @Override
    public View getChildContentView(LayoutInflater inflater) {
        return inflater.inflate(2131559761, null);
    }

    @Override
    public void initView(View mRootView) {
        mGotButton = (YdTextView) mRootView.findViewById(R.id.btn_button);
        mGotButton.setOnClickListener(this);
        // show() applies this label again once the constructor has stored finishedTask, so the
        // shown label follows that value.
        mGotButton.setText(finishedTask ? 2131887054 : 2131887053);
        mGetCash = (YdTextView) mRootView.findViewById(R.id.get_cash);
        mTotalCash = (YdTextView) mRootView.findViewById(R.id.total_cash);
        mTotalCash.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_button) {
            // The node action runs only for an unfinished task with a stored response, passing the
            // gain node's order and status, the value 1 and the manager's first-status flag; the
            // dialog closes in every case.
            if (!finishedTask && tacitActionResponse != null) {
                //同时兼容领现金和做任务逻辑

                TacitNode gainTacitNod = tacitActionResponse.getGainTacitNod();
                LoveRewardActionManager.getInstance().onTacitNodeClick(
                        getContext(),
                        gainTacitNod.order,
                        gainTacitNod.status, 1,
                        LoveRewardActionManager.getInstance().isFirstStatus());
            }
            dismiss();
        } else if (v.getId() == R.id.total_cash) {
            JiliUtil.goWalletPage(getContext());
        }
    }

    @Override
    public synchronized void show() {
        super.show();
        mGotButton.setText(finishedTask ? 2131887054 : 2131887053);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // The test compares the exact text, so "0" skips the event while any other non-null
        // amount, e.g. "0.5", posts it.
        if (addAmount != null && !TextUtils.equals(addAmount, "0")) {
            EventBus.getDefault().post(new TacitUpdateEvent(true));
        }
    }

    @Override
    public int getReportCard() {
        return 6526;
    }
}
