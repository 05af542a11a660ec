/*
 * Runs one test upload of a fixed 50 KiB multipart body of zeros through the inherited HTTP
 * client, with this object set as its own callback. startSpeedTestFormUpload starts a statistics
 * dot and sends the request. onSuccess or onFailed then files domainURL with the NetworkSpeedTest
 * singleton as a normal or a bad address, and reports the outcome on the same dot.
 */
package com.qihoo.livecloud.upload.formupload;

import com.qihoo.livecloud.network.HttpCallBack;
import com.qihoo.livecloud.network.LiveCloudHttp;
import com.qihoo.livecloud.network.LiveCloudHttpParam;
import com.qihoo.livecloud.tools.SDKUploadControl;
import com.qihoo.livecloud.tools.Stats;
import com.qihoo.livecloud.upload.LiveCloudUploadConfig;
import com.qihoo.livecloud.upload.core.LiveCloudUploadManager;
import com.qihoo.livecloud.upload.core.UploadConstant;
import com.qihoo.livecloud.upload.net.NetworkSpeedTest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Form网络测速
 */
public class LiveCloudNetworkSpeedTest extends LiveCloudHttp implements HttpCallBack {
    /**
     * Statistics record that is started in startSpeedTestFormUpload and reported from whichever
     * callback fires.
     */
    private LiveCloudUploadManager.UploadDot mUploadDot;
    private SDKUploadControl mUploadControl;

    //dot info
    private final int TESTFILESIZE = 1024 * 50;
    /**
     * Address that the callbacks put into the NetworkSpeedTest lists, and that is resolved to an
     * IP for the dot; url goes to the HTTP base class and into the dot report.
     */
    private String domainURL;
    private String url;

    public LiveCloudNetworkSpeedTest(String url, String domainURL, LiveCloudHttpParam mLiveCloudHttpParam) {
        super(url, mLiveCloudHttpParam);
        // Registers this object as its own callback so the request's result reaches onSuccess or
        // onFailed.
        setCallBack(this);
        this.domainURL = domainURL;
        this.url = url;

        mUploadControl = new SDKUploadControl();
        Stats.getUploadControlInfo(mUploadControl);
        mUploadDot = new LiveCloudUploadManager.UploadDot();
    }

    public void startSpeedTestFormUpload(LiveCloudUploadConfig config) {
        // A null config skips the dot start and the statistics call, yet the request is still
        // sent.
        if (config != null) {
            mUploadDot.start();
            mUploadDot.setTotalBytes(TESTFILESIZE);
            mUploadDot.setSid(config.getSid());

            String ip = getInetAddress(domainURL);
            mUploadDot.setDip(ip);
            Stats.userStart(config.getSid(), config.getUid(), config.getCid(), config.getNet(), config.getRid());
        }

        // The payload is all zero bytes, 1024 * 50 = 51200 of them.
        byte[] b = new byte[TESTFILESIZE];
        try {
            super.upload(getSendData("TestSpeed",b));
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a single-part multipart/form-data body: the opening boundary, a part header naming
     * field file and the given file name, a blank line, the bytes, then the closing boundary with
     * its two trailing dashes. Returns null if writing fails.
     */
    private byte[] getSendData(String fileName, byte[] b) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            bos.write("--1a2b3c\r\n".getBytes());
            bos.write(("Content-Disposition: form-data; name=\"file\"; filename=\"").getBytes());
            bos.write(fileName.getBytes());
            bos.write("\"\r\n\r\n".getBytes());
            bos.write(b);
            bos.write("\r\n".getBytes());
            bos.write(("--1a2b3c--\r\n").getBytes());
            return bos.toByteArray();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void onSuccess(String s) {
        NetworkSpeedTest.getInstance().putNormalDomain(domainURL);

        // 8 equals StageType.ST_SPEED_TEST and -4 equals DOT_FINISH_FORMUPLOAD_BLOCKID.
        mUploadDot.notifyUploadData(8, UploadConstant.DOT_SUCCESS_CODE, -4, 0,
                TESTFILESIZE, url);
    }

    @Override
    public void onFailed(int i, String s) {
        NetworkSpeedTest.getInstance().putBadDomain(domainURL);
        mUploadDot.notifyUploadData(8, UploadConstant.DOT_UPLOAD_FAILED, -4, 0,
                TESTFILESIZE, url);
    }

    @Override
    public void onProgressAdd(int i) {

    }

    /**
     * Resolves host through DNS; if resolution fails, the host string itself is returned, trimmed.
     */
    private String getInetAddress(String host) {
        String ipAddress = host;
        try {
            InetAddress address = InetAddress.getByName(host);
            ipAddress = address.getHostAddress();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return ipAddress.trim();
    }
}
