/*
 * Base for dialogs shown after a reward is opened. initView requests the reward action for the
 * current node and source, then fills the cash and running-total texts from the response. It keeps
 * the added amount so that onDismiss can post a TacitUpdateEvent. Subclasses choose the request
 * through getAction. Taps on the total text open the wallet, and all other taps go to the parent
 * handler.
 */
package com.wellatro.news.ui.lovereward.rewarddialog;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.wellatro.apidatasource.api.lovereward.response.TacitActionResponse;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.ui.huodong.jili.JiliUtil;
import com.wellatro.news.ui.lovereward.datasource.TacitNodeOperator;
import com.wellatro.news.ui.lovereward.event.TacitUpdateEvent;
import com.wellatro.news.ui.lovereward.util.LoveRewardActionManager;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdTextView;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 打开红包之后的弹窗基类
 */
public abstract class LoveRewardAccountBaseDialog
        extends LoveRewardBaseDialog implements View.OnClickListener {
    public YdTextView mCashText;
    public YdTextView mCashTotalText;
    /**
     * Set only by a successful, non-null response; it stays null if the request fails or the
     * dialog closes before the response arrives.
     */
    public String addAmount;//领取的现金

    public LoveRewardAccountBaseDialog(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        // The total text opens the wallet page; every other view, including the close button,
        // falls through to LoveRewardBaseDialog.onClick.
        if (v.getId() == R.id.tv_total_text) {
            JiliUtil.goWalletPage(getContext());
        } else {
            super.onClick(v);
        }
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public void initView(View mRootView) {
        mCashText = mRootView.findViewById(R.id.cashtext);
        mCashTotalText = mRootView.findViewById(R.id.tv_total_text);
        // Only a layout that contains the cashtext view starts the reward request and wires the
        // total text, so the total text is expected whenever cashtext is present.
        if (mCashText != null) {
            receiveAward();
            mCashTotalText.setOnClickListener(this);
        }
    }

    public void receiveAward() {
        // The action code from getAction, the current node id and the source are all read from the
        // shared manager at call time, not when the dialog is built.
        TacitNodeOperator.getInstance().getTacitNodeAction(getAction(),
                LoveRewardActionManager.getInstance().getCurrentTacitNodeId(),
                LoveRewardActionManager.getInstance().getSource()).subscribe(new ApiListenerWrapper<TacitActionResponse>() {
            @Override
            public void onSuccess(TacitActionResponse value) {
                if (value != null) {
                    addAmount = value.getAddAmountString();
                    mCashText.setText(String.format(ResourceUtil.getString(R.string.love_reward_get_cash), value.getAddAmountString()));
                    mCashTotalText.setText(String.format(ResourceUtil.getString(R.string.love_reward_get_cash_total), value.getAmountString()));
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                // showExceptionTips returns false when it showed no message of its own; only then
                // is the generic retry toast shown.
                if (!LoveRewardActionManager.getInstance().showExceptionTips(false, e)) {
                    ToastUtils.showShort(getContext(), "失败请重试");
                }
            }

        });
    }

    public abstract int getAction();

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Compares the text literally: an amount of "0.50" posts the update, while "0" or a null
        // amount (failed or unfinished request) posts nothing.
        if (addAmount != null && !TextUtils.equals(addAmount, "0")) {
            EventBus.getDefault().post(new TacitUpdateEvent(true));
        }
    }
}
