/*
 * Downloads one image through the base GET path and writes its raw bytes to a file. The
 * constructor sets mbImageDownload, which makes readStream call readAndSaveImage, so the body is
 * never parsed as JSON. downloadImage blocks and returns the result, while asyncDownloadImage runs
 * the same fetch on ThreadUtils.
 */
package com.wellatro.news.ui.offline;

import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.YdUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * download image api, which is a block api;
 */
public class BlockedImageDownloadApi extends BaseBlockedNetworkApi {

    public String mImgUrl;
    public String mFileName;
    public boolean mbSaveInDb;

    public BlockedImageDownloadApi() {
        mbImageDownload = true;
    }

    public boolean downloadImage(String sImgUrl, String sFileName, boolean bSaveInDB) {
        // 1.download
        mImgUrl = sImgUrl;
        mFileName = sFileName;
        mbSaveInDb = bSaveInDB;
        // Returns false on a connection failure, a non-200 status or a write error, because doGet
        // catches the exception.
        return doGet(sImgUrl);
    }

    public void asyncDownloadImage(String sImgUrl, String sFileName, boolean bSaveInDB) {
        // 1.download
        mImgUrl = sImgUrl;
        mFileName = sFileName;
        mbSaveInDb = bSaveInDB;
        // The boolean from doGet is discarded, so callers of the async form get no success signal.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                doGet(mImgUrl);
            }
        });
    }

    @Override
    public boolean readAndSaveImage(InputStream in) throws Exception {
        // 2.save in disk
        File imgFile = new File(mFileName);
        if (!imgFile.exists()) {
            imgFile.createNewFile();
        }

        FileOutputStream out = null;
        try {
            // FileOutputStream truncates an existing file, so a repeat download replaces its
            // contents.
            out = new FileOutputStream(imgFile);
            byte[] buf = new byte[4096];
            int len;
            // The bytes are already decompressed when the server used gzip or deflate, because
            // readResponse wraps the stream first.
            while ((len = in.read(buf)) > -1) {
                out.write(buf, 0, len);
            }
            out.flush();
            return true;
        } finally {
            YdUtil.close(in);
            YdUtil.close(out);
        }
    }

    @Override
    public void parseResponseContent(JSONObject json, String sUrl) {
    }
}
