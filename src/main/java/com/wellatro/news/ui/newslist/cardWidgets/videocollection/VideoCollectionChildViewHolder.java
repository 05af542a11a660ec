/*
 * View holder for one video tile in the horizontal collection list. Construction sizes the tile
 * from the screen dimensions and hides the feedback button. Binding shows the title, the cover
 * image and a two-digit position number. A tap on the feedback button opens the dislike window and
 * forwards the chosen reason to the collection action helper; any other tap opens the player
 * through whichever of the two known helper types is attached.
 */
package com.wellatro.news.ui.newslist.cardWidgets.videocollection;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdGifView;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.newslist.cardWidgets.boilinglist.BoilingListActionHelper;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;
import com.wellatro.news.ui.newthememode.ThemeItemData;
import com.wellatro.news.ui.newthememode.cardview.ThemeSpecialKuaishouVideoCardView;
import com.wellatro.news.ui.newthememode.viewholder.IThemeSpecialKuaiShouChild;
import com.wellatro.news.ui.newthememode.viewholder.ThemeBaseViewHolder;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.SpanUtil;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;

public class VideoCollectionChildViewHolder extends ThemeBaseViewHolder implements IThemeSpecialKuaiShouChild {

    public YdNetworkImageView mCoverImageView;
    public YdTextView tvTitle;

    public ImageView fbButton;
    public TextView tvPos;

    public Card card;
    /**
     * Starting sizes in pixels, replaced in init with values derived from the screen.
     */
    public int mPicContainerWidth = DensityUtil.dp2px(45);
    public int mPicContainerHeight = DensityUtil.dp2px(90);

    public YdRelativeLayout rlRoot;

    public VideoCollectionChildViewHolder(View itemView) {
        super(itemView);
        init();
    }

    public final void init() {
        // For example, with mScreenWith 1080 and itemDivide 60 the width is (1020 * 0.96) / 3 =
        // 326 px, and the height limit is half of the screen height minus itemDivide.
        final int itemDivide = ITEM_DEFAULT_MARGIN + ThemeSpecialKuaishouVideoCardView.ITEM_DIVIDE;
        mPicContainerWidth = (int) ((mScreenWith - itemDivide) * 0.96 / 3);
        mPicContainerHeight = (int) ((mScreenHeight - itemDivide) / 2f);
        mCoverImageView = (YdNetworkImageView) itemView.findViewById(R.id.live_cover);
        tvTitle = (YdTextView) itemView.findViewById(R.id.live_title_text);
        rlRoot = (YdRelativeLayout) itemView.findViewById(R.id.root);
        fbButton = (ImageView) findViewById(R.id.video_feedback_button);
        tvPos = (TextView) findViewById(R.id.tv_position);
        fbButton.setOnClickListener(this);
        fbButton.setVisibility(View.GONE);
        adjustViewLayout();
    }

    /**
     * Keeps a height-to-width ratio of 1.474 within the height limit: width 326 gives height 480,
     * and with a limit of 400 the height is clamped to 400 and the width becomes 400 / 1.474 =
     * 271.
     */
    public final void adjustViewLayout() {
        ViewGroup.LayoutParams params = rlRoot.getLayoutParams();
        int width = mPicContainerWidth;
        int height = (int) (mPicContainerWidth * 1.474f);
        if (height > mPicContainerHeight) {
            width = (int) (mPicContainerHeight / 1.474f);
            height = mPicContainerHeight;
        }
        params.width = width;
        params.height = height;
        rlRoot.setLayoutParams(params);
    }

    public void onBind(ThemeItemData cardData, int position, BaseCardViewActionHelper mHelper) {
        onBindData(cardData, position, mHelper);
        card = cardData.data;
        tvTitle.setText(SpanUtil.getHighlightString(card.title));
        // The requested height uses the same 1.474 ratio as the layout, although showGif below
        // does not use either size.
        showGif(ivImage, card.image, mPicContainerWidth, (int) (mPicContainerWidth * 1.474f));
        String pos;
        // Labels are 1-based and zero-padded below ten: position 0 shows "01", 8 shows "09", 9
        // shows "10".
        if (position < 9) {
            pos = "0" + (position + 1);
        } else {
            pos = "" + (position + 1);
        }
        tvPos.setText(pos);
    }

    /**
     * Replaces the inherited image loading: the inherited gif view is hidden and only the cover
     * URL is loaded into mCoverImageView.
     */
    @Override
    public void showGif(YdGifView ivImage, String msg, int width, int height) {
        ivImage.setVisibility(View.GONE);
        if (mCoverImageView != null) {
            mCoverImageView.withImageUrl(msg).build();
        }
    }

    /**
     * Opens the feedback window anchored at the clicked view; the chosen reason is marked not to
     * report a document deletion and is passed to the collection helper with this tile's position.
     */
    public final void dislikeCard(View v, final VideoLiveCard card) {
        new BadFeedBackHelper().showBadFeedbackWindow(v.getContext(), card, v, new OnBadFeedbackReasonListener<BadFeedbackReason>() {
            @Override
            public void onReason(BadFeedbackReason callBackData) {
                callBackData.setShouldReportDeleteDoc(false);
                ((VideoCollectionActionHelper) mHelper).doDislike(position, callBackData);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The feedback button dislikes the bound card, which the cast needs to be a VideoLiveCard;
        // any other click opens the player at this position, and a helper of any other type
        // ignores it.
        if (view.getId() == R.id.video_feedback_button) {
            dislikeCard(view, (VideoLiveCard) card);
        } else {
            if (mHelper instanceof VideoCollectionActionHelper) {
                ((VideoCollectionActionHelper) mHelper).launchVine(itemView.getContext(), position);
            } else {
                if (mHelper instanceof BoilingListActionHelper) {
                    ((BoilingListActionHelper) mHelper).launchVine(itemView.getContext(), position);
                }
            }
        }
    }

    /**
     * Lets the parent holder fetch the bound card for exposure reporting; it is null before the
     * first bind.
     */
    @Override
    public Card getCard() {
        return card;
    }
}
