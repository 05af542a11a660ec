/*
 * Shows a live video card in a large-image layout, with an info strip and an optional bottom row
 * for the first entry of the card's video collection. The constructor wires the info part to the
 * thumbnail and to this holder, and sets up clicks. showItemData fills the bottom row, gives the
 * info part the card, the action helper and the report name, then enters the playing state if
 * VideoManager reports this card's videoUrl as playing. While the holder is attached, the info
 * part's event bus is registered; onDetach unregisters it.
 */
package com.wellatro.news.ui.newslist.cardWidgets.video;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.jalrelia.wellatro.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.VideoLiveCardViewActionHelper;
import com.wellatro.news.ui.widgets.video.VideoInfoPartViewFlow;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.video.VideoManager;

public class VideoLiveWithLargeImageViewHolder extends VideoLiveBaseViewHolder<VideoLiveCard>
        implements FeedUiController.ISupportPaddingAdjustment {

    public final VideoInfoPartViewFlow mInfoPart;

    public YdLinearLayout mBottomItem;
    public YdTextView mBottomTitle;
    public YdTextView mBottomDesc;
    public YdNetworkImageView mBottomImage;

    public VideoLiveWithLargeImageViewHolder(ViewGroup parent) {
        // The layout id passed here is the same one getLayoutResId returns, and each holder gets
        // its own action helper.
        super(parent, R.layout.video_live_large_image_item, VideoLiveCardViewActionHelper.createFrom());
        mInfoPart = findViewById(R.id.videoCardInfoPart);
        // The info part gets the thumbnail and a reference to this holder before any bind, because
        // the info part's bind and showAnimation run later against them.
        mInfoPart.setVideoThumbnail(mVideoImage);
        mInfoPart.setVideoCardView(this);
        mInfoPart.setOnClickListener(v -> onClickTitle());
        mInfoPart.setEnableRecommendWemedia();

        // Stroke width and corner radius are both zeroed, so the large image draws with square,
        // unbordered edges.
        mVideoImage.withStrokeWidth(0);
        mVideoImage.withRadius(0);

        mBottomItem = findViewById(R.id.vc_list_detail_item);
        // The row starts visible; showItemData hides it again when the card has no collection
        // docs.
        mBottomItem.setVisibility(View.VISIBLE);
        // Clicks on the bottom row go through this holder's onClick, so forbidClick is checked
        // before the base click handling.
        mBottomItem.setOnClickListener(this);
        mBottomTitle = findViewById(R.id.more_vd_title);
        mBottomDesc = findViewById(R.id.more_vc_count);
        mBottomImage = findViewById(R.id.more_vc_image);
    }

    @Override
    public void showItemData() {
        mVideoPlayButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.btn_feed_play));
        // The collection icon span is added only when the title is non-empty, so an empty title
        // gets no leading icon.
        if (!TextUtils.isEmpty(mCard.title) && mCard.isVideoCollection()) {
            setVideoTitleImageSpan(R.drawable.icon_corner_video_collection);
        }
        // Only the first collection doc (index 0) is shown in the bottom row; a null or empty list
        // hides the row.
        if (mCard.videoCollectionDocs != null && mCard.videoCollectionDocs.size() > 0) {
            mBottomItem.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mCard.videoCollectionDocs.get(0).getTitle())) {
                mBottomTitle.setText(mCard.videoCollectionDocs.get(0).getTitle());
            }

            if (!TextUtils.isEmpty(mCard.videoCollectionDocs.get(0).getImage())) {
                mBottomImage.withImageSize(3)
                        .withImageUrl(mCard.videoCollectionDocs.get(0).getImage())
                        .withDirectUrl(false).build();
            }

            // The count text is set only for a positive count; for example, 5 gives text
            // containing 5, and 0 leaves the existing text.
            if (mCard.videoCollectionDocs.get(0).getCVcDocIds() > 0) {
                mBottomDesc.setText("共" + mCard.videoCollectionDocs.get(0).getCVcDocIds() + "个视频");
            }

        } else {
            mBottomItem.setVisibility(View.GONE);
        }
        mInfoPart.onBindData(mCard);
        mInfoPart.setVideoLiveCardViewActionHelper(actionHelper);
        mInfoPart.setReportInfo(viewName);

        final String mVideoUrl = mCard.videoUrl;
        // If the player already has this card's URL playing, for example when the view is rebound,
        // the playing state is restored right away.
        if (VideoManager.getInstance().isVideoDocPlaying(mVideoUrl, true)) {
            beginPlaying();
        }
    }

    @Override
    public void onClick(View view) {
        // A forbidden click returns before super.onClick, so the base class does none of its click
        // handling.
        if (forbidClick()) {
            return;
        }
        super.onClick(view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.video_live_large_image_item;
    }

    @Override
    public void beginPlaying() {
        mInfoPart.showAnimation();
        // INVISIBLE rather than GONE keeps the mask's layout space, so the card does not
        // re-measure when playback starts.
        mVideoImageMask.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAttach() {
        // The info part is registered before the base attach runs, and on detach it is
        // unregistered before the base detach.
        if (mInfoPart != null) {
            mInfoPart.registerEventBus();
        }
        super.onAttach();
    }

    @Override
    public void onDetach() {
        if (mInfoPart != null) {
            mInfoPart.unregisterEventBus();
        }
        super.onDetach();
    }

    @Override
    public void adjustCardViewPadding() {

    }
}
