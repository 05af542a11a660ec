/*
 * Base for the objects exposed to page JavaScript: it decides whether the current page may call a
 * given bridge method and keeps a shared log of bridge calls. checkAccessRight resolves a right
 * from the page's protocol and host and caches each answer per origin and method in accessRights.
 * The no-argument form takes the calling method's name from the thread's stack trace and throws
 * when that method is denied. addMethodToStack and _getCallStack record and drain one static stack
 * shared by every instance.
 */
package com.wellatro.news.ui.content.web;

import android.util.Pair;
import android.webkit.JavascriptInterface;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.util.Log;
import com.wellatro.news.webapp.ThirdPartyManager;
import com.wellatro.news.webapp.WebAppManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsBasedInterface {

    /**
     * When false, checkAccessRight grants every method without looking at the page.
     */
    public boolean mSecurityCheck = true; // 是否对js调用进行权限检查
    /**
     * Static, so calls from all instances and web views land in one stack.
     */
    public static final Stack<Pair<Long, String>> callStack = new Stack<>();    //记录js调用的方法名 以及时间
    /**
     * Cached decisions keyed by getAccessRightKey; denials are cached too, so the same page and
     * method are not checked twice.
     */
    public final Map<String, Boolean> accessRights = new HashMap<>();
    public WebViewContext mWebViewContext;

    public abstract void reset();

    public boolean onBeforeCloseActivity() {
        // by default, do nothing
        return false;
    }

    /**
     * Local file pages and internal sites get every method; other sites are asked per method,
     * except deeplink, which is then denied. With mWebViewContext null the answer is false.
     */
    public boolean checkAccessRight(String methodClassName) {
        if (!mSecurityCheck || WebAppManager.getInstance().isAccessJs()) {
            return true;
        }
        boolean hasAccessRight = false;
        String accessRightKey = getAccessRightKey(methodClassName);
        if (accessRights.containsKey(accessRightKey)) {
            return accessRights.get(accessRightKey);
        } else if (mWebViewContext != null) {
            ThirdPartyManager thirdPartyManager = WebAppManager.getInstance().getThirdPartyManager();
            boolean isLocalFileApp = mWebViewContext.webView.getURL() != null && "file".equals(mWebViewContext.webView.getURL().getProtocol());
            if (isLocalFileApp || thirdPartyManager.isInternalSite(mWebViewContext)) {
                hasAccessRight = true;
            } else if (needCheckThirdParty(methodClassName)) {
                hasAccessRight = thirdPartyManager.hasMethodAccessRight(mWebViewContext, methodClassName);
            }
        }
        if (!hasAccessRight && CommonBusinessModule.getInstance().isDebugServer()) {
            StringBuilder message = new StringBuilder();
            if (mWebViewContext != null) {
                message.append("host:").append(mWebViewContext.webView.getHost()).append(", ");
            }
            message.append("Cannot access method:").append(methodClassName);
            Log.e("Security", message.toString());
            if (mWebViewContext != null) {
                ToastUtils.showShort(mWebViewContext.webView.getContext(), message.toString());
            }
        }
        accessRights.put(accessRightKey, hasAccessRight);
        return hasAccessRight;
    }

    private String getAccessRightKey(String methodClassName) {
        if (mWebViewContext == null || mWebViewContext.webView.getURL() == null) {
            return methodClassName;
        }
        return mWebViewContext.webView.getURL().getProtocol() + "://"
                + mWebViewContext.webView.getHost() + "#" + methodClassName;
    }

    public void checkAccessRight() {
        // Empty when no frame from EnhancedJsInterface or JsInterface is on the stack, so a method
        // is named only when called from one of those classes.
        String methodName = getJSInterfaceName();
        if (!checkAccessRight(methodName)) {
            throw new IllegalStateException("没有调用权限");
        }
    }

    public void setEnableSecurityCheck(boolean enabled) {
        this.mSecurityCheck = enabled;
    }

    @JavascriptInterface
    public String _getCallStack() {   //取出并清空js调用记录
        JSONArray jsStack = new JSONArray();
        while (!callStack.empty()) {
            Pair<Long, String> pair = callStack.pop();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("time", pair.first);
                jsonObject.put("method", pair.second);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsStack.put(jsonObject);
        }
        return jsStack.toString();
    }

    public static void addMethodToStack(String methodName) { //添加方法名和时间
        callStack.push(new Pair<>(System.currentTimeMillis(), methodName));
    }

    public static String getJSInterfaceName() {
        String interfaceName = "";
        StackTraceElement[] lstStackTraceElement = Thread.currentThread().getStackTrace();
        for (StackTraceElement stackInfo : lstStackTraceElement) {
            // The innermost frame belonging to either class wins, which is the bridge method
            // currently running.
            if (EnhancedJsInterface.class.getName().equals(stackInfo.getClassName())
                    || JsInterface.class.getName().equals(stackInfo.getClassName())) {
                interfaceName = stackInfo.getMethodName();
                break;
            }
        }
        return interfaceName;
    }


    public static boolean needCheckThirdParty(String methodClassName) {
        boolean result = true;
        if ("deeplink".equals(methodClassName)) {
            result = false;
        }
        return result;
    }
}
