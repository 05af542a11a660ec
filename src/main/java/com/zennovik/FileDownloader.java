/*
 * Streams a URL to a file under ZennoVikGlobal's path and reports progress through a
 * DownloadHandler bound to the main looper. downloadFile runs on the caller's thread. It sends
 * what 1 with the content length, then what 2 with the running byte total after each read, and
 * finally what 3 with the file path. If the input stream cannot be opened, it sends what 4
 * instead.
 */
package com.zennovik;

import android.os.Looper;
import android.os.Message;

import com.zennovik.interfaces.OnDownloadListener;
import com.zennovik.model.ZennoVikGlobal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class FileDownloader {
    // 成员变量用于存储监听器
    public OnDownloadListener listener;
    public final DownloadHandler handler;

    public FileDownloader() {
        this.handler= new DownloadHandler(this,Looper.getMainLooper());
    }

    /**
     * Connect and read timeouts are 10 s and 30 s. Exceptions from URL parsing, connecting, file
     * creation, reading or writing propagate to the caller, which DownloadTask converts to a
     * what-4 message.
     */
    public static void downloadFile(FileDownloader ctx,String downloadUrl) throws IOException {

        // 创建一个URL链接到文件所在的网址
        URL url = new URL(downloadUrl);
        URLConnection usc = url.openConnection();
        usc.setConnectTimeout(10000);
        usc.setReadTimeout(30000);
        usc.connect();
        String path;
        InputStream is;
        FileOutputStream fs;
        int what = 3;
        int size = 65536;
        byte[] buffer = new byte[size];

        try {
            // 获取文件输入流
            is = usc.getInputStream();
            // 获取文件长度
            Integer fileLength = usc.getContentLength();
            Message lengthInfo = ctx.handler.obtainMessage();
            lengthInfo.what = 1;
            lengthInfo.obj = fileLength;
            lengthInfo.sendToTarget();
        } catch (Exception e) {
            // 构造一个 Exception 对象用于表示错误
            Message errorInfo = ctx.handler.obtainMessage();
            errorInfo.what = 4;
            errorInfo.obj = new Exception(new Exception("无法获取文件"));
            errorInfo.sendToTarget();
            return;
        }
        String fileName="";
        // The name is the url hash plus the first extension found in the order .mp4, .jpg, .png,
        // .jpeg; e.g. a url containing both ".mp4" and ".jpg" is saved as .mp4.
        if (downloadUrl.contains(".mp4")) {
            fileName= HashUtil.hash(downloadUrl.getBytes()) + ".mp4";
        }else if(downloadUrl.contains(".jpg")){
            fileName= HashUtil.hash(downloadUrl.getBytes()) + ".jpg";
        }else if (downloadUrl.contains(".png")){
            fileName= HashUtil.hash(downloadUrl.getBytes()) + ".png";
        }else if (downloadUrl.contains(".jpeg")){
            fileName= HashUtil.hash(downloadUrl.getBytes()) + ".jpeg";
        }
        File fileCheck = new File(ZennoVikGlobal.getInstance().path+"/" + fileName);
        if(!fileCheck.exists()){
            //文件不存在
            boolean newFile = fileCheck.createNewFile();
        }
        // FileOutputStream truncates an existing file of this name, so a repeated download
        // rewrites it from the start.
        fs = new FileOutputStream(ZennoVikGlobal.getInstance().path+"/" + fileName);
        int updateSize = 0;
        while (true){
            // 读取数据
            int len = is.read(buffer);
            if (len==-1){
                break;
            }
            // 写入文件
            fs.write(buffer, 0, len);
            // 更新进度
            updateSize += len;
            // The value sent is the cumulative byte count, not a percentage; e.g. reads of 65536
            // and 1000 bytes send 65536 and then 66536.
            Integer percnet =updateSize;
            Message lengthInfo = ctx.handler.obtainMessage();
            lengthInfo.what = 2;
            lengthInfo.obj = percnet;
            lengthInfo.sendToTarget();
        }
        // 关闭流
        fs.flush();
        is.close();
        fs.close();
        path = ZennoVikGlobal.getInstance().path+"/" + fileName;
        what = 3;

        Message downloadSuccess = ctx.handler.obtainMessage();
        downloadSuccess.what =what;
        downloadSuccess.obj = path;
        downloadSuccess.sendToTarget();
    }
}
