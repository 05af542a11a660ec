/*
 * Collects image download requests for offline reading, deduplicated by url, and lets a caller
 * block until they finish. addRequest accepts each url once and queues an ImageRequest holding the
 * url, image id and channel. beginDownloadImages then loads each queued image id through the app
 * image loader in cache-only mode, posted to the UI thread. Every completion, whether from that
 * loader or from Volley request parsing, reports to downloaderCallback and notifies mLock.
 * waitUntilQueueIsEmpty waits on mLock and rechecks a count supplied by the caller.
 */
package com.wellatro.news.ui.offline;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.wellatro.news.ImageLoaderMgr;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.glide.base.RequestImageInfo;
import com.wellatro.news.helper.util.ImageContextUtil;
import com.wellatro.news.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfflineImageDownloader {
    /**
     * A shared no-op default, so completion reporting can call downloaderCallback without a null
     * check.
     */
    public static DownloaderCallback sDummy = new DownloaderCallback() {
        @Override
        public void imageDoneChannel(String image, String chn, boolean succ) {
        }
    };
    /**
     * Called once per finished image with its id, its channel and whether it succeeded.
     */
    public DownloaderCallback downloaderCallback = sDummy;

    public interface DownloaderCallback {
        public void imageDoneChannel(String image, String chn, boolean succ);
    }

    public void setCallback(@NonNull DownloaderCallback cb) {
        downloaderCallback = cb;
    }

    /**
     * Being an inner class, each request reports to the enclosing downloader's callback and
     * notifies its lock.
     */
    public class ImageRequest extends Request {
        public final String mUrl;
        public final String mChannel;
        public final String mImage;
        public final CallbackRunOnDownloaderThread mCallback;

        public ImageRequest(String url, String image, String channel, CallbackRunOnDownloaderThread callback) {
            super(Method.GET, url, null);
            mUrl = url;
            mCallback = callback;
            mImage = image;
            mChannel = channel;
        }

        @Override
        public void deliverResponse(Object response) {
            // results are reported from parseNetworkResponse / parseNetworkError instead
        }

        @Override
        public Response parseNetworkResponse(NetworkResponse response) {
            // Status 200 or 304 counts as success, and any other status as failure. Either path
            // then notifies one waiter on mLock, so waitUntilQueueIsEmpty rechecks its count.
            if (response.statusCode == 200 || response.statusCode == 304) {
                downloaderCallback.imageDoneChannel(mImage, mChannel, true);
                mCallback.onSuccess(response.data);
            } else {
                downloaderCallback.imageDoneChannel(mImage, mChannel, false);
                mCallback.onFailure();
            }

            synchronized (mLock) {
                mLock.notify();
            }

            return null;
        }

        @Override
        public VolleyError parseNetworkError(VolleyError volleyError) {
            downloaderCallback.imageDoneChannel(mImage, mChannel, false);
            mCallback.onFailure();

            synchronized (mLock) {
                mLock.notify();
            }

            // After failure is reported, the error is handed back to Volley unchanged.
            return volleyError;
        }
    }

    public interface CallbackRunOnDownloaderThread {
        public void onSuccess(final byte[] readedBytes);

        public void onFailure();
    }

    public final String TAG = "OFFLINE";
    public final boolean mCookieNeed = true;
    /**
     * Low priority, applied to every request through the getPriority override in addRequest.
     */
    public final Request.Priority mPriority = Request.Priority.LOW;
    public final RetryPolicy mRetryPolicy;
    public final List<ImageRequest> mPendingImageRequests = new ArrayList<>();
    /**
     * Grows with each accepted url and is not cleared anywhere in this class, so a url is accepted
     * only once per downloader.
     */
    public final List<String> mAllImageUrls = new ArrayList<>(); // dedup requested urls
    public final Object mLock = new Object();

    public OfflineImageDownloader(Context context) {
        // Volley DefaultRetryPolicy with a 2000 ms timeout, one retry and a backoff multiplier of
        // 1, so the retry keeps the same timeout.
        mRetryPolicy = new DefaultRetryPolicy(2000, 1, 1);
    }

    public boolean addRequest(String url, String image, String channel, CallbackRunOnDownloaderThread callback) {
        synchronized (mLock) {
            // Check and insert happen under one lock, so two threads can't both accept the same
            // url.
            if (mAllImageUrls.contains(url))
                return false;
            mAllImageUrls.add(url);
        }

        ImageRequest request = new ImageRequest(url, image, channel, callback) {
            @Override
            public Map<String, String> getHeaders() {
                // Headers are built on each call: gzip/deflate encoding, plus the current cookie
                // from GlobalDataCache when one is set.
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept-Encoding", "gzip, deflate");
                String cookie = GlobalDataCache.getInstance().getCookie();
                if (cookie != null) {
                    headers.put("Cookie", cookie);
                }
                return headers;
            }

            @Override
            public Priority getPriority() {
                return mPriority;
            }
        };
        if (mRetryPolicy != null) {
            request.setRetryPolicy(mRetryPolicy);
        }
        request.setTag(TAG);

        synchronized (mLock) {
            // The request is only queued here; nothing is sent until beginDownloadImages runs.
            mPendingImageRequests.add(request);
        }
        return true;
    }

    /**
     * The caller reports how many images are still outstanding; the downloader keeps no such count
     * itself.
     */
    public interface WhenToEnd {
        int getCurrentLeft();
    }

    // wait until whenToEndOp reports that nothing is left
    public void waitUntilQueueIsEmpty(WhenToEnd whenToEndOp) {
        // While holding mLock, the loop reads the count and waits. Each notify from a finished
        // image wakes it to read again, and zero ends it. The count is read before the first wait,
        // so work that is already finished returns at once. An interrupt ends the wait early and
        // is ignored.
        synchronized (mLock) {
            try {
                while (true) {
                    int left = whenToEndOp.getCurrentLeft();
                    if (left == 0)
                        break;

                    mLock.wait();
                }
            } catch (InterruptedException e) {
            }

            cancelAllRequest();
        }
    }

    public void beginDownloadImages() {
        // Only the image id and channel of each pending request are used. The id becomes the
        // loader's request url, with image size 3 and no custom size.
        for (final ImageRequest imageRequest : mPendingImageRequests) {
            final RequestImageInfo requestImageInfo = RequestImageInfo
                    .newBuilder()
                    .requestUrl(imageRequest.mImage)
                    .imageSize(3)
                    .customizedImageSize(null)
                    .build();
            ThreadUtils.post2UI(new Runnable() {
                @Override
                public void run() {
                    ImageLoaderMgr.getInstance().createImageLoader(ImageContextUtil.getApplicationContext()).withImageRequestInfo(requestImageInfo).withCacheImageOnly(new RequestListener() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            downloaderCallback.imageDoneChannel(imageRequest.mImage, imageRequest.mChannel, false);
                            synchronized (mLock) {
                                mLock.notify();
                            }
                            // Returning false leaves the loader's default handling in place. Both
                            // outcomes report and notify mLock in the same way as the Volley
                            // paths.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            downloaderCallback.imageDoneChannel(imageRequest.mImage, imageRequest.mChannel, true);
                            synchronized (mLock) {
                                mLock.notify();
                            }
                            return false;
                        }
                    });
                }
            });
        }
    }

    public void cancelAllRequest() {
        synchronized (mLock) {
        }
    }
}
