/*
 * Prepares a picture for upload. It reads the rotation angle, decodes the image downsampled by a
 * power of two and rotates it. It then re-encodes the bitmap as JPEG at falling quality until it
 * fits a byte limit and writes it to a cache file whose absolute path is returned.
 * compressImageQualityIfNeeded returns null for a null bitmap or a failed write.
 */
package com.wellatro.news.ugcvideo.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.wellatro.ad.util.Util;
import com.wellatro.news.util.CommonStorageUtil;
import com.wellatro.news.util.FileUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class UploadImageUtils {

    /**
     * Rotation comes after downsampling, so only the already reduced bitmap is rotated.
     */
    public static String compressAndRotateImage(Context context, Uri imageUri,
                                                int reqWidth, int reqHeight, long sizeLimit) {
        //读取图片旋转角度
        int degree = Util.readPictureDegree(context, imageUri);
        //压缩图片到预定义大小以防止OOM
        Bitmap bm = compressImageSizeIfNeeded(context, imageUri, reqWidth,
                reqHeight);
        //旋转图片
        Bitmap bitmap = Util.rotateBitmap(degree, bm);
        return compressImageQualityIfNeeded(bitmap, sizeLimit);
    }

    /**
     * 根据指定参数对图片进行压缩,此方法只能确保图片尺寸不会大于预期值,但无法确定图片大小一定会在指定范围内
     */
    public static Bitmap compressImageSizeIfNeeded(Context context, Uri path, int reqWidth,
                                                   int reqHeight) {
        ParcelFileDescriptor descriptor = FileUtil.openFileDescriptor(context, path, "r");
        if (descriptor == null) {
            return null;
        }
        FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
        // 首先不加载图片,仅获取图片尺寸
        final BitmapFactory.Options options = new BitmapFactory.Options();

        // 当inJustDecodeBounds设为true时,不会加载图片仅获取图片尺寸信息
        options.inJustDecodeBounds = true;
        // 此时仅会将图片信息会原有信息解析出来
        BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
        int origWidth = options.outWidth;
        int origHeight = options.outHeight;
        int inSampleSize = 1;
        // 压缩到指定大小
        if (reqWidth > 0 && (origWidth > reqWidth || origHeight > reqHeight)) {
            inSampleSize = 2;
            int minSideLength = origHeight / 2;
            int maxSideLength = origWidth / 2;
            // 计算出实际宽高和目标宽高的比率
            while (minSideLength / inSampleSize >= reqHeight || maxSideLength / inSampleSize >= reqWidth) {
                inSampleSize <<= 1;
            }
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
        // The descriptor is closed only after the full decode, which still reads from it.
        FileUtil.closeQuietly(descriptor);
        return bitmap;
    }

    /**
     * 根据压缩比例,保存压缩后的图片
     */
    public static String compressImageQualityIfNeeded(Bitmap bitmap, long needSize) {
        if (bitmap == null) {
            Log.e("Bitmap", "Can not decode bitmap!");
            return null;
        }

        FileOutputStream fos = null;

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // 首先进行一次大致的判断
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            // Quality goes 100, 90 and down to 10, then 5, 2, 1, 0; the loop stops when the bytes
            // fit or quality reaches 0, so the output can still exceed needSize.
            while (baos.toByteArray().length > needSize && options > 0) {
                baos.reset();// 重置baos即清空baos
                //每次递减10，质量不大于10后每次减半
                if (options > 10) {
                    options -= 10;
                } else {
                    options /= 2;
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            }
            File dir = new File(CommonStorageUtil.getInternalCacheBasePath() + "/compimgs");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The millisecond timestamp gives each output its own name in the compimgs cache
            // folder.
            String fileName = "image_" + System.currentTimeMillis() + ".jpg";
            File picFile = new File(dir, fileName);
            fos = new FileOutputStream(picFile);
            fos.write(baos.toByteArray());
            fos.flush();
            return picFile.getAbsolutePath();
        } catch (FileNotFoundException e) {
            // A file that cannot be opened returns null without logging; other I/O errors are
            // logged and fall through to the final return of null.
            return null;
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
        } finally {
            // Closing in finally releases the stream on both the success return and the error
            // paths.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    LogUtils.printStackTrace(e);
                }
            }
        }
        return null;
    }
}
