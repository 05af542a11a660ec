/*
 * Reward dialog shown after a tacit action, giving the amount just added and, for logged-in users,
 * the running total. Its button label and the total's visibility depend on whether the account is
 * a guest and whether today's task is finished. Guests are sent to login, logged-in users with an
 * unfinished task are routed to the gain node, and tapping the total opens the wallet. Click
 * reports use a card chosen from the same two conditions, and dismissing after a non-zero amount
 * posts a TacitUpdateEvent.
 */
package com.wellatro.news.ui.lovereward.rewarddialog;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.apidatasource.api.lovereward.response.TacitActionResponse;
import com.wellatro.apidatasource.api.lovereward.response.TacitNode;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.huodong.jili.JiliUtil;
import com.wellatro.news.ui.lovereward.event.TacitUpdateEvent;
import com.wellatro.news.ui.lovereward.util.LoveRewardActionManager;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

import org.greenrobot.eventbus.EventBus;

public class LoveRewardLoginDialog extends LoveRewardBaseDialog {

    /**
     * Account fetched once in initView; getReportCard and the click report labels use this copy,
     * while onClick's branches fetch the account again.
     */
    public HipuAccount account;
    public YdTextView mCashText;
    public YdTextView mCashTotalText;
    public String amount;
    public String totalAmount;
    public TacitActionResponse tacitActionResponse;
    public boolean finishedTask;
    public YdTextView btnRead;

    public LoveRewardLoginDialog(Context context,TacitActionResponse tacitActionInfo) {
        super(context);
        // With no response, amount comes from the action manager, totalAmount is empty,
        // finishedTask stays false and tacitActionResponse stays null, so the continue branch in
        // onClick does nothing.
        if (tacitActionInfo != null){
            amount = tacitActionInfo.getAddAmountString();
            totalAmount = tacitActionInfo.getAmountString();
            finishedTask = tacitActionInfo.isFinishTodayTask;
            tacitActionResponse = tacitActionInfo;
        } else {
            amount = String.valueOf(LoveRewardActionManager.getInstance().getAmount());
            totalAmount = "";
        }
        // Both text views must already be set by initView at this point, since they are used here
        // directly.
        mCashText.setText(String.format(ResourceUtil.getString(R.string.dialog_dialog_tip), amount));
        mCashTotalText.setText(String.format(ResourceUtil.getString(R.string.dialog_dialog_total_tip), totalAmount));
    }

    @Override
    public View getChildContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dialog_love_reward_login, null);
    }

    @Override
    public int getReportCard() {
        // Guest status comes first: a guest gets 6522 even with the task finished; logged-in users
        // get 6523 when finished and 6525 otherwise.
        int card;
        if (account.isGuestAccount()){
            card = 6522;
        } else if (finishedTask){
            card = 6523;
        } else {
            card = 6525;
        }
        return card;
    }

    @Override
    public void initView(View mRootView) {
        mCashText = mRootView.findViewById(R.id.txt_cash);
        mCashTotalText = mRootView.findViewById(R.id.txt_cash_total);
        account = ApiServiceManager.get(AccountApiService.class).getAccount();
        // Guests do not see the total, which is also the only link to the wallet page.
        mCashTotalText.setVisibility(account.isGuestAccount() ? View.GONE : View.VISIBLE);

        btnRead = mRootView.findViewById(R.id.btn_text);
        // Shows the login text for guests, otherwise the finished or continue text depending on
        // finishedTask.
        btnRead.setText(getContext().getString(account.isGuestAccount() ? R.string.dialog_love_schedule_btn_text_login : finishedTask?  R.string.dialog_continue_schedule_btn_text_login:R.string.dialog_love_schedule_btn_text_continue));
        btnRead.setOnClickListener(this);
        mCashTotalText.setOnClickListener(this);
    }

    @Override
    public synchronized void show() {
        // Recomputes the label and the total's visibility at show time, so they reflect
        // finishedTask from the constructor and the current guest status.
        btnRead.setText(getContext().getString(account.isGuestAccount() ? R.string.dialog_love_schedule_btn_text_login : finishedTask?  R.string.dialog_continue_schedule_btn_text_login:R.string.dialog_love_schedule_btn_text_continue));
        mCashTotalText.setVisibility(account.isGuestAccount() ? View.GONE : View.VISIBLE);
        super.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_close) {
            // Only guests get the continue-or-quit dialog on close; the base onClick call at the
            // end runs for every click.
            if (ApiServiceManager.get(AccountApiService.class).getAccount().isGuestAccount()){
                LoveRewardContinueQuitDialog continueQuitDialog = new LoveRewardContinueQuitDialog(getContext());
                continueQuitDialog.show();
            }
        } else if (v.getId() == R.id.btn_text) {
            if (ApiServiceManager.get(AccountApiService.class).getAccount().isGuestAccount()) {
                ApiServiceManager.get(AccountApiService.class).authAndLoginWithJiGuang((Activity) getContext(), NormalLoginPosition.LOVE_REWARD);
            } else {
                // A finished task only reports and dismisses; an unfinished one opens the gain
                // node from the response, and only when a response is present.
                if (!finishedTask){
                    if (tacitActionResponse != null){
                        TacitNode tacitNode = tacitActionResponse.getGainTacitNod();
                        LoveRewardActionManager.getInstance().onTacitNodeClick(getContext(),
                                tacitNode.order, tacitNode.status, 1, LoveRewardActionManager.getInstance().isFirstStatus());
                    }

                }
            }
            // The label follows the same order as the card: loginreceive for guests,
            // continuereceive when finished, continue otherwise.
            clickCardReport(account.isGuestAccount()?"loginreceive":finishedTask?"continuereceive":"continue");
            dismiss();
        } else if (v.getId() == R.id.txt_cash_total) {
            JiliUtil.goWalletPage(getContext());
            clickCardReport("balance");
        }
        super.onClick(v);
    }

    public final void clickCardReport(String value) {
            new Report.Builder(2502).card(getReportCard()).page(getPage())
                    .extraParams("button", value).submit();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Compares text, so any non-null amount other than exactly "0" posts the update; "0.0",
        // for example, would still post.
        if (amount != null && !TextUtils.equals(amount, "0")){
            EventBus.getDefault().post(new TacitUpdateEvent(true));
        }
    }
}
