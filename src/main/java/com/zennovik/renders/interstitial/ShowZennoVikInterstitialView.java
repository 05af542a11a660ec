/*
 * Loads and shows an interstitial ad. execute unpacks the context, ad object, ad info and
 * listener, reports a load at once, then caches the material: the first video URL, reused from
 * cache or downloaded on a new thread, or else the first image URL through the global image
 * requester. Download, image and error results are posted as numbered messages to a main-looper
 * Handler, which stores the material and tells the listener it is cached or has failed.
 * show(Activity) runs on the main thread and refuses a repeat show by this instance, or a show
 * while another instance's dialog is visible, using the static activeInstance. It then picks one
 * of two dialog classes by template id, wires the click and close callbacks, and reports the show
 * with the window size and price. winNotice records the settled price that this report uses, and
 * onDestroy drops pending messages, dismisses the dialog and clears the references.
 */
package com.zennovik.renders.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.zennovik.DownloadTask;
import com.zennovik.FileDownloader;
import com.zennovik.R;
import com.zennovik.UploadServer;
import com.zennovik.core.adapter.ZennoVikBaseServer;
import com.zennovik.infos.AdInfoDTOX;
import com.zennovik.infos.AdMaterialInfoDTOX;
import com.zennovik.infos.DataDTOX;
import com.zennovik.infos.ZennoVikAdInfo;
import com.zennovik.interfaces.ImageCallBack;
import com.zennovik.interfaces.XhChapingDialogInterface;
import com.zennovik.main.ZennoVikMobiDispatcher;
import com.zennovik.main.ZennoVikMobiNative;
import com.zennovik.main.info.ZennoVikMobiAD;
import com.zennovik.main.info.ZennoVikMobiInterstitialAd;
import com.zennovik.model.ZennoVikAdError;
import com.zennovik.model.ZennoVikGlobal;
import com.zennovik.start.XhMobiLogUtil;

import java.util.List;

public class ShowZennoVikInterstitialView extends ZennoVikBaseServer implements ZennoVikMobiInterstitialAd, ImageCallBack {
    private static final String TAG = "ShowXhChapingView";

    public Context context;
    public ZennoVikMobiAD xhMobiAD;
    public ZennoVikAdInfo xhAdInfo;
    public ZennoVikMobiNative.ZennoVikMobiInterstitialADListener xhMobiInterstitialADListener;
    public Bitmap bitmap;
    public String videoPath;
    public String url = null;
    public int width;
    public int height;
    /**
     * Zero means winNotice has not set a price; the show report then falls back to the bid price
     * in the ad info.
     */
    public int finalPrice = 0;

    private boolean hasShown; // 当前实例是否已展示过
    /**
     * Static, so all instances share it; show sets it, and onClose and onDestroy clear it.
     */
    private static ShowZennoVikInterstitialView activeInstance; // 当前正在展示的插屏实例（跨实例避免同时展示）

    /**
     * Created in show; the close callbacks and onDestroy dismiss it, and other instances read its
     * isShowing in their concurrency check.
     */
    public Dialog zennoVikInterstitialDialog;

    @Override
    public void execute(String action, Object params) {
        super.execute(action, params);
        Log.d(TAG, "execute: ");
        // Expected layout: [0] Context, [1] ZennoVikMobiAD, [2] ZennoVikAdInfo, [3] interstitial
        // listener.
        Object[] objs = (Object[]) params;
        //解析数据
        context = (Context) objs[0];
        // A params array with fewer than four elements, or elements of other types, throws here
        // before any field after the failing one is set.
        xhMobiAD = (ZennoVikMobiAD) objs[1];
        xhAdInfo = (ZennoVikAdInfo) objs[2];
        xhMobiInterstitialADListener = (ZennoVikMobiNative.ZennoVikMobiInterstitialADListener) objs[3];

        //把插屏广告加载成功的回调发出去
        handler.sendEmptyMessage(1001);

        // 获取插屏广告素材并缓存
        FileDownloader downloader = new FileDownloader();
        // Download callbacks such as onDownloadComplete come back to this instance.
        downloader.listener = this;
        // 获取广告数据并判断是否有效
        List<AdInfoDTOX> adInfos = xhAdInfo.getData().get(0).getAdInfo();
        // The load message 1001 is already queued, so on this path the failure message 1003
        // reaches the listener after onInterstitialAdLoad.
        if (adInfos == null || adInfos.isEmpty()) {
            error("插屏广告信息缺失");
            return;
        }
        Log.d(TAG, "execute: xhAdInfo 延迟:" + adInfos.get(0).getAdBaseInfo().getInterstitialCloseDelay());
        Log.d(TAG, "execute: xhAdInfo force:" + adInfos.get(0).getAdBaseInfo().isInterstitialForceClick());
        // 检查素材对象是否有效
        AdMaterialInfoDTOX materialInfo = adInfos.get(0).getAdMaterialInfo();
        if (materialInfo == null) {
            error("插屏素材对象缺失");
            return;
        }
        // 优先尝试加载视频类型插屏
        String videoUrl = materialInfo.getVideoUrl();
        // A non-empty video URL is used even if images exist; images are read only when the video
        // URL is null or empty.
        if (!TextUtils.isEmpty(videoUrl)) {
            url = videoUrl;
            String existingPath = checkVideoCached(url);

            // A null or empty result from checkVideoCached counts as not cached.
            if (existingPath == null || existingPath.isEmpty()) {
                // 缓存不存在，启动下载
                DownloadTask download = new DownloadTask(downloader);
                download.url = url;
                // Completion comes back through onDownloadComplete, which posts message 1004 so
                // that videoPath is set on the main thread.
                new Thread(download).start();
                Log.d(TAG, "execute: 视频未缓存，开始下载: " + url);
            } else {
                // 缓存已存在，直接设置并通知就绪
                videoPath = existingPath;
                Log.d(TAG, "execute: 视频已缓存，路径: " + videoPath);
                // Message 1005 only sends the cached callback, because videoPath was set just
                // above.
                handler.sendEmptyMessage(1005);
            }

        } else {
            // 非视频类型，加载图片类型插屏
            List<String> images = materialInfo.getImageUrl();
            if (images == null || images.isEmpty()) {
                error("插屏图片素材缺失");
                return;
            }
            // Only the first image is used; the bitmap and its size come back through success.
            url = images.get(0);
            ZennoVikGlobal.getInstance().requestImage(url, this);
        }

        XhMobiLogUtil.d(TAG, "execute: url:" + url);
    }

    @Override
    public void executeResult(String action, Object obj) {
        super.executeResult(action, obj);
    }


    /**
     * Runs on the main looper, so every listener callback happens on the UI thread whatever thread
     * posted it. Codes: 1001 loaded, 1002 image ready, 1003 failure text, 1004 downloaded video
     * path, 1005 video already cached.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Once onDestroy has cleared the listener, any message that still arrives is dropped
            // here.
            if (xhMobiInterstitialADListener == null) {
                Log.w(TAG, "handleMessage: listener is null, msg=" + msg.what);
                return;
            }
            switch (msg.what) {
                case 1001:
                    Log.d(TAG, "handleMessage: 回调 onInterstitialAdLoad");
                    xhMobiInterstitialADListener.onInterstitialAdLoad(ShowZennoVikInterstitialView.this);
                    break;
                case 1002:
                    //图片加载完成
                    Object[] objs = (Object[]) msg.obj;
                    // msg.obj is the array built in success: [0] bitmap, [1] width, [2] height.
                    width = (int) objs[1];
                    bitmap = (Bitmap) objs[0];
                    height = (int) objs[2];
                    xhMobiInterstitialADListener.onInterstitialCached();
                    break;
                case 1003:
                    String err = (String) msg.obj;
                    // Wraps the text passed to error() as a cache failure and sends it to the
                    // listener.
                    ZennoVikAdError.cacheFailed(err).notify(xhMobiInterstitialADListener);
                    break;
                case 1004:
                    Log.d(TAG, "handleMessage: 视频缓存");
                    //视频下载完成
                    videoPath = (String) msg.obj;
                    xhMobiInterstitialADListener.onInterstitialCached();
                    break;
                case 1005:
                    xhMobiInterstitialADListener.onInterstitialCached();
                    break;
            }
        }
    };

    @Override
    public void error(String msg) {
        XhMobiLogUtil.d(TAG, "error: " + msg);
        // error can be called from any thread, because it posts to the handler instead of calling
        // the listener directly.
        Message message = new Message();
        message.what = 1003;
        message.obj = msg;
        handler.sendMessage(message);
    }

    @Override
    public void failNotice(int status, String desc) {
        ZennoVikAdInfo adInfo = this.xhAdInfo;
        if (adInfo == null) {
            // 防御性判空，避免崩溃
            Log.e(TAG, "failNotice: xhAdInfo is null");
            return;
        }
        // Reports the loss to the dispatcher as 'uploadFailNotice' with data entry 0 and the
        // status code.
        ZennoVikMobiDispatcher.dispatcherResult("uploadFailNotice",
                new Object[]{adInfo.getData().get(0), status});
    }

    @Override
    public int getEcpm() {
        //返回广告出价
        ZennoVikAdInfo adInfo = this.xhAdInfo;
        if (adInfo == null) {
            return 0;
        }
        // Any failure while walking data[0].adInfo[0].adBaseInfo, such as an empty list, returns 0
        // instead of throwing.
        try {
            DataDTOX dto = adInfo.getData().get(0);
            return dto.getAdInfo().get(0).getAdBaseInfo().getPrice();
        } catch (Exception e) {
            Log.e(TAG, "getEcpm: " + e.getMessage());
            return 0;
        }
    }

    @Override
    public void onDestroy() {
        try {
            Log.d(TAG, "onDestroy: ");
            // The static slot is cleared only if it still points here, so destroying an idle ad
            // leaves another ad's on-screen state alone.
            if (activeInstance == this) {
                activeInstance = null;
            }
            // 移除Handler消息，防止销毁后回调
            handler.removeCallbacksAndMessages(null);
            // 释放Dialog资源
            if (zennoVikInterstitialDialog != null) {
                if (zennoVikInterstitialDialog.isShowing()) {
                    zennoVikInterstitialDialog.dismiss();
                }
                zennoVikInterstitialDialog = null;
            }
            // 释放其他引用
            bitmap = null;
            context = null;
            xhMobiAD = null;
            xhAdInfo = null;
            xhMobiInterstitialADListener = null;
            videoPath = null;
            url = null;
            width = 0;
            height = 0;
            finalPrice = 0;
            hasShown = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDownloadComplete(String path) {
        // This arrives from the download thread, so the path goes to the main-thread handler as
        // message 1004.
        super.onDownloadComplete(path);
        Message message = new Message();
        message.what = 1004;
        message.obj = path;
        handler.sendMessage(message);
        XhMobiLogUtil.d(TAG, "onDownloadComplete: " + path);
    }

    @Override
    public void onDownloadConnect(int total) {
        super.onDownloadConnect(total);
    }

    @Override
    public void onDownloadError(String msg) {
        // Download errors go only to the superclass; no 1003 failure message is posted for them
        // here.
        super.onDownloadError(msg);
    }

    @Override
    public void onDownloadUpdate(int progress) {
        super.onDownloadUpdate(progress);
    }

    @Override
    public void show(Activity activity) {
        // Posted to the main looper, so the checks, dialog creation and listener calls run on the
        // UI thread even when show is called from another thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // 防重复：实例级
                if (hasShown) {
                    Log.d(TAG, "show: 当前插屏实例已展示过，忽略重复 show");
                    return;
                }
                // 防并发：跨实例级（有其他插屏正在展示）
                if (activeInstance != null && activeInstance != ShowZennoVikInterstitialView.this
                        && activeInstance.zennoVikInterstitialDialog != null
                        && activeInstance.zennoVikInterstitialDialog.isShowing()) {
                    // Reached only while another instance's dialog is really showing; a leftover
                    // activeInstance whose dialog is null or dismissed does not block.
                    Log.d(TAG, "show: 已有插屏展示中，忽略本次 show");
                    return;
                }

                try {
                    Log.d(TAG, "run: xhAdInfo:" + xhAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getTemplateId());
                } catch (Exception e) {
                    Log.d(TAG, "run: xhAdInfo templateId 读取失败");
                }

                // 置展示标记
                hasShown = true;
                // Set before the dialog is built, so a second show posted behind this one finds
                // hasShown and returns.
                activeInstance = ShowZennoVikInterstitialView.this;

                // Stays 0 if any part of the ad info chain is missing, which selects the older
                // dialog class.
                int templateId = 0;
                try {
                    templateId = xhAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getTemplateId();
                } catch (Exception e) {
                    Log.e(TAG, "show: 解析 templateId 失败 " + e.getMessage());
                }

                Dialog openScreenDialog;
                // Template id 3003 selects ZennoVikNewInterstitialDialog; every other value,
                // including the 0 fallback, uses ZennoVikInterstitialDialog. Both get the same
                // bitmap, size, video path and URL.
                if (templateId == 3003) {
                    // 使用较新的插屏样式
                    openScreenDialog = new ZennoVikNewInterstitialDialog(activity, R.style.xhChapingBg,
                            bitmap, xhMobiAD, xhAdInfo, width, height, videoPath, url, context);
                } else {
                    // 使用原有插屏样式
                    openScreenDialog = new ZennoVikInterstitialDialog(activity, R.style.xhChapingBg,
                            bitmap, xhMobiAD, xhAdInfo, width, height, videoPath, url, context);
                }

                zennoVikInterstitialDialog = openScreenDialog;
                // With both turned off, neither the back key nor an outside touch closes the
                // dialog, so it closes only through the onClose callback.
                zennoVikInterstitialDialog.setCanceledOnTouchOutside(false);
                zennoVikInterstitialDialog.setCancelable(false);

                // Both dialog classes get identical callbacks; setInterface is called through each
                // concrete type.
                if (openScreenDialog instanceof ZennoVikNewInterstitialDialog) {
                    ((ZennoVikNewInterstitialDialog) openScreenDialog).setInterface(new XhChapingDialogInterface() {
                        @Override
                        public void onClick(boolean jump) {
                            ZennoVikAdInfo info = xhAdInfo;
                            // onAdClick and the click upload run only when the ad's callbackClick
                            // flag is set; otherwise the click is only logged.
                            if (info != null && info.getData().get(0).getAdInfo().get(0).getAdBaseInfo().isCallbackClick()) {
                                Log.d(TAG, "clickAction: 回调通知开发者真实的点击");
                                xhMobiInterstitialADListener.onAdClick();
                                // uploadCallLinkClick sends nothing when jump is true.
                                uploadCallLinkClick(jump);
                            } else {
                                Log.d(TAG, "clickAction: 不回调通知开发者真实的点击");
                            }
                            XhMobiLogUtil.d(TAG, "onClick: ");
                        }

                        @Override
                        public void onClose() {
                            // Freeing the static slot before dismissing lets another instance
                            // show; hasShown stays true, so this instance cannot show again.
                            activeInstance = null;
                            zennoVikInterstitialDialog.dismiss();
                            xhMobiInterstitialADListener.onAdClosed();
                        }
                    });
                } else if (openScreenDialog instanceof ZennoVikInterstitialDialog) {
                    ((ZennoVikInterstitialDialog) openScreenDialog).setInterface(new XhChapingDialogInterface() {
                        @Override
                        public void onClick(boolean jump) {
                            ZennoVikAdInfo info = xhAdInfo;
                            if (info != null && info.getData().get(0).getAdInfo().get(0).getAdBaseInfo().isCallbackClick()) {
                                Log.d(TAG, "clickAction: 回调通知开发者真实的点击");
                                xhMobiInterstitialADListener.onAdClick();
                                uploadCallLinkClick(jump);
                            } else {
                                Log.d(TAG, "clickAction: 不回调通知开发者真实的点击");
                            }
                            XhMobiLogUtil.d(TAG, "onClick: ");
                        }

                        @Override
                        public void onClose() {
                            activeInstance = null;
                            zennoVikInterstitialDialog.dismiss();
                            xhMobiInterstitialADListener.onAdClosed();
                        }
                    });
                }

                zennoVikInterstitialDialog.show();
                xhMobiInterstitialADListener.onAdShow();

                // 上报展示及尺寸
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // This runs in a later main-loop turn than dialog.show(), so the decor
                        // view size is read after the dialog has been shown.
                        try {
                            if (zennoVikInterstitialDialog != null && zennoVikInterstitialDialog.getWindow() != null) {
                                View rootView = zennoVikInterstitialDialog.getWindow().getDecorView();
                                int widthPx = rootView.getWidth();
                                int heightPx = rootView.getHeight();
                                // UploadServer width, height and price are static, and they are
                                // set here just before the 'uploadShow' dispatch below.
                                UploadServer.width = String.valueOf(widthPx);
                                UploadServer.height = String.valueOf(heightPx);
                                // Example: with a bid price of 120 and no winNotice, price becomes
                                // "120"; after winNotice(95, code), it becomes "95".
                                if (finalPrice == 0) {
                                    UploadServer.price = "" + xhAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getPrice();
                                } else {
                                    UploadServer.price = "" + finalPrice;
                                    Log.d(TAG, "startPlaybackIfReady: 出价:" + xhAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getPrice());
                                    Log.d(TAG, "upLoadShow: 按实际价值结算:" + UploadServer.price);
                                }
                                XhMobiLogUtil.d(TAG, "uploadShow: 广告实际尺寸 width=" + widthPx + "px, height=" + heightPx + "px");
                            } else {
                                XhMobiLogUtil.w(TAG, "uploadShow: Dialog 或 Window 为 null，无法获取尺寸");
                            }
                        } catch (Exception e) {
                            XhMobiLogUtil.e(TAG, "uploadShow: 获取尺寸异常 " + e.getMessage());
                        }
                        // Dispatched even when reading the size failed, in which case the show
                        // goes out with whatever values UploadServer already holds.
                        ZennoVikMobiDispatcher.dispatcherResult("uploadShow", xhAdInfo.getData().get(0));
                    }
                });
            }
        });
    }

    @Override
    public void success(Bitmap bitmap, int width, int height) {
        XhMobiLogUtil.d(TAG, "success: width:" + width);
        XhMobiLogUtil.d(TAG, "success: height:" + height);
        // With no bitmap, or after onDestroy has cleared the listener, the image result is dropped
        // and no cached callback follows.
        if (bitmap == null || xhMobiInterstitialADListener == null) {
            return;
        }
        Object[] objs = {bitmap, width, height};
        Message message = new Message();
        message.what = 1002;
        message.obj = objs;
        handler.sendMessage(message);
    }

    /**
     * 单独写一个方法，用来上报点击事件
     *
     * @param jump 是否为点击跳转
     */
    public void uploadCallLinkClick(boolean jump) {
        // 判断是否为点击跳转 如果是点击跳转为true 就不上报点击事件
        if (!jump) {
            ZennoVikMobiDispatcher.dispatcherResult("uploadCallLinkClick", xhAdInfo.getData().get(0));
        }
    }

    @Override
    public void winNotice(int finalPrice, int code) {
        // Stored even when xhAdInfo is null, so a later show still reports this price; the win
        // report sends data entry 0 with the final price.
        this.finalPrice = finalPrice;
        if (xhAdInfo != null) {
            Log.d(TAG, "winNotice: xhAdInfo is not null ");
            ZennoVikMobiDispatcher.dispatcherResult("uploadWinNotice", new Object[]{xhAdInfo.getData().get(0), finalPrice});
        } else {
            Log.d(TAG, "winNotice: xhAdInfo is null ");
        }
    }
}
