// Stand-in for the KS3 (Kingsoft cloud storage) Android SDK, which no registry serves: a small
// client over OkHttp for the object calls the app makes, signed through the AuthListener.
package com.ksyun.ks3.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ksyun.ks3.exception.Ks3Error;
import com.ksyun.ks3.model.PartETag;
import com.ksyun.ks3.model.acl.CannedAccessControlList;
import com.ksyun.ks3.model.result.CompleteMultipartUploadResult;
import com.ksyun.ks3.model.result.InitiateMultipartUploadResult;
import com.ksyun.ks3.model.result.ListPartsResult;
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

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Path-style requests to http://endpoint/bucket/key. Each request is signed by the AuthListener
 * (method, content type, date, MD5, x-kss headers and the resource) and runs on a worker thread;
 * the handler is answered on the main thread.
 */
public class Ks3Client {
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    private static final MediaType XML = MediaType.parse("application/xml");

    private final AuthListener authListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private String endpoint;
    private Ks3ClientConfiguration configuration = Ks3ClientConfiguration.getDefaultConfiguration();
    private OkHttpClient httpClient;

    public Ks3Client(AuthListener authListener, Context context) {
        this.authListener = authListener;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setConfiguration(Ks3ClientConfiguration configuration) {
        this.configuration = configuration;
        this.httpClient = null;
    }

    private synchronized OkHttpClient client() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(configuration.getConnectionTimeoutSeconds(), TimeUnit.SECONDS)
                    .readTimeout(configuration.getSocketTimeoutSeconds(), TimeUnit.SECONDS)
                    .writeTimeout(configuration.getSocketTimeoutSeconds(), TimeUnit.SECONDS)
                    .build();
        }
        return httpClient;
    }

    /** The outcome of one request. */
    private static final class Result {
        int status;
        Header[] headers = new Header[0];
        String body = "";
        Throwable error;

        boolean ok() {
            return error == null && status >= 200 && status < 300;
        }

        Ks3Error ks3Error() {
            return new Ks3Error(status, body);
        }

        String header(String name) {
            for (Header h : headers) {
                if (h.getName().equalsIgnoreCase(name)) {
                    return h.getValue();
                }
            }
            return null;
        }
    }

    private Result execute(String method, String bucket, String key, String subResource,
                           String contentType, String aclHeader, RequestBody body) {
        Result result = new Result();
        try {
            String date = httpDate();
            String canonicalHeaders = aclHeader == null ? "" : "x-kss-acl:" + aclHeader + "\n";
            String resource = "/" + bucket + "/" + key + (subResource == null ? "" : "?" + subResource);
            String authorization = authListener.onCalculateAuth(method, contentType == null ? "" : contentType,
                    date, "", resource, canonicalHeaders);
            String host = configuration.isDomainMode() ? endpoint : endpoint + "/" + bucket;
            Request.Builder builder = new Request.Builder()
                    .url("http://" + host + "/" + key + (subResource == null ? "" : "?" + subResource))
                    .header("Date", date)
                    .method(method, body);
            if (authorization != null) {
                builder.header("Authorization", authorization);
            }
            if (aclHeader != null) {
                builder.header("x-kss-acl", aclHeader);
            }
            try (Response response = client().newCall(builder.build()).execute()) {
                result.status = response.code();
                List<Header> headers = new ArrayList<>();
                for (String name : response.headers().names()) {
                    headers.add(new BasicHeader(name, response.header(name)));
                }
                result.headers = headers.toArray(new Header[0]);
                result.body = response.body() == null ? "" : response.body().string();
            }
        } catch (Exception e) {
            result.error = e;
        }
        return result;
    }

    private static String httpDate() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date());
    }

    private static String xmlValue(String xml, String tag) {
        Matcher m = Pattern.compile("<" + tag + ">(.*?)</" + tag + ">", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1).trim() : null;
    }

    /** A file body that reports the share of it written so far. */
    private RequestBody fileBody(final File file, final long offset, final long length, final ProgressSink progress) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return OCTET_STREAM;
            }

            @Override
            public long contentLength() {
                return length;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
                    in.seek(offset);
                    byte[] buffer = new byte[64 * 1024];
                    long written = 0;
                    while (written < length) {
                        int n = in.read(buffer, 0, (int) Math.min(buffer.length, length - written));
                        if (n < 0) {
                            break;
                        }
                        sink.write(buffer, 0, n);
                        written += n;
                        if (progress != null && length > 0) {
                            final double percent = 100.0 * written / length;
                            mainHandler.post(() -> progress.onProgress(percent));
                        }
                    }
                }
            }
        };
    }

    private interface ProgressSink {
        void onProgress(double percent);
    }

    /** Stops every request of this client that is still running; they end in their failure callbacks. */
    public void cancel(Context context) {
        if (httpClient != null) {
            httpClient.dispatcher().cancelAll();
        }
    }

    public void putObject(final PutObjectRequest request, final PutObjectResponseHandler handler) {
        mainHandler.post(handler::onTaskStart);
        executor.execute(() -> {
            CannedAccessControlList acl = request.getCannedAcl();
            Result r = execute("PUT", request.bucketName, request.objectKey, null, OCTET_STREAM.toString(),
                    acl == null ? null : acl.getHeaderValue(),
                    fileBody(request.file, 0, request.file.length(), handler::onTaskProgress));
            mainHandler.post(() -> {
                if (r.ok()) {
                    handler.onTaskSuccess(r.status, r.headers);
                } else {
                    handler.onTaskFailure(r.status, r.ks3Error(), r.headers, r.body, r.error);
                }
                handler.onTaskFinish();
            });
        });
    }

    public void putObjectACL(String bucketName, String objectKey, CannedAccessControlList acl,
                             final PutObjectACLResponseHandler handler) {
        executor.execute(() -> {
            Result r = execute("PUT", bucketName, objectKey, "acl", null, acl.getHeaderValue(),
                    RequestBody.create(null, new byte[0]));
            mainHandler.post(() -> {
                if (r.ok()) {
                    handler.onSuccess(r.status, r.headers);
                } else {
                    handler.onFailure(r.status, r.ks3Error(), r.headers, r.body, r.error);
                }
            });
        });
    }

    public void initiateMultipartUpload(final InitiateMultipartUploadRequest request,
                                        final InitiateMultipartUploadResponceHandler handler) {
        executor.execute(() -> {
            Result r = execute("POST", request.bucketName, request.objectKey, "uploads", null, null,
                    RequestBody.create(null, new byte[0]));
            String uploadId = r.ok() ? xmlValue(r.body, "UploadId") : null;
            mainHandler.post(() -> {
                if (uploadId != null) {
                    handler.onSuccess(r.status, r.headers,
                            new InitiateMultipartUploadResult(request.bucketName, request.objectKey, uploadId));
                } else {
                    handler.onFailure(r.status, r.ks3Error(), r.headers, r.body, r.error);
                }
            });
        });
    }

    public void uploadPart(final UploadPartRequest request, final UploadPartResponceHandler handler) {
        executor.execute(() -> {
            Result r = execute("PUT", request.bucketName, request.objectKey,
                    "partNumber=" + request.partNumber + "&uploadId=" + request.uploadId, OCTET_STREAM.toString(), null,
                    fileBody(request.file, request.fileOffset, request.contentLength, handler::onTaskProgress));
            mainHandler.post(() -> {
                if (r.ok()) {
                    handler.onSuccess(r.status, r.headers, new PartETag(request.partNumber, r.header("ETag")));
                } else {
                    handler.onFailure(r.status, r.ks3Error(), r.headers, r.body, r.error);
                }
            });
        });
    }

    public void listParts(final ListPartsRequest request, final ListPartsResponseHandler handler) {
        executor.execute(() -> {
            Result r = execute("GET", request.bucketName, request.objectKey, "uploadId=" + request.uploadId,
                    null, null, null);
            mainHandler.post(() -> {
                if (r.ok()) {
                    ListPartsResult result = new ListPartsResult(request.bucketName, request.objectKey, request.uploadId);
                    Matcher m = Pattern.compile("<Part>(.*?)</Part>", Pattern.DOTALL).matcher(r.body);
                    while (m.find()) {
                        String part = m.group(1);
                        String number = xmlValue(part, "PartNumber");
                        if (number != null) {
                            result.getParts().add(new PartETag(Integer.parseInt(number), xmlValue(part, "ETag")));
                        }
                    }
                    handler.onSuccess(r.status, r.headers, result);
                } else {
                    handler.onFailure(r.status, r.ks3Error(), r.headers, r.body, r.error);
                }
            });
        });
    }

    public void completeMultipartUpload(final CompleteMultipartUploadRequest request,
                                        final CompleteMultipartUploadResponseHandler handler) {
        StringBuilder xml = new StringBuilder("<CompleteMultipartUpload>");
        for (PartETag part : request.parts) {
            xml.append("<Part><PartNumber>").append(part.getPartNumber()).append("</PartNumber><ETag>")
                    .append(part.getETag()).append("</ETag></Part>");
        }
        xml.append("</CompleteMultipartUpload>");
        final String body = xml.toString();
        executor.execute(() -> {
            Result r = execute("POST", request.bucketName, request.objectKey, "uploadId=" + request.uploadId,
                    XML.toString(), null, RequestBody.create(XML, body));
            mainHandler.post(() -> {
                if (r.ok()) {
                    handler.onSuccess(r.status, r.headers, new CompleteMultipartUploadResult(
                            request.bucketName, request.objectKey, xmlValue(r.body, "ETag")));
                } else {
                    handler.onFailure(r.status, r.ks3Error(), r.headers, r.body, r.error);
                }
            });
        });
    }
}
