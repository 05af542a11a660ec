/*
 * Bitmap helpers that work independently of each other: circular cropping, blur, format
 * conversion, Uri image compression, ratio cropping, Base64 writing, drawable rasterising and size
 * measuring. In compressImage, compressImageSizeIfNeeded decodes with a power-of-two sample size.
 * Its bitmap, possibly null, feeds compressImageQualityIfNeeded, which returns a file path or
 * null.
 */
package com.wellatro.news.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Base64;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtils {

    /**
     * 将图片转化为圆角
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        return toRoundBitmap(bitmap, 0, 0);
    }

    /**
     * 将图片转化为圆角
     */
    @Nullable
    public static Bitmap toRoundBitmap(Bitmap bitmap, int strokeWidth, int strokeColor) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float roundPx; // 圆角大小
        float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;
        if (width <= height) {
            roundPx = width / 2 - strokeWidth;
            left = 0;
            top = 0;
            right = width;
            bottom = width;
            height = width;
            dst_left = 0;
            dst_top = 0;
            dst_right = width;
            dst_bottom = width;
        } else {
            roundPx = height / 2 - strokeWidth;
            left = (width - height) / 2;
            top = 0;
            right = width - left;
            bottom = height;
            width = height;
            dst_left = 0;
            dst_top = 0;
            dst_right = height;
            dst_bottom = height;
        }

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
        final Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom);
        final RectF rectF = new RectF(dst_left + strokeWidth, dst_top + strokeWidth, dst_right - strokeWidth, dst_bottom - strokeWidth);
        // Clears the new bitmap to fully transparent so the corners outside the circle stay empty.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // SRC_IN keeps source pixels only where the circle was already drawn, so the bitmap is cut
        // to that shape.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);
        if (strokeWidth > 0) {
            Paint strokePaint = new Paint();
            strokePaint.setStrokeWidth(strokeWidth);
            strokePaint.setColor(strokeColor);
            strokePaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(dst.centerX(), dst.centerY(), roundPx + strokeWidth / 2, strokePaint);
        }
        return output;
    }

    @TargetApi(17)
    public static Bitmap fastblur(Context context, Bitmap sentBitmap, int radius) {
        return BlurUtil.doBlur(sentBitmap, 1, radius);
    }

    /**
     * Copies pixels through getPixels, which yields ARGB ints for any source config, into a new
     * ARGB_8888 bitmap of the same size. The source is left untouched.
     */
    public static Bitmap RGB565toARGB888(Bitmap img) {
        int numPixels = img.getWidth() * img.getHeight();
        int[] pixels = new int[numPixels];

        //Get JPEG pixels.  Each int is the color values for one pixel.
        img.getPixels(pixels, 0, img.getWidth(), 0, 0, img.getWidth(), img.getHeight());

        //Create a Bitmap of the appropriate format.
        Bitmap result = Bitmap.createBitmap(img.getWidth(), img.getHeight(), Bitmap.Config.ARGB_8888);

        //Set RGB pixels.
        result.setPixels(pixels, 0, result.getWidth(), 0, 0, result.getWidth(), result.getHeight());
        return result;
    }

    public static String compressImage(Context context, Uri uri, int targetWidth, int targetHeight,
                                       long targetSize) {
        Bitmap bitmap = compressImageSizeIfNeeded(context, uri, targetWidth, targetHeight);
        return compressImageQualityIfNeeded(bitmap, targetSize);
    }

    /**
     * Reads only the bounds first, then decodes for real. Sampling applies only when targetWidth
     * is positive and a side exceeds its target. The sample starts at 2 and doubles while either
     * half side divided by it is still at least its target. For 4000×3000 and a 1000×1000 target,
     * the half width 2000/2 is 1000, so the sample becomes 4 and the decode is about 1000×750.
     */
    public static Bitmap compressImageSizeIfNeeded(Context context, Uri uri, int targetWidth, int targetHeight) {
        ParcelFileDescriptor pfd = FileUtil.openFileDescriptor(context, uri, "r");
        if (pfd == null)
            return null;

        FileDescriptor fd = pfd.getFileDescriptor();
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFileDescriptor(fd, null, opt);
        int originalWidth = opt.outWidth;
        int originalHeight = opt.outHeight;
        if (targetWidth > 0 && (originalWidth > targetWidth || originalHeight > targetHeight)) {
            int inSampleSize = 2;
            final int halfHeight = originalHeight / 2;
            final int halfWidth = originalWidth / 2;
            while ((halfHeight / inSampleSize) >= targetHeight || (halfWidth / inSampleSize) >= targetWidth) {
                inSampleSize *= 2;
            }
            opt.inSampleSize = inSampleSize;
        }
        opt.inJustDecodeBounds = false;
        Bitmap bmp = BitmapFactory.decodeFileDescriptor(fd, null, opt);
        FileUtil.closeQuietly(pfd);
        return bmp;
    }

    /**
     * Starts at JPEG quality 100 and, while the output exceeds targetSize bytes, steps down by 10
     * until 10 is reached, then halves: 100, 90 … 10, 5, 2, 1, 0. The attempt at 0 is written even
     * if it is still too large.
     */
    public static String compressImageQualityIfNeeded(Bitmap bitmap, long targetSize) {
        FileOutputStream out = null;
        if (bitmap == null) {
            Log.e("Bitmap", "Can not decode bitmap!");
            return null;
        }

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

            while (baos.toByteArray().length > targetSize && quality > 0) {
                baos.reset();
                if (quality > 10) {
                    quality -= 10;
                } else {
                    quality /= 2;
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }

            // Each result gets its own timestamped file under the compimgs folder of the external
            // cache. The path is returned only after the bytes are written and flushed.
            File dir = new File(CommonStorageUtil.getExternalCacheBasePath() + "/compimgs");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String fileName = "image_" + System.currentTimeMillis() + ".jpg";
            File file = new File(dir, fileName);

            out = new FileOutputStream(file);
            out.write(baos.toByteArray());
            out.flush();

            return file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    LogUtils.printStackTrace(e);
                }
            }
        }
    }

    /**
     * Crops a centred region of the target size divided by ratio. For ratio 0.5 and a 200×100
     * target on a 600×300 source, the region is 400×200 at margins 100 and 50. The region must fit
     * inside the source, because a larger side keeps a zero margin and Bitmap.createBitmap then
     * throws.
     */
    public static Bitmap cutBitmapWithRect(Bitmap bitmap, float ratio, int target_width, int target_height) {
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();

        int realWidth = (int) ((float) target_width / ratio);
        int realHeight = (int) ((float) target_height / ratio);

        int marginWidth = 0;
        int marginHeight = 0;

        if (originalWidth > realWidth) {
            marginWidth = (originalWidth - realWidth) / 2;
        }

        if (originalHeight > realHeight) {
            marginHeight = (originalHeight - realHeight) / 2;
        }
        Bitmap newbitmap = Bitmap.createBitmap(bitmap, marginWidth, marginHeight, realWidth, realHeight);
        // Bitmap.createBitmap can return the source itself when the region is the whole image, so
        // the source is recycled only if a different bitmap came back. Otherwise callers must not
        // use the source after this call.
        if (!bitmap.equals(newbitmap) && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newbitmap;
    }

    public static void base64ToFile(String base64Data, String filePath, Runnable callBack) {
        // Decoding runs before the try, so malformed Base64 raises IllegalArgumentException to the
        // caller instead of being logged. callBack runs on the calling thread, and only after the
        // bytes are written and flushed.
        byte[] decodedBytes = Base64.decode(base64Data, Base64.NO_WRAP);
        OutputStream out = null;
        try {
            out = new FileOutputStream(filePath);
            out.write(decodedBytes);
            out.flush();

            if (callBack != null) {
                callBack.run();
            }
        } catch (Exception ex) {
            LogUtils.printStackTrace(ex);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    LogUtils.printStackTrace(e);
                }
            }
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Uses RGB_565 only for drawables reporting PixelFormat.OPAQUE and ARGB_8888 otherwise to
        // keep alpha. The drawable needs a positive intrinsic width and height, since
        // Bitmap.createBitmap rejects non-positive sizes.
        @SuppressWarnings("deprecation")
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Returns 0 for a null or recycled bitmap instead of calling getByteCount on it.
     */
    public static int getSize(Bitmap bitmap) {
        if (null != bitmap && !bitmap.isRecycled()) {
            return bitmap.getByteCount();
        }
        return 0;
    }

}
