/*
 * A WebView that loads a local HTML file, injects page data through a JavaScript interface and
 * runs a render script with that data. The page loads once, only after both a non-empty path and
 * non-null data are set, in either order; every later setOriginalData call only reruns the render
 * script. Page scripts see two objects, a bridge service named nativebridge and a data interface
 * named container. A load listener reports the start natively and later stages through that
 * interface. Touch handling lets a parent keep or lose a gesture depending on the scroll
 * directions enabled by setNeedScroll.
 */
package com.wellatro.local.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.wellatro.chameleon.Chameleon;
import com.wellatro.chameleon.action.IActionEventParamsView;
import com.wellatro.chameleon.js.BridgeService;
import com.wellatro.chameleon.js.JsEngine;
import com.wellatro.local.widget.utils.LocalFileBridgeService;
import com.wellatro.local.widget.utils.LocalFileJsInterface;
import com.wellatro.local.widget.utils.LocalFileRenderTemplateScriptBuilder;

import org.json.JSONObject;

public class LocalFileWebView extends WebView implements IActionEventParamsView {
  public boolean isInit;
  public Object originalData;
  public String path;
  public WebViewContext webViewContext;
  public LocalFileJsInterface localFileJsInterface;
  public LocalFileBridgeService bridgeService;

  public ILoadListener loadListener;
  public int initX;
  public int initY;
  public boolean scrollHorizontal;
  public boolean scrollVertical;
  public int mTouchSlop;
  public boolean requestDisallow;

  public LocalFileWebView(Context context) {
    super(context);
    init(context);
  }

  public LocalFileWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public LocalFileWebView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  public final void init(Context context) {
    initWebSettings();
    // The context must be an Activity, as it is cast here, and webViewContext is built before
    // initJsInterfaces because the data interface takes it.
    webViewContext = new WebViewContext(this, (Activity) context);
    initJsInterfaces();
    isInit = false;
    originalData = null;
    path = null;
    scrollHorizontal = false;
    scrollVertical = false;
    requestDisallow = false;
    ViewConfiguration configuration = ViewConfiguration.get(getContext());
    // Two thirds of the system slop, rounded down; for example, a slop of 24 px gives 16, and 8
    // gives 5.
    mTouchSlop = configuration.getScaledTouchSlop() * 2 / 3;
  }

  public void initJsInterfaces() {
    BridgeService.IAppDispatcher appDispatcher = Chameleon.getInstance().getNativeJsBridge();
    bridgeService = new LocalFileBridgeService(appDispatcher);
    bridgeService.setWebView(this);
    // 桥接服务
    addJavascriptInterface(bridgeService, "nativebridge");
    localFileJsInterface = new LocalFileJsInterface(webViewContext);
    // 数据注入服务
    addJavascriptInterface(localFileJsInterface, "container");
  }

  @SuppressLint("SetJavaScriptEnabled")
  public final void initWebSettings() {
    // setWebContentsDebuggingEnabled exists only from API 19 on, so older devices skip it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      WebView.setWebContentsDebuggingEnabled(JsEngine.getInstance().isWebViewDebugable());
    }
    WebSettings settings = getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setGeolocationEnabled(true);
    settings.setDatabaseEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setLoadWithOverviewMode(true);
    settings.setUseWideViewPort(true);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      settings.setAllowUniversalAccessFromFileURLs(false);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
    String ua = settings.getUserAgentString();
    // Extra identifiers are appended to the default user agent, keeping the platform part.
    settings.setUserAgentString(ua + " " + getUserAgentAppendString());
    settings.setAllowContentAccess(false);
  }

  private String getUserAgentAppendString() {
    return ";nv-" + Chameleon.getInstance().getAppVersion() + ";fv-1;chameleon-0.3.34;WellatroZixun";
  }

  /**
   * 注入原始数据
   *
   * @param originalData jsinterface注入的数据
   */
  public void injectOriginalDataToJsInterface(Object originalData) {
    localFileJsInterface.setOriginalData(originalData);
  }

  /**
   * 设置页面数据
   *
   * @param data 页面数据
   */
  public void setOriginalData(Object data) {
    originalData = data;
    tryToInitWebView();
    callRenderData();
  }

  /**
   * 设置html 文件路径
   *
   * @param path html path
   */
  public void setHtmlFilePath(String path) {
    // A new path only triggers the load if it has not already happened; once isInit is set, path
    // changes do not reload.
    if (!TextUtils.equals(this.path, path)) {
      this.path = path;
      tryToInitWebView();
    }
  }

  /**
   * 设置字体大小
   *
   * @param textZoom 字体大小
   */
  public void setTextZoom(int textZoom) {
    getSettings().setTextZoom(textZoom);
  }

  public final void tryToInitWebView() {
    // Both inputs are needed, and isInit makes the load happen once; the data is injected before
    // loadUrl is called.
    if (TextUtils.isEmpty(path) || originalData == null || isInit) {
      return;
    }
    isInit = true;
    injectOriginalDataToJsInterface(originalData);
    loadUrl(path);
    // onStart fires only if the listener was set before the load began.
    if (loadListener != null) {
      loadListener.onStart();
    }
  }

  /**
   * 执行renderData
   */
  public void callRenderData() {
    if (originalData == null) {
      return;
    }
    LocalFileRenderTemplateScriptBuilder scriptBuilder = new LocalFileRenderTemplateScriptBuilder(originalData);
    executeJS(scriptBuilder.build());
  }

  /**
   * 执行 js
   *
   * @param script script
   */
  public void executeJS(String script) {
    // A null callback discards the script's result.
    evaluateJavascript(script, null);
  }

  /**
   * 内部逻辑判断是否需要拦截事件
   */
  public void setNeedScroll(boolean horizontal, boolean vertical) {
    scrollVertical = vertical;
    scrollHorizontal = horizontal;
  }

  @Override
  public boolean canScrollHorizontally(int direction) {
    // Reports horizontal scrollability only when enabled by setNeedScroll, so parents treat this
    // view as able to scroll sideways only then.
    return scrollHorizontal;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      // Adding 0.5 before the cast rounds to the nearest pixel; for example, 10.6 becomes 11.
      initX = (int) (event.getX() + 0.5f);
      initY = (int) (event.getY() + 0.5f);
    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
      int moveX = (int) (event.getX() + 0.5f);
      int moveY = (int) (event.getY() + 0.5f);
      int deltaX = Math.abs(moveX - initX);
      int deltaY = Math.abs(moveY - initY);
      // Once either axis passes the slop, the parent is told not to intercept only if the dominant
      // axis is enabled. For example, with slop 16, dx 20 and dy 5, a horizontal-enabled view
      // keeps the gesture. Equal deltas never claim it.
      if (deltaX > mTouchSlop || deltaY > mTouchSlop) {
        if (scrollHorizontal && deltaX > deltaY) {
          getParent().requestDisallowInterceptTouchEvent(true);
        } else if (scrollVertical && deltaY > deltaX) {
          getParent().requestDisallowInterceptTouchEvent(true);
        }
      }
    }
    // Always reports the event as handled, whatever the WebView itself returns, so this view keeps
    // receiving the gesture.
    super.onTouchEvent(event);
    return true;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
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
  public void setEventParmas(JSONObject eventParms) {
    // Needs initJsInterfaces to have run, which every constructor does.
    bridgeService.setEventParmas(eventParms);
  }

  /**
   * 经内部jsInterface触发
   * 监听本地js webview状态
   *
   * @param loadListener listener
   */
  public void setWebContentLoadListener(ILoadListener loadListener) {
    // The listener is kept both here, for onStart, and on the data interface, which delivers the
    // later callbacks.
    this.loadListener = loadListener;
    this.localFileJsInterface.setLoadListener(loadListener);
  }

  public interface ILoadListener {
    /**
     * 加载开始
     */
    void onStart();

    /**
     * 页面渲染完成
     */
    void onLoadContent();

    /**
     * 页面渲染完成
     */
    void onFinish();
  }
}
