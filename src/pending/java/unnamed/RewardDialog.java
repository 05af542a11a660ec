/*
 * Reward popup showing a styled two-part title, a message with the gold amount and a progress
 * view. Its confirm button reports a click event, opens DropLabSelectCard and closes the popup.
 * Views are looked up in bindContent, while the constructor fills messageView right after
 * super(context), so messageView must already be bound by then. Dismissal posts FlagEvent(true) on
 * the default EventBus.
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

public class RewardDialog extends RewardPopupDialog implements View.OnClickListener {

    public YdTextView titleView;
    public YdTextView messageView;
    public YdTextView confirmButton;
    public LoveRewardProgressView progressView;

    public RewardDialog(Context context, int gold) {
        super(context);
        // The resource string serves as a format pattern, with gold as its only argument.
        messageView.setText(String.format(ResourceUtil.getString(2131887049), gold));
    }

    @Override
    public View createContent(LayoutInflater inflater) {
        return inflater.inflate(2131559742, null);
    }

    @Override
    public void bindContent(View contentView) {
        titleView = (YdTextView) contentView.findViewById(R.id.tv_line_title);
        confirmButton = (YdTextView) contentView.findViewById(R.id.tv_render);
        confirmButton.setOnClickListener(this);
        progressView = (LoveRewardProgressView) contentView.findViewById(R.id.progress_bar);

        String conditionContent1 = ResourceUtil.getString(2131887033);
        String conditionContent2 = ResourceUtil.getString(2131887029);
        int color = ResourceUtil.getColor(2131099955);

        // Joins the two condition strings into one styled title using the color resource and size
        // 18.
        CharSequence title = NotificationSettingsHelper.createStyledText(conditionContent1, conditionContent2, null, color, 18);
        titleView.setText(title);

        messageView = (YdTextView) contentView.findViewById(R.id.tv_title);

        loadTacitNodes(progressView);
    }

    @Override
    public void onDialogDismiss() {
        super.onDialogDismiss();
        // Runs after the base dismissal logic.
        EventBus.getDefault().post(new FlagEvent(true));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        // Only the confirm button acts here. Event 2502 carries this dialog's report type, its
        // page id and button=reward, and the next card is shown before this dialog dismisses.
        if (i == R.id.tv_render) {
            new UserActionReporter.Builder(2502).setReportType(getReportType()).setPageId(getPageId()).addParam("button", "reward").send();
            new DropLabSelectCard(getContext()).show();
            dismiss();
        }
    }

    @Override
    public int getReportType() {
        // Report type attached to the confirm-click event built in onClick.
        return 6525;
    }


}
