/*
 * Dialog offering two reward choices, droplab and necklace; a tap on either sends a click report
 * and then asks the server to record the choice through TacitNodeOperator. On success it opens the
 * follow-up dialog for that choice and closes itself. On a false result or an error it stays open
 * and shows a retry toast, unless the action manager has already shown its own error tip.
 */
package com.wellatro.news.ui.lovereward.rewarddialog;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.ui.lovereward.datasource.TacitNodeOperator;
import com.wellatro.news.ui.lovereward.util.LoveActivityInfoUtil;
import com.wellatro.news.ui.lovereward.util.LoveRewardActionManager;
import com.wellatro.report.Report;

public class LoveRewardNecklaceDialog extends LoveRewardAccountBaseDialog implements View.OnClickListener {

    public LoveRewardNecklaceDialog(Context context) {
        super(context);
    }

    @Override
    public View getChildContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dialog_love_necklace, null);
    }

    @Override
    public void initView(View mRootView) {
        super.initView(mRootView);
        mRootView.findViewById(R.id.btn_droplab).setOnClickListener(this);
        mRootView.findViewById(R.id.btn_necklace).setOnClickListener(this);
    }

    @Override
    public int getReportCard() {
        return 6533;
    }

    @Override
    public int getAction() {
        return 1;
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the two choice buttons are then handled here.
        super.onClick(v);
        if (v.getId() == R.id.btn_droplab) {
            new Report.Builder(2502).card(getReportCard()).page(getPage())
                    .extraParams("button", "droplab").submit();
            // Droplab is sent as type "2" and necklace as "1"; the button id is passed along to
            // pick the follow-up dialog.
            reportRewardAction("2", R.id.btn_droplab);
        } else if (v.getId() == R.id.btn_necklace) {
            new Report.Builder(2502).card(getReportCard()).page(getPage())
                    .extraParams("button", "necklace").submit();
            reportRewardAction("1", R.id.btn_necklace);
        }
    }

    public final void reportRewardAction(String type, int id) {
        TacitNodeOperator.getInstance().reportLoveReward(type)
                .subscribe(new ApiListenerWrapper<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isSuccess) {
                        if (isSuccess) {
                            LoveRewardBaseDialog dialog = null;
                            // Droplab leads to the remind dialog and necklace to the wallet
                            // dialog; any other id leaves dialog null, so nothing opens but this
                            // dialog still closes.
                            switch (id) {
                                case R.id.btn_droplab:
                                    dialog = new LoveRewardRemindDialog(getContext());
                                    break;
                                case R.id.btn_necklace:
                                    // 把购买项链的行为记录到本地
                                    LoveActivityInfoUtil.setIsBuyNecklace(true);
                                    dialog = new LoveRewardWalletDialog(getContext());
                                    break;
                            }
                            if (dialog != null) {
                                dialog.show();
                            }
                            // Closes only on success, after the next dialog has been shown.
                            dismiss();
                        } else {
                            ToastUtils.showShort(getContext(), "失败请重试");
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // showExceptionTips returns whether it handled the error; the generic
                        // toast is shown only when it did not.
                        if (!LoveRewardActionManager.getInstance().showExceptionTips(false, e)) {
                            ToastUtils.showShort(getContext(), "失败请重试");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
}
