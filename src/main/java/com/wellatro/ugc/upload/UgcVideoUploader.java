/*
 * Uploads one local file to a KS3 bucket, using a single put or a multipart upload depending on
 * file size, and reports through listeners and the `UploadFile`'s status and progress fields.
 * `setUp` must run first: it builds the client, whose signing callback fetches every signature
 * synchronously from the token API, and it fixes the endpoint, bucket, directory and key
 * timestamp. A multipart upload is a chain driven through `UploadHandler`: initiate, then one part
 * per message until the factory runs out, then list the parts, then complete, then set the ACL.
 * The multipart listener sits in a shared field and is cleared after any terminal outcome.
 */
package com.wellatro.ugc.upload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ksyun.ks3.exception.Ks3Error;
import com.ksyun.ks3.model.PartETag;
import com.ksyun.ks3.model.acl.CannedAccessControlList;
import com.ksyun.ks3.model.result.CompleteMultipartUploadResult;
import com.ksyun.ks3.model.result.InitiateMultipartUploadResult;
import com.ksyun.ks3.model.result.ListPartsResult;
import com.ksyun.ks3.services.AuthListener;
import com.ksyun.ks3.services.Ks3Client;
import com.ksyun.ks3.services.Ks3ClientConfiguration;
import com.ksyun.ks3.services.handler.CompleteMultipartUploadResponseHandler;
import com.ksyun.ks3.services.handler.InitiateMultipartUploadResponceHandler;
import com.ksyun.ks3.services.handler.ListPartsResponseHandler;
import com.ksyun.ks3.services.handler.PutObjectACLResponseHandler;
import com.ksyun.ks3.services.handler.PutObjectResponseHandler;
import com.ksyun.ks3.services.handler.UploadPartResponceHandler;
import com.ksyun.ks3.services.request.CompleteMultipartUploadRequest;
import com.ksyun.ks3.services.request.InitiateMultipartUploadRequest;
import com.ksyun.ks3.services.request.ListPartsRequest;
import com.ksyun.ks3.services.request.PutObjectRequest;
import com.ksyun.ks3.services.request.UploadPartRequest;
import com.ksyun.ks3.util.UploadPartRequestFactory;
import com.wellatro.news.tasks.TaskCancelException;
import com.wellatro.news.tasks.TaskExecuteException;
import com.wellatro.news.util.EncryptUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.ugc.upload.api.GetUgcUploadTokenApi;
import com.wellatro.ugc.upload.upload.listener.MultiUploadListener;
import com.wellatro.ugc.upload.upload.listener.SingleUploadListener;
import com.wellatro.ugc.upload.upload.listener.UploadErrorListener;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.Serializable;

/**
 * 视频分片上传和普通上传的封装
 */
public class UgcVideoUploader {
    /**
     * Null until `setUp`; once set, `setUp` returns early, so the first call's configuration stays
     * for the life of this uploader.
     */
    public Ks3Client mClient;
    public Ks3ClientConfiguration mConfiguration;
    /**
     * Set by `setUp` and hashed into the object key, so uploaders set up at different milliseconds
     * produce different keys.
     */
    public long uploadTime = 0;
    /**
     * Empty until `getKey` first computes it; after that every single or multipart request on this
     * uploader uses this same key.
     */
    public String uploadKey = "";
    /**
     * Read by every multipart callback instead of being passed along. `doUpload` sets it before a
     * multipart upload starts, and failure or completion callbacks set it back to null, so later
     * callbacks of that upload no longer report.
     */
    public MultiUploadListener mMultiUploadListener;
    /**
     * Folder prefixed to every object key. `setUp` replaces it only with a non-empty directory
     * from the extra, and `isPaiKeUpload` compares against it.
     */
    public String mFirstDirectory = "malasong";
    /**
     * Built with the no-argument `Handler` constructor, so it binds to the `Looper` of the thread
     * that constructs this uploader, which must have one, such as the main thread. Messages with
     * `what` 0 only signal a status change; `handleMessage` does nothing with them.
     */
    public final UploadHandler mHandler = new UploadHandler();
    /**
     * Endpoint host, overwritten by `setUp`; it is also the host of the http URLs handed to
     * success callbacks.
     */
    public String point = "ks3-cn-beijing.ksyun.com";
    public String bucketName = "video-wellatro";

    /**
     * Returns quietly without a context or before `setUp`; exceptions from the client's cancel are
     * logged, not thrown.
     */
    public void cancel(Context context) {
        if (context == null) {
            return;
        }
        if (mClient != null) {
            try {
                mClient.cancel(context);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    public void setUp(Context context, final String ugcToken, final UgcVideoUploaderExtra extra) {
        if (context == null) {
            return;
        }
        // A second call keeps the first client and ignores the new token and extra.
        if (mClient != null) {
            return;
        }

        String firstDirectory = extra.getFirstDirectory();
        if (!TextUtils.isEmpty(firstDirectory)) {
            mFirstDirectory = firstDirectory;
        }

        // The client calls this whenever a request needs signing. The token API runs on the
        // calling thread, and on failure the error is only logged and whatever `getSignature` then
        // holds is returned.
        mClient = new Ks3Client(new AuthListener() {
            @Override
            public String onCalculateAuth(String httpMethod,
                                          String contentType,
                                          String date,
                                          String contentMD5,
                                          String resource,
                                          String headers) {
                // 同步去拿签名
                GetUgcUploadTokenApi api = new GetUgcUploadTokenApi(null, ugcToken, httpMethod, contentType, date, contentMD5, resource, headers, extra.getOverSea());
                try {
                    api.execute();
                } catch (TaskExecuteException e) {
                    LogUtils.printStackTrace(e);
                } catch (TaskCancelException e) {
                    LogUtils.printStackTrace(e);
                }

                return api.getSignature();
            }
        }, context);
        // Unlike the directory, endpoint and bucket are always replaced, but the extra's getters
        // fall back to the default host and bucket when their fields are empty.
        point = extra.getRegion();
        bucketName = extra.getBucketName();
        mClient.setEndpoint(point);
        mConfiguration = Ks3ClientConfiguration.getDefaultConfiguration();
        mConfiguration.setDomainMode(false);
        mClient.setConfiguration(mConfiguration);
        // Fixes the timestamp that `getKey` mixes into the object key.
        uploadTime = System.currentTimeMillis();
    }

    /**
     * 按文件大小选择普通上传或分片上传，出现异常时回调errorListener
     */
    public void doUpload(String item,
                         @Nullable SingleUploadListener singleUploadListener,
                         @Nullable MultiUploadListener multiUploadListener,
                         @Nullable UploadErrorListener errorListener) {
        UploadFile uploadFile = new UploadFile(item);
        // Only exceptions thrown while the upload is being started reach `errorListener`; failures
        // the client reports later go to the single or multipart listener instead.
        try {
            doUpload(uploadFile, singleUploadListener, multiUploadListener);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            if (errorListener != null) {
                errorListener.onError(uploadFile);
            }
        }
    }

    public final void doUpload(UploadFile uploadFile,
                          @Nullable SingleUploadListener singleUploadListener,
                          @Nullable MultiUploadListener multiUploadListener) {
        // Only an `UploadFile` made with the no-argument constructor has a null file; such a call
        // returns without any callback.
        if (uploadFile.file == null) {
            return;
        }

        if (isPaiKeUpload()) { // 不超过800M的文件采用普通上传
            // For the fdcm directories, multipart starts at 838860801 bytes, one past 800 × 1024 ×
            // 1024, so a file of exactly 800 MiB still uses a single put.
            if (uploadFile.file.length() >= 838860801L) {
                // Stored before the chain starts, because the initiate callback reads it from the
                // field rather than from a parameter.
                mMultiUploadListener = multiUploadListener;
                doMultipartUpload(bucketName, uploadFile);
            } else {
                doSingleUpload(bucketName, uploadFile, singleUploadListener);
            }
        } else { // 小于16M的文件采用普通上传
            // Other directories switch to multipart at 16 × 1024 × 1024 = 16777216 bytes, so a 16
            // MiB file is already multipart.
            if (uploadFile.file.length() >= 16777216L) {
                mMultiUploadListener = multiUploadListener;
                doMultipartUpload(bucketName, uploadFile);
            } else {
                doSingleUpload(bucketName, uploadFile, singleUploadListener);
            }
        }
    }

    /**
     * fdcm目录采用私有权限上传
     */
    public final boolean isPaiKeUpload() {
        // Exact match only: a directory such as fdcm-ugc/sub returns false and gets public-read
        // ACL and the 16 MiB threshold.
        return TextUtils.equals("fdcm-ugc", mFirstDirectory) ||
                TextUtils.equals("fdcm-ugc-test", mFirstDirectory);
    }

    public final void doSingleUpload(final String bucketName, final UploadFile item,
                                final SingleUploadListener listener) {
        // Object key is the directory, a slash and `getKey`'s hashed name, for example `malasong/`
        // followed by the hash and `.mp4`.
        PutObjectRequest request = new PutObjectRequest(bucketName, mFirstDirectory + "/" + getKey(item), item.file);
        // Public read by default, replaced with private for the fdcm directories.
        request.setCannedAcl(CannedAccessControlList.PublicRead);
        if (isPaiKeUpload()) {
            request.setCannedAcl(CannedAccessControlList.Private);
        }
        mClient.putObject(request, new PutObjectResponseHandler() {
            @Override
            public void onTaskStart() {
                // Each callback updates the shared `UploadFile` before it notifies the listener,
                // so the listener reads the new status.
                item.status = UploadFile.STATUS_STARTED;
                item.progress = 0;
                mHandler.sendEmptyMessage(0);
                if (listener != null) {
                    listener.onSingleUploadStart(item);
                }
            }

            @Override
            public void onTaskProgress(double progress) {
                item.status = UploadFile.STATUS_UPLOADING;
                // Progress arrives as a double percentage and is truncated, so 99.7 is stored as
                // 99; `onTaskFinish` later sets 100.
                item.progress = (int) progress;
                mHandler.sendEmptyMessage(0);
                if (listener != null) {
                    listener.onSingleUploadProgress(item, progress);
                }
            }

            @Override
            public void onTaskSuccess(int statesCode, Header[] headers) {
                CannedAccessControlList acl = CannedAccessControlList.PublicRead;
                if (isPaiKeUpload()) {
                    acl = CannedAccessControlList.Private;
                }
                // Applies the same ACL again after the put. Both outcomes of this call are
                // ignored, and the listener is notified without waiting for it.
                mClient.putObjectACL(bucketName, mFirstDirectory + "/" + getKey(item), acl, new PutObjectACLResponseHandler() {
                    @Override
                    public void onSuccess(int statesCode, Header[] headers) {

                    }

                    @Override
                    public void onFailure(int statesCode, Ks3Error error, Header[] headers, String content, Throwable throwable) {
                    }
                });

                if (listener != null) {
                    // The URL uses the http scheme, the endpoint as host, and the bucket,
                    // directory and key as path segments.
                    Uri uri = new Uri.Builder()
                            .scheme("http")
                            .authority(point)
                            .appendPath(bucketName)
                            .appendPath(mFirstDirectory)
                            .appendPath(getKey(item))
                            .build();
                    listener.onSingleUploadSuccess(item, statesCode, uri.toString(), headers);
                }
            }

            @Override
            public void onTaskFinish() {
                item.status = UploadFile.STATUS_FINISH;
                item.progress = 100;
                mHandler.sendEmptyMessage(0);

                if (listener != null) {
                    listener.onSingleUploadFinish(item);
                }
            }

            @Override
            public void onTaskFailure(int statesCode, Ks3Error error, Header[] headers, String content, Throwable throwable) {
                item.status = UploadFile.STATUS_FAIL;
                mHandler.sendEmptyMessage(0);
                if (listener != null) {
                    listener.onSingleUploadFailure(item, statesCode, error, headers, content, throwable);
                }
            }

            // Cancel leaves status and progress unchanged and posts no handler message.
            @Override
            public void onTaskCancel() {
                if (listener != null) {
                    listener.onSingleUploadCancel(item);
                }
            }
        });
    }


    public final void doMultipartUpload(String bucketName, final UploadFile item) {
        // Uses the same directory-plus-key form as `doSingleUpload`, so both paths name the object
        // the same way.
        initiateMultipartUpload(new InitiateMultipartUploadRequest(bucketName, mFirstDirectory + "/" + getKey(item)), item);
    }

    public final void initiateMultipartUpload(InitiateMultipartUploadRequest request, final UploadFile item) {
        mClient.initiateMultipartUpload(request,
                new InitiateMultipartUploadResponceHandler() {

                    @Override
                    public void onSuccess(int statesCode, Header[] headers,
                                          InitiateMultipartUploadResult result) {
                        item.status = UploadFile.STATUS_INIT;
                        mHandler.sendEmptyMessage(0);

                        // The first part is queued before the listener hears of the init, so part
                        // callbacks can follow right after `onInitSuccess`.
                        beginMultiUpload(result, item);

                        if (mMultiUploadListener != null) {
                            mMultiUploadListener.onInitSuccess(item, statesCode, headers, result);
                        }
                    }

                    @Override
                    public void onFailure(int statesCode, Ks3Error error, Header[] headers, String content, Throwable throwable) {
                        item.status = UploadFile.STATUS_INIT_FAIL;
                        mHandler.sendEmptyMessage(0);

                        if (mMultiUploadListener != null) {
                            mMultiUploadListener.onInitFailure(item, statesCode, error, headers, content, throwable);
                            // Clearing the field stops any later callback of this upload from
                            // reaching the listener; the next `doUpload` must set it again.
                            mMultiUploadListener = null;
                        }
                    }
                }
        );
    }

    /**
     * 创建分片请求工厂，并通过Handler开始上传分片
     */
    public final void beginMultiUpload(InitiateMultipartUploadResult initResult, UploadFile item) {
        // Parts are 5 × 1024 × 1024 bytes. The factory takes the bucket, key and upload id from
        // the server's init result, so those values, not this uploader's fields, name every part.
        UploadPartRequestFactory requestFactory = new UploadPartRequestFactory(initResult.getBucket(),
                initResult.getKey(), initResult.getUploadId(),
                item.file, 5 * 1024 * 1024);

        // Posting `what` 2 instead of calling `uploadPart` directly runs the first part from the
        // handler's thread. The factory and file travel in the `Bundle`, which is why `UploadFile`
        // is `Serializable`.
        Message msg = mHandler.obtainMessage();
        msg.what = 2;
        Bundle bundle = new Bundle();
        bundle.putSerializable("requestFactory", requestFactory);
        bundle.putSerializable("uploadFile", item);
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    public final void uploadPart(final UploadPartRequestFactory requestFactory, final UploadFile item) {
        // Sends one part per call, and each successful part posts another `what` 2, so parts go
        // one after another, never in parallel.
        if (requestFactory.hasMoreRequests()) {
            final UploadPartRequest request = requestFactory.getNextUploadPartRequest();
            mClient.uploadPart(request, new UploadPartResponceHandler() {
                // Last whole-file percentage computed for this part, kept so a failure can record
                // how far the file got; it stays 0 if no progress arrived.
                public double progressInFile;

                @Override
                public void onSuccess(int statesCode, Header[] headers,
                                      PartETag result) {
                    Message msg = mHandler.obtainMessage();
                    msg.what = 2;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("requestFactory", requestFactory);
                    bundle.putSerializable("uploadFile", item);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);

                    if (mMultiUploadListener != null) {
                        mMultiUploadListener.onPartUploadSuccess(item, statesCode, headers, result);
                    }

                }

                @Override
                public void onFailure(int statesCode, Ks3Error error, Header[] headers, String content, Throwable throwable) {
                    item.status = UploadFile.STATUS_UPLOADPART_FAIL;
                    item.progress = (int) progressInFile;
                    mHandler.sendEmptyMessage(0);

                    if (mMultiUploadListener != null) {
                        mMultiUploadListener.onPartUploadFailure(item, statesCode, error, headers, content, throwable);
                        mMultiUploadListener = null;
                    }
                }

                @Override
                public void onTaskProgress(double progress) {
                    // Bytes done are the factory's uploaded size plus this part's share. With 5
                    // MiB reported and a 5 MiB part at 50 percent, that is 7.5 MiB, which on a 20
                    // MiB file gives 37.5 percent, stored as 37.
                    long uploadSize = requestFactory.getUploadedSize()
                            + (long) (progress / 100 * request.contentLength);
                    if (request.getFile().length() > 0) {
                        progressInFile = 1.0d * uploadSize / request.getFile().length() * 100;
                    } else {
                        // A zero length, which `File.length` also returns for a missing file,
                        // reports -1 instead of dividing by zero.
                        progressInFile = -1.0D;
                    }

                    item.status = UploadFile.STATUS_UPLOADPART;
                    item.progress = (int) progressInFile;
                    mHandler.sendEmptyMessage(0);

                    if (mMultiUploadListener != null) {
                        mMultiUploadListener.onPartUploadProgress(item, progressInFile);
                    }
                }
            });
        } else {
            // All parts are sent: `what` 3 makes the handler list the uploaded parts before
            // completing.
            Message msg = mHandler.obtainMessage();
            msg.what = 3;
            Bundle bundle = new Bundle();
            bundle.putSerializable("requestFactory", requestFactory);
            bundle.putSerializable("uploadFile", item);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }
    }

    public final void listParts(ListPartsRequest request, final UploadFile item) {
        mClient.listParts(request, new ListPartsResponseHandler() {
            @Override
            public void onFailure(int statesCode, Ks3Error error, Header[] headers, String content, Throwable throwable) {
                item.status = UploadFile.STATUS_LISTING_FAIL;
                mHandler.sendEmptyMessage(0);

                if (mMultiUploadListener != null) {
                    mMultiUploadListener.onListFailure(item, statesCode, error, headers, content, throwable);
                    mMultiUploadListener = null;
                }
            }

            @Override
            public void onSuccess(int statesCode, Header[] headers, ListPartsResult result) {
                Message msg = mHandler.obtainMessage();
                msg.what = 4;
                // The list result rides in `obj` rather than the `Bundle`, and case 4 turns it
                // into the completion request.
                msg.obj = result;
                Bundle bundle = new Bundle();
                bundle.putSerializable("uploadFile", item);
                msg.setData(bundle);
                mHandler.sendMessage(msg);

                if (mMultiUploadListener != null) {
                    mMultiUploadListener.onListSuccess(item, statesCode, headers, result);
                }
            }
        });
    }

    public final void completeUploadPart(CompleteMultipartUploadRequest completeRequest, final UploadFile item) {
        mClient.completeMultipartUpload(completeRequest,
                new CompleteMultipartUploadResponseHandler() {
                    @Override
                    public void onSuccess(int statesCode, Header[] headers,
                                          CompleteMultipartUploadResult result) {
                        item.status = UploadFile.STATUS_COMPLETE;
                        mHandler.sendEmptyMessage(0);

                        if (mMultiUploadListener != null) {
                            // The success URL is built like the single-put one, and the listener
                            // is cleared right after, before the ACL call below runs.
                            Uri uri = new Uri.Builder()
                                    .scheme("http")
                                    .authority(point)
                                    .appendPath(bucketName)
                                    .appendPath(mFirstDirectory)
                                    .appendPath(getKey(item))
                                    .build();
                            mMultiUploadListener.onMultiUploadCompleteSuccess(item, statesCode, uri.toString(), headers, result);
                            mMultiUploadListener = null;
                        }

                        // As with the single put, the ACL is applied again after success and its
                        // result is ignored.
                        CannedAccessControlList acl = CannedAccessControlList.PublicRead;
                        if (isPaiKeUpload()) {
                            acl = CannedAccessControlList.Private;
                        }
                        mClient.putObjectACL(bucketName, mFirstDirectory + "/" + getKey(item), acl, new PutObjectACLResponseHandler() {
                            @Override
                            public void onSuccess(int statesCode, Header[] headers) {
                            }

                            @Override
                            public void onFailure(int statesCode, Ks3Error error, Header[] headers, String content, Throwable throwable) {
                            }
                        });
                    }

                    @Override
                    public void onFailure(int statesCode, Ks3Error error, Header[] headers, String content, Throwable throwable) {
                        item.status = UploadFile.STATUS_COMPLETE_FAIL;
                        // Progress is set to 100 even though this is a failure, because every part
                        // was already sent and only the completion step failed.
                        item.progress = 100;
                        mHandler.sendEmptyMessage(0);


                        if (mMultiUploadListener != null) {
                            mMultiUploadListener.onMultiUploadCompleteFailure(item, statesCode, error, headers, content, throwable);
                            mMultiUploadListener = null;
                        }
                    }
                }
        );
    }

    @SuppressLint("HandlerLeak")
    public class UploadHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {

            // Only cases 2, 3 and 4 act, while `what` 0 status pings fall through. Cases 2 and 3
            // return without any listener call if the `Bundle` or factory is missing, which ends
            // the chain.
            switch (msg.what) {
                case 2:
                    Bundle data = msg.getData();
                    if (data == null) {
                        return;
                    }

                    UploadPartRequestFactory requestFactory = (UploadPartRequestFactory) data
                            .get("requestFactory");
                    if (requestFactory == null) {
                        return;
                    }

                    UploadFile item = (UploadFile) data.get("uploadFile");
                    uploadPart(requestFactory, item);
                    break;
                case 3:
                    Bundle data2 = msg.getData();
                    if (data2 == null) {
                        return;
                    }

                    UploadPartRequestFactory requestFactory2 = (UploadPartRequestFactory) data2
                            .get("requestFactory");
                    if (requestFactory2 == null) {
                        return;
                    }

                    UploadFile item2 = (UploadFile) data2.get("uploadFile");

                    // Lists parts by the factory's bucket, key and upload id, the same values used
                    // for every part.
                    ListPartsRequest request = new ListPartsRequest(
                            requestFactory2.getBucketName(),
                            requestFactory2.getObjectKey(),
                            requestFactory2.getUploadId());

                    listParts(request, item2);
                    break;
                case 4:
                    ListPartsResult listPartsResult = (ListPartsResult) msg.obj;
                    Bundle data3 = msg.getData();
                    UploadFile item3 = (UploadFile) data3.get("uploadFile");
                    // Completion is built from the server's own part list, so it names exactly the
                    // parts the server reports.
                    CompleteMultipartUploadRequest completeRequest = new CompleteMultipartUploadRequest(listPartsResult);
                    completeUploadPart(completeRequest, item3);
                    break;
            }
        }
    }

    /**
     * Mutable record of one upload; callbacks write status and progress into it in place. It is
     * `Serializable` so it can be carried in the `Bundle`s posted to `UploadHandler`.
     */
    public static class UploadFile implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Single puts move through `STARTED`, `UPLOADING`, then `FINISH` or `FAIL`; multipart
         * uploads move through `INIT`, `UPLOADPART` and `COMPLETE`, with the matching `_FAIL` code
         * marking the step that failed.
         */
        public static final int STATUS_NOT_START = 0;
        public static final int STATUS_STARTED = 1;
        public static final int STATUS_UPLOADING = 2;
        public static final int STATUS_INIT = 3;
        public static final int STATUS_UPLOADPART = 4;
        public static final int STATUS_LISTING = 5;
        public static final int STATUS_COMPLETE = 6;
        public static final int STATUS_FINISH = 7;
        public static final int STATUS_FAIL = 8;
        public static final int STATUS_INIT_FAIL = 9;
        public static final int STATUS_UPLOADPART_FAIL = 10;
        public static final int STATUS_LISTING_FAIL = 11;
        public static final int STATUS_COMPLETE_FAIL = 12;
        public File file;
        public Drawable icon;
        public int progress;
        public int status;

        public UploadFile() {
        }

        public UploadFile(String path) {
            status = STATUS_NOT_START;
            file = new File(path);
            progress = 0;
        }

        @Override
        public String toString() {
            // Needs a non-null file, so it fails on an instance made with the no-argument
            // constructor.
            return file.getName() + ",upload?" + status + ",progress:" + progress;
        }
    }

    public final String getKey(final UploadFile item) {
        if (TextUtils.isEmpty(uploadKey)) {
            // Hashes the file name, device fingerprint and `setUp` time joined as text; if `init`
            // was never called, the fingerprint joins as the text null.
            String uploadKeyPre = EncryptUtil.getMD5_32(item.file.getName() +
                    UgcUploadModule.getInstance().getDeviceFinger() + uploadTime);
            // 文件名以.mp4结尾时，key也保留.mp4后缀
            try {
                // Example: video.mp4 finds index 5, the substring is .mp4, and the suffix is kept.
                // a.mp4.bak yields .mp4.bak and gets no suffix. A name without .mp4, including one
                // ending .MP4 because the search is case-sensitive, gives -1, so `substring`
                // throws; the exception is caught below and the plain hash is kept.
                int indexMp4 = item.file.getName().lastIndexOf(".mp4");
                if (".mp4".equalsIgnoreCase(item.file.getName().substring(indexMp4))) {
                    uploadKeyPre = uploadKeyPre + ".mp4";
                }
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
            uploadKey = uploadKeyPre;
        }
        LogUtils.v("UgcVideoUploader", "getKey=" + uploadKey);
        return uploadKey;
    }
}
