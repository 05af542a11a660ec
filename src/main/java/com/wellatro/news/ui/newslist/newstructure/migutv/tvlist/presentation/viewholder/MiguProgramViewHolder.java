/*
 * Binds a program card into a list row that shows the channel, the program title, the start time
 * and a play status, and turns taps on the row into navigation. onBindViewHolder stores the card
 * and calls processPlayStatus, which compares the program's start and end times with the current
 * clock. That sets the status text, the dot's visibility, whether the row is enabled, and the
 * isPlayPre flag. A tap on the row runs processPlayAction, which reads the stored card and flag,
 * so it acts on whatever program card was bound last. A card that is not a program card leaves all
 * views and fields as they were.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.viewholder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.migu.MiguProgramCard;
import com.wellatro.news.ui.newslist.newstructure.migutv.MiguBundleParams;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.MiguJumpManager;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.MiguTvChannelListCardActionHelper;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.terra.BaseViewHolder;

public class MiguProgramViewHolder extends BaseViewHolder<Card> implements View.OnClickListener {
    public TextView mCurrentChannelTvName;
    public TextView mCurrentProgramName;
    public TextView mCurrentPlayTime;
    public TextView mCurrentPlayStatus;
    public View mCurrentDot;
    public View mRootView;

    /**
     * Card from the most recent bind of a program card; it is null until one is bound, and while
     * it is null processPlayAction does nothing.
     */
    public MiguProgramCard miguProgramCard;
    /**
     * True when the bound program started after the bind time; processPlayAction skips navigation
     * while it is set.
     */
    public boolean isPlayPre;

    public MiguProgramViewHolder(ViewGroup parent) {
        super(parent, 2131558928);
        // initWidget reads itemView, which only exists once the superclass constructor has
        // returned, so it must run after super.
        initWidget();
    }

    public final void initWidget() {
        mCurrentChannelTvName = (TextView) itemView.findViewById(2131364742);
        mCurrentProgramName = (TextView) itemView.findViewById(2131364744);
        mCurrentPlayTime = (TextView) itemView.findViewById(2131364747);
        mCurrentPlayStatus = (TextView) itemView.findViewById(2131364746);
        mCurrentDot = itemView.findViewById(2131364739);
        mRootView = itemView.findViewById(2131364743);
        // Only the root view gets the listener, and onClick checks for its id, so taps on other
        // children do not start playback.
        mRootView.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(Card itemData) {
        super.onBindViewHolder(itemData);
        if (itemData instanceof MiguProgramCard) {
            miguProgramCard = (MiguProgramCard) itemData;
            mCurrentProgramName.setText(itemData.title);
            mCurrentChannelTvName.setText(((MiguProgramCard) itemData).channelName);
            // startTime is treated as epoch milliseconds, because processPlayStatus compares it
            // directly with System.currentTimeMillis.
            mCurrentPlayTime.setText(TimeUtil.DEFAULT_FORMAT7.format(((MiguProgramCard) itemData).startTime));
            processPlayStatus(((MiguProgramCard) itemData));
        }
    }

    /**
     * The status is computed once per bind against the clock at that moment, so a row that stays
     * on screen keeps its status until it is rebound. Example with now = 1000: start 1500 counts
     * as not started; start 500 and end 900 counts as ended; start 500 and end 1000 counts as
     * playing, because both boundaries fall into the playing case.
     */
    public final void processPlayStatus(MiguProgramCard itemData) {
        long nowTime = System.currentTimeMillis();
        long programStartTime = itemData.startTime;
        long programEndTime = itemData.endTime;

        if (programStartTime > nowTime) {
            mCurrentPlayStatus.setText(2131887129);
            // Not started yet: disabling the row stops the tap, and isPlayPre also blocks
            // processPlayAction.
            mRootView.setEnabled(false);
            isPlayPre = true;
            mCurrentDot.setVisibility(View.INVISIBLE);
        } else if (programEndTime < nowTime) {
            // Already ended: the row stays clickable and the dot is hidden.
            mCurrentPlayStatus.setText(2131887127);
            isPlayPre = false;
            mRootView.setEnabled(true);
            mCurrentDot.setVisibility(View.INVISIBLE);
        } else {
            // Currently playing: this is the only case that shows the dot.
            mCurrentPlayStatus.setText(2131887128);
            mRootView.setEnabled(true);
            isPlayPre = false;
            mCurrentDot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == 2131364743) {
            processPlayAction();
        }
    }

    public final void processPlayAction() {
        // Programs that have not started yet are not playable
        if (miguProgramCard != null && !isPlayPre) {
            // An action type of exactly "h5" goes to launchH5Activity with the card's url and
            // channel id; any other value, including null, takes the channel branch.
            if (TextUtils.equals(miguProgramCard.actionType, "h5")){
                MiguTvChannelListCardActionHelper helper = new MiguTvChannelListCardActionHelper();
                Context context = getContext();
                helper.launchH5Activity(context, miguProgramCard.url, miguProgramCard.tvChannelId);
            } else {
                MiguBundleParams bundleParams = new MiguBundleParams();
                // The category id and name come from the jump manager's current state, read
                // through two separate newInstance calls.
                bundleParams.categoryId = MiguJumpManager.newInstance().currentCategoryId;
                bundleParams.categoryName = MiguJumpManager.newInstance().currentCategory;
                bundleParams.tvName = miguProgramCard.channelName;
                bundleParams.prdCountId = miguProgramCard.tvChannelId;
                // requestTime carries the program's start time in the same epoch-millisecond units
                // used for the status.
                bundleParams.requestTime = miguProgramCard.startTime;

                // This branch casts getContext() to Activity, while the h5 branch passes it as a
                // plain Context.
                new MiguTvChannelListCardActionHelper()
                        .startMiguTvActivityFromMiguChannel((Activity) getContext(), bundleParams);
            }
        }
    }
}
