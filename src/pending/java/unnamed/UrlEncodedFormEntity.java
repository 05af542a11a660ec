/*
 * Builds a form-urlencoded string body from name/value pairs, encoding with the given charset or
 * Charsets2.DEFAULT when it is null. The content type still receives the original charset
 * argument, null included.
 */
package unnamed;

import cz.msebera.android.httpclient.entity.ContentType;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.List;

public class UrlEncodedFormEntity extends StringBodyEntity {
	public UrlEncodedFormEntity(
			final List<? extends NamedValue> parameters,
			final String charset) throws UnsupportedEncodingException {
		super(UrlEncodingUtils.encodeWithCharsetName(parameters, charset != null ? charset : Charsets2.DEFAULT.name()), ContentType.create(
				"application/x-www-form-urlencoded", charset));
	}

	public UrlEncodedFormEntity(
			final Iterable<? extends NamedValue> parameters,
			final Charset charset) {
		super(UrlEncodingUtils.encode(parameters, charset != null ? charset : Charsets2.DEFAULT), ContentType.create(
				"application/x-www-form-urlencoded", charset));
	}

}
