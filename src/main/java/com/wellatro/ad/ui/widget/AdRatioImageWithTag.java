/*
 * Overlays clickable text labels on an ad image, at points given in the bitmap's own pixels and
 * scaled to the size the ImageView is drawn at. setAd stores the card and its tag list, and drops
 * the old label views when the ad id changes or either card is null. addTagsOnImage then reads the
 * bitmap size and derives scale ratios and measure specs from the current view size. It inflates,
 * measures and positions a label for each tag, and adds only those that fit inside the image and
 * have text. Rejected tags are counted so hasAddedTags can tell when the whole list has been
 * handled. With animation on, each label's circle pulses in an endless loop that is stopped on
 * detach and restarted on attach.
 */
package com.wellatro.ad.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.action.AdActionHelper;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.nightmode.widget.YdFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 新媒体原生广告图文,支持显示tag边框, 动态计算出tag位置
 */
public class AdRatioImageWithTag extends YdFrameLayout {

    public YdRatioImageView mImage;
    public LayoutInflater mInflater;

    public List<AdvertisementCard.ImageTagEntity> tags;                //广告tag框信息
    public List<View> mTagViews;
    /**
     * AT_MOST spec bounded by the bitmap's pixel height, not the view's height; every label is
     * measured against it before placement.
     */
    public int heightSpec;
    public int real_height;    //图片的实际高度(像素点)
    public int real_width;     //图片的实取宽度(像素点)
    public double ratio_x;     //imageview绘制宽度与图片像素的比例
    public double ratio_y;     //imageview绘制高度与图片像素的比例
    public int radius;                 //中心点的半径大小
    public int mImageWidth;            //绘制时图片的宽度
    public int mImageHeight;
    /**
     * AT_MOST spec bounded by the bitmap's pixel width, paired with heightSpec when measuring
     * labels.
     */
    public int widthSpec;
    /**
     * Set on every addTagsOnImage call, even when no rebuild follows. It picks the animated or
     * plain label layouts, a non-zero radius, and whether onAttachedToWindow restarts the pulse.
     */
    public boolean mIsAnimTag;

    public AdvertisementCard mAdCard;
    /**
     * Tags rejected in the last addTags pass, whether off-image or without text; reset to 0 at the
     * start of each pass.
     */
    public int invalidTagCount;

    public AdRatioImageWithTag(Context context) {
        super(context);
        init();
    }

    public AdRatioImageWithTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdRatioImageWithTag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        mInflater = LayoutInflater.from(getContext());
        View view = mInflater.inflate(R.layout.ad_ratio_image_with_tag, this, true);
        mImage = (YdRatioImageView) view.findViewById(R.id.large_image);
        mImage.setLengthWidthRatio(1f);

        if (mTagViews == null) {
            mTagViews = new ArrayList<View>();
        } else {
            mTagViews.clear();
        }
    }

    /**
     * A card with the same aid keeps its current labels, so rebinding the same ad does not rebuild
     * them, but the tag list is always replaced.
     */
    public void setAd(AdvertisementCard adCard) {
        if (mAdCard == null || adCard == null || (mAdCard.getAid() != adCard.getAid())) {
            clearOldTags();
        }
        mAdCard = adCard;
        tags = (adCard == null) ? null : adCard.getTags();
    }

    public YdRatioImageView getRatioImage() {
        return mImage;
    }

    /**
     * Must run after the image view has been laid out, because calcCommonParams reads its current
     * width and height.
     */
    public void addTagsOnImage(Bitmap bitmap, boolean isAnimTag) {
        mIsAnimTag = isAnimTag;

        // Returns early when there are no tags or when every tag is already placed or rejected.
        // mIsAnimTag has already been updated at that point.
        if (hasAddedTags()) {
            return;
        }

        // A null bitmap keeps the previous pixel size; if none was ever set, both are 0 and
        // calcCommonParams returns false, so no labels are built.
        calImageWidthHeight(bitmap);
        if (calcCommonParams()) {
            addTags();
        }
    }

    public final void clearOldTags() {
        for (View v : mTagViews) {
            removeView(v);
        }
        mTagViews.clear();
    }

    public final void calImageWidthHeight(Bitmap bitmap) {
        if (bitmap != null) {
            real_width = bitmap.getWidth();
            real_height = bitmap.getHeight();
        }
    }

    /**
     * Returns false, and leaves the ratios unchanged, when either bitmap dimension is 0, which
     * avoids a division by zero. Example: a 540 px wide view over a 1080 px bitmap gives ratio_x
     * 0.5, so a tag at x = 400 lands at 200.
     */
    public final boolean calcCommonParams() {
        mImageWidth = mImage.getWidth();//实际测量图片占了Imageview的宽长度
        mImageHeight = mImage.getHeight();
        if (real_width != 0 && real_height != 0) {
            ratio_x = mImageWidth * 1.0 / real_width;
            ratio_y = mImageHeight * 1.0 / real_height;

            heightSpec = MeasureSpec.makeMeasureSpec(real_height, MeasureSpec.AT_MOST);

            if (mIsAnimTag) {
                // 10 dp is the offset between the label's edge and its anchor point, so the
                // animated circle sits on the tag point; plain labels use 0, so their edge lies on
                // the point itself.
                radius = DensityUtil.dp2px(10.0f);
            } else {
                radius = 0;
            }
            widthSpec = MeasureSpec.makeMeasureSpec(real_width, MeasureSpec.AT_MOST);

            return true;
        }
        return false;
    }

    /**
     * 添加tag标签
     */
    public final void addTags() {
        // Removes labels from any earlier pass so repeated calls do not stack duplicates. The loop
        // below needs tags to be non-null, which hasAddedTags guarantees on the addTagsOnImage
        // path.
        clearOldTags();

        invalidTagCount = 0;
        for (final AdvertisementCard.ImageTagEntity tag : tags) {
            View view = null;
            // A "right" tag calls attachToPic with false, so the label extends rightward from its
            // point. Any other direction, including null, passes true and places the label to the
            // left of the point.
            if ("right".equals(tag.direction)) {
                if (mIsAnimTag) {
                    view = mInflater.inflate(R.layout.ad_tag_right, null);
                } else {
                    view = mInflater.inflate(R.layout.ad_tag_right_ns, null);
                }

                if (view != null) {
                    TextView textView = (TextView) view.findViewById(R.id.txt_adtag_content);
                    String content = tag.content;
                    // A null or empty tag.content is rejected later in attachToPic. Text longer
                    // than 10 characters keeps the first 10 plus "...", so 12 characters become 13.
                    if (content != null && content.length() > 10) {
                        content = content.substring(0, 10) + "...";
                    }
                    textView.setText(content);
                    attachToPic(view, tag, false);
                }

            } else {
                if (mIsAnimTag) {
                    view = mInflater.inflate(R.layout.ad_tag_left, null);
                } else {
                    view = mInflater.inflate(R.layout.ad_tag_left_ns, null);
                }

                if (view != null) {
                    TextView textView = (TextView) view.findViewById(R.id.txt_adtag_content);
                    String content = tag.content;
                    if (content != null && content.length() > 10) {
                        content = content.substring(0, 10) + "...";
                    }
                    textView.setText(content);
                    attachToPic(view, tag, true);
                }

            }

            if (view != null) {
                // The listener is set even on labels that attachToPic rejects, but those are never
                // added to the layout. mAdCard is read when the click happens, so the current card
                // is copied with its type forced to 0 and its click URL swapped for the tag's
                // link.
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdvertisementCard card = new AdvertisementCard();
                        card.copyContent(mAdCard, true);
                        card.viewId = mAdCard.viewId;
                        card.setType(0);
                        card.setClickUrl(tag.linkUrl);
                        // 在tag标注内容点击后, 只跳转相应的落年页, 不需要再进行上报点击
                        AdActionHelper.newInstance(card).openLandingPage(getContext());
                    }
                });
            }

        }

        // Labels are added only after every tag is measured and positioned. Each label's pulse
        // starts right after it is added.
        if (!mTagViews.isEmpty()) {
            for (View view : mTagViews) {
                addView(view);
                if (mIsAnimTag) {
                    playAnim(view);
                }
            }
        }

    }

    /**
     * Loops without end: the circle fades from 1 to 0 over 700 ms. A new set then fades it from 1
     * to 0.5 while scaling it to 2x about its center for 500 ms, with RESTART repeats. When the
     * set ends, the first fade starts again, until clearAnimation is called. It expects the label
     * to contain the circle view and is called only for animated labels.
     */
    public static void playAnim(View view) {
        final View circle = view.findViewById(R.id.view_anim_circle);
        final Animation firstAlphaAnim = new AlphaAnimation(1f, 0f);
        firstAlphaAnim.setRepeatMode(AnimationSet.RESTART);
        firstAlphaAnim.setDuration(700);
        firstAlphaAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                AnimationSet animSet = new AnimationSet(true);
                Animation alphaAnim = new AlphaAnimation(1.0f, 0.5f);
                alphaAnim.setDuration(500);
                animSet.addAnimation(alphaAnim);
                Animation scaleAnim = new ScaleAnimation(
                        1, 2.0f, 1.0f, 2.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                        0.5f);
                scaleAnim.setDuration(500);
                animSet.addAnimation(scaleAnim);
                animSet.setRepeatMode(Animation.RESTART);
                animSet.setRepeatCount(2);
                animSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        circle.startAnimation(firstAlphaAnim);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        LogUtils.i("anim", "repeat");
                    }
                });
                circle.startAnimation(animSet);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        circle.startAnimation(firstAlphaAnim);
    }

    /**
     * Stops the endless pulse on each label's circle, skipping labels without a circle or a
     * running animation.
     */
    @Override
    public void onDetachedFromWindow() {
        if (mTagViews != null && !mTagViews.isEmpty()) {
            for (View view : mTagViews) {
                View circle = view.findViewById(R.id.view_anim_circle);
                if (circle != null && circle.getAnimation() != null) {
                    circle.clearAnimation();
                }
            }
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onAttachedToWindow() {
        // Restarts every current label from the first fade, but only while mIsAnimTag is still
        // true.
        if (mIsAnimTag && mTagViews != null && !mTagViews.isEmpty()) {
            // 重新attach回来之后需要再动画
            for (View view : mTagViews) {
                playAnim(view);
            }
        }
        super.onAttachedToWindow();
    }


    /**
     * tag.x and tag.y are bitmap pixels scaled into view coordinates. A label is kept only if its
     * whole box lies inside mImageWidth by mImageHeight. Example: point (200,150), label 120x40,
     * radius 30; with right true, left = 200-120+30 = 110, and with right false, left = 200-30 =
     * 170; top = 150-20 = 130 in both cases.
     */
    public final void attachToPic(View view, AdvertisementCard.ImageTagEntity tag, boolean right) {

        //测量一下view
        view.measure(widthSpec, heightSpec);
        int width = view.getMeasuredWidth();   //tag内容的宽度
        int height = view.getMeasuredHeight();  //tag内容的高度
        int left = (int) (tag.x * ratio_x);    //中心点x在imageView上的位置
        int top = (int) (tag.y * ratio_y);     //中心点y在imageView上的位置

        boolean attached = true;

        if (right) {
            left = left - width + radius;  //tag 左边框的位置
            top = top - height / 2;     //tag 上边框的位置
            if (left < 0 || top < 0) {
                attached = false;
            }
            if (left + width > mImageWidth) {
                attached = false;
            }
            //中心点加上半个高度不能超出图片
            if (top + height / 2 * 2 > mImageHeight) {
                attached = false;
            }
        } else {
            left = left - radius;  //tag 左边框的位置
            top = top - height / 2; //tag 上边框的位置
            if (left < 0 || top < 0) {
                attached = false;
            }
            if (left + width > mImageWidth) {
                attached = false;
            }
            //中心点加上半个高度不能超出图片
            if (top + height / 2 * 2 > mImageHeight) {
                attached = false;
            }
        }

        // Empty text is checked only after measuring, so a label without text is measured and
        // counted as invalid like an off-image one. It is never added to mTagViews.
        if (!attached || TextUtils.isEmpty(tag.content)) {
            invalidTagCount++;
            LogUtils.i("AdImageTag", "Invalid tag info: x = " + tag.x + ", y = " + tag.y);
            return;
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Margins inside this FrameLayout place the label's top-left corner at the computed point.
        lp.leftMargin = left;
        lp.topMargin = top;
        view.setLayoutParams(lp);
        mTagViews.add(view);
    }

    /**
     * No tags means there is nothing to do, so it returns true. If every tag was rejected,
     * mTagViews stays empty and it returns false, so later calls retry. Example: 3 tags with 2
     * placed and 1 rejected gives 2 + 1 == 3, so it returns true.
     */
    public final boolean hasAddedTags() {
        if (tags == null || tags.isEmpty()) {
            return true;
        }
        if (mTagViews.isEmpty()) {
            return false;
        }
        return mTagViews.size() + invalidTagCount == tags.size();
    }

}
