/*
 * Shows three profile shortcuts, each an icon plus a label, and a count badge in a RecyclerView
 * row. bindData keeps the lines only when exactly three are given, draws them with refreshEntries,
 * and sets the badge from AppConfig. Between onAttach and onDetach the holder is registered on
 * EventBus, and the badge follows StatusEvent2 events. Icons are redrawn when night mode changes.
 * Clicks are routed by view id to the ProfileNavigator in actionListener.
 */
package unnamed;

import com.wellatro.news.util.nightmodereceiver.INightModeObserver;

import com.wellatro.nightmode.preference.NightModeConfig;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bun.miitmdid.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.navibar.profile.naviprofile.data.NaviProfileLineData;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NaviProfileViewHolder3 extends RecyclerView.ViewHolder implements View.OnClickListener, INightModeObserver {
    public YdNetworkImageView firstIcon;
    public TextView firstLabel;
    public YdNetworkImageView secondIcon;
    public TextView secondLabel;
    public YdNetworkImageView thirdIcon;
    public TextView thirdLabel;

    public TextView badgeView;
    public ProfileNavigator actionListener;
    public List<NaviProfileLineData> items;

    public void bindData(NaviProfileLinesData dataSource) {
        // A null source, or a line count other than three, keeps the previous items, so the row
        // redraws with the old data.
        if (dataSource != null && dataSource.getLines() != null && dataSource.getLines().size() == 3) {
            items = dataSource.getLines();
        }
        refreshEntries();
        int remaining = AppConfig.getInstance().getFestivalRemaining();
        updateBadge(remaining);
    }

    public final void updateBadge(int remaining) {
        if (badgeView != null) {
            // Zero or negative hides the badge. 42 shows "42", and 150 is capped to "99+".
            if (remaining > 0) {
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setTextSize(FontScaleManager.unscale(9.0F));
                if (remaining > 99) {
                    badgeView.setText("99+");
                } else {
                    badgeView.setText(String.valueOf(remaining));
                }
            } else {
                badgeView.setVisibility(View.GONE);
            }
        }
    }

    public final void refreshEntries() {
        // Guards against drawing before three items are known, since the views below read fixed
        // indexes 0 to 2.
        if (items == null || items.size() < 3) {
            return;
        }
        // Night mode is read on each refresh to pick the night or day icon URL, so
        // onNightModeChange only has to call this again.
        boolean isNightMode = NightModeConfig.getInstance().getNightMode();
        firstLabel.setText(items.get(0).getName());
        secondLabel.setText(items.get(1).getName());
        thirdLabel.setText(items.get(2).getName());

        firstIcon.withImageUrl(
                isNightMode ? items.get(0).getIconNight() : items.get(0).getIcon())
                .withImageSize(0).withFadeIn(false).build();
        secondIcon.withImageUrl(
                isNightMode ? items.get(1).getIconNight() : items.get(1).getIcon())
                .withImageSize(0).withFadeIn(false).build();
        thirdIcon.withImageUrl(
                isNightMode ? items.get(2).getIconNight() : items.get(2).getIcon())
                .withImageSize(0).withFadeIn(false).build();
    }

    public void onAttach() {
        // greenrobot EventBus throws when the same subscriber registers twice, so repeated attach
        // calls are guarded here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Any view id not listed is ignored.
        switch (v.getId()) {
            case 2131362793:
                actionListener.openFavorites();
                break;
            case 2131363783:
                actionListener.openHistory();
                break;
            case R.id.message:
                actionListener.openMessages();
                break;
        }
    }

    public void onDetach() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, so the badge view can be changed directly. The event code is
     * used as the badge count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StatusEvent2 event) {
        updateBadge(event.code);
    }

    @Override
    public void onNightModeChange(boolean nightMode) {
        refreshEntries();
    }

    protected NaviProfileViewHolder3() {
        super(null);
    }
}
