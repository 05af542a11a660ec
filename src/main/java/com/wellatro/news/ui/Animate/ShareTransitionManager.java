/*
 * Carries an image from one screen into the next as a zoom from thumbnail to full view. Before
 * launching, a put or fake method snapshots a bitmap, its scale type and its on-screen rectangle
 * into a TransElementBean, stores it in mShareMap under a time-based tag and writes the tag into
 * the Intent. The receiving screen hands the tag to doEnterAnimation. That method waits for a
 * pre-draw so sizes are measured, lays an untouchable fake ImageView over the parent, computes
 * scale and offset factors and animates the fake view from the thumbnail rectangle onto the
 * target. Afterwards the fake view is removed after a delay or by the caller, and recycle drops
 * the bean.
 */
package com.wellatro.news.ui.Animate;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.wellatro.news.glide.cache.FileCacheUtil;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.pinch2zoom.YdNetworkSampledScaleView;
import com.wellatro.news.util.DensityUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ShareTransitionManager {

    /**
     * Single shared instance, created lazily in getInstance, so a bean stored before launching can
     * be found by the screen being opened.
     */
    public static ShareTransitionManager sInstance = null;

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test stops two threads that both passed the outer check from creating two instances.
     */
    public static ShareTransitionManager getInstance() {
        if (sInstance == null) {
            synchronized (ShareTransitionManager.class) {
                if (sInstance == null) {
                    sInstance = new ShareTransitionManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Key under which the bean's tag travels to the next screen, in an Intent extra or a Bundle.
     */
    public final String TRANS_TAG = "trans tag";
    /**
     * Shared by every enter animation; a factor of 0.5 gives a gentler slowdown than the default
     * factor of 1.
     */
    public final DecelerateInterpolator interpolator;
    /**
     * Tag of the most recently stored or animated bean; recycle clears it only when the recycled
     * tag matches.
     */
    public String currentTag;
    /**
     * Beans keyed by tag; each entry holds its bitmap until recycle removes it.
     */
    public final Map<String, TransElementBean> mShareMap;
    /**
     * Fake overlay views keyed by bean tag, filled in attachFakeImageView and emptied by either
     * detach method.
     */
    public final Map<String, ImageView> mFakeImageViewMap;
    /**
     * When true, a YdNetworkSampledScaleView target gets a fake view and end frame sized to the
     * bitmap's aspect and centred vertically; when false the target's measured height is used.
     */
    public boolean mbShowInCenter;
    /**
     * Scratch buffer reused by every getLocationOnScreen call, so its contents are valid only
     * right after each call.
     */
    public final int[] screenLocation = new int[2];
    /**
     * Set when an enter animation is scheduled and cleared in its end action; while set, further
     * doEnterAnimation calls return null.
     */
    public boolean isAnimating;

    public ShareTransitionManager() {
        mShareMap = new HashMap<>();
        mFakeImageViewMap = new HashMap<>();
        interpolator = new DecelerateInterpolator(0.5f);
    }

    /**
     * Snapshots the bitmap currently shown by view; returns false without touching the Intent
     * below API 16 or when the view holds no BitmapDrawable.
     */
    public boolean putImageView(Intent intent, ImageView view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return false;
        }
        currentTag = System.currentTimeMillis() + "image";
        TransElementBean transElementBean = new TransElementBean();
        transElementBean.tag = currentTag;
        Bitmap bitmap = getBitmap(view);
        if (bitmap != null) {
            transElementBean.bitmap = bitmap;
        } else {
            return false;
        }
        transElementBean.scaleType = view.getScaleType();

        // thumbnailRect records where the source view sits on screen, the start frame that
        // calculateFactors scales and offsets from.
        view.getLocationOnScreen(screenLocation);
        transElementBean.thumbnailRect.left = screenLocation[0];
        transElementBean.thumbnailRect.top = screenLocation[1];
        transElementBean.thumbnailRect.right = transElementBean.thumbnailRect.left + view.getWidth();
        transElementBean.thumbnailRect.bottom = transElementBean.thumbnailRect.top + view.getHeight();

        // Plain snapshots make the fake view take the target's measured height rather than the
        // bitmap's aspect.
        mbShowInCenter = false;
        mShareMap.put(currentTag, transElementBean);
        intent.putExtra(TRANS_TAG, currentTag);
        return true;
    }

    /**
     * Builds a bean from a caller-supplied bitmap and rectangle instead of a live view, keeping
     * strUrl for a YdNetworkSampledScaleView target; mbShowInCenter is set true, so that kind of
     * target ends centred with the bitmap's aspect.
     */
    public boolean fakeTransitionImage(Intent intent, Bitmap bitmap, String strUrl, ImageView.ScaleType scaleType, int left_onScreen, int top_onScreen, int width, int height) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return false;
        }
        currentTag = System.currentTimeMillis() + "image";
        TransElementBean transElementBean = new TransElementBean();
        transElementBean.tag = currentTag;
        if (bitmap != null) {
            transElementBean.bitmap = bitmap;
            transElementBean.url = strUrl;
        } else {
            return false;
        }
        transElementBean.scaleType = scaleType;

        transElementBean.thumbnailRect.left = left_onScreen;
        transElementBean.thumbnailRect.top = top_onScreen;
        transElementBean.thumbnailRect.right = transElementBean.thumbnailRect.left + width;
        transElementBean.thumbnailRect.bottom = transElementBean.thumbnailRect.top + height;

        mbShowInCenter = true;
        mShareMap.put(currentTag, transElementBean);
        intent.putExtra(TRANS_TAG, currentTag);
        return true;
    }

    /**
     * Prefers a locally cached file for imageUrl: when one exists it is decoded and cropped by
     * getLongImgBitmap, which also sets mbShowInCenter, and shown with CENTER_CROP. Otherwise the
     * view's own bitmap is used with CENTER, and mbShowInCenter keeps whatever value an earlier
     * call left.
     */
    public boolean putImageView(Intent intent, ImageView view, String imageUrl) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return false;
        }
        currentTag = System.currentTimeMillis() + "image";
        TransElementBean transElementBean = new TransElementBean();
        transElementBean.tag = currentTag;
        String localImg = checkLocalFile(imageUrl);
        if (!TextUtils.isEmpty(localImg)) {//加载本地图片，对长图进行裁剪操作
            Bitmap bitmap = getLongImgBitmap(localImg);
            if (bitmap != null) {
                transElementBean.bitmap = bitmap;
                transElementBean.scaleType = ImageView.ScaleType.CENTER_CROP;
            } else {
                return false;
            }
        } else {
            Bitmap bitmap = getBitmap(view);
            if (bitmap != null) {
                Matrix matrix = new Matrix();
                // Small bitmaps are doubled so CENTER shows them larger: on a 1080x1920 screen a
                // 300x200 bitmap is under 360 and 640, so the copy becomes 600x400; one side at or
                // above a third leaves the scale at 1.
                if (bitmap.getWidth() < DensityUtil.getScreenWidth() / 3 &&
                        bitmap.getHeight() < DensityUtil.getScreenHeight() / 3) {
                    matrix.postScale(2, 2);
                }
                Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (createBitmap != null) {
                    transElementBean.bitmap = createBitmap;
                    transElementBean.scaleType = ImageView.ScaleType.CENTER;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        // The url is kept for both sources so a YdNetworkSampledScaleView target can load the full
        // image.
        transElementBean.url = imageUrl;

        view.getLocationOnScreen(screenLocation);
        transElementBean.thumbnailRect.left = screenLocation[0];
        transElementBean.thumbnailRect.top = screenLocation[1];
        transElementBean.thumbnailRect.right = transElementBean.thumbnailRect.left + view.getWidth();
        transElementBean.thumbnailRect.bottom = transElementBean.thumbnailRect.top + view.getHeight();

        mShareMap.put(currentTag, transElementBean);
        intent.putExtra(TRANS_TAG, currentTag);
        return true;
    }

    /**
     * Maps an image reference to the absolute path of a cached file, or null. A value that neither
     * contains the fixed image host prefix nor starts with "http" is treated as a bare name: the
     * prefix is added for the first lookup, and the bare name itself is tried in a second lookup
     * with 6 instead of 0. Full URLs get only the first lookup; url must not be null.
     */
    public final String checkLocalFile(String url) {
        String encodeUrl;
        if (!url.contains("http://img.example/image/") && !url.startsWith("http")) {
            encodeUrl = url;
            url = "http://img.example/image/" + url;
        } else {
            encodeUrl = "";
        }
        File bigImage = FileCacheUtil.getCacheFile(url, 0, null);
        if (bigImage != null && bigImage.exists()) {
            url = bigImage.getAbsolutePath();
        } else if (!TextUtils.isEmpty(encodeUrl)) {
            File oriImage = FileCacheUtil.getCacheFile(encodeUrl, 6, null);
            if (oriImage.exists()) {
                url = oriImage.getAbsolutePath();
            } else {
                url = null;
            }
        } else {
            url = null;
        }
        return url;
    }

    /**
     * Decodes a local file scaled toward the screen area below the status bar, less 6dp of width,
     * and for images taller in proportion than that area crops a top-left piece matching the
     * area's aspect; it also decides mbShowInCenter.
     */
    public final Bitmap getLongImgBitmap(String url) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds-only pass: fills outWidth and outHeight without allocating pixels, so
        // calcInSampleSize can pick a divisor first.
        BitmapFactory.decodeFile(url, options);
        int reqWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(6);
        int reqHeight = DensityUtil.getScreenHeight() - SystemBarUtils.getStatusBarHeight();
        options.inSampleSize = calcInSampleSize(options, reqWidth, reqHeight);
        // These are the unsampled sizes; after the full decode below, outWidth and outHeight hold
        // the sampled bitmap's size, which is what the crop uses.
        int actualWidth = options.outWidth;
        int actualHeight = options.outHeight;
        float rectRatioXY;
        float bitmap_ratioXY;
        rectRatioXY = (float) reqWidth / reqHeight;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(url, options);
        if (bitmap != null) {
            int cut_x, cut_y;
            bitmap_ratioXY = (float) actualWidth / actualHeight;
            // Example with a 1074x1800 area (ratio about 0.597) and a 1000x5000 image: 0.2 is
            // smaller, the width does not exceed the screen and the sample size stays 1, so the
            // crop is 1000 wide and 1675 tall from the top, shown from the top rather than
            // centred.
            if (bitmap_ratioXY < rectRatioXY) {//截取矩形区域
                // Wider than the screen yet shorter than it: keep the full height, with the width
                // limited to the bitmap's own width.
                if (actualWidth > DensityUtil.getScreenWidth() && actualHeight < DensityUtil.getScreenHeight()) {
                    cut_x = Math.min(options.outWidth, (int) (options.outHeight * rectRatioXY));
                    cut_y = options.outHeight;
                    mbShowInCenter = true;
                } else {
                    cut_x = options.outWidth;
                    cut_y = (int) (options.outWidth / rectRatioXY);
                    mbShowInCenter = false;
                }
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, cut_x, cut_y, null, false);
            } else {
                // Images as wide in proportion as the area, or wider, are kept whole and centred;
                // a failed decode returns null, which makes putImageView return false.
                mbShowInCenter = true;
            }
        } else {
            mbShowInCenter = true;
        }
        return bitmap;
    }

    /**
     * Returns the largest power of two that leaves both sampled dimensions at or above the
     * requested ones, or 1 when the image does not exceed them. Example: 3000x4000 against
     * 1000x1800 halves to 1500 and 2000; with 1 both meet the targets so it doubles to 2, then
     * 1000 falls short of 1800, giving 2.
     */
    public final int calcInSampleSize(BitmapFactory.Options options, int reqWidth,
                                 int reqHeight) {

        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Returns null for an empty tag, an unknown tag or a null entry, so callers need only a null
     * check.
     */
    public final TransElementBean getBeanByTag(String tag) {
        if (TextUtils.isEmpty(tag) || !mShareMap.containsKey(tag) || mShareMap.get(tag) == null) {
            return null;
        }
        return mShareMap.get(tag);
    }

    /**
     * Uses the view's root view as the overlay parent and detaches the fake view automatically.
     */
    public String doEnterAnimation(View view, Intent intent, Runnable onStart, Runnable onEnd) {
        return doEnterAnimation(view, null, intent, onStart, onEnd);
    }

    /**
     * Reads the tag from a saved Bundle instead of an Intent; bundle must not be null.
     */
    public String doEnterAnimation(View imageView, Bundle bundle, Runnable onStart, Runnable onEnd) {
        return doEnterAnimation(imageView, null, bundle.getString(TRANS_TAG), onStart, onEnd, false);
    }

    public String doEnterAnimation(View view, ViewGroup viewGroup, Intent intent, Runnable onStart, Runnable onEnd) {
        return doEnterAnimation(view, viewGroup, intent, onStart, onEnd, false);
    }

    /**
     * A null Intent returns null before any state changes.
     */
    public String doEnterAnimation(final View view, final ViewGroup root, Intent intent, final Runnable onStart, final Runnable onEnd, final boolean isDetachManually) {
        if (intent == null) {
            return null;
        }
        String transTag = intent.getStringExtra(TRANS_TAG);
        return doEnterAnimation(view, root, transTag, onStart, onEnd, isDetachManually);
    }

    /**
     * Returns the tag being animated, or null below API 23, when the view or tag is missing, while
     * another enter animation runs, or when no bean is stored for the tag. The pre-draw wait
     * matters because the overlay and the factors read measured sizes and screen positions, which
     * settle only after layout.
     */
    public String doEnterAnimation(final View view, final ViewGroup root, String transTag, final Runnable onStart, final Runnable onEnd, final boolean isDetachManually) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        if (view == null || TextUtils.isEmpty(transTag) || isAnimating) {
            return null;
        }
        final TransElementBean bean = getBeanByTag(transTag);
        if (bean == null) {
            return null;
        }

        this.isAnimating = true;
        currentTag = bean.tag;
        // The target gets the bean's content now so it is already filled when the end action makes
        // it visible again; other view types are left as they are.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bean.bitmap);
        } else if (view instanceof YdNetworkSampledScaleView) {
            ((YdNetworkSampledScaleView) view).setImageUrl(bean.url);
        }
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing itself first keeps the overlay from being attached again on later
                // frames.
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                ViewGroup parent = root;
                if (parent == null) {
                    parent = (ViewGroup) view.getRootView();
                }
                // Order matters: attachFakeImageView fills fakeViewRect, which calculateFactors
                // needs for its deltas and scales.
                ImageView fakeView = attachFakeImageView(bean, view, parent);
                calculateFactors(bean, view);
                runEnterAnimation(bean, view, fakeView, onStart, onEnd, isDetachManually);
                return true;
            }
        });
        return currentTag;
    }

    /**
     * 释放内存
     */
    public void recycle(String currentTag) {
        // Drops the bean for a tag; empty or unknown tags do nothing, and the fake view map is
        // left alone, so detaching stays separate.
        if (!TextUtils.isEmpty(currentTag) && mShareMap.containsKey(currentTag)) {
            mShareMap.remove(currentTag);
            if (currentTag.equals(this.currentTag)) {
                this.currentTag = null;
            }
        }
    }


    /**
     * 设置覆盖的假的ImageView，完成了强制不可点击的设定
     */
    @SuppressLint("ClickableViewAccessibility")
    public final ImageView attachFakeImageView(TransElementBean bean, View targetView, ViewGroup parent) {
        // The fake view copies the bean's scale type so the bitmap is framed as in the stored
        // snapshot.
        final ImageView fakeView = new ImageView(parent.getContext());
        fakeView.setScaleType(bean.scaleType);

        // addView gives no position, so the fake view sits at the parent's top-left; fakeViewRect
        // records that corner on screen with the target's measured size.
        parent.getLocationOnScreen(screenLocation);
        int height = targetView.getMeasuredHeight();
        int width = targetView.getMeasuredWidth();
        bean.fakeViewRect.left = screenLocation[0];
        bean.fakeViewRect.top = screenLocation[1];
        if (targetView instanceof YdNetworkSampledScaleView) {
            if (mbShowInCenter) {
                // Centred case: the height follows the bitmap's aspect at the target's width, e.g.
                // a 540x600 bitmap on a 1080-wide target gives 1200.
                int real_height = (int) (width * (float) bean.bitmap.getHeight() / bean.bitmap.getWidth());
                bean.fakeViewRect.right = bean.fakeViewRect.left + width;
                bean.fakeViewRect.bottom = bean.fakeViewRect.top + real_height;
            } else {
                bean.fakeViewRect.right = bean.fakeViewRect.left + width;
                bean.fakeViewRect.bottom = bean.fakeViewRect.top + height;
            }
        } else {
            bean.fakeViewRect.right = bean.fakeViewRect.left + width;
            bean.fakeViewRect.bottom = bean.fakeViewRect.top + height;
        }
        parent.addView(fakeView, bean.fakeViewRect.width(), bean.fakeViewRect.height());
        // Consuming every touch keeps taps from reaching views beneath while the overlay is on
        // screen.
        fakeView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;//强制不可点击
            }
        });
        fakeView.setImageBitmap(bean.bitmap);
        // Registered by tag so a detach method can find it later; a second attach for the same tag
        // replaces the entry.
        mFakeImageViewMap.put(bean.tag, fakeView);
        return fakeView;
    }

    /**
     * Removes the overlay 100 ms later, posted on its parent; does nothing when no overlay is
     * registered for the tag or it has no parent.
     */
    public final void detachFakeViewAutomatically(final String tag) {
        final ImageView fakeImage = mFakeImageViewMap.get(tag);
        if (fakeImage == null || fakeImage.getParent() == null) {
            return;
        }
        ((View) fakeImage.getParent()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ViewManager) (fakeImage.getParent())).removeView(fakeImage);
                mFakeImageViewMap.remove(tag);
            }
        }, 100L);
    }

    /**
     * For callers that passed isDetachManually true: removes the overlay at once and forgets it.
     */
    public void detachFakeViewManually(String tag) {
        ImageView fakeImage = mFakeImageViewMap.get(tag);
        if (fakeImage != null && fakeImage.getParent() != null) {
            ((ViewManager) (fakeImage.getParent())).removeView(fakeImage);
            mFakeImageViewMap.remove(tag);
        }
    }

    /**
     * With a null bean only onEnd runs; otherwise the fake view starts at the thumbnail frame and
     * animates onto the target frame for calculateDuration's time.
     */
    public final void runEnterAnimation(final TransElementBean bean, final View targetView, final View fakeView, final Runnable onStart, final Runnable onEnd, final boolean isDetachManually) {
        if (bean == null) {
            if (onEnd != null) {
                onEnd.run();
            }
            return;
        }
        // Pivot at the top-left corner, so scale and translation together place that corner
        // exactly; around the default centre pivot, scaling would also shift the corner.
        fakeView.setPivotX(0f);
        fakeView.setPivotY(0f);
        fakeView.setScaleX(bean.mWidthStartScale);
        fakeView.setScaleY(bean.mHeightStartScale);
        fakeView.setTranslationX(bean.mLeftStartDelta);
        fakeView.setTranslationY(bean.mTopStartDelta);

        fakeView.animate()
                .setDuration(calculateDuration(bean))
                .scaleX(bean.mWidthEndScale)
                .scaleY(bean.mHeightEndScale)
                .translationX(bean.mLeftEndDelta)
                .translationY(bean.mTopEndDelta)
                .setInterpolator(interpolator)
                .withStartAction(new Runnable() {
                    @Override
                    public void run() {
                        // onStart runs before the target is hidden; from then on only the overlay
                        // shows the image.
                        if (onStart != null) {
                            onStart.run();
                        }
                        targetView.setVisibility(View.INVISIBLE);
                    }
                }).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Clears the busy flag, shows the real target under the overlay, then removes the
                // overlay unless the caller does it.
                isAnimating = false;
                targetView.setVisibility(View.VISIBLE);
                if (onEnd != null) {
                    onEnd.run();
                }
                if (!isDetachManually) {
                    detachFakeViewAutomatically(bean.tag);
                }
            }
        });
    }

    /**
     * Start factors map fakeViewRect onto thumbnailRect; end factors map it onto the target's
     * screen frame. Example: a thumbnail at (100,400) sized 200x150 and a fake view at (0,0) sized
     * 1080x1920 give start deltas 100 and 400 and scales of about 0.185 and 0.078.
     */
    public final void calculateFactors(TransElementBean bean, View targetView) {
        if (bean == null) {
            return;
        }
        bean.mLeftStartDelta = bean.thumbnailRect.left - bean.fakeViewRect.left;
        bean.mTopStartDelta = bean.thumbnailRect.top - bean.fakeViewRect.top;

        bean.mWidthStartScale = (float) bean.thumbnailRect.width() / bean.fakeViewRect.width();
        bean.mHeightStartScale = (float) bean.thumbnailRect.height() / bean.fakeViewRect.height();

        targetView.getLocationOnScreen(screenLocation);
        bean.mLeftEndDelta = screenLocation[0] - bean.fakeViewRect.left;
        int real_width = targetView.getMeasuredWidth();
        int real_height = targetView.getMeasuredHeight();

        // Targets of any other type leave the end factors unchanged.
        if (targetView instanceof ImageView) {
            bean.mTopEndDelta = screenLocation[1] - bean.fakeViewRect.top;
            bean.mWidthEndScale = (float) real_width / bean.fakeViewRect.width();
            bean.mHeightEndScale = (float) real_height / bean.fakeViewRect.height();
        } else if (targetView instanceof YdNetworkSampledScaleView) {
            if (mbShowInCenter) {
                // Centred case: the end frame is as wide as the target with the bitmap's aspect
                // and moved down by half the spare height; a 1080x1920 target and a 540x600 bitmap
                // give 1200 tall and 360 down.
                int end_height = (int) (real_width * (float) bean.bitmap.getHeight() / bean.bitmap.getWidth());
                int delta_h = (real_height - end_height) / 2;
                bean.mTopEndDelta = (screenLocation[1] + delta_h) - bean.fakeViewRect.top;
                bean.mWidthEndScale = (float) real_width / bean.fakeViewRect.width();
                bean.mHeightEndScale = (float) end_height / bean.fakeViewRect.height();
            } else {
                bean.mTopEndDelta = screenLocation[1] - bean.fakeViewRect.top;
                bean.mWidthEndScale = (float) real_width / bean.fakeViewRect.width();
                bean.mHeightEndScale = (float) real_height / bean.fakeViewRect.height();
            }
        }
    }

    /**
     * Every enter animation runs 150 ms; the bean is not consulted.
     */
    public final long calculateDuration(TransElementBean bean) {
        int duration = 150;

        return duration;
    }

    /**
     * Returns the bitmap only when the view shows a BitmapDrawable; other drawables, an empty view
     * or a null view give null.
     */
    public final Bitmap getBitmap(ImageView view) {
        if (view == null || view.getDrawable() == null || !(view.getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Per-transition state: the snapshot and its source frame, set before launch, and the
     * fake-view frame with its scale and offset factors, filled in during the enter animation.
     */
    public class TransElementBean {
        // 进入动画用 自己属性
        public int mLeftStartDelta;
        public int mTopStartDelta;
        public float mWidthStartScale;
        public float mHeightStartScale;
        // 进入动画用，targetView属性
        public int mLeftEndDelta;
        public int mTopEndDelta;
        public float mWidthEndScale;
        public float mHeightEndScale;

        public String tag;
        public ImageView.ScaleType scaleType;
        public Bitmap bitmap;
        public String url;
        /**
         * Screen rectangle of the source view, the animation's start frame.
         */
        public Rect thumbnailRect = new Rect();
        /**
         * Screen rectangle of the fake view as placed in its parent.
         */
        public Rect fakeViewRect = new Rect();
    }

}
