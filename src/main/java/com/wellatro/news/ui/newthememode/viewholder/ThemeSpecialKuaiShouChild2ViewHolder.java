/*
 * Binds one short-video card as a portrait tile in a two-column layout and handles its clicks.
 * init computes the tile width from the screen and the card view's divider, looks up the views,
 * and sizes the root. It also registers this holder as click listener on the button whose id
 * onClick treats as dislike. onBind stores the card in a field, fills the title, watch count and
 * source icons for a VideoLiveCard, and loads the cover through the overridden showGif. onClick
 * and getCard later read that stored card, so both see whatever was bound last.
 */
package com.wellatro.news.ui.newthememode.viewholder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdGifView;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newthememode.ThemeItemData;
import com.wellatro.news.ui.newthememode.cardview.ThemeSpecialKuaishouVideoCardView;
import com.wellatro.news.ui.newthememode.presenter.ThemeSpecialTopicActionHelper;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.SpanUtil;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.thor.util.TextUtils;

/**
 * 快手在双列时的布局
 */
public class ThemeSpecialKuaiShouChild2ViewHolder extends ThemeBaseViewHolder implements IThemeSpecialKuaiShouChild {

    public YdRoundedImageView mSourceIcon;
    public YdNetworkImageView mSourceIconV;
    public YdNetworkImageView mCoverImageView;

    public YdTextView tvTitle;
    public YdTextView tvLabel;
    public YdTextView tvWatchNum;
    public YdRelativeLayout rlRoot;
    public int mPicContainerWidth = DensityUtil.dp2px(45);
    /**
     * This is the last bound card. It is null until onBind runs, and onClick, dislikeCard and
     * getCard all read it.
     */
    public Card card;
    public ImageView fbButton;
    public YdImageView whatNumIcon;

    public ThemeSpecialKuaiShouChild2ViewHolder(View itemView) {
        super(itemView);
        init();
    }

    public final void init() {
        // For example, 920 px left after the margin and the divider gives a width of 920 / 2.3 =
        // 400 px.
        mPicContainerWidth = (int) ((mScreenWith - ITEM_DEFAULT_MARGIN - ThemeSpecialKuaishouVideoCardView.ITEM_DIVIDE) * 1.0 / 2.3f);
        mSourceIcon = (YdRoundedImageView) itemView.findViewById(2131366201);
        mSourceIconV = (YdNetworkImageView) itemView.findViewById(2131366203);
        mCoverImageView = (YdNetworkImageView) itemView.findViewById(2131363023);
        tvTitle = (YdTextView) itemView.findViewById(2131366817);
        tvLabel = (YdTextView) itemView.findViewById(2131366793);
        tvWatchNum = (YdTextView) itemView.findViewById(2131366821);
        rlRoot = itemView.findViewById(2131365587);
        fbButton = (ImageView) findViewById(2131362417);
        fbButton.setOnClickListener(this);
        whatNumIcon = (YdImageView) findViewById(2131367427);
        adjustViewLayout();
    }

    public final void adjustViewLayout() {
        ViewGroup.LayoutParams layoutParams = rlRoot.getLayoutParams();
        layoutParams.width = mPicContainerWidth;
        // The root height is width / 2 * 3, so a 400 px wide tile is 600 px tall.
        layoutParams.height = (int) ((layoutParams.width / 2.f) * 3);
        rlRoot.setLayoutParams(layoutParams);
    }

    public void onBind(ThemeItemData data, int position, ThemeSpecialTopicActionHelper helper) {
        onBindData(data, position, helper);
        card = data.data;
        tvTitle.setText(SpanUtil.getHighlightString(card.title));
        if (card instanceof VideoLiveCard) {
            // The label receives the formatted duration but is set GONE right after, so it neither
            // shows nor takes space in this layout.
            String videoDuration = MathUtils.getDurationString(((VideoLiveCard) card).videoDuration);
            tvLabel.setText(videoDuration);
            tvLabel.setVisibility(View.GONE);
            // The watch count and its icon appear together, and only when the formatted play count
            // is non-empty. The given character is passed to getPlayTimeString as its unit
            // argument.
            String watchNum = MathUtils.getPlayTimeString(((VideoLiveCard) card).playTimes, '\u4E07');
            boolean haveWatchNum = !TextUtils.isEmpty(watchNum);
            tvWatchNum.setVisibility(haveWatchNum ? View.VISIBLE : View.GONE);
            tvWatchNum.setText(watchNum);
            whatNumIcon.setVisibility(haveWatchNum ? View.VISIBLE : View.GONE);
            // The source icon gets a white 1 dp stroke, and the V badge beside it is the small
            // icon ImageUtil picks from weMediaPlusV.
            mSourceIcon.setImageUrl(getSourceIconUrl((VideoLiveCard) card), 4, false);
            mSourceIcon.withStrokeWidth(DensityUtil.dp2px(1));
            mSourceIcon.withStrokeColor(Color.WHITE);
            mSourceIconV.setImageResource(ImageUtil.selectSmallRoundVIcon(((VideoLiveCard) card).weMediaPlusV));
        } else {
            mSourceIcon.setVisibility(View.INVISIBLE);
            mSourceIconV.setVisibility(View.INVISIBLE);
            tvLabel.setVisibility(View.INVISIBLE);
            tvWatchNum.setVisibility(View.INVISIBLE);
            whatNumIcon.setVisibility(View.INVISIBLE);
        }
        // The height passed here is width * 7 / 4, which is 700 px for a 400 px tile. The override
        // below ignores it.
        showGif(ivImage, card.image, mPicContainerWidth, (int) (mPicContainerWidth / 4.f * 7));
    }

    /**
     * The inherited gif view is hidden, and the cover is loaded into mCoverImageView from the URL
     * alone. The width and height arguments are not used.
     */
    @Override
    public void showGif(YdGifView imgThumbnail, String imageUrl, int width, int height) {
        imgThumbnail.setVisibility(View.GONE);
        if (mCoverImageView != null) {
            mCoverImageView.withImageUrl(imageUrl).build();
        }
    }

    /**
     * Prefers the UGC profile picture when the card has UGC info, and otherwise uses sourcePic. A
     * null card yields the empty string.
     */
    public final String getSourceIconUrl(VideoLiveCard card) {
        String imageUrl = "";
        if (card != null) {
            if (card.getUgcInfo() == null) {
                imageUrl = card.sourcePic;
            } else {
                imageUrl = card.getUgcInfo().profile;
            }
        }
        return imageUrl;
    }

    /**
     * Opens the bad-feedback window anchored at the clicked view. Once a reason is picked, it is
     * marked not to report a document delete. It is then passed to the helper's doDislike along
     * with this holder's position.
     */
    public final void dislikeCard(View v, final Card mCard) {
        new BadFeedBackHelper().showBadFeedbackWindow(v.getContext(), mCard, v, new OnBadFeedbackReasonListener<BadFeedbackReason>() {
            @Override
            public void onReason(BadFeedbackReason reason) {
                reason.setShouldReportDeleteDoc(false);
                ((ThemeSpecialTopicActionHelper) mHelper).doDislike(position, reason);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The dislike button opens the feedback window. Any other click opens the video through
        // the helper, but only when the helper is a ThemeSpecialTopicActionHelper and the card a
        // VideoLiveCard.
        if (v.getId() == 2131362417) {
            dislikeCard(v, card);
        } else if (mHelper instanceof ThemeSpecialTopicActionHelper && card instanceof VideoLiveCard) {
            ((ThemeSpecialTopicActionHelper) mHelper).launchVineUsingRelatedNewsV2Source(itemView.getContext(), position, (VideoLiveCard) card);
        }
    }

    @Override
    public Card getCard() {
        return card;
    }

}
