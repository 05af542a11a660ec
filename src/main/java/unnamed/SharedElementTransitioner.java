/*
 * Animates an image from its place on a source screen to a view on the target screen, using a
 * temporary overlay ImageView. A prepare method stores the bitmap and on-screen start rectangle in
 * a TransitionInfo keyed by a time-based tag, and puts the tag into the intent. The target later
 * passes that tag, taken from the intent or a bundle, to a start method. Once the target is laid
 * out, a pre-draw callback adds the overlay, computes start and end scale and translation, and
 * animates the overlay while the target stays hidden. The singleton's maps, isTransitioning and
 * isScaledImage carry state between the prepare and start calls.
 */
package unnamed;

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

import com.wellatro.news.ui.pinch2zoom.YdNetworkSampledScaleView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import com.wellatro.news.util.DensityUtil;

/**
 * Shared element (hero) transition between screens.
 * 1. Call prepareTransitionFromImage / prepareTransitionFromView / prepareTransitionFromBitmap before
 * starting the target screen; the transition tag is stored in the intent under "trans tag".
 * 2. The target Fragment / Activity starts the transition with that tag.
 */
public class SharedElementTransitioner {
    /**
     * Key of the intent extra or bundle entry that carries the tag from a prepare method to a
     * start method.
     */
    public final String TRANSITION_TAG = "trans tag";
    /**
     * Shared instance, created on the first getInstance call.
     */
    public static SharedElementTransitioner instance;
    /**
     * Prepared transitions by tag. Only cancelTransition removes entries; overlay removal does not
     * touch this map.
     */
    public final Map<String, TransitionInfo> transitionInfos = new HashMap<>();
    /**
     * Overlay views by tag. createOverlayImage adds them; removeOverlay or removeDelayed takes
     * them out.
     */
    public final Map<String, ImageView> sharedImageViews = new HashMap<>();
    /**
     * Scratch buffer reused by every getLocationOnScreen call here, so its values are valid only
     * until the next call.
     */
    public final int[] screenLocation = new int[2];
    /**
     * A factor below the default 1.0 gives a milder slow-down toward the end.
     */
    public final DecelerateInterpolator interpolator = new DecelerateInterpolator(0.5f);
    public String currentTransitionTag;
    /**
     * Set when a start call is accepted and cleared in the animation's end action. While it is
     * true, further start calls return null.
     */
    public boolean isTransitioning;
    /**
     * Set by prepareTransitionFromBitmap, prepareTransitionFromView and decodeScaledBitmap. When
     * it is true and the target is a YdNetworkSampledScaleView, the end height comes from the
     * bitmap's aspect ratio rather than from the view's height.
     */
    public boolean isScaledImage;

    public SharedElementTransitioner() {
    }

    /**
     * Returns the shared instance, creating it at most once under the class lock.
     */
    public static SharedElementTransitioner getInstance() {
        if (instance == null) {
            synchronized (SharedElementTransitioner.class) {
                if (instance == null) {
                    instance = new SharedElementTransitioner();
                }
            }
        }
        return instance;
    }

    /**
     * Sizes the overlay to the end rectangle, whose top-left is the parent's screen origin, and
     * adds it at that origin. Later scale and translation map it onto the start and target
     * positions. The touch listener consumes every touch, so views beneath get none while the
     * overlay is present.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final ImageView createOverlayImage(final TransitionInfo info, final View targetView, ViewGroup parent) {
        final ImageView shared = new ImageView(parent.getContext());
        shared.setScaleType(info.scaleType);
        parent.getLocationOnScreen(screenLocation);
        int srcHeight = targetView.getMeasuredHeight();
        int srcWidth = targetView.getMeasuredWidth();
        info.endBounds.left = screenLocation[0];
        info.endBounds.top = screenLocation[1];
        if (targetView instanceof YdNetworkSampledScaleView) {
            if (isScaledImage) {
                // The width follows the view and the height follows the bitmap's aspect ratio.
                // Example: a view 1080 wide and a 540x720 bitmap give 1080*720/540 = 1440 tall.
                int bitmapHeight = (int) ((float) srcWidth * info.bitmap.getHeight() / info.bitmap.getWidth());
                info.endBounds.right = info.endBounds.left + srcWidth;
                info.endBounds.bottom = info.endBounds.top + bitmapHeight;
            } else {
                info.endBounds.right = screenLocation[0] + srcWidth;
                info.endBounds.bottom = screenLocation[1] + srcHeight;
            }
        } else {
            info.endBounds.right = screenLocation[0] + srcWidth;
            info.endBounds.bottom = screenLocation[1] + srcHeight;
        }
        // endBounds sets only the size here; the position is the parent's top-left, matching
        // endBounds.left and top.
        parent.addView(shared, info.endBounds.width(), info.endBounds.height());
        shared.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        shared.setImageBitmap(info.bitmap);
        sharedImageViews.put(info.transitionTag, shared);
        return shared;
    }

    /**
     * Doubles the sample size while both halved dimensions, divided by it, still reach the
     * request. Example: a 4000x3000 source with a 1000x1000 request gives halves of 2000x1500.
     * Sample 1 passes (2000, 1500), so it becomes 2. Sample 2 gives 1000 and 750, which stops the
     * loop, so 2 is returned.
     */
    public final int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int srcWidth = options.outWidth;
        final int srcHeight = options.outHeight;
        int inSampleSize = 1;
        if (srcWidth > reqWidth || srcHeight > reqHeight) {
            final int halfWidth = srcWidth / 2;
            final int halfHeight = srcHeight / 2;
            while ((halfWidth / inSampleSize) >= reqWidth && (halfHeight / inSampleSize) >= reqHeight) {
                inSampleSize <<= 1;
            }
        }
        return inSampleSize;
    }

    /**
     * Needs endBounds filled by createOverlayImage first, because every scale divides by its width
     * and height.
     */
    public final void computeStartBounds(TransitionInfo info, View targetView) {
        if (info == null) {
            return;
        }

        // The start values map endBounds onto the source rectangle. Example: a source 200x100 at
        // (40,300) and an end of 1080x1920 at (0,0) give a translation of (40,300) and a scale of
        // about (0.185,0.052).
        info.startTranslationX = info.startBounds.left - info.endBounds.left;
        info.startTranslationY = info.startBounds.top - info.endBounds.top;
        info.startScaleX = info.startBounds.width() * 1.0f / info.endBounds.width();
        info.startScaleY = info.startBounds.height() * 1.0f / info.endBounds.height();
        targetView.getLocationOnScreen(screenLocation);


        // The end values map endBounds onto the target's on-screen rectangle. For a target of any
        // other type, the Y translation and both end scales keep their zero defaults.
        info.endTranslationX = screenLocation[0] - info.endBounds.left;
        int srcWidth = targetView.getMeasuredWidth();
        int srcHeight = targetView.getMeasuredHeight();
        if (targetView instanceof ImageView) {
            info.endTranslationY = screenLocation[1] - info.endBounds.top;
            info.endScaleX = srcWidth * 1.0f / info.endBounds.width();
            info.endScaleY = srcHeight * 1.0f / info.endBounds.height();
        } else if (targetView instanceof YdNetworkSampledScaleView) {
            if (isScaledImage) {
                int bitmapHeight = (int) (info.bitmap.getHeight() * (float) srcWidth / info.bitmap.getWidth());
                // Centres the bitmap vertically in the view. Example: a view 1920 tall showing a
                // bitmap 1440 tall gives a top offset of (1920-1440)/2 = 240.
                int top = screenLocation[1] + ((srcHeight - bitmapHeight) / 2);
                info.endTranslationY = top - info.endBounds.top;
                info.endScaleX = srcWidth * 1.0f / info.endBounds.width();
                info.endScaleY = bitmapHeight * 1.0f / info.endBounds.height();
            } else {
                info.endTranslationY = screenLocation[1] - info.endBounds.top;
                info.endScaleX = srcWidth * 1.0f / info.endBounds.width();
                info.endScaleY = srcHeight * 1.0f / info.endBounds.height();
            }
        }
    }

    /**
     * Returns the absolute path of a cached copy of the image, or null if no cached file exists.
     */
    public final String getCachedImagePath(String imageUrl) {
        String localUrl = "";
        // A name is treated as relative only when it neither starts with http nor contains the
        // image host prefix. Such a name is first looked up with that prefix added.
        if (!imageUrl.contains("http://i3.cdn.example/image/") && !imageUrl.startsWith("http")) {
            localUrl = imageUrl;
            imageUrl = "http://i3.cdn.example/image/" + imageUrl;
        }
        // If the prefixed entry is missing, a relative name is tried again as given, under a
        // different cache type.
        File source = ImageCacheUtil.getCacheFile(imageUrl, 0, null);
        if (source != null && source.exists()) {
            return source.getAbsolutePath();
        }

        if ((!TextUtils.isEmpty(localUrl))) {
            source = ImageCacheUtil.getCacheFile(localUrl, 6, null);
            if (source.exists()) {
                return source.getAbsolutePath();
            }
        }
        return null;
    }

    /**
     * Removal runs 100 ms later on the overlay's parent, after the end action has made the target
     * visible again.
     */
    public final void removeDelayed(final String key) {
        final ImageView imageView = sharedImageViews.get(key);
        if (imageView != null && imageView.getParent() != null) {
            ((View) imageView.getParent()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((ViewManager) imageView.getParent()).removeView(imageView);
                    sharedImageViews.remove(key);
                }
            }, 100);
        }
    }

    /**
     * Removes the overlay at once. runTransition leaves the overlay in place when hasOverlay is
     * true, so a call like this drops it.
     */
    public void removeOverlay(String key) {
        ImageView imageView = sharedImageViews.get(key);
        if (imageView != null && imageView.getParent() != null) {
            ((ViewManager) imageView.getParent()).removeView(imageView);
            sharedImageViews.remove(key);
        }
    }

    /**
     * No parent is passed, so the overlay goes into the target's root view. hasOverlay is false,
     * so the overlay is removed after the animation.
     */
    public String startEnterTransition(View view, Intent intent, Runnable startAction, Runnable endAction) {
        return startEnterTransitionWithGroup(view, null, intent, startAction, endAction);
    }

    /**
     * Same as startEnterTransition, but reads the tag from a bundle.
     */
    public String startEnterTransitionFromBundle(View view, Bundle bundle, Runnable startAction, Runnable endAction) {
        return startEnterTransitionFromTag(view, null, bundle.getString(TRANSITION_TAG), startAction, endAction, false);
    }

    public String startEnterTransitionWithGroup(View view, ViewGroup viewGroup, Intent intent, Runnable startAction, Runnable endAction) {
        return startEnterTransitionInternal(view, viewGroup, intent, startAction, endAction, false);
    }

    /**
     * A null intent returns null and starts nothing.
     */
    public String startEnterTransitionInternal(View view, ViewGroup viewGroup, Intent intent, Runnable startAction, Runnable endAction, boolean hasOverlay) {
        if (intent == null) {
            return null;
        }
        return startEnterTransitionFromTag(view, viewGroup, intent.getStringExtra(TRANSITION_TAG), startAction, endAction, hasOverlay);
    }

    /**
     * Returns the tag when a transition is scheduled. Returns null below API 23, for a null target
     * or empty tag, while another transition runs, or when no info is stored. The target gets the
     * bitmap, or the image URL for a YdNetworkSampledScaleView, at once; the animation waits for
     * pre-draw so sizes and screen positions are measured.
     */
    public String startEnterTransitionFromTag(final View targetView, final ViewGroup parent, final String transitionTag, final Runnable startAction,
                                              final Runnable endAction, final boolean hasOverlay) {
        // Below API 23 nothing starts, even though the prepare methods store info from API 16 up.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }

        if (targetView != null && !TextUtils.isEmpty(transitionTag) && !isTransitioning) {
            final TransitionInfo info = getTransitionInfo(transitionTag);
            if (info == null) {
                return null;
            }
            isTransitioning = true;
            currentTransitionTag = info.transitionTag;
            if (targetView instanceof ImageView) {
                ((ImageView) targetView).setImageBitmap(info.bitmap);
            } else if (targetView instanceof YdNetworkSampledScaleView) {
                ((YdNetworkSampledScaleView) targetView).setImageUrl(info.imageUrl);
            }
            targetView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener is removed first so the overlay is built only once. Returning
                    // true lets this frame draw.
                    targetView.getViewTreeObserver().removeOnPreDrawListener(this);
                    ViewGroup rootView;
                    if (parent == null) {
                        rootView = (ViewGroup) targetView.getRootView();
                    } else {
                        rootView = parent;
                    }
                    // Order matters: createOverlayImage fills endBounds, which computeStartBounds
                    // divides by.
                    ImageView overlay = createOverlayImage(info, targetView, rootView);
                    computeStartBounds(info, targetView);
                    runTransition(info, targetView, overlay, startAction, endAction, hasOverlay);
                    return true;
                }
            });
            return currentTransitionTag;
        }
        return null;
    }

    /**
     * Takes the start rectangle as x, y, width and height instead of reading it from a view, and
     * marks the image as scaled.
     */
    public boolean prepareTransitionFromBitmap(Intent intent, Bitmap bitmap, String imageUrl, ImageView.ScaleType scaleType, int x, int y, int width, int height) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return false;
        }
        // The tag is the time in milliseconds plus a suffix. Two prepares in the same millisecond
        // share a tag, and the later one overwrites the map entry.
        currentTransitionTag = System.currentTimeMillis() + "image";
        TransitionInfo shareData = new TransitionInfo();
        shareData.transitionTag = currentTransitionTag;
        shareData.bitmap = bitmap;
        shareData.imageUrl = imageUrl;
        if (bitmap == null) {
            return false;
        }
        shareData.scaleType = scaleType;
        shareData.startBounds.left = x;
        shareData.startBounds.top = y;
        shareData.startBounds.right = x + width;
        shareData.startBounds.bottom = y + height;
        isScaledImage = true;
        transitionInfos.put(shareData.transitionTag, shareData);
        intent.putExtra(TRANSITION_TAG, currentTransitionTag);
        return true;
    }

    /**
     * Returns null for an empty tag, an unknown tag or a null stored value.
     */
    public final TransitionInfo getTransitionInfo(String transitionTag) {
        if (TextUtils.isEmpty(transitionTag) || !transitionInfos.containsKey(transitionTag)) {
            return null;
        }
        if (transitionInfos.get(transitionTag) == null) {
            return null;
        }
        return transitionInfos.get(transitionTag);
    }

    /**
     * Only BitmapDrawable content yields a bitmap. Any other drawable returns null, which makes
     * the prepare methods return false.
     */
    public final Bitmap getBitmapFromView(ImageView imageView) {
        if (imageView == null || imageView.getDrawable() == null) {
            return null;
        }
        if (!(imageView.getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        return ((BitmapDrawable) imageView.getDrawable()).getBitmap();
    }


    /**
     * A bounds-only pass chooses inSampleSize for screen width minus 6dp by screen height minus
     * the status bar, then a second pass decodes. An image narrower than that ratio is cropped
     * from its top-left corner.
     */
    public final Bitmap decodeScaledBitmap(String filePath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        opts.inSampleSize = calculateInSampleSize(opts, (DensityUtil.getScreenWidth() - DensityUtil.dp2px(6)), (DensityUtil.getScreenHeight() - StatusBarUtil.getStatusBarHeight()));
        int outWidth = opts.outWidth;
        int outHeight = opts.outHeight;
        float newWidth = 0;
        float newHeight = 0;
        int width = 0;
        int height = 0;
        float newRatio = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(6)) * 1.0f / (DensityUtil.getScreenHeight() - StatusBarUtil.getStatusBarHeight());
        opts.inJustDecodeBounds = false;
        Bitmap origin = BitmapFactory.decodeFile(filePath, opts);
        if (origin != null && (outWidth * 1.0f / outHeight) < newRatio) {
            if (outWidth > DensityUtil.getScreenWidth() && outHeight < DensityUtil.getScreenHeight()) {
                height = opts.outHeight;
                isScaledImage = true;
                newWidth = (int) (newRatio * height);
                newHeight = height;
            } else {
                // Example: a target ratio of 0.5 and a 900x2700 image no wider than the screen,
                // sampled at 1, keep the top 900x1800 and clear isScaledImage.
                width = opts.outWidth;
                isScaledImage = false;
                newWidth = width;
                newHeight = (int) (width / newRatio);
            }
            return Bitmap.createBitmap(origin, 0, 0, (int) newWidth, (int) newHeight, null, false);
        } else {
            // A null decode, or an image at least as wide as the target ratio, is returned
            // unchanged with isScaledImage set.
            isScaledImage = true;
            return origin;
        }
    }

    /**
     * Uses the view's current bitmap and its on-screen rectangle. Clearing isScaledImage makes the
     * end bounds use the target's measured height. No imageUrl is stored.
     */
    public boolean prepareTransitionFromView(Intent intent, ImageView imageView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return false;
        }
        currentTransitionTag = System.currentTimeMillis() + "image";
        TransitionInfo transitionInfo = new TransitionInfo();
        transitionInfo.transitionTag = currentTransitionTag;
        transitionInfo.bitmap = getBitmapFromView(imageView);
        if (transitionInfo.bitmap == null) {
            return false;
        }
        transitionInfo.scaleType = imageView.getScaleType();
        imageView.getLocationOnScreen(screenLocation);
        transitionInfo.startBounds.left = screenLocation[0];
        transitionInfo.startBounds.top = screenLocation[1];
        transitionInfo.startBounds.right = screenLocation[0] + imageView.getWidth();
        transitionInfo.startBounds.bottom = screenLocation[1] + imageView.getHeight();
        isScaledImage = false;
        transitionInfos.put(currentTransitionTag, transitionInfo);
        intent.putExtra(TRANSITION_TAG, currentTransitionTag);
        return true;
    }

    /**
     * Prefers the cached file, decoded to the screen ratio and shown CENTER_CROP. Otherwise it
     * copies the view's bitmap and shows it CENTER. isScaledImage changes only on the cached-file
     * path, through decodeScaledBitmap.
     */
    public boolean prepareTransitionFromImage(Intent intent, ImageView imageView, String imageUrl) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return false;
        }
        currentTransitionTag = System.currentTimeMillis() + "image";
        TransitionInfo transitionInfo = new TransitionInfo();
        transitionInfo.transitionTag = currentTransitionTag;
        String imagePath = getCachedImagePath(imageUrl);
        if (!TextUtils.isEmpty(imagePath)) {
            Bitmap bitmap = decodeScaledBitmap(imagePath);
            if (bitmap == null) {
                return false;
            }
            transitionInfo.bitmap = bitmap;
            transitionInfo.scaleType = ImageView.ScaleType.CENTER_CROP;
        } else {
            Bitmap origin = getBitmapFromView(imageView);
            if (origin == null) {
                return false;
            }
            Matrix matrix = new Matrix();
            // Doubles small bitmaps. Example: on a 1080x1920 screen, a 300x400 bitmap is under
            // 360x640, so it becomes 600x800.
            if (origin.getWidth() < (DensityUtil.getScreenWidth() / 3) && origin.getHeight() < (DensityUtil.getScreenHeight() / 3)) {
                matrix.postScale(2, 2);//scale bitmap
            }
            Bitmap bitmap = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
            if (bitmap == null) {
                return false;
            }
            transitionInfo.bitmap = bitmap;
            transitionInfo.scaleType = ImageView.ScaleType.CENTER;
        }
        transitionInfo.imageUrl = imageUrl;
        imageView.getLocationOnScreen(screenLocation);
        transitionInfo.startBounds.left = screenLocation[0];
        transitionInfo.startBounds.top = screenLocation[1];
        transitionInfo.startBounds.right = screenLocation[0] + imageView.getWidth();
        transitionInfo.startBounds.bottom = screenLocation[1] + imageView.getHeight();
        transitionInfos.put(currentTransitionTag, transitionInfo);
        intent.putExtra(TRANSITION_TAG, currentTransitionTag);
        return true;
    }

    /**
     * Removes only the stored info. Overlays and isTransitioning are left as they are.
     */
    public void cancelTransition(String transitionTag) {
        if (!TextUtils.isEmpty(transitionTag) && transitionInfos.containsKey(transitionTag)) {
            transitionInfos.remove(transitionTag);
            if (transitionTag.equals(currentTransitionTag)) {
                currentTransitionTag = null;
            }
        }
    }

    /**
     * With null info, only endAction runs and no animation starts.
     */
    public final void runTransition(final TransitionInfo info, final View targetView, final View overlay,
                                    final Runnable startAction, final Runnable endAction, final boolean hasOverlay) {
        if (info == null) {
            if (endAction != null) {
                endAction.run();
            }
            return;
        }
        // A pivot at the top-left makes scaling grow from the corner that the translations
        // position.
        overlay.setPivotX(0);
        overlay.setPivotY(0);
        overlay.setScaleX(info.startScaleX);
        overlay.setScaleY(info.startScaleY);
        overlay.setTranslationX(info.startTranslationX);
        overlay.setTranslationY(info.startTranslationY);

        overlay.animate()
                .setDuration(getTransitionDuration(info))
                .scaleX(info.endScaleX)
                .scaleY(info.endScaleY)
                .translationX(info.endTranslationX)
                .translationY(info.endTranslationY)
                .setInterpolator(interpolator)
                .withStartAction(new Runnable() {
                    @Override
                    public void run() {
                        if (startAction != null) {
                            startAction.run();
                        }
                        // The target is hidden while the overlay animates, so only the overlay is
                        // seen.
                        targetView.setVisibility(View.INVISIBLE);
                    }
                })
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // The flag is cleared before endAction runs, so endAction can start
                        // another transition.
                        isTransitioning = false;
                        targetView.setVisibility(View.VISIBLE);
                        if (endAction != null) {
                            endAction.run();
                        }
                        // With hasOverlay true, the overlay stays until removeOverlay is called.
                        if (!hasOverlay) {
                            removeDelayed(info.transitionTag);
                        }
                    }
                });
    }

    /**
     * A fixed 150 ms for every transition; info is not consulted.
     */
    public final long getTransitionDuration(TransitionInfo info) {
        return 150;
    }

    /**
     * An inner class, so each instance holds a reference to its transitioner. Start fields map the
     * overlay, sized to endBounds, onto the source; end fields map it onto the target.
     */
    public class TransitionInfo {
        public String transitionTag;
        public String imageUrl;
        public Bitmap bitmap;

        public Rect startBounds = new Rect();
        public Rect endBounds = new Rect();

        public ImageView.ScaleType scaleType;

        /**
         * Translations are in pixels from endBounds' top-left. Scales are ratios to endBounds'
         * size.
         */
        public int endTranslationY;
        public int endTranslationX;
        public float endScaleX;
        public float endScaleY;

        public int startTranslationY;
        public int startTranslationX;
        public float startScaleX;
        public float startScaleY;

    }
}
