/*
 * Displays one track of an album detail list and shows whether it is the track the shared player
 * currently holds. Binding records the removed flag, greys out and disables removed tracks, and
 * sets the title. changeStatus then asks XimaPlayerHelper for the current sound and status, swaps
 * the order number for a looping Lottie animation on the playing row, and passes the playing and
 * paused flags to the bottom panel. changeStatus is public, so the playing state can be refreshed
 * without rebinding. Clicks are throttled and go to the detail action helper with the report
 * element stored at bind.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.ubix.ssp.R;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayerHelper;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.viewholderHelper.XiMaFMDetailListViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.xima.widgets.XiMaFMDetailBottomPanel;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.nightmode.widget.YdView;
import com.wellatro.terra.BaseViewHolder;

public class XiMaFMDetailCardViewHolder extends BaseViewHolder<AlbumBean.Tracks> implements View.OnClickListener {
    public AlbumBean.Tracks track;
    public YdTextView mIndexTag, mTitle;
    public LottieAnimationView mPlayTag;
    /**
     * True only when the player's current sound has this track's id; recomputed on every
     * changeStatus.
     */
    public boolean playingMyself = false;
    /**
     * Set from the player status codes checked in changeCurrentPlayTag.
     */
    public boolean isPause = false;
    public PlayableModel currentPlayableModel;
    public XiMaFMDetailListViewActionHelper actionHelper;
    public YdView divider;
    public boolean isRemoved;
    public MediaReportElement mediaReportElement;
    public XiMaFMDetailBottomPanel bottomPanel;

    public XiMaFMDetailCardViewHolder(ViewGroup parent) {
        super(parent, 2131558800);
        initWidgets();
        actionHelper = new XiMaFMDetailListViewActionHelper();
    }

    public final void initWidgets() {
        mPlayTag = findViewById(R.id.audio_playing_image);
        mPlayTag.setAnimation("anims/audio_playing.json");
        mIndexTag = findViewById(R.id.title_index);
        mTitle = findViewById(R.id.title);
        bottomPanel = findViewById(R.id.detail_bottom_panel_container);
        itemView.setOnClickListener(this);
        divider = findViewById(R.id.divider);
    }

    public void onBindViewHolder(AlbumBean.Tracks track, int position, MediaReportElement mediaReportElement) {
        super.onBindViewHolder(track);
        this.mediaReportElement = mediaReportElement;
        // The report element is stored even for a null track, while the rest of the holder keeps
        // its previous track.
        if (track == null) {
            return;
        }
        // The first row hides its divider but keeps its space, since INVISIBLE is used rather than
        // GONE.
        if (position == 0) {
            divider.setVisibility(View.INVISIBLE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
        isRemoved = track.isRemoved();
        this.track = track;
        // Removed tracks are made unclickable, so onClick is not reached for them from the row.
        itemView.setClickable(!isRemoved);
        changeColor(isRemoved);
        mTitle.setText(track.getTrack_title());
        changeStatus();
    }

    public final void changeStatus() {
        changeCurrentPlayTag();
        // Must follow changeCurrentPlayTag, which sets the two flags the panel reads.
        bottomPanel.onBind(track, playingMyself, isPause);
    }

    public final void changeColor(boolean isRemoved) {
        if (isRemoved) {
            mIndexTag.setTextColorAttr(2130970410);
            mTitle.setTextColorAttr(2130970410);
        } else {
            mIndexTag.setTextColorAttr(2130970586);
            mTitle.setTextColorAttr(2130969060);
        }
    }

    @Override
    public void onClick(View v) {
        // Ignores a null track and any click that TimeUtil judges to come within 500 ms of the
        // last one.
        if (track == null || TimeUtil.isFastClick(500L)) {
            return;
        }
        if (track.isIs_paid()) {
            track.isIs_free();
        }
        actionHelper.onClick(getContext(), track, mediaReportElement);
    }

    public final void changeCurrentPlayTag() {
        currentPlayableModel = XimaPlayerHelper.getInstance().getCurrSound();
        // Reset first so a recycled holder that was playing does not stay marked.
        playingMyself = false;
        // Matches the player's data id against the track's id, e.g. a current sound with id 7
        // marks only the track with id 7.
        if (currentPlayableModel != null && currentPlayableModel.getDataId() == track.getId()) {
            playingMyself = true;
        }
        isPause = XimaPlayerHelper.getInstance().getPlayerStatus() == 5 ||
                XimaPlayerHelper.getInstance().getPlayerStatus() == 0;
        // A removed track never shows the playing animation, even when it is the current sound,
        // and falls back to the index number.
        if (playingMyself && !isRemoved) {
            mTitle.setTextColor(ResourceUtil.getColor(2131101029));
            mIndexTag.setVisibility(View.INVISIBLE);
            mPlayTag.setVisibility(View.VISIBLE);
            // Rewinds the animation to frame zero with infinite repeat, then pauses or resumes it
            // to follow the player status.
            mPlayTag.setProgress(0);
            mPlayTag.setRepeatCount(LottieDrawable.INFINITE);
            if (isPause) {
                mPlayTag.pauseAnimation();
            } else {
                mPlayTag.resumeAnimation();
            }
        } else {
            showIndexTag();
        }
    }

    public final void showIndexTag() {
        mPlayTag.setVisibility(View.GONE);
        mPlayTag.cancelAnimation();
        mIndexTag.setVisibility(View.VISIBLE);
        // Shows the zero-based order number as one-based, e.g. order 0 displays as 1.
        mIndexTag.setText(String.valueOf(track.getOrder_num() + 1));
    }
}
