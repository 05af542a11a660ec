/*
 * Sends ad tracking reports for SDK events. execute subscribes this server to thirteen upload
 * event codes through ZennoVikMobiDispatcher. When one of them fires, executeResult takes the
 * first ad in the payload, picks that event's conversion url list and dispatches each url as its
 * own NewUploadStatusServer request. Most events pass every url through replaceMacros, which reads
 * the shared static click, sensor, size and price fields, a timestamp and the decrypted cached
 * userId. Win and loss notices fill only their price macros, and deeplink clicks hand their list
 * to a delayed DeepLinkCheckTask instead of dispatching it.
 */
package com.zennovik;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zennovik.core.adapter.ZennoVikBaseServer;
import com.zennovik.infos.AdInfoDTOX;
import com.zennovik.infos.DataDTOX;
import com.zennovik.main.ZennoVikMobiDispatcher;
import com.zennovik.main.info.ZennoVikMobiAD;
import com.zennovik.model.SDKCache;
import com.zennovik.start.XhMobiLogUtil;

import java.util.List;

public final class UploadServer extends ZennoVikBaseServer {
    private static final String Log_Tag = "ZennoVikUpLoadServer";

    /**
     * These are process-wide values that replaceMacros reads on every call. Being static and
     * mutable, they are shared by all instances, so the value stored last goes into the next
     * report. While a field is still empty, its macro is replaced by nothing rather than left in
     * the url.
     */
    public static String downY = "";
    public static String upX = "";
    public static String upY = "";
    public static String downX = "";
    /**
     * These fill only __clickDownY1__, __clickUpX1__ and __clickUpY1__; __clickDownX1__ takes
     * downX.
     */
    public static String secondDownY = "";
    public static String secondUpX = "";
    public static String secondUpY = "";
    /**
     * Fills __PRICE__, and also __AUCTION_PRICE__ and __LOSS_REASON__ in any url that passes
     * through replaceMacros.
     */
    public static String price = "";
    /**
     * Fills __SLD__. When it is exactly "2", it also switches the raw-coordinate macros to -999.
     */
    public static String sld = "";
    /**
     * Besides its own macro, maxAccZ fills all four __TURN_…__ macros.
     */
    public static String maxAccX = "";
    public static String maxAccY = "";
    public static String maxAccZ = "";
    public static String width = "";
    public static String height = "";

    @Override
    public final void execute(String requestCode, Object pObject) {
        // The base class runs first, then this instance subscribes to the thirteen codes whose
        // results arrive in executeResult.
        super.execute(requestCode, pObject);
        // All registrations share one try, so an exception from any addListener call skips the
        // codes after it and is only printed.
        try {
            XhMobiLogUtil.d(Log_Tag, "execute: ");
            ZennoVikMobiDispatcher.addListener("uploadShow", this);
            ZennoVikMobiDispatcher.addListener("uploadClick", this);
            ZennoVikMobiDispatcher.addListener("uploadDeeplinkClick", this);
            ZennoVikMobiDispatcher.addListener("uploadStartPlay", this);
            ZennoVikMobiDispatcher.addListener("uploadEndPlay", this);
            ZennoVikMobiDispatcher.addListener("uploadStartDown", this);
            ZennoVikMobiDispatcher.addListener("uploadEndDown", this);
            ZennoVikMobiDispatcher.addListener("uploadStartInstall", this);
            ZennoVikMobiDispatcher.addListener("uploadEndInstall", this);
            ZennoVikMobiDispatcher.addListener("uploadStartActive", this);
            ZennoVikMobiDispatcher.addListener("uploadWinNotice", this);
            ZennoVikMobiDispatcher.addListener("uploadFailNotice", this);
            ZennoVikMobiDispatcher.addListener("uploadCallLinkClick", this);//短链跳转
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void executeResult(String requestCode, Object pObject) {
        // requestCode must not be null because it is compared with equals. A code that matches no
        // branch is only logged.
        super.executeResult(requestCode, pObject);
        Log.d(Log_Tag, "executeResult: " + requestCode);
        //曝光
        if (requestCode.equals("uploadShow")) {
            XhMobiLogUtil.d(Log_Tag, "executeResult: " + requestCode);
            // For most codes the payload is a bare DataDTOX. Only its first ad info is reported,
            // and an empty ad list fails at get(0).
            DataDTOX dataDTO = (DataDTOX) pObject;
            AdInfoDTOX adInfoDTO = dataDTO.getAdInfo().get(0);
            List<String> uploadUrls = adInfoDTO.getAdBaseInfo().getConvUrl().getShow();
            Log.d(Log_Tag, "upLoadShow: uploadUrls:" + uploadUrls.size());
            // The cached userId is a hex string. It is parsed to bytes and decrypted with the base
            // class key, and here the result is only logged.
            byte[] OAID = parseHexStr2Byte(SDKCache.getInstance().getValue("userId"));
            String Url = decodeAES(aeskey.getBytes(), OAID);
            Log.d(Log_Tag, "upLoadShow: OAID:" + Url);
            // One request id is shared by every url of this event.
            String requestId = dataDTO.getRequestId();
            for (String uploadUrl : uploadUrls) {
                String replaceUrl = replaceMacros(uploadUrl, requestId);
                Log.d(Log_Tag, "upLoadShow: replaceUrl:" + replaceUrl);
                // Each url gets its own dispatch and its own NewUploadStatusServer, with the
                // finished url as the only array element.
                ZennoVikMobiDispatcher.dispatcher(new NewUploadStatusServer(), new Object[]{replaceUrl});
            }
        } //点击
        else if (requestCode.equals("uploadClick")) {
            XhMobiLogUtil.d(Log_Tag, "executeResult: " + requestCode);
            DataDTOX dataDTO = (DataDTOX) pObject;
            AdInfoDTOX adInfoDTO = dataDTO.getAdInfo().get(0);
            List<String> uploadUrls = adInfoDTO.getAdBaseInfo().getConvUrl().getClick();
            // A null click list is logged and nothing is sent; an empty list sends nothing and
            // logs nothing.
            if (uploadUrls != null) {
                byte[] OAID = parseHexStr2Byte(SDKCache.getInstance().getValue("userId"));
                decodeAES(aeskey.getBytes(), OAID);

                String requestId = dataDTO.getRequestId();
                for (String uploadUrl : uploadUrls) {
                    Log.d(Log_Tag, "uploadClick: url:" + uploadUrl);
                    String replaceUrl = replaceMacros(uploadUrl, requestId);
                    Log.d(Log_Tag, "uploadClick: replaceUrl:" + replaceUrl);
                    ZennoVikMobiDispatcher.dispatcher(new NewUploadStatusServer(), new Object[]{replaceUrl});
                }
            } else {
                XhMobiLogUtil.d(Log_Tag, "uploadClick:   is null");
            }

        }

        //视频开始播放
        else if (requestCode.equals("uploadStartPlay")) {
            // This branch and the end-play, download, install and activation branches after it
            // follow the click flow. They differ only in which conversion list they read and what
            // they log.
            XhMobiLogUtil.d(Log_Tag, "executeResult: " + requestCode);
            DataDTOX dataDTO = (DataDTOX) pObject;
            AdInfoDTOX adInfoDTO = dataDTO.getAdInfo().get(0);
            XhMobiLogUtil.d(Log_Tag, "startPlay: ");
            List<String> uploadUrls = adInfoDTO.getAdBaseInfo().getConvUrl().getStartPlay();
            if (uploadUrls != null) {
                Log.d(Log_Tag, "startPlay: uploadUrls:" + uploadUrls.size());
                String requestId = dataDTO.getRequestId();

                byte[] OAID = parseHexStr2Byte(SDKCache.getInstance().getValue("userId"));
                decodeAES(aeskey.getBytes(), OAID);

                for (String uploadUrl : uploadUrls) {
                    String replaceUrl = replaceMacros(uploadUrl, requestId);
                    ZennoVikMobiDispatcher.dispatcher(new NewUploadStatusServer(), new Object[]{replaceUrl});
                }
            } else {
                XhMobiLogUtil.d(Log_Tag, "startPlay:   is null");
            }
        } //视频播放结束
        else if (requestCode.equals("uploadEndPlay")) {
            XhMobiLogUtil.d(Log_Tag, "executeResult: " + requestCode);
            DataDTOX dataDTO = (DataDTOX) pObject;
            AdInfoDTOX adInfoDTO = dataDTO.getAdInfo().get(0);
            XhMobiLogUtil.d(Log_Tag, "endPlay: ");
            List<String> uploadUrls = adInfoDTO.getAdBaseInfo().getConvUrl().getEndPlay();
            // The list is logged before the null check, so a missing list prints as null here.
            Log.d(Log_Tag, "endPlay: " + uploadUrls);
            if (uploadUrls != null) {
                String requestId = dataDTO.getRequestId();

                byte[] OAID = parseHexStr2Byte(SDKCache.getInstance().getValue("userId"));
                decodeAES(aeskey.getBytes(), OAID);

                for (String uploadUrl : uploadUrls) {
                    String replaceUrl = replaceMacros(uploadUrl, requestId);

                    ZennoVikMobiDispatcher.dispatcher(new NewUploadStatusServer(), new Object[]{replaceUrl});
                }
            } else {
                Log.d(Log_Tag, "endPlay: is null");
                XhMobiLogUtil.d(Log_Tag, "endPlay:   is null");
            }

        }
        //开始下载
        else if (requestCode.equals("uploadStartDown")) {
            XhMobiLogUtil.d(Log_Tag, "executeResult: " + requestCode);
            DataDTOX dataDTO = (DataDTOX) pObject;
            AdInfoDTOX adInfoDTO = dataDTO.getAdInfo().get(0);
            XhMobiLogUtil.d(Log_Tag, "startDown: ");
            List<String> uploadUrls = adInfoDTO.getAdBaseInfo().getConvUrl().getStartDown();
            if (uploadUrls != null) {
                String requestId = dataDTO.getRequestId();

                byte[] OAID = parseHexStr2Byte(SDKCache.getInstance().getValue("userId"));
                decodeAES(aeskey.getBytes(), OAID);

                for (String uploadUrl : uploadUrls) {
                    String replaceUrl = replaceMacros(uploadUrl, requestId);
                    ZennoVikMobiDispatcher.dispatcher(new NewUploadStatusServer(), new Object[]{replaceUrl});
                }
            } else {
                XhMobiLogUtil.d(Log_Tag, "startDown:   is null");
            }
        } //下载结束
        else if (requestCode.equals("uploadEndDown")) {
            XhMobiLogUtil.d(Log_Tag, "executeResult: " + requestCode);
            DataDTOX dataDTO = (DataDTOX) pObject;
            AdInfoDTOX adInfoDTO = dataDTO.getAdInfo().get(0);
            XhMobiLogUtil.d(Log_Tag, "endDown: ");
            List<String> uploadUrls = adInfoDTO.getAdBaseInfo().getConvUrl().getEndDown();
            if (uploadUrls != null) {
                String requestId = dataDTO.getRequestId();

                byte[] OAID = parseHexStr2Byte(SDKCache.getInstance().getValue("userId"));
                decodeAES(aeskey.getBytes(), OAID);

                for (String uploadUrl : uploadUrls) {
                    String replaceUrl = replaceMacros(uploadUrl, requestId);
                    ZennoVikMobiDispatcher.dispatcher(new NewUploadStatusServer(), new Object[]{replaceUrl});
                }
            } else {
                XhMobiLogUtil.d(Log_Tag, "endDown:   is null");
            }
        } //开始安装
        else if (requestCode.equals("uploadStartInstall")) {
            XhMobiLogUtil.d(Log_Tag, "executeResult: " + requestCode);
            DataDTOX dataDTO = (DataDTOX) pObject;
            AdInfoDTOX adInfoDTO = dataDTO.getAdInfo().get(0);
            XhMobiLogUtil.d(Log_Tag, "startInstall: ");
            List<String> uploadUrls = adInfoDTO.getAdBaseInfo().getConvUrl().getStartInstall();
            if (uploadUrls != null) {
                String requestId = dataDTO.getRequestId();
                byte[] OAID = parseHexStr2Byte(SDKCache.getInstance().getValue("userId"));
                decodeAES(aeskey.getBytes(), OAID);
                for (String uploadUrl : uploadUrls) {
                    String replaceUrl = replaceMacros(uploadUrl, requestId);
                    ZennoVikMobiDispatcher.dispatcher(new NewUploadStatusServer(), new Object[]{replaceUrl});
                }
            } else {
                XhMobiLogUtil.d(Log_Tag, "startInstall:   is null");
            }
        } //安装结束
        else if (requestCode.equals("uploadEndInstall")) {
            XhMobiLogUtil.d(Log_Tag, "executeResult: " + requestCode);
            DataDTOX dataDTO = (DataDTOX) pObject;
            AdInfoDTOX adInfoDTO = dataDTO.getAdInfo().get(0);
            XhMobiLogUtil.d(Log_Tag, "endInstall: ");
            List<String> uploadUrls = adInfoDTO.getAdBaseInfo().getConvUrl().getEndInstall();
            if (uploadUrls != null) {
                String requestId = dataDTO.getRequestId();

                byte[] OAID = parseHexStr2Byte(SDKCache.getInstance().getValue("userId"));
                decodeAES(aeskey.getBytes(), OAID);

                for (String uploadUrl : uploadUrls) {
                    String replaceUrl = replaceMacros(uploadUrl, requestId);
                    ZennoVikMobiDispatcher.dispatcher(new NewUploadStatusServer(), new Object[]{replaceUrl});
                }
            } else {
                XhMobiLogUtil.d(Log_Tag, "endInstall:   is null");
            }
        } //开始激活
        else if (requestCode.equals("uploadStartActive")) {
            XhMobiLogUtil.d(Log_Tag, "executeResult: " + requestCode);
            DataDTOX dataDTO = (DataDTOX) pObject;
            AdInfoDTOX adInfoDTO = dataDTO.getAdInfo().get(0);
            XhMobiLogUtil.d(Log_Tag, "activation: ");
            List<String> uploadUrls = adInfoDTO.getAdBaseInfo().getConvUrl().getActivation();
            if (uploadUrls != null) {
                String requestId = dataDTO.getRequestId();

                byte[] OAID = parseHexStr2Byte(SDKCache.getInstance().getValue("userId"));
                decodeAES(aeskey.getBytes(), OAID);

                for (String uploadUrl : uploadUrls) {
                    String replaceUrl = replaceMacros(uploadUrl, requestId);
                    ZennoVikMobiDispatcher.dispatcher(new NewUploadStatusServer(), new Object[]{replaceUrl});
                }
            } else {
                XhMobiLogUtil.d(Log_Tag, "activation:   is null");
            }
        }
        //出价上报
        else if (requestCode.equals("uploadWinNotice")) {
            XhMobiLogUtil.d(Log_Tag, "executeResult: " + requestCode);
            // Win and loss notices carry an Object[] holding the DataDTOX and a price. The price
            // is turned into text with toString, so arr[1] must not be null.
            Object[] arr = (Object[]) pObject;
            DataDTOX dataDTO = (DataDTOX) arr[0];
            String price1 = arr[1].toString();
            XhMobiLogUtil.d(Log_Tag, "uploadWinNotice: ");
            List<String> uploadUrls = dataDTO.getAdInfo().get(0).getAdBaseInfo().getConvUrl().getWinNoticeArray();
            if (uploadUrls != null) {
                byte[] OAID = parseHexStr2Byte(SDKCache.getInstance().getValue("userId"));
                decodeAES(aeskey.getBytes(), OAID);

                dataDTO.getRequestId();
                XhMobiLogUtil.d(Log_Tag, "uploadWinNotice: uploadUrls:" + uploadUrls.size());
                for (String s : uploadUrls) {
                    // These urls skip replaceMacros, so only the two price macros are filled, both
                    // with the same value. For example, …p=__AUCTION_PRICE__ with price 350
                    // becomes …p=350, and any other macro stays as written.
                    s = s.replace("__AUCTION_PRICE__", price1);
                    s = s.replace("__LOSS_REASON__", price1);

                    XhMobiLogUtil.d(Log_Tag, "uploadWinNotice: uploadWinNotice:" + s);
                    ZennoVikMobiDispatcher.dispatcher(new NewUploadStatusServer(), new Object[]{s});
                }
            } else {
                XhMobiLogUtil.d(Log_Tag, "activation:   is null");
            }
        }
        //落败上报
        else if (requestCode.equals("uploadFailNotice")) {
            // Same payload shape and substitution as the win notice, but the loss notice list is
            // read. A null list sends nothing and logs nothing.
            Object[] arr = (Object[]) pObject;
            DataDTOX dataDTO = (DataDTOX) arr[0];
            String price1 = arr[1].toString();
            XhMobiLogUtil.d(Log_Tag, "uploadFailNotice: ");
            List<String> uploadUrls = dataDTO.getAdInfo().get(0).getAdBaseInfo().getConvUrl().getLossNoticeArray();
            if (uploadUrls != null) {
                String Url;
                byte[] OAID = parseHexStr2Byte(SDKCache.getInstance().getValue("userId"));
                Url = decodeAES(aeskey.getBytes(), OAID);
                String TMS = System.currentTimeMillis() + Url;
                HashUtil.hash(TMS.getBytes()).toLowerCase();
                for (String s : uploadUrls) {
                    s = s.replace("__AUCTION_PRICE__", price1);
                    s = s.replace("__LOSS_REASON__", price1);
                    XhMobiLogUtil.d(Log_Tag, "uploadFailNotice: " + s);
                    ZennoVikMobiDispatcher.dispatcher(new NewUploadStatusServer(), new Object[]{s});
                }
            }
        }//deeplink check
        else if (requestCode.equals("uploadDeeplinkClick")) {
            // The Object[] form also carries the ZennoVikMobiAD, which is handed to the check task;
            // the plain DataDTOX form passes null.
            if (pObject instanceof DataDTOX) {
                DataDTOX dataDTO = (DataDTOX) pObject;
                AdInfoDTOX adInfoDTO = dataDTO.getAdInfo().get(0);
                List<String> deeplink = adInfoDTO.getAdBaseInfo().getConvUrl().getDeeplinkClick();
                // Nothing is scheduled when the deeplink list is null.
                if (deeplink != null) {
                    byte[] OAID = parseHexStr2Byte(SDKCache.getInstance().getValue("userId"));
                    decodeAES(aeskey.getBytes(), OAID);
                    String requestId = dataDTO.getRequestId();

                    // The check task is posted once on the main looper after 200 ms. A leading 0,
                    // the limit of 40, the 200 ms retry delay, this server, the request id and the
                    // deeplink list are all handed to DeepLinkCheckTask.
                    long initialDelay = 200;
                    int maxRetries = 40;
                    long retryDelay = 200;

                    Handler handler = new Handler(Looper.getMainLooper());
                    DeepLinkCheckTask task = new DeepLinkCheckTask(0, maxRetries, retryDelay, null, this, requestId, deeplink);
                    handler.postDelayed(task, initialDelay);

                }
            } else {
                // Any payload that is not a DataDTOX is cast as an Object[] of a DataDTOX and a
                // ZennoVikMobiAD; any other shape fails with ClassCastException.
                Object[] arr = (Object[]) pObject;
                DataDTOX dataDTO = (DataDTOX) arr[0];
                ZennoVikMobiAD ad = (ZennoVikMobiAD) arr[1];
                AdInfoDTOX adInfoDTO = dataDTO.getAdInfo().get(0);
                List<String> deeplink = adInfoDTO.getAdBaseInfo().getConvUrl().getDeeplinkClick();
                // Scheduled as in the branch above, except that the ad from arr[1] is passed in
                // place of null.
                if (deeplink != null) {
                    byte[] OAID = parseHexStr2Byte(SDKCache.getInstance().getValue("userId"));
                    decodeAES(aeskey.getBytes(), OAID);
                    String requestId = dataDTO.getRequestId();
                    long initialDelay = 200;
                    int maxRetries = 40;
                    long retryDelay = 200;
                    Handler handler = new Handler(Looper.getMainLooper());
                    DeepLinkCheckTask task = new DeepLinkCheckTask(0, maxRetries, retryDelay, ad, this, requestId, deeplink);
                    handler.postDelayed(task, initialDelay);

                }
            }

        }

        //短链上报
        else if (requestCode.equals("uploadCallLinkClick")) {
            Log.d(Log_Tag, "executeResult: ");
            // Short-link reports follow the common flow with the call-link list. A null list is
            // skipped without a log.
            DataDTOX dataDTO = (DataDTOX) pObject;
            AdInfoDTOX adInfoDTO = dataDTO.getAdInfo().get(0);
            List<String> deeplink = adInfoDTO.getAdBaseInfo().getConvUrl().getCallLinkClick();
            if (deeplink != null) {
                byte[] OAID = parseHexStr2Byte(SDKCache.getInstance().getValue("userId"));
                decodeAES(aeskey.getBytes(), OAID);
                String requestId = dataDTO.getRequestId();
                for (String s : deeplink) {
                    String replaceUrl = replaceMacros(s, requestId);
                    Log.d(Log_Tag, "uploadCallClickLink: " + replaceUrl);
                    ZennoVikMobiDispatcher.dispatcher(new NewUploadStatusServer(), new Object[]{replaceUrl});

                }
            }

        }
    }


    /**
     * 替换上报链接中的宏
     */
    public final String replaceMacros(String longUrl, String requestId) {
        // Fills each known macro with literal String.replace calls in a fixed order; every
        // occurrence is replaced, and unknown macros stay as written. requestId and every static
        // field must not be null, because replace throws on a null replacement value.
        String Url;
        byte[] OAID = parseHexStr2Byte(SDKCache.getInstance().getValue("userId"));
        // The decrypted cached userId, used for __OAID__ further down.
        Url = decodeAES(aeskey.getBytes(), OAID);

        //__TMS__ 当前时间戳，精确到毫秒；__TS__ 精确到秒
        long l = System.currentTimeMillis();
        // One clock reading feeds both forms: for l = 12345, __TMS__ becomes 12345 and __TS__
        // becomes 12 by integer division.
        String TMS = l + "";
        String TS = l / 1000 + "";
        longUrl = longUrl.replace("__TMS__", TMS);

        longUrl = longUrl.replace("__TS__", TS);
        //clickDownX/Y,__clickUpX/Y__点击坐标
        longUrl = longUrl.replace("__clickDownX__", downX);
        // The __click…__ macros and the later __DOWN_…__, __UP_…__ and raw macros all draw on the
        // same four fields, so one coordinate can appear under several names in a url.
        longUrl = longUrl.replace("__clickDownY__", downY);
        longUrl = longUrl.replace("__clickUpX__", upX);
        longUrl = longUrl.replace("__clickUpY__", upY);

        //宏替换,双极坐标
        longUrl = longUrl.replace("__clickDownX1__", downX);
        // The second-pair macros take downX for X1 and the second* fields for the rest.
        longUrl = longUrl.replace("__clickDownY1__", secondDownY);
        longUrl = longUrl.replace("__clickUpX1__", secondUpX);
        longUrl = longUrl.replace("__clickUpY1__", secondUpY);

        //价格
        longUrl = longUrl.replace("__PRICE__", price);
        // The hash is taken over the cached userId string as stored, lowercased, and fills both
        // __OAID_MD5__ and __OAIDMD5__; __OAID__ gets the decrypted value instead.
        String userIdHash = HashUtil.hash(SDKCache.getInstance().getValue("userId").getBytes());
        String tsm = userIdHash.toLowerCase();

        longUrl = longUrl.replace("__OAID_MD5__", tsm);

        // __OS__ is always the constant 0.
        longUrl = longUrl.replace("__OS__", "0");
        //__REQUESTID__、__REQUEST_ID__ 竞价ID
        longUrl = longUrl.replace("__REQUESTID__", requestId);
        longUrl = longUrl.replace("__REQUEST_ID__", requestId);

        //__OAID__
        longUrl = longUrl.replace("__OAID__", Url);
        longUrl = longUrl.replace("__OAIDMD5__", tsm);
        longUrl = longUrl.replace("__SLD__", sld);
        // Sensor maxima go in exactly as the strings stored in the static fields, with no
        // formatting.
        longUrl = longUrl.replace("__X_MAX_ACC__", maxAccX);
        longUrl = longUrl.replace("__Y_MAX_ACC__", maxAccY);
        longUrl = longUrl.replace("__Z_MAX_ACC__", maxAccZ);
        // 按下、松开时的位置坐标
        longUrl = longUrl.replace("__DOWN_X__", downX);
        longUrl = longUrl.replace("__DOWN_Y__", downY);
        longUrl = longUrl.replace("__UP_X__", upX);
        longUrl = longUrl.replace("__UP_Y__", upY);

        // Here the auction and loss macros take the static price. The win and loss branches do not
        // come through this method and use their payload price instead.
        longUrl = longUrl.replace("__AUCTION_PRICE__", price);
        longUrl = longUrl.replace("__LOSS_REASON__", price);
        // Second __TMS__ pass. After the first pass it can only match text brought in by values
        // substituted in between.
        longUrl = longUrl.replace("__TMS__", TMS);


        //宽高宏替换
        Log.d(Log_Tag, "uploadUrl: " + "__WIDTH__" + ":" + width);
        longUrl = longUrl.replace("__WIDTH__", width);
        Log.d(Log_Tag, "uploadUrl: " + "__HEIGHT__" + ":" + height);
        longUrl = longUrl.replace("__HEIGHT__", height);
        // Order matters here. With sld exactly "2", the raw macros become -999 first, so the four
        // replacements below find nothing left. For any other sld they take the down and up
        // coordinates.
        if (sld.equals("2")) {
            longUrl = longUrl.replace("__RAW_DOWN_X__", "-999");
            longUrl = longUrl.replace("__RAW_DOWN_Y__", "-999");
            longUrl = longUrl.replace("__RAW_UP_X__", "-999");
            longUrl = longUrl.replace("__RAW_UP_Y__", "-999");
        }
        longUrl = longUrl.replace("__RAW_DOWN_X__", downX);
        longUrl = longUrl.replace("__RAW_DOWN_Y__", downY);
        longUrl = longUrl.replace("__RAW_UP_X__", upX);
        longUrl = longUrl.replace("__RAW_UP_Y__", upY);
        // All four turn macros take maxAccZ.
        longUrl = longUrl.replace("__TURN_X__", maxAccZ);
        longUrl = longUrl.replace("__TURN_Y__", maxAccZ);
        longUrl = longUrl.replace("__TURN_Z__", maxAccZ);
        longUrl = longUrl.replace("__TURN_TIME__", maxAccZ);
        return longUrl;
    }


    /**
     * Finds the process whose name equals the package name and reports background when its
     * importance is anything other than IMPORTANCE_FOREGROUND. A missing service, a null or empty
     * process list, or any exception yields false. A non-empty list with no process matching the
     * package yields true.
     */
    public static boolean isAppInBackground(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) {
                return false; // 获取不到服务时返回 false
            }

            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes == null || processes.isEmpty()) {
                return false;
            }

            final String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo appProcess : processes) {
                // Only the first process with an exactly matching name is checked; a process whose
                // name adds a suffix to the package does not match.
                if (appProcess.processName.equals(packageName)) {
                    // IMPORTANCE_FOREGROUND = 100
                    boolean isBackground = (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
                    Log.d("ZennoVikUpLoadServer", "isAppInBackground: importance=" + appProcess.importance + ", isBackground=" + isBackground);
                    return isBackground;
                }
            }
            // 找不到本应用进程时视为在后台
            return true;
        } catch (Exception e) {
            Log.e("ZennoVikUpLoadServer", "isAppInBackground error: " + e.getMessage());
        }
        // 发生异常默认返回 false
        return false;
    }

}
