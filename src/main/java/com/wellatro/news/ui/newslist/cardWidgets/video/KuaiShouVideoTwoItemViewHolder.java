/*
 * Shows a MoviePreviewCard as two side-by-side video items plus a view-more link. onBindViewHolder
 * hands the first two entries of card.contentList to two ItemHolder instances, one for each half
 * of the layout, and each handles its own clicks. A tap on the cover plays the video through
 * myActionHelper, a tap on the portrait opens the author's source, and a tap on the feedback icon
 * opens the dislike window. The holder's own click on tv_view_more launches a fixed channel and
 * submits a report. Both items share myActionHelper, which is handed the latest
 * ActionHelperRelatedData on each bind.
 */
package com.wellatro.news.ui.newslist.cardWidgets.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.utils.ClickUtil;
import com.wellatro.news.data.Channel;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.IVideoCardView;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.data.MoviePreviewCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IVideoSourceHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.NewsBaseCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.VideoLiveCardViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.VideoSourceActionHelper;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.report.Report;

import java.util.ArrayList;

/**
 *
 * 视频合集卡片ViewHolder
 */
public class KuaiShouVideoTwoItemViewHolder extends BaseItemViewHolderWithExtraData<MoviePreviewCard, NewsBaseCardViewHelper<MoviePreviewCard>> implements View.OnClickListener {
    /**
     * Used by both ItemHolders for playback and dislike; the constructor passes null to the base
     * as its helper, so this field is the one that does the work.
     */
    public final VideoLiveCardViewActionHelper<VideoLiveCard> myActionHelper = new VideoLiveCardViewActionHelper<>();
    /**
     * Field initialisers run after the superclass constructor returns, so getContext() is called
     * only once the base part is built.
     */
    public final IVideoSourceHelper videoSourceHelper = new VideoSourceActionHelper(getContext());
    public final ItemHolder itemHolder1;
    public final ItemHolder itemHolder2;
    public final View vCheck;

    public KuaiShouVideoTwoItemViewHolder(ViewGroup parent) {
        super(parent, 2131559614, null);

        // Each half gets its own holder that searches under its own root, so shared ids such as
        // R.id.image resolve to the left or right copy.
        itemHolder1 = new ItemHolder(itemView.findViewById(R.id.video_layout_left));
        itemHolder2 = new ItemHolder(itemView.findViewById(R.id.video_layout_right));
        vCheck = itemView.findViewById(R.id.tv_view_more);
        ClickUtil.setClickListener(vCheck, this);
    }

    @Override
    public void onBindViewHolder(MoviePreviewCard card, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(card, relatedData);

        final ArrayList<VideoLiveCard> list = card.contentList;
        // Both halves need a card, so a missing list or one with fewer than two entries returns
        // early and leaves the views as they were. Entries past index 1 are ignored: a list of
        // three shows items 0 and 1.
        if (list == null || list.size() < 2) {
            return;
        }

        // A null relatedData leaves the helper with whatever it was last given.
        if (relatedData != null) {
            myActionHelper.updateRelatedData(relatedData);
        }

        itemHolder1.bindCard(card.contentList.get(0));
        itemHolder2.bindCard(card.contentList.get(1));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_view_more:
                openKuaishouChenel(v.getContext());
                break;
        }
    }

    public final void openKuaishouChenel(Context context) {
        // The channel is launched only from an Activity context, but the report below is submitted
        // in every case.
        if (context instanceof Activity) {
            // The channel is built from fixed values on every click, and setCanSubscribe is
            // applied before it is routed.
            Channel channel = new Channel();
            channel.name = "小视频";
            channel.id = "v33616";
            channel.fromId = "v33616";
            channel.type = "video_waterfall";
            channel.setCanSubscribe();
            ChannelRouter.launchNormalChannelInGroup((Activity) context, channel);
        }
        Report.Builder builder = new Report.Builder(2502)
                .page(17)
                .card(1060);
        builder.submit();
    }

    /**
     * Binds and handles one video of the pair. As an inner class it reaches the outer
     * myActionHelper, videoSourceHelper, getContext and getAdapterPosition, and it implements
     * IVideoCardView so the action helper can read its cover and card.
     */
    public final class ItemHolder implements View.OnClickListener, IVideoCardView {
        public final YdNetworkImageView vCover;
        public final TextView vTitle;
        public final TextView vViewCount;
        public final TextView vDuration;
        public final YdNetworkImageView vAuthorPortrait;
        public final TextView vAuthorName;
        public final View vBadFeedback;
        public VideoLiveCard itemCard;

        public ItemHolder(View vRoot) {
            vCover = (YdNetworkImageView) vRoot.findViewById(R.id.image);
            vTitle = (TextView) vRoot.findViewById(R.id.title);
            vViewCount = (TextView) vRoot.findViewById(R.id.tv_view_count);
            vDuration = (TextView) vRoot.findViewById(R.id.tv_duration);
            vAuthorPortrait = (YdNetworkImageView) vRoot.findViewById(R.id.v_portrait);
            vAuthorName = (TextView) vRoot.findViewById(R.id.tv_author_name);
            vBadFeedback = vRoot.findViewById(R.id.image_feedback);

            ColorUtil.tintDrawables(vViewCount, Color.WHITE);

            ClickUtil.setClickListener(vBadFeedback, this);
            ClickUtil.setClickListener(vAuthorPortrait, this);
            // The root also gets the listener, so any click that is not on the feedback icon or
            // the portrait plays the video.
            ClickUtil.setClickListener(vRoot, this);
        }

        public void bindCard(VideoLiveCard videoCard) {
            // The identity check skips rebinding when the same card object comes back, so the
            // cover is not reloaded; a different object with equal content is bound again.
            if (itemCard == videoCard) {
                return;
            }

            itemCard = videoCard;

            // Falls back to mCoverPicture when image is null or empty.
            vCover.withImageUrl(TextUtils.isEmpty(itemCard.image) ? itemCard.mCoverPicture : itemCard.image)
                    .withDirectUrl(false)
                    .withImageSize(11)
                    .build();

            // An empty duration string hides the view with GONE, freeing its space; otherwise the
            // text is set and the view is shown.
            final String playDuration = MathUtils.getDurationString(itemCard.videoDuration);
            if (TextUtils.isEmpty(playDuration)) {
                vDuration.setVisibility(View.GONE);
            } else {
                vDuration.setText(playDuration);
                vDuration.setVisibility(View.VISIBLE);
            }

            // The play count is formatted by getPlayTimeString with '万' as the unit character and
            // then placed into a string resource.
            final String viewCountStr = getContext().getString(2131888291, MathUtils.getPlayTimeString(itemCard.playTimes, '万'));
            boolean hasViewCount = !TextUtils.isEmpty(viewCountStr);
            // View count uses INVISIBLE, unlike duration, so its slot keeps its size when the text
            // is empty.
            vViewCount.setVisibility(!hasViewCount ? View.INVISIBLE : View.VISIBLE);
            vViewCount.setText(viewCountStr);

            vTitle.setText(itemCard.title);
        }

        @Override
        public void onClick(View v) {
            // Java matches the specific cases before default regardless of the order they are
            // written in, so only ids other than image_feedback and v_portrait play the video.
            switch (v.getId()) {
                default:
                    openVideo();
                    break;
                case R.id.image_feedback:
                    dislikeCard(v, itemCard);
                    break;
                case R.id.v_portrait:
                    openUserProfile();
                    break;
            }
        }

        public final void dislikeCard(View view, final VideoLiveCard card) {
            BadFeedBackHelper helper = new BadFeedBackHelper();
            helper.showBadFeedbackWindow(view.getContext(), card, view,
                    new OnBadFeedbackReasonListener<BadFeedbackReason>() {
                        @Override
                        public void onReason(BadFeedbackReason reason) {
                            // The reason is marked not to report a document delete before
                            // dislikeItem receives it.
                            reason.setShouldReportDeleteDoc(false);
                            myActionHelper.dislikeItem(card, reason, false);
                            (new Report.Builder(28)).page(17).card(88).impressionId(card.impId).submit();
                        }
                    }
            );
        }

        public final void openUserProfile() {
            // Cards with UGC info open the uploader's source; every other card, and also a null
            // itemCard, goes to launchWemediaChannel.
            boolean isUGCCard = itemCard != null && itemCard.getUgcInfo() != null;
            if (isUGCCard) {
                videoSourceHelper.launchUGCSource(itemCard);
            } else {
                videoSourceHelper.launchWemediaChannel(itemCard);
            }
        }

        public final void openVideo() {
            // The card gets play position 3 before doClick receives it; getAdapterPosition is the
            // outer holder's position, so both halves report the same position.
            itemCard.setPlayPosition(3);
            myActionHelper.doClick(itemCard, this, getAdapterPosition(), true);
        }


        @Override
        public ImageView getPlayButton() {
            // This item has no separate play button, so IVideoCardView callers get null.
            return null;
        }

        @Override
        public ImageView getVideoImageView() {
            return vCover;
        }

        @Override
        public BaseVideoLiveCard getCard() {
            return itemCard;
        }

        @Override
        public void onClickTitle() {
        }
    }
}
