/*
 * Binds one NaviProfileLineData row of the profile grid to an icon, a label, a "new" badge and an
 * unread-count bubble, and refreshes them when the theme changes or bus events arrive. onBindView
 * stores the row and builds a NaviProfileLineActionHelper, and both the badge logic and click
 * handling go through that helper, so a bind must come before any click. The adapter drives
 * onAttach and onDetach, which subscribe to EventBus only for "notification" and "version_update"
 * rows while the view is on screen. Task-center rows report an exposure on bind through dot(),
 * which is throttled by a timestamp shared across all holders.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.event.ui.MessageCountUpdateEvent;
import com.wellatro.news.event.ui.UpdateVersionNewIconEvent;
import com.wellatro.news.excitationv2.ExcitationUtil;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.navibar.profile.naviprofile.NaviProfileLineActionHelper;
import com.wellatro.news.ui.navibar.profile.naviprofile.data.NaviProfileLineData;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.nightmodereceiver.INightModeObserver;
import com.wellatro.news.util.nightmodereceiver.NightModeObservable;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的中心列表的item.
 */
public class NaviProfileGroupItemViewHolder extends NaviProfileBaseGroupItemViewHolder implements View.OnClickListener, INightModeObserver {
    public final YdNetworkImageView vIcon;
    public final YdTextView vName;
    public final View vLabelNew;
    public final TextView vMessageCount;
    /**
     * Rebuilt on every bind because the holder is reused for different rows. It is null until the
     * first onBindView; updateNewIcon checks for that, but onClick calls it directly.
     */
    public NaviProfileLineActionHelper mHelper;
    /**
     * The last bound row. onAttach, the theme callback and the version event read it to decide
     * what to refresh.
     */
    public NaviProfileLineData data;

    public NaviProfileGroupItemViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_navi_profile_group_item, parent, false));
        this.vIcon = (YdNetworkImageView) itemView.findViewById(R.id.icon);
        this.vName = (YdTextView) itemView.findViewById(R.id.name);
        this.vLabelNew = itemView.findViewById(R.id.label_new);
        vMessageCount = (TextView) itemView.findViewById(R.id.tv_message_count);
        itemView.setOnClickListener(this);
        // The observable holds only a weak reference, so that reference alone does not keep a
        // recycled holder reachable.
        NightModeObservable.getInstance().registerAsWeakReference(this);
        itemView.setFocusableInTouchMode(false);
    }

    @Override
    public void onBindView(NaviProfileLineData data) {
        this.data = data;
        // For "version_update" rows the flag stored in GlobalConfig overrides whatever the data
        // carried, so every rebind shows the stored badge state.
        if (TextUtils.equals("version_update", data.getType())) {
            data.setShowNewIcon(GlobalConfig.getInstance().getShowNewIcon());
        }
        // There are three branches. "nightmode" rows also relabel themselves, "settings" rows with
        // no icon use bundled drawables, and every other row loads its day or night icon string.
        if (TextUtils.equals("nightmode", data.getType())) {
            if (TextUtils.isEmpty(data.getIcon())) {
                vIcon.setImageResource(NightModeConfig.getInstance().getNightMode()
                        ? R.drawable.ic_card_nomodel_night
                        : R.drawable.ic_card_nomodel_day);
            } else {
                String icon;
                if (NightModeConfig.getInstance().getNightMode()) {
                    icon = data.getIconNight();
                } else {
                    icon = data.getIcon();
                }
                boolean isUrl = icon.startsWith("http");
                vIcon.withImageUrl(icon)
                        .withStrokeWidth(0)
                        .withDirectUrl(isUrl)
                        .build();
            }
            // The label names the mode a tap switches to. In night mode it reads the day-mode
            // text, otherwise the night-mode text.
            vName.setText(NightModeConfig.getInstance().getNightMode() ? "日间模式" : "夜间模式");
        } else if (TextUtils.equals("settings", data.getType()) && TextUtils.isEmpty(data.getIcon())) {
            vIcon.setImageResource(NightModeConfig.getInstance().getNightMode()
                    ? R.drawable.ic_person_setting_night
                    : R.drawable.ic_person_setting_day);
            vName.setText(data.getName());
        } else {
            String icon;
            if (NightModeConfig.getInstance().getNightMode()) {
                icon = data.getIconNight();
            } else {
                icon = data.getIcon();
            }
            boolean isUrl = icon.startsWith("http");
            vIcon.withImageUrl(icon)
                    .withStrokeWidth(0)
                    .withDirectUrl(isUrl)
                    .build();
            vName.setText(data.getName());
        }
        // The helper has to exist before updateNewIcon and the click handler run below.
        mHelper = new NaviProfileLineActionHelper(data, itemView.getContext(), itemView);
        updateNewIcon();
        //任务中心上报曝光
        if (!TextUtils.isEmpty(data.getLink())) {
            // Only rows whose link contains "taskCenter" report an exposure; dot() drops repeats
            // inside its time window.
            if (data.getLink().contains("taskCenter")) {
                dot();
            }
        }
        // Notification rows start from UpdateFlagsUtil's current count. Later changes arrive
        // through MessageCountUpdateEvent once the holder is attached and registered.
        if (TextUtils.equals(data.getType(), "notification")) {
            showMessageUpdateCount(UpdateFlagsUtil.getInstance().getMessageUpdateCount());
        }
    }

    public final void updateNewIcon() {
        // Leaves the badge untouched before the first bind.
        if (mHelper != null) {
            mHelper.updateNewIcon(vLabelNew);
        }
    }

    @Override
    public void onAttach() {
        // No row type is known yet, so there is nothing to subscribe for.
        if (data == null) {
            return;
        }
        // EventBus rejects a second registration of the same subscriber, and attach can repeat
        // without a detach in between.
        if (EventBus.getDefault().isRegistered(this)) {
            return;
        }
        // Only these two row types consume bus events; every other row stays unregistered.
        if (TextUtils.equals(data.getType(), "notification")
                || TextUtils.equals(data.getType(), "version_update")) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, so the bubble view can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageCountUpdateEvent event) {
        showMessageUpdateCount(event.updateCount);
    }

    @Override
    public void onClick(View v) {
        // The badge is hidden first, then the helper acts, then the badge is re-evaluated. If the
        // helper still reports it as new, the badge comes back.
        vLabelNew.setVisibility(View.GONE);
        mHelper.onClick();
        updateNewIcon();
    }

    /**
     * A count of 0 or less hides the bubble, 1 to 99 shows the exact number, and anything above 99
     * shows "99+". For example, 0 hides it, 42 shows "42" and 150 shows "99+". The text size is
     * re-applied from FontUtil's adjusted 9 on every visible update.
     */
    public final void showMessageUpdateCount(int count) {
        // Guards against a layout with no tv_message_count view.
        if (vMessageCount != null) {
            if (count > 0) {
                vMessageCount.setVisibility(View.VISIBLE);
                vMessageCount.setTextSize(FontUtil.getAdjustFixedFontSize(9));
                if (count > 99) {
                    vMessageCount.setText("99+");
                } else {
                    vMessageCount.setText(String.valueOf(count));
                }
            } else {
                vMessageCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 主题变化时刷新图标
     *
     * @param isNightMode
     */
    @Override
    public void onNightModeChange(boolean isNightMode) {
        // A theme change can arrive before any row has been bound.
        if (data == null) {
            return;
        }
        // Repeats the icon branches of onBindView for the new theme. Only the "nightmode" row
        // changes its text, because the other labels do not depend on the theme.
        if (TextUtils.equals("nightmode", data.getType())) {
            if (TextUtils.isEmpty(data.getIcon())) {
                vIcon.setImageResource(NightModeConfig.getInstance().getNightMode()
                        ? R.drawable.ic_card_nomodel_night
                        : R.drawable.ic_card_nomodel_day);
            } else {
                String icon;
                if (NightModeConfig.getInstance().getNightMode()) {
                    icon = data.getIconNight();
                } else {
                    icon = data.getIcon();
                }
                boolean isUrl = icon.startsWith("http");
                vIcon.withImageUrl(icon)
                        .withStrokeWidth(0)
                        .withDirectUrl(isUrl)
                        .build();
            }
            vName.setText(NightModeConfig.getInstance().getNightMode() ? "日间模式" : "夜间模式");
        } else if (TextUtils.equals("settings", data.getType()) && TextUtils.isEmpty(data.getIcon())) {
            vIcon.setImageResource(NightModeConfig.getInstance().getNightMode()
                    ? R.drawable.ic_person_setting_night
                    : R.drawable.ic_person_setting_day);
        } else {
            String icon;
            if (NightModeConfig.getInstance().getNightMode()) {
                icon = data.getIconNight();
            } else {
                icon = data.getIcon();
            }
            boolean isUrl = icon.startsWith("http");
            vIcon.withImageUrl(icon)
                    .withStrokeWidth(0)
                    .withDirectUrl(isUrl)
                    .build();
        }
    }

    /**
     * Sticky delivery hands the last posted event to a subscriber as it registers, so a
     * "version_update" row attached after the post still gets the flag. The parameter shadows the
     * field, hence the use of this.data.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final UpdateVersionNewIconEvent data) {
        if (TextUtils.equals("version_update", this.data.getType())) {
            this.data.setShowNewIcon(data.isShowNewIcon());
            updateNewIcon();
        }
    }

    /**
     * 任务中心曝光，500ms 内只上报一次
     */
    public final void dot() {
        // ExcitationUtil.lastTime is static, so one 500 ms window covers every holder. For
        // example, with lastTime at 1000, a call at 1400 is skipped, while a call at 1501 reports
        // and sets lastTime to 1501.
        if (System.currentTimeMillis() - ExcitationUtil.lastTime > 500) {
            ExcitationUtil.lastTime = System.currentTimeMillis();
            LogUtils.e("----------","dot---");
            new Report.Builder(2501).page(136).card(6621).eventId("YD_O_1636621082461").submit();

        }
    }
}
