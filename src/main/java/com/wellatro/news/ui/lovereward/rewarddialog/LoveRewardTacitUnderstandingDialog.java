/*
 * Shows the tacit-understanding dialog, with a progress view and the gained tacit amount. Its
 * get-cash button reports the click, opens LoveRewardGetCashDialog and closes this dialog. Every
 * dismissal, whatever caused it, posts a TacitUpdateEvent so listeners refresh the tacit value.
 */
package com.wellatro.news.ui.lovereward.rewarddialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalrelia.wellatro.R;
import com.wellatro.news.ui.lovereward.event.TacitUpdateEvent;
import com.wellatro.news.ui.lovereward.presentation.rewardview.LoveRewardProgressView;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

import org.greenrobot.eventbus.EventBus;

public class LoveRewardTacitUnderstandingDialog extends LoveRewardBaseDialog implements View.OnClickListener {
    public YdTextView mGetCash;
    public LoveRewardProgressView mProgress;
    public YdTextView tacitDegree;

    public LoveRewardTacitUnderstandingDialog(Context context, int tacit) {
        super(context);
        // tacitDegree is bound only in initView, so this call relies on the base constructor
        // having run initView first. The field has no initializer, which keeps it from being reset
        // after super returns.
        tacitDegree.setText(String.format(ResourceUtil.getString(2131887056), tacit));
    }

    @Override
    public View getChildContentView(LayoutInflater inflater) {
        return inflater.inflate(2131559762, null);
    }

    @Override
    public void initView(View mRootView) {
        mGetCash = (YdTextView) mRootView.findViewById(R.id.get_cash);
        mGetCash.setOnClickListener(this);
        mProgress = (LoveRewardProgressView) mRootView.findViewById(R.id.all_progress);
        tacitDegree = (YdTextView) mRootView.findViewById(R.id.add_tacit);
        // Hands the freshly bound progress view to the inherited updateNodeList; it must come
        // after the findViewById above.
        updateNodeList(mProgress);
    }

    @Override
    public synchronized void show() {
        super.show();
    }

    @Override
    public void onClick(View v) {
        // The base handler runs for every click before the get-cash check, so shared behaviour is
        // not limited to that button.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.get_cash) {
            new Report.Builder(2502)
                    .card(getReportCard())
                    .page(getPage())
                    .extraParams("button", "reward").submit();
            LoveRewardGetCashDialog cashDialog = new LoveRewardGetCashDialog(getContext());
            // The cash dialog is shown before this one is dismissed, so the update event from
            // onDismiss fires while the cash dialog is already up.
            cashDialog.show();
            dismiss();
        }
    }


    @Override
    public int getReportCard() {
        return 6525;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        EventBus.getDefault().post(new TacitUpdateEvent(true));

    }

}
