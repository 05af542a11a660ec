/*
 * Web view that loads a local template and wires it for night mode. initJsInterfaces registers a
 * bridge service as "nativebridge" and an NMLocalFileJsInterface as "container". Later calls
 * forward data, event parameters and the load listener to those two objects, so initJsInterfaces
 * must run before them. setTheme runs a night-mode switch script in the page, and callRenderData
 * renders originalData together with the current theme name. The bridge service follows the view's
 * window attachment through onAttach and onDetach.
 */
package com.wellatro.nightmode_widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.wellatro.chameleon.Chameleon;
import com.wellatro.chameleon.js.BridgeService;
import com.wellatro.local.widget.LocalFileWebView;
import com.wellatro.local.widget.utils.LocalFileBridgeService;
import com.wellatro.local.widget.utils.LocalFileRenderTemplateScriptBuilder;
import com.wellatro.nightmode.util.INightMode;

import org.json.JSONObject;

import parser.utils.ChameleonNMUtils;
import parser.utils.NMSwitchNightModeScriptBuilder;

public class NMLocalFileWebView extends LocalFileWebView implements INightMode {

    public NMLocalFileJsInterface nmLocalFileJsInterface;
    public LocalFileBridgeService bridgeService;

    public NMLocalFileWebView(Context context) {
        super(context);
    }

    public NMLocalFileWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NMLocalFileWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        // The theme switch happens inside the page through a script, and the theme argument is not
        // read.
        evaluateJavascript(new NMSwitchNightModeScriptBuilder().build(), null);
    }

    @Override
    public void initJsInterfaces() {
        BridgeService.IAppDispatcher nativeJsBridge = Chameleon.getInstance().getNativeJsBridge();
        bridgeService = new LocalFileBridgeService(nativeJsBridge);
        bridgeService.setWebView(this);
        addJavascriptInterface(bridgeService, "nativebridge");
        // Gets the inherited webViewContext, whose webView and context the interface uses when the
        // page calls in.
        nmLocalFileJsInterface = new NMLocalFileJsInterface(webViewContext);
        addJavascriptInterface(nmLocalFileJsInterface, "container");
    }

    @Override
    public void injectOriginalDataToJsInterface(Object originalData) {
        // Requires initJsInterfaces to have run first; otherwise nmLocalFileJsInterface is null.
        nmLocalFileJsInterface.setOriginalData(originalData);
    }

    @Override
    public void setEventParmas(JSONObject jsonObject) {
        bridgeService.setEventParmas(jsonObject);
    }

    @Override
    public void callRenderData() {
        // Nothing renders until data is set. The theme name goes with the data so the page starts
        // in the current mode.
        if (originalData != null) {
            executeJS(new LocalFileRenderTemplateScriptBuilder(originalData, ChameleonNMUtils.getThemeName()).build());
        }
    }

    @Override
    public void setWebContentLoadListener(ILoadListener loadListener) {
        // Also stored on the JS interface, because the page's height report is what fires
        // onFinish.
        this.loadListener = loadListener;
        nmLocalFileJsInterface.setLoadListener(loadListener);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // bridgeService stays null until initJsInterfaces runs, so attach and detach are guarded.
        if (bridgeService != null) {
            bridgeService.onAttach();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (bridgeService != null) {
            bridgeService.onDetach();
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isAttrStable(long attr) {
        return false;
    }
}
