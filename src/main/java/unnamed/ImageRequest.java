/*
 * Describes one image load. A builder collects a source, resize width, format, rotation, cache
 * flag and placeholder, and its build() copies them into an ImageRequest. The four sources (uri,
 * file, placeholder drawable, placeholder resource id) are exclusive in the builder: each setter
 * clears the other three, so the last one called wins. The request's own build() turns a non-empty
 * uri into a final address via ImageUrlBuilder and caches it in cachedPath.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import com.wellatro.news.helper.ImageFormat;

import java.io.File;

public class ImageRequest {
	public String cacheKey;
	public String url;
	/**
	 * Null until build() fills it. Once it is non-empty it is returned as is, so later field
	 * changes do not alter the address.
	 */
	public String cachedPath;
	public File file;
	public String uri;
	public Drawable placeholder;
	@DrawableRes
	public int placeholderResId;
	public int resizeWidth;
	public boolean cacheEnabled;
	public ImageFormat imageFormat;
	public int rotation = -1;
	/**
	 * Page type and quality query values for the image server; null and -1 leave them off the URL.
	 */
	public String ctype;
	public int quality = -1;

	public static ImageRequestBuilder builder() {
		return new ImageRequestBuilder();
	}

	public String getUrl() {
		return url;
	}

	public String getCacheKey() {
		return cacheKey;
	}

	/**
	 * Works as a lazy cache. With uri empty and nothing cached it returns cachedPath unchanged,
	 * which may be null. Example: with uri set and cachedPath empty, the first call builds and
	 * stores the address, and the second call returns the stored one without rebuilding.
	 */
	public String build() {
		if (TextUtils.isEmpty(cachedPath)
				&& !TextUtils.isEmpty(uri)
		) {
			cachedPath = ImageUrlBuilder.buildImageUrl(this);
		}
		return cachedPath;
	}

	public File getFile() {
		return file;
	}

	public ImageFormat getImageFormat() {
		return imageFormat;
	}

	public int getResizeWidth() {
		return resizeWidth;
	}

	public Drawable getPlaceholder() {
		return placeholder;
	}

	@DrawableRes
	public int getPlaceholderResId() {
		return placeholderResId;
	}

	public int getRotation() {
		return rotation;
	}

	public String getUri() {
		return uri;
	}

	public boolean isCacheEnabled() {
		return cacheEnabled;
	}

	public String getCtype() {
		return ctype;
	}

	public int getQuality() {
		return quality;
	}

	/**
	 * Copies the builder fields one by one; ctype, quality and cachedPath keep their field
	 * defaults (null, -1 and null).
	 */
	public ImageRequest(ImageRequestBuilder builder) {
		this.file = builder.file;
		this.uri = builder.uri;
		this.cacheEnabled = builder.cacheEnabled;
		this.resizeWidth = builder.resizeWidth;
		this.imageFormat = builder.imageFormat;
		this.cacheKey = builder.path;
		this.url = builder.cacheKey;
		this.rotation = builder.rotation;
		placeholder = builder.placeholder;
		placeholderResId = builder.placeholderResId;
	}

	public static class ImageRequestBuilder {
		public String uri;
		public int rotation;
		public String cacheKey;
		public File file;
		public Drawable placeholder;
		@DrawableRes
		public int placeholderResId;
		public int resizeWidth;
		public boolean cacheEnabled;
		public ImageFormat imageFormat;
		public String path;

		public ImageRequestBuilder() {
			uri = "";
			cacheKey = "";
			rotation = -1;
			resizeWidth = 0;
			cacheEnabled = false;
			imageFormat = ImageFormat.WEBP;
			path = "";
			file = null;
			placeholder = null;
			placeholderResId = 0;
		}

		public ImageRequest build() {
			return new ImageRequest(this);
		}

		public ImageRequestBuilder cacheKey(String cacheKey) {
			this.cacheKey = cacheKey;
			return this;
		}


		public ImageRequestBuilder path(String path) {
			this.path = path;
			return this;
		}

		public ImageRequestBuilder cacheEnabled(boolean cacheEnabled) {
			this.cacheEnabled = cacheEnabled;
			return this;
		}

		/**
		 * Chooses a local file as the source and clears uri and both placeholders; a later uri or
		 * placeholder call clears the file again.
		 */
		public ImageRequestBuilder file(File file) {
			this.file = file;
			this.uri = "";
			this.placeholder = null;
			this.placeholderResId = 0;
			return this;
		}

		public ImageRequestBuilder imageFormat(ImageFormat imageFormat) {
			this.imageFormat = imageFormat;
			return this;
		}

		public ImageRequestBuilder resizeWidth(int resizeWidth) {
			this.resizeWidth = resizeWidth;
			return this;
		}

		/**
		 * Makes the drawable the only source. Called after uri(...), it empties the uri, so
		 * ImageRequest.build() then has no address to build.
		 */
		public ImageRequestBuilder placeholder(Drawable placeholder) {
			this.placeholder = placeholder;
			this.uri = "";
			this.file = null;
			this.placeholderResId = 0;
			return this;
		}

		public ImageRequestBuilder placeholderResId(@DrawableRes int placeholderResId) {
			this.placeholderResId = placeholderResId;
			this.uri = "";
			this.file = null;
			placeholder = null;
			return this;
		}

		public ImageRequestBuilder rotation(int rotation) {
			this.rotation = rotation;
			return this;
		}

		/**
		 * Sets the remote source. An empty string here leaves ImageRequest.build() with nothing to
		 * build.
		 */
		public ImageRequestBuilder uri(String uri) {
			this.uri = uri;
			this.file = null;
			this.placeholder = null;
			this.placeholderResId = 0;
			return this;
		}
	}
}
