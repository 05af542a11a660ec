/*
 * Discovery card holder for a topic. init, run from the constructor, finds the views, fixes the
 * image to a portrait size derived from the base width and hides the tag. It also registers a
 * one-shot layout listener that sizes the cover to 40% of the image's laid-out height. bindContent
 * then loads the image at that size, shows the subtitle as a hashtag and uses the first sub card's
 * title as the headline.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.media.R;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.nightmode.widget.YdTextView;

/**
 * 话题卡片 view holder
 */
public class TopicCardViewHolder extends DiscoveryCardViewHolder {

    /**
     * 36.1% of the shared base width; for example, a base width of 1000 gives 361.
     */
    public static final int imageWidth = (int) (BaseViewHolder.baseWidth * 0.361f);
    /**
     * A tall portrait ratio of about 16:9; for example, a width of 361 gives (int)(361 * 1.7777) =
     * 641.
     */
    public static final int imageHeight = (int) (imageWidth * 1.7777f);

    public YdRoundedImageView imageView;
    public YdTextView tagView;

    public YdTextView titleView;

    public View coverView;

    public TopicCardViewHolder(View view) {
        super(view);
        init();
    }

    @Override
    public void bindContent() {
        loadImage(imageView, imageWidth, imageHeight);

        // A missing subtitle shows empty text rather than a lone "#"; for example, the subtitle
        // Sport is shown as #Sport.
        String subTitle = CharSequenceUtils.isEmpty(this.itemCard.subTitle) ? "" : ("#" + this.itemCard.subTitle);
        tagView.setText(subTitle);

        String headline;
        // Falls back to an empty headline when there is no first sub card.
        Card subCard = getFirstCard();
        if (subCard != null) {
            headline = subCard.title;
        } else {
            headline = "";
        }
        titleView.setText(headline);
    }

    public final void init() {
        imageView = (YdRoundedImageView) findView(R.id.imageView);

        setItemWidth(imageWidth);

        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.width = imageWidth;
        lp.height = imageHeight;
        imageView.setLayoutParams(lp);

        tagView = (YdTextView) findView(R.id.tag);
        tagView.setVisibility(View.GONE);

        titleView = (YdTextView) findView(R.id.title);

        coverView = findView(R.id.cover);
        // Runs once layout has given the image a real height. The listener passes itself, so
        // adjustHeightAndDetach can unregister it after sizing the cover once.
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        adjustHeightAndDetach(coverView, 0.4, this);
                    }
                });
    }

    public final void adjustHeightAndDetach(View cover, double imageScale,
                                       ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (imageView == null) {
            return;
        }

        ViewGroup.LayoutParams vl = cover.getLayoutParams();
        // For example, an image 641 high with a scale of 0.4 gives a cover (int)256.4 = 256 high.
        vl.height = (int) (imageView.getHeight() * imageScale);
        cover.setLayoutParams(vl);

        // removeOnGlobalLayoutListener exists only from Jelly Bean onward; older versions call the
        // earlier name of the same method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            imageView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        } else {
            imageView.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
        }
    }
}
