/*
 * View holder for VideoLiveCard items showing a live video surface and a cover image inside a
 * card. Binding posts a layout that sizes the container to the parent and loads the first-frame
 * cover. bindMusic then fits the video area to the card's picture size while keeping its aspect
 * ratio. Playback progress hides the cover, and clicks open the detail screen only after the
 * holder leaves the idle state. All sizing is posted to parentView, so it reads the parent's
 * measured size.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.voice.bean.NewsAlbum;
import com.wellatro.player.bean.dto.PlayingMusic;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.news.util.LogUtils;

public class VideoLiveViewHolder2 extends MusicPlayViewHolder {
    public View itemContainer;
    public CardView cardView;
    public SurfaceView surfaceView;
    public YdNetworkImageView coverImage;
    public float aspectRatio;

    public VideoLiveViewHolder2(@NonNull View itemView) {
        super(itemView);
        itemContainer = rootView.findViewById(R.id.item_container);
        cardView = itemContainer.findViewById(R.id.card_view);
        surfaceView = itemContainer.findViewById(R.id.live_video_view);
        coverImage = itemContainer.findViewById(R.id.live_image);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until playState is above STATE_IDLE, which bindCard raises.
                if (playState > MusicPlayViewHolder.STATE_IDLE) {
                    openDetail();
                }
            }
        });
    }


    @Override
    public void bindCard() {
        super.bindCard();
        postLayoutContainer();
        // Only the first entry of a non-null, non-empty first-frame list is used as the cover.
        if (((VideoLiveCard) card).videoFirstFramesUrls != null && !((VideoLiveCard) card).videoFirstFramesUrls.isEmpty()) {
            setCoverImage(((VideoLiveCard) card).videoFirstFramesUrls.get(0).image_id);
        }
        // The bound state is set after the superclass binding finishes.
        playState = MusicPlayViewHolder.STATE_BOUND;
    }

    @Override
    public void bindMusic(NewsAlbum.NewsMusic music) {
        super.bindMusic(music);
        // Arguments go in as height then width, matching updateVideoLayout's parameter order.
        updateVideoLayout(((VideoLiveCard) card).picHeight, ((VideoLiveCard) card).picWidth);
    }

    @Override
    public void attachVideoView() {
        PlayerManager.INSTANCE.setVideoView(itemContainer.findViewById(R.id.live_video_view));
    }

    @Override
    public void openDetail() {
        new VineIntentBuilder(itemView.getContext(), 1).setCard(card).setOriginCard(card).launch(itemView.getContext());
    }

    @Override
    public void onPlayProgress(PlayingMusic playingMusic) {
        super.onPlayProgress(playingMusic);
        // The cover is hidden once the position passes 200.
        if (playingMusic.getPlayerPosition() > 200 && coverImage.getVisibility() == View.VISIBLE) {
            coverImage.setVisibility(View.GONE);
        }
    }

    public final void updateVideoLayout(float videoHeight, float videoWidth) {
        LogUtils.d("audioplay2", "setVideoContent");

        postLayoutContainer();
        // Posted after the container layout, so it runs after it on the view's queue, once parent
        // sizes are known.
        parentView.post(()->layoutVideo(videoWidth, videoHeight));

    }

    private void layoutVideo(float width, float height) {
        int viewWidth = parentView.getWidth();
        int viewHeight = parentView.getHeight();
        // Zero parent width means the parent is not laid out yet, so nothing is resized and
        // nothing retries.
        if (width == 0 || viewWidth == 0) {
            return;
        }
        aspectRatio =  width / height;
        // A wider video fits the width, and a taller one fits the height. Example: 1920x1080
        // (ratio 1.78) in a 1080x1920 parent (ratio 0.5625) gives 1080 wide and 1080/1.78 ≈ 607
        // high.
        if (aspectRatio > ((float) viewWidth) / viewHeight) {
            viewHeight = (int) (viewWidth / aspectRatio);
        } else {
            viewWidth = (int) (viewHeight * aspectRatio);
        }

        ViewGroup.LayoutParams lp = cardView.getLayoutParams();
        lp.width = viewWidth;
        lp.height = viewHeight;
        cardView.setLayoutParams(lp);
        // The surface and cover casts need FrameLayout parents for these views.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
        params.width = viewWidth;
        params.height = viewHeight;
        surfaceView.setLayoutParams(params);

        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) coverImage.getLayoutParams();
        params2.width = viewWidth;
        params2.height = viewHeight;
        coverImage.setLayoutParams(params2);
    }

    public final void postLayoutContainer() {
        parentView.post(()->layoutContainer());
    }

    private void layoutContainer() {
        int viewWidth = parentView.getWidth();
        int viewHeight = parentView.getHeight();
        // An unmeasured parent leaves the container size unchanged.
        if (viewWidth == 0) {
            return;
        }
        ViewGroup.LayoutParams lp = itemContainer.getLayoutParams();
        lp.width = viewWidth;
        lp.height = viewHeight;
        itemContainer.setLayoutParams(lp);
    }

    public final void setCoverImage(String url) {
        // An empty URL hides the cover instead of loading it; a non-empty one shows it.
        if (!url.isEmpty()) {
            coverImage.setImageUrl(url, 7, false);
            coverImage.setVisibility(View.VISIBLE);
        } else {
            coverImage.setVisibility(View.GONE);
        }
    }
}
