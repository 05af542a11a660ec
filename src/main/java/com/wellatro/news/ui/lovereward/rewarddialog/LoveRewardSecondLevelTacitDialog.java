/*
 * Shows the second-stage tacit result dialog. The constructor fills in the gained and total tacit
 * amounts from formatted resource strings. Tapping the total opens the current activity page in a
 * web view and closes the dialog, and the confirm button just closes it. On dismissal with a
 * non-zero gained amount, it posts two EventBus events so listeners can close related UI and
 * refresh the tacit display.
 */
package com.wellatro.news.ui.lovereward.rewarddialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalrelia.wellatro.R;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.lovereward.event.TacitDialogDismissEvent;
import com.wellatro.news.ui.lovereward.event.TacitUpdateEvent;
import com.wellatro.news.ui.lovereward.util.LoveActivityInfoUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdTextView;

import org.greenrobot.eventbus.EventBus;

public class LoveRewardSecondLevelTacitDialog extends LoveRewardSecondLevelBaseDialog {

    public YdTextView mTotalTacit;
    public YdTextView mAddTacit;
    public YdTextView mGotButton;
    public int tacitAgreement;

    public LoveRewardSecondLevelTacitDialog(Context context, int tacit, int totalTacit) {
        super(context);
        // mAddTacit and mTotalTacit are assigned only in initView, so these calls depend on the
        // base constructor having already inflated and bound the views. The fields have no
        // initializers on purpose: field initializers run after super returns and would reset them
        // to null.
        mAddTacit.setText(String.format(ResourceUtil.getString(2131887056), tacit));
        mTotalTacit.setText(String.format(ResourceUtil.getString(2131887059), totalTacit));
        mTotalTacit.setOnClickListener(v -> {
            // The web view URL comes from LoveActivityInfoUtil's in-memory girlUrl, which is only
            // filled once parseConfig has run.
            HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getContext()).url(LoveActivityInfoUtil.getCurrentActivityUrl()).toolbarType("top").title(""));
            dismiss();
        });
        // Stored for onDismiss, where a value of 0 suppresses both events.
        tacitAgreement = tacit;
    }

    @Override
    public View getChildContentView(LayoutInflater inflater) {
        return inflater.inflate(2131559760, null);
    }

    @Override
    public int getReportCard() {
        return 6526;
    }


    @Override
    public void initView(View mRootView) {
        mTotalTacit = (YdTextView) mRootView.findViewById(R.id.total_tacit);
        mAddTacit = (YdTextView) mRootView.findViewById(R.id.add_tacit);
        mGotButton = (YdTextView) mRootView.findViewById(2131362450);
        mGotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGotButton.setSelected(!mGotButton.isSelected());
                dismiss();
            }
        });
    }

    @Override
    public void loadData() {

    }


    @Override
    public synchronized void show() {
        super.show();
    }


    @Override
    public void onDismiss() {
        super.onDismiss();
        // For example, a dialog built with tacit 0 posts nothing, while tacit 5 posts the dismiss
        // event and then the update event, in that order.
        if (tacitAgreement == 0) return;
        EventBus.getDefault().post(new TacitDialogDismissEvent());
        EventBus.getDefault().post(new TacitUpdateEvent(true));
    }

}
