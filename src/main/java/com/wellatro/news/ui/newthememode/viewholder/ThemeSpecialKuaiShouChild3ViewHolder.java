/*
 * View holder for one video card inside a horizontally scrolling Kuaishou list on a theme page.
 * Construction runs init, which sizes the card from the screen dimensions, wires the feedback
 * button and applies the size to the root layout. onBind then stores the card and position that
 * the click handling reads later. A tap on the feedback button opens a bad-feedback window and
 * hands the chosen reason to the topic action helper. Other clicks launch the video through that
 * helper and report the bound position to the adapter's listener.
 */
package com.wellatro.news.ui.newthememode.viewholder;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdGifView;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;
import com.wellatro.news.ui.newthememode.ThemeItemData;
import com.wellatro.news.ui.newthememode.adapter.ThemeSpecialHorizontalScrollAdapter;
import com.wellatro.news.ui.newthememode.cardview.ThemeSpecialKuaishouVideoCardView;
import com.wellatro.news.ui.newthememode.presenter.ThemeSpecialTopicActionHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.SpanUtil;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;

/**
 * 快手视频帖中的视频卡
 */
public class ThemeSpecialKuaiShouChild3ViewHolder extends ThemeBaseViewHolder implements IThemeSpecialKuaiShouChild {

    public YdNetworkImageView mCoverImageView;
    public YdTextView tvTitle;
    public YdRelativeLayout rlRoot;
    public ImageView fbButton;

    /**
     * These dp defaults are replaced by init during construction, because field initializers run
     * before the constructor body calls it.
     */
    public int mPicContainerWidth = DensityUtil.dp2px(45f);
    public int mPicContainerHeight = DensityUtil.dp2px(90f);
    public Card card;
    public int curPosition = -1;
    public ThemeSpecialHorizontalScrollAdapter.OnItemClickListener listener;

    public ThemeSpecialKuaiShouChild3ViewHolder(View view, ThemeSpecialHorizontalScrollAdapter.OnItemClickListener callListener) {
        super(view);
        init();
        this.listener = callListener;
    }

    /**
     * Usable width and height are the screen size minus the default margin and the item divider.
     * Each card gets 96% of half the usable width, and at most half the usable height. For
     * example, a usable width of 1000 px gives a column width of 480 px.
     */
    public final void init() {
        int imageListAreaWidth = mScreenWith - ITEM_DEFAULT_MARGIN
                - ThemeSpecialKuaishouVideoCardView.ITEM_DIVIDE;
        int imageListAreaHeight = mScreenHeight - ITEM_DEFAULT_MARGIN
                - ThemeSpecialKuaishouVideoCardView.ITEM_DIVIDE;
        // 每列宽度取可用宽度的96%的一半
        mPicContainerWidth = (int) (imageListAreaWidth * 0.96 / 2);

        // 每张卡片可用的高度为可用高度的一半
        mPicContainerHeight = (int) (imageListAreaHeight / 2f);

        mCoverImageView = (YdNetworkImageView) itemView.findViewById(R.id.news_image);
        tvTitle = (YdTextView) itemView.findViewById(R.id.news_title);
        rlRoot = (YdRelativeLayout) itemView.findViewById(R.id.rlContainerRoot);
        fbButton = (ImageView) findViewById(R.id.fbButton);
        fbButton.setOnClickListener(this);

        adjustViewLayout();
    }

    /**
     * Keeps the card at a height-to-width ratio of 1.474, shrinking both sides when the height
     * would pass the limit. A 480 px width asks for 707 px; with a 600 px limit the card becomes
     * 600 by 407 px.
     */
    public final void adjustViewLayout() {
        ViewGroup.LayoutParams layoutParams = rlRoot.getLayoutParams();
        int w = mPicContainerWidth;
        int h = (int) (mPicContainerWidth * 1.474f);

        // 如果预计的卡片高度超过了容器高度的限制，根据容器高度的限制值重新计算卡片高度和宽度
        if (h > mPicContainerHeight) {
            h = mPicContainerHeight;
            w = (int) (h / 1.474f);
        }
        layoutParams.width = w;
        layoutParams.height = h;
        rlRoot.setLayoutParams(layoutParams);
    }

    public void onBind(ThemeItemData themeItemData, int position, ThemeSpecialTopicActionHelper helper) {
        onBindData(themeItemData, position, helper);
        // onClick and getCard read the stored card and position later. curPosition stays -1 until
        // the first bind, and while it does the listener is not called.
        card =  themeItemData.data;
        curPosition = position;
        tvTitle.setText(SpanUtil.getHighlightString(card.title));
        // The size passed here uses the ratio height without the clamp from adjustViewLayout, and
        // this class's showGif ignores both width and height.
        showGif(ivImage, card.image, mPicContainerWidth, (int) (mPicContainerWidth * 1.474f));
    }

    @Override
    public void showGif(YdGifView ivGif, String imgUrl, int w, int h) {
        ivGif.setVisibility(View.GONE);

        if (mCoverImageView != null) {
            mCoverImageView.withImageUrl(imgUrl)
                    .build();
        }
    }

    public final void dislikeCard(View view, final VideoLiveCard videoLiveCard) {
        BadFeedBackHelper badFeedBackHelper = new BadFeedBackHelper();
        badFeedBackHelper.showBadFeedbackWindow(view.getContext(), videoLiveCard, view, new OnBadFeedbackReasonListener<BadFeedbackReason>() {
            @Override
            public void onReason(BadFeedbackReason badFeedbackReason) {
                // Reporting document deletion is turned off before the reason is passed on. The
                // dislike goes through the helper using the holder's position field rather than
                // curPosition.
                badFeedbackReason.setShouldReportDeleteDoc(false);
                ((ThemeSpecialTopicActionHelper) mHelper).doDislike(position, badFeedbackReason);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Both branches cast the bound card to VideoLiveCard, so the holder must only be bound to
        // such cards.
        if (view.getId() == R.id.fbButton) {
            dislikeCard(view, (VideoLiveCard) card);
        } else if (mHelper instanceof ThemeSpecialTopicActionHelper) {
            ((ThemeSpecialTopicActionHelper) mHelper).launchVineUsingRelatedNewsV2Source(itemView.getContext(), position, (VideoLiveCard) card);
            // The listener is told only after a bind has set a position, and only when one was
            // supplied to the constructor.
            if (curPosition > -1 && listener != null)
                listener.onItemClicked(curPosition);
        }
    }

    @Override
    public Card getCard() {
        return card;
    }

}
