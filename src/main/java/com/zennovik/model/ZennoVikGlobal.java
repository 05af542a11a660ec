/*
 * Acts as a lazily created process-wide singleton that holds shared SDK state. The static block
 * turns byte arrays into endpoint strings before any instance exists. The instance carries app
 * identity, per-feature permission flags, ad config, a weak reference to the current Activity and
 * an in-memory bitmap cache. requestImage loads a local file synchronously, or downloads a remote
 * image on a new thread, caching decoded bitmaps by a hash of the URL. init hands an UploadServer
 * event to the dispatcher.
 */
package com.zennovik.model;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.zennovik.ImageCacheKeyHasher;
import com.zennovik.UploadServer;
import com.zennovik.infos.DataDTOX;
import com.zennovik.infos.adconfig.AdConfigInfo;
import com.zennovik.interfaces.ImageCallBack;
import com.zennovik.main.ZennoVikMobiDispatcher;
import com.zennovik.start.IEvent;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 全局对象
 */
public class ZennoVikGlobal implements IEvent {
    private static final String TAG = "DoNewsGlobal";

    /**
     * Each encoded array is turned into a string in the static block by subtracting 5 from every
     * byte.
     */
    private static final byte[] ENC_DATA = {109, 121, 121, 117, 120, 63, 52, 52, 121, 106, 120, 121, 50, 105, 120, 117,
            51, 126, 110, 105, 110, 102, 115, 127, 110, 125, 122, 115, 51, 104, 116, 114};

    private static final byte[] ENC_PROD_DATA = {109, 121, 121, 117, 120, 63, 52, 52, 105, 120, 117, 55, 51, 126, 110,
            105, 110, 102, 115, 127, 110, 125, 122, 115, 51, 104, 116, 114};

    private static final byte[] ENC_UPLOAD_DATA = {109, 121, 121, 117, 120, 63, 52, 52, 113, 125, 50, 122, 117, 113,
            116, 102, 105, 50, 113, 116, 108, 51, 108, 116, 55, 126, 105, 51, 104, 116, 114};

    public static String baseUrl;
    public static String UpLoadMaiDianInfo;
    public static String prodBaseUrl;
    /**
     * An instance field, evaluated when the singleton is constructed. Class initialization,
     * including the static block, finishes before any constructor runs, so baseUrl is already set
     * here.
     */
    public String getAdXhAdUrl = baseUrl + "/sdk/ads";

    public static String adConfigUrl;

    static {
        // 每个字节减 5 解码
        byte[] decodedData = new byte[ENC_DATA.length];
        // The subtraction yields an int, so the cast back to byte is required before storing.
        for (int i = 0; i < ENC_DATA.length; i++) {
            decodedData[i] = (byte) (ENC_DATA[i] - 5);
        }
        baseUrl = new String(decodedData);

        byte[] decodedUploadData = new byte[ENC_UPLOAD_DATA.length];
        for (int i = 0; i < ENC_UPLOAD_DATA.length; i++) {
            decodedUploadData[i] = (byte) (ENC_UPLOAD_DATA[i] - 5);
        }
        UpLoadMaiDianInfo = new String(decodedUploadData);
        // The statistics endpoint is the decoded upload host plus a fixed path.
        UpLoadMaiDianInfo = UpLoadMaiDianInfo + "/sdk/statistic";

        byte[] decodedProdData = new byte[ENC_PROD_DATA.length];
        for (int i = 0; i < ENC_PROD_DATA.length; i++) {
            decodedProdData[i] = (byte) (ENC_PROD_DATA[i] - 5);
        }
        prodBaseUrl = new String(decodedProdData);

        Log.d(TAG, "static initializer: baseUrl:"+baseUrl);
        Log.d(TAG, "static initializer: UpLoadMaiDianInfo:"+UpLoadMaiDianInfo);
        // Set last, after baseUrl has been decoded above. Placing it before the decoding would
        // concatenate a null baseUrl.
        adConfigUrl = baseUrl +"/sdk/config";
    }

    /**
     * The second null check inside the lock stops two threads that both saw null outside it from
     * each creating an instance.
     */
    public static ZennoVikGlobal instance;

    public static ZennoVikGlobal getInstance() {
        if (instance == null) {
            synchronized (ZennoVikGlobal.class) {
                if (instance == null) {
                    instance = new ZennoVikGlobal();
                }
            }
        }
        return instance;
    }

    public String appid;

    public String path;

    public String packages;

    public String carrier = "";
    public List<String> apkSuccessFiles = new ArrayList<>();
    public Map<String, String> map = new HashMap<>();
    public Map<String, DataDTOX> xhAdInfoMap = new HashMap<>();
    public List<DataDTOX> packageNameList = new ArrayList<>();

    /**
     * Feature permission flags. Each one starts true until other code changes it.
     */
    public boolean isCanUseOaid = true;
    public boolean isCanUseAndroidId = true;
    public boolean isCanUseApplist = true;
    public boolean isCanUseLocation = true;
    public boolean isCanUseSensor = true;
    public boolean isCanUsePersonalization = true;

    public AdConfigInfo adConfigInfo;


    @Override
    public void execute(String event, Object body) {

    }

    @Override
    public void executeResult(String event, Object body) {

    }
    /**
     * Held weakly so that this long-lived singleton does not keep a closed Activity in memory.
     */
    private WeakReference<Activity> currentActivityRef;

    /**
     * Cache values are three-element arrays: Bitmap, then width and height as boxed Integers. Keys
     * are ImageCacheKeyHasher.hash of the URL's bytes.
     */
    public Map<String, Object[]> imageBitmap = Collections.synchronizedMap(new HashMap<String, Object[]>());

    public int requestTimeout = 2000;

    /**
     * Returns null when nothing was set, the Activity was garbage-collected, or it is finishing or
     * destroyed. Callers must handle null.
     */
    public Activity getCurrentActivity() {
        if (currentActivityRef == null) {
            return null;
        }

        Activity activity = currentActivityRef.get();

        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }

        return activity;
    }

    /**
     * Wraps a new UploadServer as an IEvent and passes it to the dispatcher with a null body.
     */
    public void init() {

        IEvent event = new UploadServer();

        ZennoVikMobiDispatcher.dispatcher(event, null);

    }

    /**
     * A path that does not start with "http" is read as a local file on the calling thread.
     * Anything starting with "http", including "https", is fetched on a new thread, so the
     * callback runs on that worker thread. A null or empty URL, or a null callback, returns after
     * logging and never calls back.
     */
    public void requestImage(String imageUrl, final ImageCallBack callBack) {
        try {
            if (imageUrl == null || imageUrl.isEmpty() || callBack == null) {
                Log.e(TAG, "requestImage: imageUrl or imageCallBack is null");
                return;
            }
            if (!imageUrl.startsWith("http")) {
                InputStream inputStream = new FileInputStream(imageUrl);
                try {
                    // These options are left at their defaults, so decodeStream returns a full
                    // bitmap and also fills outWidth and outHeight.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                    int width = options.outWidth;
                    int height = options.outHeight;
                    Log.d(TAG, "requestImage: width:" + width);
                    Log.d(TAG, "requestImage: height:" + height);

                    options.inJustDecodeBounds = false;
                    if (bitmap != null) {
                        callBack.success(bitmap, width, height);
                    } else {
                        callBack.error("mitmap is null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.error("bitmap is null");
                } finally {
                    // Closes the file stream whether decoding succeeded or threw.
                    inputStream.close();
                }
            } else {
                // 构造要访问的网络图片的 URL 对象
                final URL url = new URL(imageUrl);

                // 创建一个新线程，用于执行网络请求
                Thread thread = new Thread(new Runnable() {
                    public void run() {
                        String md5 = imageUrl;
                        try {
                            // A cache hit skips the network entirely and returns the stored bitmap
                            // and its dimensions.
                            Object[] objects = imageBitmap.get(ImageCacheKeyHasher.hash(md5.getBytes()));
                            Bitmap bitmap = null;
                            int width = 0;
                            int height = 0;
                            if (objects != null) {
                                bitmap = (Bitmap) objects[0];
                                width = (int) objects[1];
                                height = (int) objects[2];
                            }
                            if (bitmap == null) {
                                // 打开网络连接，读取流
                                InputStream inputStream = url.openStream();
                                // Buffers the whole response in memory in 4096-byte chunks,
                                // because the bytes are decoded twice below.
                                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                                byte[] buffer = new byte[4096];
                                int len;
                                while ((len = inputStream.read(buffer)) != -1) {
                                    outputStream.write(buffer, 0, len);
                                }
                                inputStream.close();
                                byte[] bytes = outputStream.toByteArray();
                                // 获取图片宽高
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                // The first decode only reads the dimensions. The second decode,
                                // without options, builds the actual bitmap.
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                                int photoWidth = options.outWidth;
                                int photoHeight = options.outHeight;
                                Log.d(TAG, "requestImage: width:" + photoWidth);
                                Log.d(TAG, "requestImage: height:" + photoHeight);
                                Bitmap bitmap1 = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                Object[] objects1 = new Object[3];
                                objects1[0] = bitmap1;
                                objects1[1] = photoWidth;
                                objects1[2] = photoHeight;
                                // Only successful decodes are cached, so a failed URL is
                                // downloaded again on every request.
                                if (bitmap1 != null) {
                                    Log.d(TAG, "run: aaaaaaaaa");
                                    imageBitmap.put(ImageCacheKeyHasher.hash(md5.getBytes()), objects1);
                                    callBack.success(bitmap1, photoWidth, photoHeight);
                                } else {
                                    Log.d(TAG, "run: vvvvvvvvvvv");
                                    callBack.error("bitmap is null");

                                }
                                options.inJustDecodeBounds = false;
                            } else {
                                callBack.success(bitmap, width, height);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            callBack.error("imageUrl  not  netWork");

                        }
                    }
                });
                thread.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
            callBack.error("netWork error");
        }
    }

    /**
     * Passing null clears the reference, so getCurrentActivity then returns null.
     */
    public void setCurrentActivity(Activity activity) {
        if (activity != null) {
            this.currentActivityRef = new WeakReference<>(activity);
        } else {
            this.currentActivityRef = null;
        }
    }
}
