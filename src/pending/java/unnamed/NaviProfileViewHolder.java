/*
 * Shows one row of the navigation profile menu: an icon, a title, a new-item dot and a numeric
 * badge, each chosen by the row type in NaviProfileLineData. bind() stores the data and picks a
 * local or remote icon for the current night mode. It then creates a NaviProfileItemPresenter that
 * drives the dot and click handling, and fills the badge for notification rows. The holder
 * registers as a weak night-mode observer when built; notification and version_update rows also
 * join EventBus in onAttach() and leave in onDetach(). onNightModeChange() repeats bind's icon
 * choice for the stored data.
 */
package unnamed;

import com.wellatro.news.util.nightmodereceiver.INightModeObserver;

import com.wellatro.nightmode.preference.NightModeConfig;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media.R;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.navibar.profile.naviprofile.data.NaviProfileLineData;
import com.wellatro.news.util.nightmodereceiver.NightModeObservable;
import com.wellatro.nightmode.widget.YdTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.wellatro.news.util.LogUtils;

public class NaviProfileViewHolder extends NaviProfileViewHolderBase implements View.OnClickListener, INightModeObserver {
    public final YdNetworkImageView iconView;
    public final YdTextView titleView;
    public final View dotView;
    public final TextView badgeView;
    public NaviProfileLineData lineData;
    public NaviProfileItemPresenter lineHelper;

    /**
     * The holder registers itself as the row's click listener and as a weak night-mode observer
     * once per holder, not once per bind.
     */
    public NaviProfileViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(2131559877, parent, false));
        iconView = (YdNetworkImageView) itemView.findViewById(R.id.icon);
        titleView = itemView.findViewById(2131364760);
        dotView = itemView.findViewById(2131364279);
        badgeView = itemView.findViewById(2131364612);
        itemView.setOnClickListener(this);
        NightModeObservable.getInstance().registerAsWeakReference(this);
        itemView.setFocusableInTouchMode(false);
    }

    @Override
    public void bind(NaviProfileLineData data) {
        lineData = data;
        // version_update rows take their new-icon flag from GlobalPrefs, overriding the data's
        // value before the presenter reads it below.
        if (TextUtils.equals("version_update", data.getType())) {
            lineData.setShowNewIcon(GlobalPrefs.getInstance().isShowNewIcon());
        }

        // 夜间模式特殊处理
        if (TextUtils.equals("nightmode", data.getType())) {
            // An empty icon means the nightmode row uses bundled drawables. Otherwise the night or
            // day URL is loaded, and only a URL starting with "http" gets withDirectUrl(true).
            if (TextUtils.isEmpty(data.getIcon())) {
                iconView.setImageResource(NightModeConfig.getInstance().getNightMode() ? 2131233004 : 2131233019);
            } else {
                String iconUrl = NightModeConfig.getInstance().getNightMode() ? data.getIconNight() : data.getIcon();
                boolean isChange = iconUrl.startsWith("http");
                iconView.withImageUrl(iconUrl).withDefaultImage(0).withDirectUrl(isChange).build();
            }
            // The title text switches between two fixed labels according to the night-mode flag.
            titleView.setText(NightModeConfig.getInstance().getNightMode() ? "日间模式" : "夜间模式");
        }
        //设置特殊处理
        else if (TextUtils.equals("settings", data.getType()) && TextUtils.isEmpty(data.getIcon())) {
            iconView.setImageResource(NightModeConfig.getInstance().getNightMode() ? 2131233024 : 2131233023);
            titleView.setText(data.getName());
        } else {
            String iconUrl = NightModeConfig.getInstance().getNightMode() ? data.getIconNight() : data.getIcon();
            boolean isChange = iconUrl.startsWith("http");
            iconView.withImageUrl(iconUrl).withDefaultImage(0).withDirectUrl(isChange).build();
            titleView.setText(data.getName());
        }

        // A new presenter is made on each bind, so nothing carries over from the previous row;
        // onClick() depends on bind() having run first.
        lineHelper = new NaviProfileItemPresenter(lineData, itemView.getContext(), itemView);
        refreshLineHelper();

        // Rows linking to a taskCenter page report a dot exposure, throttled in
        // reportDotExposure().
        if (!TextUtils.isEmpty(lineData.getLink()) && lineData.getLink().contains("taskCenter")) {
            reportDotExposure();
        }

        if(TextUtils.equals(data.getType(),"notification")){
            // A zero or negative count becomes updateBadge(0), which hides the badge.
            int num = AppConfigManager.getInstance().getFestivalRemaining();
            if(num>0){
                updateBadge(num);
            }else{
                updateBadge(0);
            }
        }
    }


    /**
     * The timestamp lives in the static ClickThrottle.lastClickTime, so exposures from all rows
     * within 500 ms give one report; binds at 0 ms and 300 ms send one report, and a bind at 600
     * ms sends another.
     */
    public final void reportDotExposure() {
        if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 500L) {
            ClickThrottle.lastClickTime = System.currentTimeMillis();

            LogUtils.d("----------", "dot---");
            new UserActionReporter.Builder(2501)
                    .setScene(136)
                    .setElement(6621)
                    .setEventId("YD_O_1636621082461")
                    .send();
        }
    }

    /**
     * Counts above 99 show "99+", with text size from FontScaleManager.unscale(9f); 7 shows "7",
     * 150 shows "99+", and 0 or less hides the badge.
     */
    public final void updateBadge(int num){
        if (badgeView != null) {
            if(num > 0){
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setTextSize(FontScaleManager.unscale(9f));

                if(num > 99){
                    badgeView.setText("99+");
                }else{
                    badgeView.setText(String.valueOf(num));
                }
            }else {
                badgeView.setVisibility(View.GONE);
            }
        }
    }

    public final void refreshLineHelper() {
        if (lineHelper != null) {
            lineHelper.bindNewIcon(dotView);
        }
    }


    @Override
    public void onAttach() {
        if (lineData != null) {
            // Only notification and version_update rows subscribe, and the isRegistered check
            // prevents a second registration on re-attach.
            if (!EventBus.getDefault().isRegistered(this) && (TextUtils.equals(lineData.getType(), "notification") || TextUtils.equals(lineData.getType(), "version_update"))) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The dot is hidden at once; refreshLineHelper() then lets the presenter set it again from
        // its state after the click is handled.
        dotView.setVisibility(View.GONE);
        lineHelper.handleClick();
        refreshLineHelper();
    }

    @Override
    public void onDetach() {
        // Unregisters whenever registered, whatever the row type.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StickyEvent event) {
        if (TextUtils.equals("version_update", lineData.getType())) {
            throw null;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StatusEvent2 event) {
        // The event's code is used directly as the badge count.
        updateBadge(event.code);
    }


    @Override
    public void onNightModeChange(boolean isNight) {
        // Returns if no bind has stored data yet.
        if (lineData == null) {
            return;
        }
        // 夜间模式特殊处理
        if (TextUtils.equals("nightmode", lineData.getType())) {
            if (TextUtils.isEmpty(lineData.getIcon())) {
                iconView.setImageResource(NightModeConfig.getInstance().getNightMode() ? 2131233004 : 2131233019);
            } else {
                String iconUrl = NightModeConfig.getInstance().getNightMode() ? lineData.getIconNight() : lineData.getIcon();
                boolean isChange = iconUrl.startsWith("http");
                iconView.withImageUrl(iconUrl).withDefaultImage(0).withDirectUrl(isChange).build();
            }
            titleView.setText(NightModeConfig.getInstance().getNightMode() ? "日间模式" : "夜间模式");
        }
        //设置特殊处理
        else if (TextUtils.equals("settings", lineData.getType()) && TextUtils.isEmpty(lineData.getIcon())) {
            // Unlike bind(), this branch changes only the icon and leaves the title as it is.
            iconView.setImageResource(NightModeConfig.getInstance().getNightMode() ? 2131233024 : 2131233023);
        } else {
            String iconUrl = NightModeConfig.getInstance().getNightMode() ? lineData.getIconNight() : lineData.getIcon();
            boolean isChange = iconUrl.startsWith("http");
            iconView.withImageUrl(iconUrl).withDefaultImage(0).withDirectUrl(isChange).build();
        }
    }
}
