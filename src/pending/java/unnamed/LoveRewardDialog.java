/*
 * Reward dialog that shows tacit progress nodes and a reward button, with a title formatted from
 * the tacit value. Tapping the button logs an action, opens the end page and closes the dialog;
 * every dismissal posts FlagEvent(true).
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bytedance.sdk.openadsdk.R;
import com.wellatro.news.ui.lovereward.presentation.rewardview.LoveRewardProgressView;
import com.wellatro.nightmode.widget.YdTextView;

import org.greenrobot.eventbus.EventBus;
import com.wellatro.news.util.ResourceUtil;

/**
 * Show reward Dialog
 */
public class LoveRewardDialog extends RewardPopupDialog implements View.OnClickListener {
    public LoveRewardProgressView progressBar;
    public YdTextView rewardButton;
    public YdTextView titleView;

    public LoveRewardDialog(Context context, int tacit) {
        super(context);
        // titleView is assigned only in bindContent, so this line needs the superclass constructor
        // to have already called bindContent; these fields have no initializers, so those
        // assignments are kept.
        titleView.setText(String.format(ResourceUtil.getString(2131887049), tacit));
    }

    @Override
    public void onDialogDismiss() {
        super.onDialogDismiss();
        EventBus.getDefault().post(new FlagEvent(true));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The super call runs for every click; only a click on the reward button goes further.
        if (v.getId() == 2131362436) {
            ActionLogger.EventBuilder reportModel = new ActionLogger.EventBuilder(2502);
            reportModel.setReportType(getReportType()).setPageId(getPageId()).addParam("button", "reward").report();
            new TacitEndPage(getContext()).show();
            dismiss();
        }
    }

    @Override
    public synchronized void show() {
        super.show();
    }

    @Override
    public View createContent(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(2131559758, null);
    }

    @Override
    public void bindContent(View popupViewContent) {
        rewardButton = popupViewContent.findViewById(2131362436);
        rewardButton.setOnClickListener(this);
        progressBar = popupViewContent.findViewById(R.id.progress_bar);
        titleView = popupViewContent.findViewById(2131365941);
        loadTacitNodes(progressBar);
    }

    @Override
    public int getReportType() {
        return 6525;
    }
}
