/*
 * Exposes a single dispatch entry point to page script and forwards each call to a chameleon
 * BridgeService. String arguments are decoded to JSON, and any preset event parameters are merged
 * into the call's parameters first. setWebView must be called so the delegate knows which web view
 * it serves.
 */
package com.wellatro.local.widget.utils;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.wellatro.chameleon.js.BridgeService;
import com.wellatro.chameleon.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc   : 本地文件使用的Js通信包装类
 */
public class LocalFileBridgeService {

    public BridgeService delegate;
    public JSONObject eventParmas;

    public LocalFileBridgeService(BridgeService.IAppDispatcher appDispatcher){
        delegate = new BridgeService(appDispatcher, false);
    }

    public void setEventParmas(JSONObject parmas){
        eventParmas = parmas;
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void dispatch(String namespace, String action, String jsonObjectParams, String jsonObjectConfig){
        JSONObject jObjParams;
        try {
            jObjParams = new JSONObject(jsonObjectParams);
            //与预设的参数合并
            if(eventParmas != null){
                jObjParams = JsonUtils.merge(eventParmas, jObjParams);
            }
        } catch (JSONException e) {
            // When the params text is malformed, the preset event parameters are not merged
            // either, so the delegate gets a fully empty params object.
            jObjParams = new JSONObject();
        }
        JSONObject jObjConfig;
        try{
            jObjConfig = new JSONObject(jsonObjectConfig);
        } catch (JSONException e){
            jObjConfig = new JSONObject();
        }
        delegate.dispatchJson(namespace, action, jObjParams, jObjConfig);
    }

    public void setWebView(WebView webView){
        delegate.setWebView(webView);
    }

    public void onAttach(){
    }

    public void onDetach(){
    }
}
