/*
 * View holder for a single channel card. bind fills in the channel name and image. It then asks
 * the MiguPluginLauncher passed to bind for the current and next programme and switches between a
 * programme timeline and a no-programme placeholder. Each time range is shown as start and end,
 * each reformatted with TimeFormatUtil and joined by a hyphen. A tap records an event and, when a
 * bound channel has a name, launches it through the constructor's launcher.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.presentation.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.news.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.migu.MiguChannel;

import unnamed.AnalyticsTracker;
import unnamed.MiguPluginLauncher;
import unnamed.ThemeManager;
import unnamed.TimeFormatUtil;

@NBSInstrumented
public class MiguChannelNormalViewHolder extends BaseMiguTvChannelViewHolder<MiguPluginLauncher> {

    private TextView nameText = (TextView) findView(R.id.migu_channel_name);
    private YdNetworkImageView channelImage = (YdNetworkImageView) findView(R.id.migu_channel_img);
    private TextView ongoingProgramText = (TextView) findView(R.id.migu_ongoing_pragram);
    private TextView ongoingTimeText = (TextView) findView(R.id.migu_ongoing_time);
    private TextView nextProgramText = (TextView) findView(R.id.migu_next_pragram);
    private TextView nextTimeText = (TextView) findView(R.id.migu_next_time);

    private View channelContainer = findView(R.id.card_channel_container);

    private View noProgramContainer;
    private View timeline;
    private View programContainer;
    private View timelineMiddle;
    private View timelineBottom;
    /**
     * Remembered on bind for onClick; it keeps the previous channel if a later card is not a
     * MiguChannel.
     */
    private MiguChannel channel;

    public MiguChannelNormalViewHolder(ViewGroup parent) {
        // This new launcher becomes actionHelper, which onClick uses; bind takes its helper from
        // the caller instead.
        super(parent, R.layout.card_migutv_channel, new MiguPluginLauncher());
        // The whole item view, registered by the base class, and this container both lead to the
        // same onClick.
        channelContainer.setOnClickListener(this);
        noProgramContainer = findView(R.id.migu_noprogram_container);
        timeline = findView(R.id.migu_timeline);
        programContainer = findView(R.id.migu_program_container);
        timelineMiddle = findView(R.id.migu_timeline_middle);
        timelineBottom = findView(R.id.migu_timeline_bottom);
    }

    @Override
    public void bind(Card card, MiguPluginLauncher helper) {
        super.bind(card, helper);
        if (card instanceof MiguChannel) {
            channel = ((MiguChannel) card);
            nameText.setText(((MiguChannel) card).miguChannelName);
            // The image request is configured step by step and only started by build() once the
            // placeholder is chosen.
            channelImage.withImageSizeType(1)
                    .withImageUrl(((MiguChannel) card).miguChannelImg)
                    .withScaleType(ImageView.ScaleType.CENTER_CROP)
                    .withDirectUrl(true);
            // The placeholder follows the night-mode state at bind time, so a theme switch shows
            // only after a rebind.
            if (!ThemeManager.getInstance().isNightMode()) {
                channelImage.withPlaceHolder(R.drawable.migu_placeholder);
            } else {
                channelImage.withPlaceHolder(R.drawable.migu_placeholder_nt);
            }
            channelImage.build();
            MiguChannel.MiguProgram current = helper.findCurrentProgram((MiguChannel) card);
            // With no current programme the timeline and programme block are hidden and the
            // placeholder is shown. The next-programme views keep whatever state a previous bind
            // left them in.
            if (current == null) {
                timeline.setVisibility(View.GONE);
                programContainer.setVisibility(View.GONE);
                noProgramContainer.setVisibility(View.VISIBLE);
            } else {
                // Visibility is set in both branches so that a rebound holder does not keep the
                // other state.
                timeline.setVisibility(View.VISIBLE);
                programContainer.setVisibility(View.VISIBLE);
                noProgramContainer.setVisibility(View.GONE);

                ongoingProgramText.setText(current.programName);
                StringBuilder time = new StringBuilder();
                // A programme from start S to end E is shown as format(S) + "-" + format(E), each
                // converted from SOURCE_PATTERN to TARGET_PATTERN.
                time.append(TimeFormatUtil.format(current.programStartTime, TimeFormatUtil.SOURCE_PATTERN, TimeFormatUtil.TARGET_PATTERN))
                        .append("-")
                        .append(TimeFormatUtil.format(current.programEndTime, TimeFormatUtil.SOURCE_PATTERN, TimeFormatUtil.TARGET_PATTERN));
                ongoingTimeText.setText(time.toString());
                // The next programme is looked up only when a current one exists.
                MiguChannel.MiguProgram next = helper.findNextProgram((MiguChannel) card);
                // Without a next programme the lower timeline segments and the next-programme
                // texts are hidden, leaving only the current slot.
                if (next == null) {
                    timelineMiddle.setVisibility(View.GONE);
                    timelineBottom.setVisibility(View.GONE);

                    nextProgramText.setVisibility(View.GONE);
                    nextTimeText.setVisibility(View.GONE);
                } else {
                    // These views are made visible again because an earlier bind may have hidden
                    // them.
                    timelineMiddle.setVisibility(View.VISIBLE);
                    timelineBottom.setVisibility(View.VISIBLE);

                    nextProgramText.setVisibility(View.VISIBLE);
                    nextTimeText.setVisibility(View.VISIBLE);

                    nextProgramText.setText(next.programName);
                    StringBuilder nextProTime = new StringBuilder();
                    nextProTime.append(TimeFormatUtil.format(next.programStartTime, TimeFormatUtil.SOURCE_PATTERN, TimeFormatUtil.TARGET_PATTERN))
                            .append("-")
                            .append(TimeFormatUtil.format(next.programEndTime, TimeFormatUtil.SOURCE_PATTERN, TimeFormatUtil.TARGET_PATTERN));
                    nextTimeText.setText(nextProTime.toString());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The event is recorded on every tap, even when no launch follows.
        AnalyticsTracker.trackEvent(getContext(), "miguOnClickChannelCard");
        // A launch needs a bound channel with a non-empty name, so a tap before any MiguChannel
        // bind only records the event.
        if (this.channel != null && !TextUtils.isEmpty(channel.miguChannelName)) {
            // getContext() is cast to Activity, so this holder must be hosted in an Activity's
            // view hierarchy.
            actionHelper.launchChannel((Activity) getContext(), channel.miguChannelName, channel.miguClassify);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
