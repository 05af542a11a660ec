/*
 * Static helpers that decode, downsample, rotate, compress and save Android bitmaps, plus one that
 * composes a single shareable image. The decoding methods read the bounds first with
 * inJustDecodeBounds, pick an inSampleSize, and then decode again. The save methods lower JPEG
 * quality step by step until the bytes fit a size cap, write them to a cache file, and return its
 * absolute path or null. composeImageList stacks the given bitmaps, draws a footer with text, a
 * drawable and an optional bitmap built from content, and then passes the result through
 * scaleAndCompressToCache. The Base64 helpers convert between bitmaps and encoded strings.
 */
package unnamed;

import com.wellatro.nightmode.preference.NightModeConfig;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Base64;

import com.wellatro.news.common.exception.DebugException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.YdUtil;
import com.wellatro.news.util.FileUtil;
import com.wellatro.ad.util.Util;
import com.wellatro.news.util.CommonStorageUtil;
import com.wellatro.news.plugin.QrUtils;

public class BitmapUtils {
    public static final String TAG = "Bitmap";

    /**
     * Writes the bitmap as a full-quality JPEG into compimgs under the internal cache base path
     * and returns its absolute path. The file is named after the current millisecond, so two calls
     * in the same millisecond write the same file. Returns null for a null bitmap, or when any
     * step throws after the message has been passed to DebugException.throwIt.
     */
    public static String saveBitmapAsJpeg(Bitmap bitmap) {
        if (bitmap == null) {
            LogUtils.d(TAG, "Can not decode bitmap!");
            return null;
        }

        FileOutputStream output = null;
        try {
            File outputDir = new File(CommonStorageUtil.getInternalCacheBasePath() + "/compimgs");
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }

            String fileName = System.currentTimeMillis() + ".jpg";
            File imageFile = new File(outputDir, fileName);
            output = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
            return imageFile.getAbsolutePath();
        } catch (Exception e) {
            DebugException.throwIt(e.getMessage());
            return null;
        } finally {
            YdUtil.close(output);
        }
    }

    /**
     * Decodes the URI with power-of-two sampling and rotation correction, then writes the result
     * through compressToFile. A URI that can't be opened yields a null bitmap and so a null path.
     */
    public static String saveUriAsCompressedFile(Context context, Uri uri, int maxWidth, int maxHeight, long maxFileSize) {
        Bitmap scaledBitmap = decodeUriScaled(context, uri, maxWidth, maxHeight);
        return compressToFile(scaledBitmap, maxFileSize);
    }

    /**
     * Decodes a file with inSampleSize raised until the sampled pixel count is at most 204800 (200
     * × 1024). Returns null for an empty or missing path.
     */
    public static Bitmap decodeSampledFile(String filePath) {
        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(filePath, options);
        // The cast to long comes before the multiply, so large dimensions can't overflow int.
        long decodedSize = (long) options.outWidth * options.outHeight;
        long desiredSize = 200 * 1024;
        options.inSampleSize = 1;
        // Example: a 4000×3000 file has 12,000,000 pixels. Sample 7 leaves 244,897, which is still
        // over the cap, and sample 8 leaves 187,500, so inSampleSize ends at 8.
        while (decodedSize / ((long) options.inSampleSize * options.inSampleSize) > desiredSize) {
            options.inSampleSize++;
        }

        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Downsamples with scaleBitmap, then writes through compressToCacheFile, so the result is the
     * shared cache.jpg path.
     */
    public static String scaleAndCompressToCache(Bitmap bitmap, int maxWidth, int maxHeight, long maxFileSize) {
        Bitmap scaledBitmap = scaleBitmap(bitmap, maxWidth, maxHeight);
        return compressToCacheFile(scaledBitmap, maxFileSize);
    }

    /**
     * Shrinks the JPEG to maxFileSize, checks that it decodes, and writes those bytes to the
     * single file cache.jpg. Every call overwrites that file, so a caller must use the returned
     * path before the next call.
     */
    public static String compressToCacheFile(Bitmap bitmap, long maxFileSize) {
        if (bitmap == null) {
            LogUtils.d(TAG, "Can not decode bitmap!");
            return null;
        }

        ByteArrayInputStream byteInput = null;
        ByteArrayOutputStream byteOutput = null;
        FileOutputStream fileOutput = null;

        try {
            byteOutput = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteOutput);

            int quality = 100;
            // Quality steps through 90, 80 … 10 and then halves to 5, 2, 1 and 0. The loop stops
            // at 0 even if the bytes still exceed maxFileSize, so the cap is a best effort.
            while (byteOutput.toByteArray().length > maxFileSize && quality > 0) {
                byteOutput.reset();
                if (quality > 10) {
                    quality -= 10;
                } else {
                    quality = quality / 2;
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteOutput);
            }

            byteInput = new ByteArrayInputStream(byteOutput.toByteArray());
            // Decoded only to confirm that the bytes form a readable image; a null result makes
            // the method return null without writing.
            Bitmap decodedBitmap = BitmapFactory.decodeStream(byteInput, null, null);

            // Returns null when external storage isn't mounted.
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                return null;
            }

            String cachePath = ContextUtil.getContext().getCacheDir().getAbsolutePath() + "/cache.jpg";
            File cacheFile = new File(cachePath);
            fileOutput = new FileOutputStream(cacheFile);

            if (decodedBitmap != null) {
                fileOutput.write(byteOutput.toByteArray());
                fileOutput.flush();
                return cacheFile.getAbsolutePath();
            }

            return null;
        } catch (FileNotFoundException e) {
            DebugException.throwIt(e.getMessage());
            return null;
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
            return null;
        } finally {
            // All three streams are closed here on every path, including the early returns.
            YdUtil.close(byteInput);
            YdUtil.close(byteOutput);
            YdUtil.close(fileOutput);
        }
    }

    /**
     * Uses the same quality loop as compressToCacheFile, but each call writes a new
     * image_<millis>.jpg under compimgs and skips the decode check. Returns null for a null
     * bitmap, silently on FileNotFoundException, and after logging on other IO errors.
     */
    public static String compressToFile(Bitmap bitmap, long maxFileSize) {
        if (bitmap == null) {
            LogUtils.d(TAG, "Can not decode bitmap!");
            return null;
        }

        FileOutputStream fileOutput = null;

        try {
            ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteOutput);

            while (byteOutput.toByteArray().length > maxFileSize && quality > 0) {
                byteOutput.reset();
                if (quality > 10) {
                    quality -= 10;
                } else {
                    quality = quality / 2;
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteOutput);
            }

            String outputDirPath = CommonStorageUtil.getInternalCacheBasePath() + "/compimgs";
            File outputDir = new File(outputDirPath);
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }

            String fileName = "image_" + System.currentTimeMillis() + ".jpg";
            File imageFile = new File(outputDir, fileName);
            fileOutput = new FileOutputStream(imageFile);
            fileOutput.write(byteOutput.toByteArray());
            fileOutput.flush();

            return imageFile.getAbsolutePath();
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
            return null;
        } finally {
            if (fileOutput != null) {
                try {
                    fileOutput.close();
                } catch (IOException e) {
                    LogUtils.printStackTrace(e);
                }
            }
        }
    }

    /**
     * Round-trips the bitmap through a full-quality JPEG so that both the bounds pass and the
     * sampled decode can read BitmapFactory streams. When no limit is exceeded the decode keeps
     * the original size. A maxWidth of 0 or less turns sampling off.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteOutput);
        ByteArrayInputStream byteInput = new ByteArrayInputStream(byteOutput.toByteArray());

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(byteInput, null, options);

        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        int scale = 1;

        // Example: 4000×3000 with limits of 1000×1000 gives halves of 2000×1500. At scale 2 the
        // width half is 1000, still ≥ 1000, so scale doubles to 4, where 500 and 375 both fall
        // below the limits, giving a 1000×750 decode.
        if (maxWidth > 0 && (width > maxWidth || height > maxHeight)) {
            scale = 2;
            int halfWidth = width / 2;
            int halfHeight = height / 2;
            while (halfHeight / scale >= maxHeight || halfWidth / scale >= maxWidth) {
                scale <<= 1;
            }
        }

        options.inSampleSize = scale;
        // A fresh stream is needed because the bounds pass consumed the first one.
        ByteArrayInputStream decodeInput = new ByteArrayInputStream(byteOutput.toByteArray());
        return BitmapFactory.decodeStream(decodeInput, null, options);
    }

    /**
     * Applies the same sampling rule as scaleBitmap to a file descriptor opened on the URI, which
     * is decoded twice: once for bounds and once for pixels. The decoded image is then rotated by
     * the angle Util.readPictureDegree reports for the URI, and the descriptor is closed. Returns
     * null when the descriptor can't be opened.
     */
    public static Bitmap decodeUriScaled(Context context, Uri uri, int maxWidth, int maxHeight) {
        ParcelFileDescriptor fileDescriptorWrapper = FileUtil.openFileDescriptor(context, uri, "r");
        if (fileDescriptorWrapper == null) {
            return null;
        }

        FileDescriptor fileDescriptor = fileDescriptorWrapper.getFileDescriptor();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);

        int width = options.outWidth;
        int height = options.outHeight;
        int scale = 1;

        if (maxWidth > 0 && (width > maxWidth || height > maxHeight)) {
            scale = 2;
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / scale >= maxHeight || halfWidth / scale >= maxWidth) {
                scale <<= 1;
            }
        }

        options.inSampleSize = scale;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);

        int rotation = Util.readPictureDegree(context, uri);
        LogUtils.d(TAG, "angle = " + rotation);
        bitmap = Util.rotateBitmap(rotation, bitmap);
        FileUtil.closeQuietly(fileDescriptorWrapper);
        return bitmap;
    }

    /**
     * Samples only when a dimension is at least twice its limit, then always stretches the decode
     * to exactly maxWidth×maxHeight with createScaledBitmap, so the aspect ratio isn't kept.
     * Example: 4000×3000 to 400×300 samples by 8 to 500×375, then scales to 400×300.
     */
    public static Bitmap decodeFileScaled(String filePath, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        int width = options.outWidth;
        int height = options.outHeight;
        int scale = 1;

        if (width >= maxWidth * 2 || height >= maxHeight * 2) {
            scale = 2;
            int halfWidth = width / 2;
            int halfHeight = height / 2;
            while (halfHeight / scale >= maxHeight || halfWidth / scale >= maxWidth) {
                scale <<= 1;
            }
        }

        options.inSampleSize = scale;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, maxWidth, maxHeight, false);
    }

    /**
     * Compresses with the given format and quality, then Base64-encodes the bytes with the given
     * flags. A null bitmap gives an empty string.
     */
    public static String encodeToBase64(Bitmap bitmap, Bitmap.CompressFormat format, int quality, int flags) {
        if (bitmap == null) {
            return "";
        }

        ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
        bitmap.compress(format, quality, byteOutput);
        byte[] bytes = byteOutput.toByteArray();
        return Base64.encodeToString(bytes, flags);
    }

    /**
     * Sample-decodes the file, rotates it, and returns a full-quality JPEG in Base64 with flags 0.
     * If rotation throws, the unrotated bitmap is encoded instead.
     */
    public static String decodeRotateToBase64(int rotation, String filePath) {
        Bitmap bitmap = decodeSampledFile(filePath);
        try {
            bitmap = Util.rotateBitmap(rotation, bitmap);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return encodeToBase64(bitmap, Bitmap.CompressFormat.JPEG, 100, 0);
    }

    /**
     * Reads only the header, so the returned options carry outWidth, outHeight and outMimeType
     * without allocating pixels.
     */
    public static BitmapFactory.Options readImageBounds(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        return options;
    }

    /**
     * Draws the bitmaps top to bottom on an RGB_565 canvas of the given width. It then adds a
     * colored band starting at y = height, a dashed separator, a drawable at the bottom right, an
     * optional content bitmap above that drawable, and text on the left. Input bitmaps are
     * recycled, so callers can't use them afterwards. Returns "" for a non-positive width or
     * height or a failed save.
     */
    public static String composeImageList(List<Bitmap> bitmaps, int width, int height, int dividerHeight, String text, String content) {
        if (width <= 0 || height <= 0) {
            return "";
        }

        int margin = DensityUtil.dp2px(12.0F);
        int padding = DensityUtil.dp2px(12.0F);
        int spacing = DensityUtil.dp2px(20.0F);
        int textPadding = DensityUtil.dp2px(16.0F);
        int textSize = DensityUtil.dp2px(17.0F);
        int dividerThickness = DensityUtil.dp2px(1.0F);
        Drawable drawable = ResourceUtil.getDrawable(R.drawable.zoomout_qr);

        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        // qrSize is the drawable's width less 10dp, converted back to pixels.
        int qrSize = DensityUtil.dp2px(DensityUtil.px2dp(drawableWidth) - 10);

        Bitmap qrBitmap = null;
        // Empty content or an encode failure leaves qrBitmap null, which only skips drawing it;
        // its space is still reserved in totalHeight.
        if (!TextUtils.isEmpty(content)) {
            try {
                qrBitmap = QrUtils.encode(content, qrSize);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Below the image area sit 57dp (a 45dp band plus 12dp) and the footer pieces. The footer
        // section, from the dashed line down, is therefore 12dp + qrSize + dividerThickness +
        // drawableHeight + spacing tall.
        int totalHeight = height + DensityUtil.dp2px(57.0F) + qrSize + dividerThickness + drawableHeight + spacing;
        Bitmap resultBitmap = Bitmap.createBitmap(width, totalHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(resultBitmap);
        // -1 is opaque white (0xFFFFFFFF).
        canvas.drawColor(-1);

        Paint paint = new Paint();
        int yOffset = 0;
        int count = bitmaps.size();

        for (int i = 0; i < count; i++) {
            Bitmap current = bitmaps.get(i);
            Rect srcRect;
            RectF destRect;
            // When dividerHeight is positive, only the bottom dividerHeight rows of the last
            // bitmap are drawn, yet yOffset still advances by its full height.
            if (i == count - 1 && dividerHeight > 0) {
                srcRect = new Rect(0, current.getHeight() - dividerHeight, width, current.getHeight());
                destRect = new RectF(0.0F, yOffset, width, yOffset + dividerHeight);
            } else {
                srcRect = new Rect(0, 0, width, current.getHeight());
                destRect = new RectF(0.0F, yOffset, width, yOffset + current.getHeight());
            }

            canvas.drawBitmap(current, srcRect, destRect, paint);
            yOffset += current.getHeight();
            if (!current.isRecycled()) {
                current.recycle();
            }
        }

        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // The band color follows night mode.
        int separatorColor = NightModeConfig.getInstance().getNightMode() ? R.color.bcolor28n : R.color.bcolor28;
        paint.setColor(ResourceUtil.getColor(separatorColor));
        canvas.drawRect(new Rect(0, height, width, height + DensityUtil.dp2px(45.0F)), paint);

        paint.reset();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1.0F);
        paint.setColor(ResourceUtil.getColor(R.color.text30));
        paint.setPathEffect(new DashPathEffect(new float[]{DensityUtil.dp2px(3.0F), DensityUtil.dp2px(4.0F)}, 0.0F));

        Path dashPath = new Path();
        // totalHeight minus this section equals height + 45dp, so the dashed line sits right under
        // the band, inset by margin on both sides.
        dashPath.moveTo(margin, totalHeight - (DensityUtil.dp2px(12.0F) + qrSize + dividerThickness + drawableHeight + spacing));
        dashPath.lineTo(width - margin, totalHeight - (DensityUtil.dp2px(12.0F) + qrSize + dividerThickness + drawableHeight + spacing));
        canvas.drawPath(dashPath, paint);

        int drawableRight = width - padding;
        // The drawable gets its intrinsic-size box at the bottom right, ending spacing above the
        // bottom and padding from the right edge. That box is then shrunk by 4.5dp on each side
        // and by 1.5dp at top and bottom.
        int drawableLeft = drawableRight - drawableWidth + DensityUtil.dp2px(4.5F);
        int drawableBottom = totalHeight - spacing;
        int drawableTop = totalHeight - spacing - drawableHeight + DensityUtil.dp2px(1.5F);
        drawable.setBounds(drawableLeft, drawableTop, drawableRight - DensityUtil.dp2px(4.5F), drawableBottom - DensityUtil.dp2px(1.5F));
        drawable.draw(canvas);

        Paint qrPaint = new Paint();
        qrPaint.setColor(ResourceUtil.getColor(R.color.text3));
        if (qrBitmap != null) {
            // Right-aligned textPadding from the edge, the content bitmap ends dividerThickness
            // above the drawable's unshrunk top.
            canvas.drawBitmap(qrBitmap, width - textPadding - qrSize, totalHeight - drawableHeight - dividerThickness - spacing - qrSize, qrPaint);
        }

        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(ResourceUtil.getColor(R.color.text3));
        textPaint.setTextSize(textSize);

        // Text wraps within the width left of the drawable column, with 1.4 line spacing.
        StaticLayout layout = new StaticLayout(text, textPaint, width - margin - DensityUtil.dp2px(14.0F) - drawableWidth - padding, Layout.Alignment.ALIGN_NORMAL, 1.4F, 1.0F, false);
        canvas.save();
        int textX = margin;
        // This puts the layout's middle at totalHeight minus half the footer section, centering
        // the text between the dashed line and the bottom.
        int textY = totalHeight - (DensityUtil.dp2px(12.0F) + qrSize + dividerThickness + drawableHeight + spacing + layout.getHeight()) / 2;
        canvas.translate(textX, textY);
        layout.draw(canvas);
        canvas.restore();

        paint.reset();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(0.5F);
        int borderColor = NightModeConfig.getInstance().getNightMode() ? R.color.bcolor2n : R.color.record_video_border00;
        paint.setColor(ResourceUtil.getColor(borderColor));
        // A 0.5px border frames the whole image, with its color following night mode.
        canvas.drawRect(new Rect(0, 0, width, totalHeight), paint);

        // With half the width and height as limits, scaleBitmap samples by 2 for any width of at
        // least 2 pixels, halving both sides. JPEG quality then drops until the file is at most
        // 819200 bytes (800 KiB).
        String resultPath = scaleAndCompressToCache(resultBitmap, width / 2, totalHeight / 2, 819200L);
        return TextUtils.isEmpty(resultPath) ? "" : resultPath;
    }

    /**
     * Decodes the second comma-separated field, as in a data URI. Null input, a missing comma, bad
     * Base64 or undecodable bytes are all caught and yield null.
     */
    public static Bitmap decodeBase64Image(String base64String) {
        Bitmap bitmap = null;
        try {
            String imagePart = base64String.split(",")[1];
            byte[] bytes = Base64.decode(imagePart, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
