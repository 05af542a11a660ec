/*
 * Compresses, decodes, encodes and composes Android bitmaps, writing results as JPEG files in the
 * app cache. Size reduction reads bounds only, then decodes with a sample size. Quality reduction
 * re-encodes JPEG at falling quality until a byte limit is met. compressImage chains the two
 * steps, and compressAndRotateImage does the same from a content Uri with rotation added.
 * mergeBitmap stacks screenshot slices, draws a footer with title, dashed line, logo and QR code,
 * and passes the canvas to compressImage. Base64 helpers convert between bitmaps and encoded
 * strings.
 */
package com.wellatro.news.util.longscreenshot;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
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

import com.wellatro.ad.util.Util;
import com.wellatro.news.common.exception.DebugException;
import com.wellatro.news.plugin.QrUtils;
import com.wellatro.news.util.CommonStorageUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FileUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.YdUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class BitmapUtil {

	/**
	 * Subdirectory added to the internal cache base path; bitmap2FilePath and
	 * compressImageQualityIfNeededEx both write their files here.
	 */
	private static final String PATH_COMPRESSED_IMG = "/compimgs";
	private static final String TAG = "Bitmap";

	/**
	 * 将Bitmap保存为缓存目录下的jpg文件
	 *
	 * @param targetBitmap
	 * @return 文件路径，失败时返回null
	 */
	public static String bitmap2FilePath(Bitmap targetBitmap) {
		if (targetBitmap == null) {
			Log.e(TAG, "Can not decode bitmap!");
			return null;
		}
		FileOutputStream fos = null;
		try {
			File dirFiles = new File(CommonStorageUtil.getInternalCacheBasePath()
					+ PATH_COMPRESSED_IMG);
			// The result of mkdirs is not checked; if the directory is missing, creating the
			// FileOutputStream throws and control goes to the catch block.
			if (!dirFiles.exists()) {
				dirFiles.mkdirs();
			}
			String imgName = System.currentTimeMillis() + ".jpg";
			File file = new File(dirFiles, imgName);
			fos = new FileOutputStream(file);
			targetBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			return file.getAbsolutePath();
		} catch (Exception e) {
			DebugException.throwIt(e.getMessage());
		} finally {
			YdUtil.close(fos);
		}
		// Reached only when an exception was caught and DebugException.throwIt returned instead of
		// throwing.
		return null;
	}

	/**
	 * 压缩Bitmap，先进行尺寸压缩再进行质量压缩, 两种压缩都会考虑目标图Size
	 *
	 * @param image
	 * @param reqWidth
	 * @param reqHeight
	 * @param maxSize   最大允许的size
	 * @return
	 */
	public static String compressImage(Bitmap image, int reqWidth, int reqHeight, long maxSize) {
		// Sampling down first means the quality loop then re-encodes a smaller bitmap on each
		// pass.
		image = compressImageSizeIfNeeded(image, reqWidth, reqHeight);
		return compressImageQualityIfNeeded(image, maxSize);
	}

	/**
	 * 对Bitmap进行尺寸压缩
	 *
	 * @param image
	 * @param reqWidth
	 * @param reqHeight
	 * @return
	 */
	public static Bitmap compressImageSizeIfNeeded(Bitmap image, int reqWidth, int reqHeight) {
		// Encodes the bitmap to an in-memory JPEG at quality 100 so that BitmapFactory can first
		// read its bounds and then decode it again with sampling, both from the same bytes.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		ByteArrayInputStream isBm = null;
		isBm = new ByteArrayInputStream(baos.toByteArray());
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		newOpts.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(isBm, null, newOpts);
		newOpts.inJustDecodeBounds = false;
		int originalWidth = newOpts.outWidth;
		int originalHeight = newOpts.outHeight;
		int inSampleSize = 1;
		// A reqWidth of 0 or less turns sampling off. Example: original 4000x3000 with a request
		// of 1000x750 gives halves of 2000x1500. At 2, 1500/2 = 750 >= 750, so the size doubles to
		// 4. At 4, 375 and 500 are both below the request, so the loop stops and the decode is
		// about 1000x750.
		if (reqWidth > 0 && (originalWidth > reqWidth || originalHeight > reqHeight)) {
			final int halfWidth = originalWidth / 2;
			final int halfHeight = originalHeight / 2;

			// Double inSampleSize until both halved dimensions fall below
			// the requested height and width.
			inSampleSize = 2;
			while ((halfHeight / inSampleSize) >= reqHeight
					|| (halfWidth / inSampleSize) >= reqWidth) {
				inSampleSize *= 2;
			}
		}
		newOpts.inSampleSize = inSampleSize;
		// A fresh stream is needed because the bounds decode has already consumed the first one.
		isBm = new ByteArrayInputStream(baos.toByteArray());
		// The input bitmap is not recycled; the returned bitmap is a new decode and is null if
		// decoding fails.
		image = BitmapFactory.decodeStream(isBm, null, newOpts);
		return image;
	}

	/**
	 * 对Bitmap的质量进行压缩
	 *
	 * @param image
	 * @param maxSize 最大允许的size
	 * @return
	 */
	public static String compressImageQualityIfNeeded(Bitmap image, long maxSize) {
		if (image == null) {
			Log.e(TAG, "Can not decode bitmap!");
			return null;
		}
		ByteArrayOutputStream baos = null;
		FileOutputStream fos = null;
		try {
			baos = new ByteArrayOutputStream();
			image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			// Quality steps go 100, 90, 80 … 10, then 5, 2, 1, 0. At 0 the loop ends even if the
			// output is still over maxSize, and the bytes from that last attempt are kept.
			int options = 100;
			while (baos.toByteArray().length > maxSize && options > 0) {
				baos.reset();
				if (options > 10) {
					options -= 10;
				} else {
					options /= 2;
				}
				image.compress(Bitmap.CompressFormat.JPEG, options, baos);
			}
			// The file is written only when external storage reports mounted, even though the
			// target is the internal cache directory; otherwise the method falls through and
			// returns null.
			if (Environment.MEDIA_MOUNTED.equals(Environment
					.getExternalStorageState())) {
				// The fixed name cache.jpg means each successful call replaces the previous
				// output.
				String tmpPath = ContextUtil.getApplicationContext()
						.getCacheDir().getAbsolutePath()
						+ "/cache.jpg";
				File tmpFile = new File(tmpPath);
				fos = new FileOutputStream(tmpFile);
				// The saved file holds the bytes of the last quality attempt.
				fos.write(baos.toByteArray());
				return tmpFile.getAbsolutePath();
			}
		} catch (FileNotFoundException e) {
			DebugException.throwIt(e.getMessage());
		} catch (IOException e) {
			LogUtils.printStackTrace(e);
		} finally {
			YdUtil.close(baos);
			YdUtil.close(fos);
		}
		return null;
	}

	/**
	 * Draws all slices top to bottom onto one bitmap that is destWidth wide and destHeight plus a
	 * footer high, then compresses it. Returns the file path, or an empty string when a size is
	 * not positive or compression fails. Only the last slice can be cropped, to its bottom
	 * lastItemHeight rows.
	 */
	public static String mergeBitmap(List<Bitmap> bitmaps, int destWidth, int destHeight, int lastItemHeight, String title, String dest_url) {
		if (destWidth <= 0 || destHeight <= 0) {
			return "";
		}
		int marginH = DensityUtil.dp2px(12);
		int marginRight = DensityUtil.dp2px(12);
		int marginRights = DensityUtil.dp2px(20);
		int marginqrcode = DensityUtil.dp2px(16);

		int titlesize = DensityUtil.dp2px(17);
		int bottomline = DensityUtil.dp2px(1);

		Drawable icondrawable = ResourceUtil.getDrawable(R.drawable.icon_long_screen_shot);
		int iconwith = icondrawable.getIntrinsicWidth();
		// The QR side is the icon width minus 10dp, converted to dp and back to pixels.
		int qrcodewith = DensityUtil.dp2px(DensityUtil.px2dp(iconwith) - 10);
		int iconheith = icondrawable.getIntrinsicHeight();
		Bitmap tmpbitmap = null;

		if (!TextUtils.isEmpty(dest_url)) {
			try {
				// If encoding fails, tmpbitmap stays null and the QR drawing step is skipped.
				tmpbitmap = QrUtils.encode(dest_url, qrcodewith);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Footer height is 57dp plus the QR side, the 1dp line, the icon height and the 20dp
		// bottom margin. For example, with 114, 80, 2, 60 and 40 px, the footer is 296px.
		int bottomheight = DensityUtil.dp2px(57) + qrcodewith + bottomline + iconheith + marginRights;
		// RGB_565 has no alpha channel, so the whole canvas is filled white before anything is
		// drawn.
		Bitmap b3 = Bitmap.createBitmap(destWidth, destHeight + bottomheight, Bitmap.Config.RGB_565);
		Canvas paintCanvas = new Canvas(b3);
		paintCanvas.drawColor(Color.WHITE);
		Paint pp = new Paint();

		int topY = 0;

		//画长截图
		int size = bitmaps.size();
		for (int i = 0; i < size; i++) {
			Bitmap b = bitmaps.get(i);
			Rect src;
			RectF dst;
			// For the last slice, example: a 1000px slice with lastItemHeight 300 copies rows 700
			// to 1000 into topY to topY+300.
			if (i == size - 1 && lastItemHeight > 0) {
				int startY = b.getHeight() - lastItemHeight;
				src = new Rect(0, startY, destWidth, b.getHeight());
				dst = new RectF(0, topY, destWidth, topY + lastItemHeight);
			} else {
				// The source rectangle is destWidth wide, so any slice columns past destWidth are
				// not drawn.
				src = new Rect(0, 0, destWidth, b.getHeight());
				dst = new RectF(0, topY, destWidth, topY + b.getHeight());
			}
			paintCanvas.drawBitmap(b, src, dst, pp);
			// topY advances by the full slice height even for a cropped last slice; no later slice
			// reads it.
			topY += b.getHeight();
			if (!b.isRecycled()) {
				// Each slice is recycled here, so callers must not use the list's bitmaps after
				// this call.
				b.recycle();
			}
		}

		//底部区域背景色(字体背景色区域)
		Paint greypaint = new Paint();
		greypaint.reset();// 重置
		greypaint.setStyle(Paint.Style.FILL);
		greypaint.setAntiAlias(true);
		int bgcolor = NightModeConfig.getInstance().getNightMode() ? R.color.night_long_screen_shot_screen_recycled_grey_bg : R.color.long_screen_shot_screen_recycled_grey_bg;
		greypaint.setColor(ResourceUtil.getColor(bgcolor));
		// A 45dp strip directly below the screenshots gets the day or night grey background.
		paintCanvas.drawRect(new Rect(0, destHeight, destWidth, DensityUtil.dp2px(45) + destHeight), greypaint);

		//画虚线
		greypaint.reset();// 重置
		greypaint.setStyle(Paint.Style.STROKE);
		greypaint.setAntiAlias(true);
		greypaint.setStrokeWidth(1);
		greypaint.setColor(ResourceUtil.getColor(R.color.long_screen_shot_screen_recycled_dash_color));
		float[] floats = {DensityUtil.dp2px(3), DensityUtil.dp2px(4)};
		DashPathEffect dashPathEffect = new DashPathEffect(floats, 0);
		greypaint.setPathEffect(dashPathEffect);
		Path linepath = new Path();
		// This y is 12dp above the QR code's top edge. That works out to destHeight plus 45dp, the
		// bottom edge of the grey strip.
		linepath.moveTo(marginH, destHeight + bottomheight - DensityUtil.dp2px(12) - qrcodewith - bottomline - iconheith - marginRights);
		linepath.lineTo(destWidth - marginH, destHeight + bottomheight - DensityUtil.dp2px(12) - qrcodewith - bottomline - iconheith - marginRights);
		paintCanvas.drawPath(linepath, greypaint);

		//画logo
		icondrawable.setBounds(destWidth - marginRight - iconwith + DensityUtil.dp2px(4.5f),
				destHeight + bottomheight - marginRights - iconheith + DensityUtil.dp2px(1.5f),
				destWidth - marginRight - DensityUtil.dp2px(4.5f),
				destHeight + bottomheight - marginRights - DensityUtil.dp2px(1.5f));

		// The logo sits in an icon-sized box ending marginRight from the right and marginRights
		// from the bottom, inset 4.5dp horizontally and 1.5dp vertically.
		icondrawable.draw(paintCanvas);

		//画二维码
		Paint paint = new Paint();
		paint.setColor(ResourceUtil.getColor(R.color.black));
		if (tmpbitmap != null) {
			// The QR code is placed 16dp from the right edge, just above the logo with a
			// bottomline-sized gap.
			paintCanvas.drawBitmap(tmpbitmap, destWidth - marginqrcode - qrcodewith, destHeight + bottomheight - marginRights - qrcodewith - iconheith - bottomline, paint);
		}

		//画标题
		TextPaint textPaint = new TextPaint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(ResourceUtil.getColor(R.color.black));
		textPaint.setTextSize(titlesize);

		// The title wraps within the width left of the logo: destWidth minus the left margin, a
		// 14dp gap, the icon width and the right margin. Line spacing is 1.4 times plus 1px.
		StaticLayout staticLayout = new StaticLayout(title, textPaint, destWidth - marginH - DensityUtil.dp2px(14) - iconwith - marginRight, Layout.Alignment.ALIGN_NORMAL, 1.4f, 1.0f, false);
		// save and restore keep the translation from shifting the border drawn afterwards.
		paintCanvas.save();
		// Centers the text block in the region from the dashed line to the canvas bottom: y =
		// bottom − (region height + text height) / 2.
		paintCanvas.translate(marginH, destHeight + bottomheight - (DensityUtil.dp2px(12) + qrcodewith + bottomline + iconheith + marginRights + staticLayout.getHeight()) / 2);
		staticLayout.draw(paintCanvas);
		paintCanvas.restore();

		//画灰色边框
		greypaint.reset();// 重置
		greypaint.setStyle(Paint.Style.STROKE);
		greypaint.setAntiAlias(true);
		greypaint.setStrokeWidth(0.5f);
		int boardercolor = NightModeConfig.getInstance().getNightMode() ? R.color.night_long_screen_shot_screen_recycled_stroke_grey_bg : R.color.long_screen_shot_screen_recycled_stroke_grey_bg;
		greypaint.setColor(ResourceUtil.getColor(boardercolor));
		// A stroked rectangle over the whole canvas draws the border on top of everything else.
		paintCanvas.drawRect(new Rect(0, 0, destWidth, destHeight + bottomheight), greypaint);

		// The size target is half of each dimension, and output is capped at 819,200 bytes (100 *
		// 1024 * 8).
		String tmp = compressImage(b3, destWidth / 2, (destHeight + bottomheight) / 2, 100 * 1024 * 8L);
		if (TextUtils.isEmpty(tmp)) {
			return "";
		} else {
			return tmp;
		}
	}


	/**
	 * 把一张大图片转换成指定尺寸的小图片
	 *
	 * @param srcPath 原始图片路径
	 * @param width   要转成的宽度
	 * @param height  要转成的高度
	 * @return 如果成功则返回转成后的Bitmap, 否则返回null
	 */
	public static Bitmap decodeBitmapFromPath(String srcPath,
	                                          int width, int height) {
		// 首先不加载图片，仅获取图片尺寸
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// 设置inJustDecodeBounds为true后，decodeFile并不分配空间
		// 但可计算出原始图片的长度和宽度，即out_width, out_height
		options.inJustDecodeBounds = true;
		// If the file cannot be decoded, outWidth and outHeight are -1. Sampling is then skipped,
		// the second decode returns null, and the method returns null.
		BitmapFactory.decodeFile(srcPath, options);

		final int srcWidth = options.outWidth;
		final int srcHeight = options.outHeight;

		int inSampleSize = 1;
		// Sampling starts only when a side is at least twice the target. Example: 3000x2000 to
		// 1000x500 gives halves of 1500x1000. At 2, 1000/2 = 500 >= 500, so the size becomes 4. At
		// 4, 250 and 375 are below, so about 750x500 is decoded.
		if (srcWidth >= width * 2 || srcHeight >= height * 2) {
			final int halfWidth = srcWidth / 2;
			final int halfHeight = srcHeight / 2;

			inSampleSize = 2;
			while ((halfHeight / inSampleSize) >= height
					|| (halfWidth / inSampleSize) >= width) {
				inSampleSize *= 2;
			}
		}

		// 设置inSampleSize后重新解码并加载到内存中
		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;
		Bitmap b = BitmapFactory.decodeFile(srcPath, options);
		// createScaledBitmap then stretches the result to exactly width x height, ignoring aspect
		// ratio, with filtering off.
		return b == null ? null : Bitmap.createScaledBitmap(b, width, height, false);
	}


	/**
	 * 将base64字符解码为Bitmap
	 *
	 * @param codeData
	 */
	public static Bitmap stringToBitmap(String codeData) {
		Bitmap bitmap = null;
		try {
			byte[] bitmapArray;
			// Only the text between the first and second comma is decoded as Base64. Null input or
			// no comma throws inside the try, so the method returns null.
			bitmapArray = Base64.decode(codeData.split(",")[1], Base64.DEFAULT);
			bitmap =
					BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * 压缩图片
	 *
	 * @param filePath
	 * @return
	 */
	public static Bitmap compressBitmapFromFile(String filePath) {
		//先判断路径是否为空
		if (TextUtils.isEmpty(filePath)) {
			return null;
		}
		File file = new File(filePath);
		// 判断file路径文件是否存在
		if (file.exists()) {
			// 1、获取图片的大小信息
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(filePath, options);
			//计算inSampleSize的大小
			long widthRadio = (long) options.outWidth * options.outHeight;
			options.inSampleSize = 1;
			while (widthRadio / ((long) options.inSampleSize * options.inSampleSize) > 800 * 256) {
				options.inSampleSize++;
			}
			//重新赋值给options以便获取到大于我们需要宽高的Bitmap
			options.inJustDecodeBounds = false;
			//采样率计算完毕，重新赋值完毕，再次decode获取到的Bitmap就是满足内存要求，又满足图片清晰度的图片
			return BitmapFactory.decodeFile(filePath, options);
		} else {
			return null;
		}
	}

	/**
	 * 根据路径获取图片信息
	 *
	 * @param imageFile
	 * @return
	 */
	public static BitmapFactory.Options getOptions(String imageFile) {
		BitmapFactory.Options option = new BitmapFactory.Options();
		//这里设置为true，系统就不会加载图片了，只拿到图片的边距大小
		option.inJustDecodeBounds = true;
		// Only outWidth, outHeight and the MIME type are filled and no pixels are decoded; both
		// sizes are -1 when the file cannot be decoded.
		BitmapFactory.decodeFile(imageFile, option);
		return option;
	}

	/**
	 * @param bitmap     bitmap对象
	 * @param getBitmap  压缩格式
	 * @param mQuality   压缩质量(100为无损压缩，中间值为有损压缩)
	 * @param mImageFlag Base64编码标志位
	 * @return 返回一个Base64字符串
	 */
	public static String encodeImageToStringWithBase64(Bitmap bitmap, Bitmap.CompressFormat getBitmap, int mQuality, int mImageFlag) {
		if (bitmap == null) {
			return "";
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(getBitmap, mQuality, baos);
		return Base64.encodeToString(baos.toByteArray(), mImageFlag);
	}


	/**
	 * 获取压缩并释放内存的Bitmap对象的base64字符串
	 *
	 * @param mangle    图片角度
	 * @param imageFile 图片路径
	 * @return 返回bitmap对应的base64字符串
	 */
	public static String getBitmapBase64(int mangle, String imageFile) {
		//先获取压缩后的图片的bitmap对象
		Bitmap mBitmap = BitmapUtil.compressBitmapFromFile(imageFile);

		//按角度旋转图片
		try {
			// If rotation throws, the unrotated bitmap is still encoded; a null bitmap yields an
			// empty string.
			mBitmap = Util.rotateBitmap(mangle, mBitmap);
		} catch (Exception e) {
			LogUtils.printStackTrace(e);
		}

		//最后将bitmap转换成base64字符串
		return BitmapUtil.encodeImageToStringWithBase64(mBitmap, Bitmap.CompressFormat.JPEG, 100, Base64.DEFAULT);
	}


	/**
	 * 压缩并旋转图片，先进行尺寸压缩再进行质量压缩,两种压缩都会考虑目标图Size
	 *
	 * @param context      必填
	 * @param uri          必填
	 * @param reqWidth     可为0
	 * @param reqHeight    可为0
	 * @param qualityLimit 必填
	 * @return
	 */
	public static String compressAndRotateImage(Context context, Uri uri, int reqWidth, int reqHeight, long qualityLimit) {
		Bitmap image = compressImageSizeIfNeededEx(context, uri, reqWidth, reqHeight);
		return compressImageQualityIfNeededEx(image, qualityLimit);
	}

	/**
	 * 对Bitmap进行尺寸压缩，压缩后的尺寸最接近要求的尺寸（在不改变图片比例和允许尺寸大于要求的尺寸的情况下）
	 *
	 * @param reqWidth  可为0
	 * @param reqHeight 可为0
	 * @return
	 */
	public static Bitmap compressImageSizeIfNeededEx(Context context,
	                                                 Uri uri, int reqWidth, int reqHeight) {
		ParcelFileDescriptor descriptor = FileUtil.openFileDescriptor(context, uri, "r");
		if (descriptor == null) {
			return null;
		}
		FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
		// 尺寸压缩
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		newOpts.inJustDecodeBounds = true;
		BitmapFactory.decodeFileDescriptor(fileDescriptor, null, newOpts);
		int originalWidth = newOpts.outWidth;
		int originalHeight = newOpts.outHeight;
		int inSampleSize = 1;
		// A reqWidth of 0 turns sampling off. With reqHeight 0, any image satisfies originalHeight
		// > 0, so only width limits the loop. Example: 4000x3000 at 1000x0: 2000/2 = 1000 >= 1000
		// gives 4, and 500 < 1000 stops, giving 1000x750.
		if (reqWidth > 0 && (originalWidth > reqWidth || originalHeight > reqHeight)) {
			final int halfWidth = originalWidth / 2;
			final int halfHeight = originalHeight / 2;

			// Double inSampleSize until both halved dimensions fall below
			// the requested height and width. A reqHeight of 0 bounds only the width.
			inSampleSize = 2;
			while ((reqHeight > 0 && (halfHeight / inSampleSize) >= reqHeight)
					|| (halfWidth / inSampleSize) >= reqWidth) {
				inSampleSize *= 2;
			}
		}
		newOpts.inSampleSize = inSampleSize;
		newOpts.inJustDecodeBounds = false;

		Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, newOpts);
		int angle = Util.readPictureDegree(context, uri);
		Log.e(TAG, "angle = " + angle);
		// Rotates by the degrees Util.readPictureDegree reports for the Uri.
		bitmap = Util.rotateBitmap(angle, bitmap);

		FileUtil.closeQuietly(descriptor);
		return bitmap;
	}

	/**
	 * 对Bitmap的质量进行压缩，压缩后的图片尺寸小于等于qualityLimit
	 *
	 * @param qualityLimit 必填
	 * @return
	 */
	public static String compressImageQualityIfNeededEx(Bitmap image,
	                                                    long qualityLimit) {
		if (image == null) {
			Log.e(TAG, "Can not decode bitmap!");
			return null;
		}
		ByteArrayOutputStream baos = null;
		FileOutputStream fos = null;
		try {
			baos = new ByteArrayOutputStream();
			image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			int options = 100;
			// Uses the same quality steps as compressImageQualityIfNeeded; at quality 0 the loop
			// ends and the bytes from that attempt are written.
			while (baos.toByteArray().length > qualityLimit && options > 0) {
				baos.reset();
				if (options > 10) {
					options -= 10;
				} else {
					options /= 2;
				}
				image.compress(Bitmap.CompressFormat.JPEG, options, baos);
			}

			File dirFiles = new File(CommonStorageUtil.getInternalCacheBasePath()
					+ PATH_COMPRESSED_IMG);
			if (!dirFiles.exists()) {
				dirFiles.mkdirs();
			}
			String time = System.currentTimeMillis() + ".jpg";
			// The image_ prefix sets these names apart from bitmap2FilePath's bare timestamps in
			// the same directory.
			String imgName = "image_" + time;
			File file = new File(dirFiles, imgName);
			fos = new FileOutputStream(file);
			fos.write(baos.toByteArray());
			fos.flush();
			return file.getAbsolutePath();
		} catch (FileNotFoundException e) {
			// 无法创建文件时返回null
		} catch (IOException e) {
			LogUtils.printStackTrace(e);
		} finally {
			// Only fos is closed; closing a ByteArrayOutputStream has no effect, so leaving baos
			// open holds nothing.
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				LogUtils.printStackTrace(e);
			}
		}
		// Reached when the file cannot be created or writing to it fails.
		return null;
	}

}
