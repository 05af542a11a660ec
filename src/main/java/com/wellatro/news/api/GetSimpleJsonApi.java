/*
 * A generic API task set up by its constructors instead of by subclassing. One constructor builds
 * a request from a method name. The other posts to a full URL without cookies and never reads the
 * reply body. Parameters are added through setInfo. setPostContent switches the request to a
 * gzipped POST, and writePostContent compresses that body on send. getJsonObj exposes the parsed
 * JSON to APIExecutor.
 */
package com.wellatro.news.api;

import android.text.TextUtils;

import com.wellatro.news.api.account.APIExecutor;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.tasks.TaskExecuteException;

import java.io.OutputStream;

import org.json.JSONObject;

public class GetSimpleJsonApi extends JsonObservableAPI implements APIExecutor.JsonProvider {

	public String mRequestBody;

	public GetSimpleJsonApi(BaseTaskListener l, String method, String reqPara) {
		super(l);
		this.mApiRequest = new APIRequest(method);
		this.mApiName = reqPara;
	}

	public GetSimpleJsonApi(String apiName, String postURL) {
		this(apiName, postURL, null);
	}

	/**
	 * Because mbEmptyResponse is set, a successful reply is never read, so getJsonObj stays null
	 * for tasks built this way.
	 */
	public GetSimpleJsonApi(String apiName, String postURL, BaseTaskListener l) {
		super(l);
		mbEmptyResponse = true;
		this.mbNeedCookies = false;
		this.mIsJSONResult = false;
		mApiRequest = new APIRequest("");
		this.mApiName = apiName;
		mApiRequest.setFullPath(postURL);
	}

	public void setInfo(String key, String v) {
		if (TextUtils.isEmpty(key) || TextUtils.isEmpty(v)) {
			return;
		}
		mApiRequest.addPara(key, v);
	}

	public void setInfo(String key, int v) {
		if (TextUtils.isEmpty(key)) {
			return;
		}
		mApiRequest.addPara(key, v);
	}

	@Override
	public JSONObject getJsonObj() {
		return getResponseJson();
	}

	public void setPostContent(String postContent) {
		if (TextUtils.isEmpty(postContent)) {
			return;
		}
		mRequestBody = postContent;
		mApiRequest.setMethod("POST");
		mApiRequest.setContentZipped(true);
		setContentToPostFlag(true);
	}

	@Override
	public int writePostContent(OutputStream output)
			throws TaskExecuteException {
		// With no body set, nothing is written and 0 is returned, which selects the form-encoded
		// type.
		if (!TextUtils.isEmpty(mRequestBody)) {
			return postZippedContent(output, mRequestBody.getBytes());
		}

		return 0;
	}

	public void setContentType(String contentType) {
		mContentType = contentType;
	}
}
