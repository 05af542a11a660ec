/*
 * Shows a header row with three fixed entries (collection, history, message) and a badge for
 * unread messages. onBindView keeps the group's lines only when exactly three are given.
 * updateIcon then fills text and a day or night icon by position 0, 1 and 2. While attached, the
 * holder is registered on the default EventBus, so each MessageCountUpdateEvent updates the badge.
 * Taps are forwarded to presenter by view id.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.news.event.ui.MessageCountUpdateEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.navibar.NaviProfilePresenter;
import com.wellatro.news.ui.navibar.profile.naviprofile.data.NaviProfileGroupData;
import com.wellatro.news.ui.navibar.profile.naviprofile.data.NaviProfileLineData;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.nightmodereceiver.INightModeObserver;
import com.wellatro.nightmode.preference.NightModeConfig;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的Header：包含收藏、历史、消息
 */
public class NaviProfileTopCommonViewHolder extends
        RecyclerView.ViewHolder implements View.OnClickListener, INightModeObserver {
    /**
     * Must be assigned before the first tap, since onClick calls it without a null check.
     */
    public NaviProfilePresenter presenter;

    /**
     * Holds the three lines in the order collection, history, message, from the last bind that
     * supplied exactly three.
     */
    public List<NaviProfileLineData> datas;

    /**
     * The constructor leaves these view fields unset, so they must be assigned before updateIcon
     * runs. Only the badge field is null-checked.
     */
    public YdNetworkImageView vCollectionIcon;
    public TextView vCollectionText;

    public YdNetworkImageView vHistoryIcon;
    public TextView vHistoryText;

    public YdNetworkImageView vMessageIcon;
    public TextView vMessageText;
    public TextView vMessageCount;

    protected NaviProfileTopCommonViewHolder(View itemView) {
        super(itemView);
    }

    public void onBindView(NaviProfileGroupData data) {
        // A group with any other count leaves the previous lines in place, so the old content is
        // drawn again.
        if (data != null && data.getDatas() != null && data.getDatas().size() == 3) {
            datas = data.getDatas();
        }
        updateIcon();
        showMessageUpdateCount(UpdateFlagsUtil.getInstance().getMessageUpdateCount());
    }

    public final void updateIcon() {
        if (datas == null || datas.size() < 3) {
            return;
        }
        // The flag picks getIconNight or getIcon for each of the three icons.
        boolean isNightMode = NightModeConfig.getInstance().getNightMode();

        vCollectionText.setText(datas.get(0).getName());
        vHistoryText.setText(datas.get(1).getName());
        vMessageText.setText(datas.get(2).getName());

        vCollectionIcon.withImageUrl(isNightMode ? datas.get(0).getIconNight() : datas.get(0).getIcon())
                .withStrokeWidth(0).withDirectUrl(false).build();

        vHistoryIcon.withImageUrl(isNightMode ? datas.get(1).getIconNight() : datas.get(1).getIcon())
                .withStrokeWidth(0).withDirectUrl(false).build();

        vMessageIcon.withImageUrl(isNightMode ? datas.get(2).getIconNight() : datas.get(2).getIcon())
                .withStrokeWidth(0).withDirectUrl(false).build();
    }

    public final void showMessageUpdateCount(int updateCount) {
        if (vMessageCount == null) {
            return;
        }
        // A count of zero or less hides the badge. For example, 42 shows "42" and 150 shows "99+".
        if (updateCount > 0) {
            vMessageCount.setVisibility(View.VISIBLE);
            // The size is recomputed each time the badge is shown, from a base of 9 adjusted by
            // FontUtil.
            vMessageCount.setTextSize(FontUtil.getAdjustFixedFontSize(9));
            if (updateCount > 99) {
                vMessageCount.setText("99+");
            } else {
                vMessageCount.setText(String.valueOf(updateCount));
            }
        } else {
            vMessageCount.setVisibility(View.GONE);
        }
    }

    public void onAttach() {
        // The isRegistered check keeps a repeated onAttach from registering twice. Pair every
        // onAttach with onDetach so the holder stops getting events once detached.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void onDetach() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the badge view can be changed
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageCountUpdateEvent event) {
        showMessageUpdateCount(event.updateCount);
    }

    @Override
    public void onClick(View v) {
        // Ids other than these three do nothing.
        switch (v.getId()) {
            case R.id.collection:
                presenter.onClickFavorite();
                break;
            case R.id.history:
                presenter.onClickHistory();
                break;
            case R.id.message:
                presenter.onClickMessage();
                break;
        }
    }

    @Override
    public void onNightModeChange(boolean isNightMode) {
        // updateIcon reads the flag from NightModeConfig and ignores this parameter.
        updateIcon();
    }
}
