/*
 * Child holder with a tall rounded cover and a footer mask over it. The image gets explicit pixel
 * sizes at construction. A one-shot global layout listener then sizes the mask to 40% of the
 * image's measured height. On bind it loads the picture, puts "#" before the parent's subtitle,
 * and shows the first child's title.
 */
package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.viewHolder;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.ubix.ssp.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.thor.util.TextUtils;

public class DiscoveryDtype143ChildViewHolder extends DiscoveryOneThemeOneCardChildViewHolder {

    //宽高
    public static final int IMAGE_WIDTH = (int) (SCREEN_WIDTH * 0.361F);
    /**
     * For a 1080 screen, the width is 389 and the height is 389 × 1.7777 = 691.5, truncated to
     * 691.
     */
    public static final int IMAGE_HEIGHT = (int) (IMAGE_WIDTH * 1.7777F);

    public YdRoundedImageView imageView;//封面
    public YdTextView subtitle;
    public YdTextView title;//标题
    public View mFooterBackground;


    public DiscoveryDtype143ChildViewHolder(View itemView) {
        super(itemView);
        init();
    }

    public final void init() {
        imageView = findView(2131364178);

        setDesiredWidth(IMAGE_WIDTH);
        // Unlike the ratio-based holders, this one sets fixed width and height on the image's own
        // layout params.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = IMAGE_WIDTH;
        params.height = IMAGE_HEIGHT;
        imageView.setLayoutParams(params);

        subtitle = findView(2131366362);
        // The subtitle is hidden here. _onBindData sets its text but never changes its visibility.
        subtitle.setVisibility(View.GONE);
        title = findView(R.id.title);
        mFooterBackground = findView(2131363611);

        // The mask can only be sized after layout has given the image a real height. The listener
        // removes itself on its first call, so the mask is sized once.
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                setMaskBgLayout(mFooterBackground, 0.4, this);
            }
        });
    }

    @Override
    public void _onBindData() {
        showCommonCustomPic(imageView, IMAGE_WIDTH, IMAGE_HEIGHT);

        //副标题带#号显示
        subtitle.setText(TextUtils.isEmpty(mCard.subTitle) ? "" : "#" + mCard.subTitle);

        //第一个子内容的标题
        Card firstChild = getContentListFirstChild();
        // With no first child, the title is cleared rather than left over from an earlier bind.
        String firstChildTitle = firstChild != null ? firstChild.title : "";
        title.setText(firstChildTitle);

    }

    /**
     * 根据图片高度设置蒙层高度
     */
    @SuppressWarnings("deprecation")
    public final void setMaskBgLayout(View mFooterBackground, double radio, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (imageView == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = mFooterBackground.getLayoutParams();
        // The height is the fraction times the measured image height. For example, 0.4 × 691 gives
        // 276.
        layoutParams.height = (int) (radio * imageView.getHeight());
        mFooterBackground.setLayoutParams(layoutParams);

        // The removeOnGlobalLayoutListener call exists only from API 16. Older platforms use the
        // deprecated name, which the suppression covers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            imageView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        } else {
            imageView.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
        }
    }
}
