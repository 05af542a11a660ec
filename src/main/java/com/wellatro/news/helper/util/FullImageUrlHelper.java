/*
 * Builds request URLs for images behind a fixed image-host prefix. getFullUrl(RequestImageInfo) is
 * the main path: it returns an empty string for missing input, sends direct or absolute URLs
 * through checkDirectUrl, and otherwise appends the relative path plus a query of format, size
 * preset, network type, optional ctype and quality. The five-argument overload only packs its
 * arguments into a RequestImageInfo for that path. getStaticUrl instead wraps an internal absolute
 * URL as an encoded url= parameter behind format and size, and isDirectUrl compiles a shared
 * pattern once into sPattern.
 */
package com.wellatro.news.helper.util;

import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;

import com.wellatro.news.YdImageLoader;
import com.wellatro.news.glide.base.RequestImageInfo;
import com.wellatro.news.helper.ImageFormat;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.NewNetworkUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Pattern;

public class FullImageUrlHelper {

	/**
	 * Left null until isDirectUrl first runs, which compiles it and reuses it afterwards; it is
	 * public, so other code can replace it.
	 */
	public static Pattern sPattern;

	/**
	 * Only builds a RequestImageInfo and delegates; ctype and quality are not set here.
	 */
	public static String getFullUrl(String url, ImageFormat reqImgSuffix, int reqImgSize, boolean isDirectUrl, String customizedImageSize) throws UnsupportedEncodingException {
		RequestImageInfo info = RequestImageInfo.newBuilder()
				.requestUrl(url).imageFormat(reqImgSuffix).imageSize(reqImgSize).directUrl(isDirectUrl).customizedImageSize(customizedImageSize).build();
		return getFullUrl(info);
	}

	public static String getFullUrl(RequestImageInfo requestImageInfo) {
		String url = requestImageInfo.getRequestUrl();
		ImageFormat reqImgSuffix = requestImageInfo.getImageFormat();
		int reqImgSize = requestImageInfo.getImageSize();
		String pageName = requestImageInfo.getCtype();
		boolean isDirectUrl = requestImageInfo.isIsDirectUrl();
		String customizedImageSize = requestImageInfo.getCustomizedImageSize();
		int quality = requestImageInfo.getQuality();

		// A null or empty URL yields an empty string, not null as in the width/height overload.
		if(TextUtils.isEmpty(url)) {
			return "";
		}
		// size 5 is the customized size and needs a size string
		if(reqImgSize == 5 && TextUtils.isEmpty(customizedImageSize)){
			return "";
		}

		if(isDirectUrl || url.startsWith("http")){
			return checkDirectUrl(url);
		}

		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("http://i3.imagehost.example/image/");

		if(url.startsWith("http")){
			try {
				url = URLEncoder.encode(url, "utf-8");
			} catch (UnsupportedEncodingException e) {
				LogUtils.printStackTrace(e);
			}
		}

		stringBuilder.append(url);
		// If the path already has a '?', parameters continue it: "a/b.jpg?v=1" gets '&', while
		// "a/b.jpg" gets '?'.
		int i = url.lastIndexOf('?');
		if(i != -1){
			stringBuilder.append('&');
		}else{
			stringBuilder.append('?');
		}
		// GIF requests get no format or size, so the query goes straight to net=; other formats
		// are followed by a preset chosen by reqImgSize, e.g. 3 adds "219x146&", and unlisted
		// sizes such as 10 add nothing.
		if (reqImgSuffix != ImageFormat.GIF) {
			stringBuilder.append(reqImgSuffix.value);
			switch(reqImgSize){
			case 1:
				stringBuilder.append("1000x500&");
				break;
			case 2:
				stringBuilder.append("290x150&");
				break;
			case 3:
				stringBuilder.append("219x146&");
				break;
			case 4:
				stringBuilder.append("136x136&");
				break;
			case 5:
				stringBuilder.append(customizedImageSize);
				break;
			case 6:
				stringBuilder.append("580x000&");
				break;
			case 7:
				stringBuilder.append("960x000&");
				break;
			case 8:
				stringBuilder.append("200x200&");
				break;
			case 9:
				stringBuilder.append("360x300&");
				break;
			case 11:
				stringBuilder.append("420x630&");
				break;
			default:
				break;
			}
		}

		// Added on every path that reaches this point, after any format and size.
		stringBuilder.append("net=").append(NewNetworkUtil.getNetworkType());

		if(!TextUtils.isEmpty(pageName)) {
			stringBuilder.append("&ctype=".concat(pageName));
		}

		// Values outside 0 to 100, such as -1 or 150, are left out of the URL.
		if (quality >= 0 && quality <= 100) {
			stringBuilder.append("&quality=".concat(String.valueOf(quality)));
		}

		return stringBuilder.toString();
	}

	/**
	 * Absolute URLs are returned as they are; a relative one is reported to the image report
	 * callback, when one is registered, and then given the host prefix.
	 */
	public static String checkDirectUrl(String url) {
		if(url.startsWith("http")) {
			return url;
		}

		if(YdImageLoader.getSettings().getOnImageReportCallback() != null) {
			YdImageLoader.getSettings().getOnImageReportCallback().onReportInvalidDirectUrl(url);
		}
		return "http://i3.imagehost.example/image/" + url;
	}

	/**
	 * Returns true for empty input and for any URL not matching the http or https si<digit> host
	 * pattern; only a match gives false.
	 */
	public static boolean isDirectUrl(CharSequence url){
		if(TextUtils.isEmpty(url)){
			return true;
		}
		
		if(sPattern == null){
			sPattern = Pattern.compile("http(s)?://si[0-9]\\.imagehost\\.example/.*");
		}
		return !sPattern.matcher(url).matches();
	}

	/**
	 * Get full url for particular image
	 * @param url Image origin url
	 * @param height Max height of the image request
	 * @param width Max width of the image request
	 * @return full url
	 */
	public static String getFullUrl(String url, int width, int height) {
		// Unlike the RequestImageInfo path, this returns null for empty input or an encoding
		// failure, always asks for JPEG, and reduces the network to wifi or 2g.
		if (TextUtils.isEmpty(url)) return null;
		StringBuilder result = new StringBuilder();
		result.append("http://i3.imagehost.example/image/");
		if (url.startsWith("http")) {
			try {
				// Absolute URLs are percent-encoded so the whole URL sits after the host prefix as
				// a single path part.
				url = URLEncoder.encode(url, "utf-8");
			} catch (UnsupportedEncodingException e) {
				LogUtils.printStackTrace(e);
				return null;
			}
		}
		result.append(url);
		result.append('?');
		result.append(ImageFormat.JPEG.value);
		// Width comes first: width 300 and height 200 give "300x200&".
		result.append(String.format("%dx%d&", width, height));
		result.append("&net=");
		if(NewNetworkUtil.getActiveNetworkType() == ConnectivityManager.TYPE_WIFI) {
			result.append("wifi");
		} else {
			result.append("2g");
		}
		return result.toString();
	}

	/**
	 * 获取静态图的URL
	 * @param url  服务器URL
	 * @param isCutImage  是否剪切图片
	 * @param format  剪切图的格式，非剪切模式时传null
	 * @param imageSize  剪切图的大小，非剪切模式时传-1
	 * @param cus 自定义 规格的参数  如 视频讯息流的customizedImageSize
	 * @return 客户端需要的完整的图片URL
	 */
	public static String getStaticUrl(String url, boolean isCutImage, ImageFormat format, int imageSize, String ... cus ) {
		// The input comes back unchanged, null included, when it is empty, not a cut request, or
		// not on the internal image server.
		if (url == null || TextUtils.isEmpty(url)) {
			return url;
		}

		if (!isCutImage) {
			return url;
		}

		if (!ImageUtils.isInternalImageUrl(url)) {
			return url;
		}

		StringBuilder builder = new StringBuilder();

		//Determine default format
		ImageFormat defaultFormat = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ? ImageFormat.JPEG : ImageFormat.WEBP;

		builder.append("http://i3.imagehost.example/image/");

		builder.append(format == null ? defaultFormat.value : format.value);
		// Same presets as getFullUrl except that 11 is absent and unknown sizes fall back to
		// "219x146&"; size 5 uses cus[0] only when it is present and non-empty.
		switch (imageSize) {
			case 4:
				builder.append("136x136&");
				break;
			case 3:
				builder.append("219x146&");
				break;
			case 2:
				builder.append("290x150&");
				break;
			case 1:
				builder.append("1000x500&");
				break;
			case 8:
				builder.append("200x200&");
				break;
			case 6:
				builder.append("580x000&");
				break;
			case 7:
				builder.append("960x000&");
				break;
			case 9:
				builder.append("360x300&");
				break;
			case 5:
				if (cus != null && cus.length > 0 && !TextUtils.isEmpty(cus[0])) {
					builder.append(cus[0]);
				}
				break;
			default:
				builder.append("219x146&");
		}
		// The whole original URL is encoded into url=, so it stays the last parameter.
		builder.append("url=");
		try {
			url = URLEncoder.encode(url, "utf-8");
			builder.append(url);
		} catch (UnsupportedEncodingException e) {
			LogUtils.printStackTrace(e);
			// Here url still holds the unencoded input, since the assignment only happens on
			// success.
			return url;
		}

		return builder.toString();
	}
}
