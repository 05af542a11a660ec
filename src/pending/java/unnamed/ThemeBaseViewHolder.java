/*
 * Base holder for theme list items. It measures the screen in its constructor, binds an item with
 * its position and click helper, and loads gif or static images into a YdGifView. Clicks on the
 * root view go to the bound CardActionHelper according to its concrete type, so bind must run
 * before the first click.
 */
package unnamed;

import com.wellatro.news.util.LogUtils;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdGifView;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newthememode.ThemeItemData;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.util.DensityUtil;

public abstract class ThemeBaseViewHolder extends BaseViewHolder2 implements View.OnClickListener {
    public static final int defaultWidth;

    public int minSize;
    public int maxSize;
    public YdGifView gifView;
    public ThemeItemData themeItem;
    public CardActionHelper clickDelegate;
    public ViewGroup container;
    public int position;

    public ThemeBaseViewHolder(View itemView) {
        super(itemView);

        // minSize and maxSize are the short and long screen sides, so they do not depend on
        // orientation. For example, a 1080x2340 screen gives 1080 and 2340 either way round.
        minSize  = Math.min(DensityUtil.getScreenHeight(), DensityUtil.getScreenWidth());
        maxSize = Math.max(DensityUtil.getScreenHeight(), DensityUtil.getScreenWidth());
        // Logs an event each time a holder is constructed while the width is not smaller than the
        // height.
        if(DensityUtil.getScreenWidth() >= DensityUtil.getScreenHeight()) {
            ReportProxy.logEvent(itemView.getContext(), "getWithError");
        }

        container = itemView.findViewById(R.id.content_view);
        gifView = itemView.findViewById(R.id.gif_view);
    }

    /**
     * Sets the click listener on every bind, so a recycled holder reports its latest item and
     * position.
     */
    public void bind(ThemeItemData item, int position, CardActionHelper clickDelegate) {
        this.clickDelegate = clickDelegate;
        this.themeItem = item;
        this.position = position;
        rootView.setOnClickListener(this);
    }

    public void loadGif(YdGifView gifView, String imgUrl, int width, int height) {
        LogUtils.d("ThemeBaseViewHolder", "imgUrl=" + imgUrl + "width=" + width + "hieght=" + height, true);
        // The gif is built centre-cropped to the given size, without looping or autoplay.
        gifView.withImageUrl(imgUrl).withFadeIn(false).withScaleType(ImageView.ScaleType.CENTER_CROP).withImageSize(width, height).withLoop(false).withAutoPlay(false).build();
        YdNetworkImageView imageView = gifView.getGifThumb();
        // Static images are shown through the thumbnail instead of the gif view.
        if (StringUtils2.isStaticImage(imgUrl) && imageView != null) {
            imageView.setCustomizedImageSize(width, height);
            imageView.setImageUrl(imgUrl, 5, false);
            imageView.setVisibility(View.VISIBLE);
            // Hides the gif layer so that only the thumbnail shows. A non-static URL, or a missing
            // thumbnail, leaves the views as the builder set them.
            if (gifView.getGifImage() != null) {
                gifView.getGifImage().setVisibility(View.GONE);
            }
        }

    }

    /**
     * Only cards of type video or video_live get VISIBLE. Other types get INVISIBLE, which keeps
     * their layout space. A null card or widget changes nothing.
     */
    public void updateVisibility(Card card, View widget) {
        if (card != null && widget != null) {
            if (!"video_live".equals(card.cType) && !"video".equals(card.cType)) {
                widget.setVisibility(View.INVISIBLE);
            } else {
                widget.setVisibility(View.VISIBLE);
            }

        }
    }

    static {
        // Computed once at class load, so DensityUtil must already be initialised by then.
        defaultWidth = DensityUtil.getScreenWidth();
    }

    @Override
    public void onClick(View v) {
        // Only two helper types are handled. The special-topic presenter also receives the
        // thumbnail view, the position and the fixed code 2502. Any other helper, or null, ignores
        // the click.
        if(this.clickDelegate instanceof ThemeSpecialTopicPresenter){
            ((ThemeSpecialTopicPresenter) this.clickDelegate).onCardClick(rootView.getContext(),
                    themeItem.card, gifView.getGifThumb(), this.position, 2502);
        }else if(this.clickDelegate instanceof ThemeCardClickHandler){
            ((ThemeCardClickHandler) this.clickDelegate).onCardClicked(rootView.getContext(),
                    themeItem.card);
        }
    }
}
