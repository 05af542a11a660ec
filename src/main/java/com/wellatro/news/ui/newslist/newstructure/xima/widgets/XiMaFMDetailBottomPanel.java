/*
 * Bottom strip of a track row in an album detail list, showing play count, duration and creation
 * time, plus one status element on the right. That element is a pay icon, a try-listen icon or the
 * percentage of the track already played. onBind fills the text fields and then calls
 * showRightPanel, which resets the icons' tint and hides all three right-side views before making
 * at most one of them visible. The choice reads the track's paid, free and bought flags and the
 * play histories held by XimaPlayHistoryHelper. All three constructors run the same init, which
 * inflates the layout into this frame.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.widgets;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ximalaya.ting.android.opensdk.model.history.PlayHistory;
import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayHistoryHelper;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.PlayUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.thor.util.TextUtils;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;

public class XiMaFMDetailBottomPanel extends YdFrameLayout {
    public YdTextView mPlayCount;
    public YdTextView mTotalTime;
    public ImageView mTryIcon;
    public ImageView mPayIcon;
    public YdTextView mPlayProgress;
    public YdTextView mUpdateTime;

    public XiMaFMDetailBottomPanel(@NonNull Context context) {
        super(context);
        init();
    }

    public XiMaFMDetailBottomPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XiMaFMDetailBottomPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.xima_fm_detail_item_bottom_panel, this);

        mPlayCount = findViewById(R.id.play_count);
        mTotalTime = findViewById(R.id.total_time);
        mTryIcon = findViewById(R.id.try_icon);
        mPayIcon = findViewById(R.id.pay_icon);
        mPlayProgress = findViewById(R.id.play_progress);
        mUpdateTime = findViewById(R.id.update_time);
        // Gives the pay icon a yellow tint at creation; changeRightPanelIconColor replaces or
        // clears both filters on every bind.
        mPayIcon.setColorFilter(getResources().getColor(R.color.yellow));
    }


    public void onBind(AlbumBean.Tracks tracks, boolean isPlaySelf, boolean isPause) {
        if (tracks == null) {
            return;
        }
        // A play count of zero or less hides the field instead of showing a number.
        if (tracks.getPlay_times() <= 0) {
            mPlayCount.setVisibility(GONE);
        } else {
            mPlayCount.setText(PlayUtil.getPlayCount(tracks.getPlay_times()));
            mPlayCount.setVisibility(VISIBLE);
        }

        mTotalTime.setText(TimeUtil.getFormatVideoTime(tracks.getDuration()));
        // The creation time is first turned into a formatted string by getTime and then passed to
        // convertNewsTime.
        mUpdateTime.setText(TimeUtil.convertNewsTime(getTime(tracks), getContext(), 0));
        showRightPanel(tracks, isPlaySelf, isPause);
    }

    public final void showRightPanel(AlbumBean.Tracks tracks, boolean isPlaySelf, boolean isPause) {
        if (tracks == null) return;

        boolean removed = tracks.isRemoved();
        boolean ispaid = tracks.isIs_paid();
        boolean isfree = tracks.isIs_free();
        boolean isbought = tracks.isIs_bought();
        changeRightPanelIconColor(removed);
        // Every bind starts with all three right-side views hidden, so a recycled row never keeps
        // an icon or progress from its previous track.
        hideAllRightPanelAllChildren();
        // When this row's own track is the one playing, the right side stays empty.
        if (isPlaySelf) {
            return;
        }

        // For example, paid true, free false and bought false shows only the pay icon and skips
        // the history lookup.
        if (ispaid && (!isfree) && (!isbought)) {// 不是试听，并且没买过的一定要付钱
            mPayIcon.setVisibility(VISIBLE);
            return;
        }

        PlayHistory trackPlayHistory = XimaPlayHistoryHelper.getInstance().getPlayHistoryForTrack(tracks.getId());

        //播放进度
        if (showHistoryInfo(ispaid, isfree, isbought)
                && trackPlayHistory != null && trackPlayHistory.getHistoryAlbum() != null) {
            // The album's history holds the last track played in that album. A match with this
            // track's id picks the red highlight, while removed tracks always keep the title
            // colour.
            PlayHistory albumPlayHistory = XimaPlayHistoryHelper.getInstance().getAlbumPlayHistory(tracks.getSubordinated_album().getId());
            if (removed) {
                mPlayProgress.setTextColorAttr(R.attr.news_title_color);
            } else if (albumPlayHistory != null && albumPlayHistory.getHistoryAlbum() != null
                    && albumPlayHistory.getHistoryAlbum().getTrackId() == tracks.getId()) {
                mPlayProgress.setTextColor(ResourceUtil.getColor(R.color.red_texts));
            } else {
                mPlayProgress.setTextColorAttr(R.attr.news_title_color);
            }
            try {
                // Percent played is the break second divided by the track duration, times 100; for
                // example, 30 of 120 seconds gives 25 and the text 已播25%. With no fraction digits
                // the formatter rounds, so very small values become "0".
                float result = (float) trackPlayHistory.getBreakSecond()
                        / (float) trackPlayHistory.getHistoryAlbum().getTrackDuration() * 100;
                NumberFormat numberFormat = NumberFormat.getInstance();
                numberFormat.setMaximumFractionDigits(0);//保留小数位
                String progress = numberFormat.format(result);
                // A "0" result shows no progress text; for a try-listen track the try icon appears
                // in its place.
                if (!TextUtils.isEmpty(progress) && !"0".equalsIgnoreCase(progress)) {
                    mPlayProgress.setVisibility(VISIBLE);
                    mPlayProgress.setText(String.format("已播%s%%", progress));
                } else if ("0".equalsIgnoreCase(progress) && tryListenFm(ispaid, isfree, isbought)) {
                    mTryIcon.setVisibility(VISIBLE);
                }
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        } else if (tryListenFm(ispaid, isfree, isbought)) {
            mTryIcon.setVisibility(VISIBLE);
        }
    }

    /**
     * True for free, try-listen and bought tracks. It is false only for paid, non-try, unbought
     * tracks, which the pay-icon branch has already handled.
     */
    public final boolean showHistoryInfo(boolean ispaid, boolean isfree, boolean isbought) {
        return !ispaid || tryListenFm(ispaid, isfree, isbought) || isbought;
    }

    /**
     * Removed tracks get a grey tint that follows night mode; other tracks have both filters
     * cleared, including the yellow set in init.
     */
    public final void changeRightPanelIconColor(boolean removed) {
        if (removed) {
            if (NightModeConfig.getInstance().getNightMode()) {
                mTryIcon.setColorFilter(getResources().getColor(R.color.night_news_layer_color_5));
                mPayIcon.setColorFilter(getResources().getColor(R.color.night_news_layer_color_5));
            } else {
                mTryIcon.setColorFilter(getResources().getColor(R.color.news_layer_color_5));
                mPayIcon.setColorFilter(getResources().getColor(R.color.news_layer_color_5));
            }
        } else {
            mTryIcon.clearColorFilter();
            mPayIcon.clearColorFilter();
        }
    }


    public final void hideAllRightPanelAllChildren() {
        mPayIcon.setVisibility(INVISIBLE);
        mTryIcon.setVisibility(INVISIBLE);
        mPlayProgress.setVisibility(INVISIBLE);
    }

    public final String getTime(AlbumBean.Tracks tracks) {
        // Builds a new formatter on each call with the default locale and time zone; created_at
        // must be a type SimpleDateFormat.format accepts, such as a Date or a millisecond number.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(tracks.getCreated_at());
    }

    /**
     * Example: paid, free and not bought gives true; once the track is bought it gives false, so
     * bought tracks never show the try icon.
     */
    public final boolean tryListenFm(boolean ispaid, boolean isfree, boolean isbought) {//需要付费、可以试听、并且没有收费购买的状态
        return ispaid && isfree && !isbought;
    }
}
