/*
 * Captures a request as a serializable snapshot: URL, method, headers as a multimap, ApiName,
 * content type and body bytes. toRequest builds an equivalent Request from that snapshot, and a
 * retry counter travels with it. The body is copied into a byte array when the snapshot is made.
 */
package com.wellatro.network.intercepter;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

public class PersistentRequestData implements Serializable {
	private static final long serialVersionUID = 356500723035998088L;

	private String url;

	private String method;
	private Map<String, List<String>> headers;
	private String apiName;
	private String mediaType;
	private byte[] body;

	private int retryCount;

	private PersistentRequestData(Request request) {
		url = request.url().toString();
		method = request.method();
		headers = request.headers().toMultimap();
		apiName = request.header("ApiName");

		// Bodies of zero or unknown length are not captured. If reading fails, body stays null, so
		// toRequest rebuilds the request without a body.
		if (hasRequestBody(request)) {
			try {
				mediaType = request.body().contentType().toString();
				body = readBody(request);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private byte[] readBody(Request request) throws IOException {
		if (!hasRequestBody(request)) {
			return new byte[0];
		}
		final Request copy = request.newBuilder().build();
		final Buffer buffer = new Buffer();
		copy.body().writeTo(buffer);
		return buffer.readByteArray();
	}

	private boolean hasRequestBody(Request request) {
		RequestBody requestBody;
		boolean hasRequestBody = false;
		try {
			requestBody = request.body();
			// contentLength() returns -1 when the length is unknown, so only a positive length
			// counts; an IOException here also counts as no body.
			if (requestBody != null && requestBody.contentLength() > 0) {
				hasRequestBody = true;
			}
		} catch (IOException e) {
		}
		return hasRequestBody;
	}

	public String getApiName() {
		return apiName;
	}

	public void increaseRetryCount() {
		retryCount++;
	}

	public int getRetryCount() {
		return retryCount;
	}

	public static PersistentRequestData fromRequest(Request request) {
		return new PersistentRequestData(request);
	}

	public Request toRequest() {
		Request.Builder requestBuilder = new Request.Builder();
		requestBuilder.url(url)
				.method(method, (body == null ? null : RequestBody.create(MediaType.parse(mediaType), body)));
		// addHeader, unlike header, keeps every value of a repeated header.
		if (headers.size() > 0) {
			for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
				List<String> values = entry.getValue();
				for (String value : values) {
					requestBuilder.addHeader(entry.getKey(), value);
				}
			}
		}
		return requestBuilder.build();
	}

	/**
	 * Combines url, method, headers, media type and the body's contents through Arrays.hashCode.
	 * apiName and retryCount are left out, so retries do not change the hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((url == null) ? 0 : url.hashCode());
		result = prime * result + ((method == null) ? 0 : method.hashCode());
		result = prime * result + ((headers == null) ? 0 : headers.hashCode());
		result = prime * result + ((mediaType == null) ? 0 : mediaType.hashCode());
		result = prime * result + ((body == null) ? 0 : Arrays.hashCode(body));
		return result;
	}
}
