/*
 * Shows one TV channel row with its name, its image, the program now on air and the next program.
 * A click logs the tap, opens the player and saves the channel to history. Binding fills the
 * header from the card's display info and chooses a day or night placeholder. It then asks the
 * action helper for the ongoing and next programs; a missing program hides its part of the layout
 * and ends the bind early. A click sends a report tagged by the card's action type, starts
 * playback through the helper and writes a history record stamped with the click time.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.migu.MiguChannelCard;
import com.wellatro.news.ui.newslist.newstructure.migutv.helpers.data.dao.MiguChannelHistory;
import com.wellatro.news.ui.newslist.newstructure.migutv.historydb.MiguHistoryHelper;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.MiguJumpManager;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.MiguTvChannelListCardActionHelper;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import java.text.DateFormat;

public class MiguChannelNormalViewHolder extends BaseMiguTvChannelViewHolder<MiguTvChannelListCardActionHelper> {

    public TextView mOngoingProgram;
    public TextView mOngoingTime;
    public TextView mNextProgram;
    public TextView mNextTime;
    public TextView mChannelName;
    public YdNetworkImageView mChannelImg;
    public View mRootContainer;
    public View miguNoProgramContainer;
    public View miguTimeLineContainer;
    public View miguProgramContainer;
    public View miguTimeLineMiddle;
    public View miguTimeLineBottom;
    public MiguChannelCard miguChannel;
    public YdImageView miguChannelLogo;

    public MiguChannelNormalViewHolder(ViewGroup viewGroup) {
        // The helper created here is the one onClick uses; the bind steps use the helper the
        // adapter passes in.
        super(viewGroup, R.layout.item_migu_channel_normal, new MiguTvChannelListCardActionHelper());
        mChannelName = (TextView) findViewById(R.id.channel_name);
        mChannelImg = (YdNetworkImageView) findViewById(R.id.channel_img);
        mOngoingProgram = (TextView) findViewById(R.id.ongoing_program);
        mOngoingTime = (TextView) findViewById(R.id.ongoing_time);
        mNextProgram = (TextView) findViewById(R.id.next_program);
        mNextTime = (TextView) findViewById(R.id.next_time);
        mRootContainer = findViewById(R.id.rootContainer);
        // Both this container and the whole item view, set up by the base class, send clicks to
        // onClick.
        mRootContainer.setOnClickListener(this);
        miguNoProgramContainer = findViewById(R.id.migu_no_program_container);
        miguTimeLineContainer = findViewById(R.id.migu_time_line_container);
        miguProgramContainer = findViewById(R.id.migu_program_container);
        miguTimeLineMiddle = findViewById(R.id.migu_time_line_middle);
        miguTimeLineBottom = findViewById(R.id.migu_time_line_bottom);
        miguChannelLogo = (YdImageView) findViewById(R.id.migu_channel_logo);
    }

    @Override
    public void onBindViewHolder(Card card, MiguTvChannelListCardActionHelper actionHelper) {
        super.onBindViewHolder(card, actionHelper);
        // The base bind has already stored the card, but for a non-channel card the views keep
        // whatever the previous bind put in them.
        if (!(card instanceof MiguChannelCard)) {
            return;
        }
        // Kept for onClick, which does nothing until a channel card has been bound.
        miguChannel = (MiguChannelCard) card;
        mChannelName.setText(miguChannel.mDisplayInfo.headerName);
        mChannelImg.withStrokeWidth(1)
                .withImageUrl(miguChannel.mDisplayInfo.headerImage)
                .withResponseScaleType(ImageView.ScaleType.CENTER_CROP)
                .withDirectUrl(true);
        // The night mode setting is read at bind time, so a later mode change shows up only after
        // the row is rebound.
        if (!NightModeConfig.getInstance().getNightMode()) {
            mChannelImg.withPlaceHolderImage(R.drawable.bg_channel_img_placeholder);
        } else {
            mChannelImg.withPlaceHolderImage(R.drawable.bg_channel_night_img_placeholder);
        }
        mChannelImg.build();
        miguChannelLogo.setSrcAttr(R.attr.multi_status_item_card_icon_background);

        MiguChannelCard.ProgramInfo ongoingProgramInfo = actionHelper.getOnGoingProgram(miguChannel);
        // With no program on air the row shows only the no-program notice, and the next-program
        // step is skipped.
        if (ongoingProgramInfo == null) {
            // 当前节目为空，显示没有正在直播字样
            miguTimeLineContainer.setVisibility(View.GONE);
            miguProgramContainer.setVisibility(View.GONE);
            miguNoProgramContainer.setVisibility(View.VISIBLE);
            return;
        } else {
            // Both branches set all three containers, because a recycled holder may still show the
            // other state.
            miguTimeLineContainer.setVisibility(View.VISIBLE);
            miguProgramContainer.setVisibility(View.VISIBLE);
            miguNoProgramContainer.setVisibility(View.GONE);
        }
        mOngoingProgram.setText(ongoingProgramInfo.programTitle);
        // The same format is used for both programs; each range is shown as the formatted start, a
        // hyphen, then the formatted end.
        DateFormat dateFormat = TimeUtil.DEFAULT_FORMAT7;
        String startTime = dateFormat.format(ongoingProgramInfo.startTime);
        String endTime = dateFormat.format(ongoingProgramInfo.endTime);
        mOngoingTime.setText(startTime + '-' + endTime);

        MiguChannelCard.ProgramInfo nextProgramInfo = actionHelper.getOnNextProgram(miguChannel);
        // A missing next program hides its time line and text, leaving only the ongoing program
        // visible.
        if (nextProgramInfo == null) {
            // 下一个节目为空，隐藏所有某些布局
            miguTimeLineMiddle.setVisibility(View.GONE);
            miguTimeLineBottom.setVisibility(View.GONE);
            mNextProgram.setVisibility(View.GONE);
            mNextTime.setVisibility(View.GONE);
            return;
        } else {
            // Shown again explicitly because a recycled holder may have hidden these views for a
            // channel with no next program.
            miguTimeLineMiddle.setVisibility(View.VISIBLE);
            miguTimeLineBottom.setVisibility(View.VISIBLE);
            mNextProgram.setVisibility(View.VISIBLE);
            mNextTime.setVisibility(View.VISIBLE);
        }
        mNextProgram.setText(nextProgramInfo.programTitle);
        startTime = dateFormat.format(nextProgramInfo.startTime);
        endTime = dateFormat.format(nextProgramInfo.endTime);
        mNextTime.setText(startTime + '-' + endTime);
    }

    @Override
    public void onClick(View v) {
        // The tap is logged even when no action type is set and nothing else happens.
        ReportProxy.logEvent(getContext(), "miguOnClickChannelCard");
        // A null channel or an empty action type means no report, no playback and no history
        // write.
        if (miguChannel != null && !TextUtils.isEmpty(miguChannel.mDisplayInfo.actionType)) {
            String actionType = miguChannel.mDisplayInfo.actionType;
            switch (actionType) {
                case "native":
                    // The native and h5 reports differ only in tv_type; tv_cate_id falls back to
                    // "other" when no category is current. Any other action type sends no report
                    // but still opens the player.
                    new Report.Builder(2502).page(500)
                            .card(1500)
                            .extraParams("tv_cate_id", TextUtils.isEmpty(MiguJumpManager.newInstance().currentCategoryId) ? "other" : MiguJumpManager.newInstance().currentCategoryId)
                            .extraParams("tv_channel_id", ((MiguChannelCard) card).mDisplayInfo.action)
                            .extraParams("tv_type", "native")
                            .submit();
                    break;
                case "h5":
                    new Report.Builder(2502).page(500)
                            .card(1500)
                            .extraParams("tv_cate_id", TextUtils.isEmpty(MiguJumpManager.newInstance().currentCategoryId) ? "other" : MiguJumpManager.newInstance().currentCategoryId)
                            .extraParams("tv_channel_id", ((MiguChannelCard) card).mDisplayInfo.action)
                            .extraParams("tv_type", "h5")
                            .submit();
                    break;
                default:
                    break;
            }
            // 跳播放页面
            actionHelper.startMiguTvActivity((Activity) getContext(), miguChannel);
            // 写入历史数据库
            MiguChannelHistory miguChannelHistory = new MiguChannelHistory(
                    ((MiguChannelCard) card).mDisplayInfo.action,
                    ((MiguChannelCard) card).mDisplayInfo.headerName,
                    ((MiguChannelCard) card).mDisplayInfo.url,
                    miguChannel.mDisplayInfo.actionType,
                    ((MiguChannelCard) card).mDisplayInfo.headerImage,
                    card.isFavorite,
                    System.currentTimeMillis(),
                    null, null);
            // The record holds the channel's action, header name, url, action type, header image
            // and favorite flag, with the click time as its timestamp.
            MiguHistoryHelper.getInstance().addChannelHistory(miguChannelHistory);
        }
    }
}
