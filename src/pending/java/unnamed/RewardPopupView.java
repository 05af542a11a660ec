/*
 * Reward popup dialog that inflates its layout, wires the reward and close buttons to itself, and
 * on a click reports which button was pressed before dismissing. A guest who taps the reward
 * button is first shown the login screen from the hosting activity.
 */
package unnamed;

import com.wellatro.data.DataProviderManager;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.nightmode.widget.YdTextView;

public class RewardPopupView extends RewardPopupDialog implements View.OnClickListener {

    public YdTextView closeButton2;
    public YdTextView rewardButton;


    public RewardPopupView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.closevideorewardcard_text) {
            reportClick("closewindows");
        } else if (view.getId() == R.id.videodetail_alert_reward_button) {
            // The dialog's context must be an Activity here, or the cast throws.
            if (DataProviderManager.get(AccountManager.class).getAccount().isGuest()) {
                DataProviderManager.get(AccountManager.class).showLogin((Activity) getContext(), NormalLoginPosition.LOVE_REWARD);
            }
            reportClick("reward");
        } else if (view.getId() == R.id.closebutton_text) {
            reportClick("giveup");
        }
        // This runs for every click, including unmatched ids, so the popup closes each time.
        dismiss();
    }

    @Override
    public synchronized void show() {
        super.show();
    }

    @Override
    public View createContent(LayoutInflater inflater) {
        return inflater.inflate(R.layout.nightly_view_reward_popup, null);
    }

    @Override
    public void bindContent(View view) {
        // Both views must exist in the layout and be YdTextView instances, or binding fails.
        closeButton2 = (YdTextView) view.findViewById(R.id.closebutton_text);
        rewardButton = (YdTextView) view.findViewById(R.id.videodetail_alert_reward_button);

        rewardButton.setOnClickListener(this);
        closeButton2.setOnClickListener(this);
    }

    @Override
    public void onContentAttached() {
    }

    public final void reportClick(String button) {
        // The report type comes from the overridable getReportType, so subclasses can change it
        // while keeping event 2502.
        new UserActionReporter.Builder(2502).setReportType(getReportType()).setPageId(getPageId()).addParam("button", button).send();
    }

    @Override
    public int getReportType() {
        return 6539;
    }
}
