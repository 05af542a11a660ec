/*
 * Downloads one URL into one local file. It is written as a Callable so it can run on an executor
 * and hand back the written File, or null when the URL is malformed or an I/O error occurs. call
 * opens an HttpURLConnection, creates the target file and its parent folders through
 * createNewFile, and copies the body in 256-byte chunks. The finally block closes the output, the
 * input and the connection in that order.
 */
package com.wellatro.chameleon.control.provider.http;

import android.text.TextUtils;

import com.wellatro.chameleon.debug.DebugTraceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Callable;

public class FileTask implements Callable<File> {

    public String url;
    public String filePath;

    public FileTask(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
    }

    @Override
    public File call() throws Exception {
        DebugTraceUtils.error("FileTask : get " + url + " from " + filePath);
        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL httpUrl = new URL(url);
            urlConnection = (HttpURLConnection) httpUrl.openConnection();
            File cacheFile = new File(filePath);

            // The response stream is opened before the file is created, so a request that throws
            // here leaves no empty file behind.
            inputStream = urlConnection.getInputStream();
            File newFile = createNewFile(filePath);
            fileOutputStream = new FileOutputStream(newFile);
            int temp;
            byte[] bytes = new byte[256];
            // read returns how many bytes it filled, up to 256, or -1 at end of stream. Only that
            // count is written, so a short final chunk adds no stale bytes from the buffer.
            while ((temp = inputStream.read(bytes)) != -1) {
                fileOutputStream.write(bytes, 0, temp);
            }
            fileOutputStream.flush();

            return newFile;

        } catch (MalformedURLException e) {
            DebugTraceUtils.error(e);

        } catch (IOException e) {
            DebugTraceUtils.error(e);

        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return null;
    }

    public final File createNewFile(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        // create sub folder
        if (fileName.lastIndexOf(File.separatorChar) != -1) {
            // Parent folders come from everything before the last separator, e.g.
            // "cache/img/a.png" creates "cache/img".
            String sub = fileName.substring(0, fileName.lastIndexOf(File.separatorChar));
            File subFile = new File(sub);
            if (!subFile.exists() || !subFile.isDirectory()) {
                subFile.mkdirs();
            }
        }

        try {
            File file = new File(fileName);
            // An existing file makes createNewFile return false, but the file is still returned,
            // and FileOutputStream then overwrites it.
            file.createNewFile();
            return file;
        } catch (IOException e) {
            // file could not be created
        }
        return null;
    }
}
