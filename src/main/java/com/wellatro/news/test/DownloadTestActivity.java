/*
 * A test screen for the download manager, with start, pause, resume, cancel and clear actions that
 * all work on a single task keyed by the url field. A started task saves the file as test.apk in a
 * temp folder inside the cache directory. Progress callbacks move the progress bar, and the other
 * events show toasts. Start and resume both add the task again with the same URL, path and name.
 */
package com.wellatro.news.test;

import com.jalrelia.wellatro.R;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.yddownload.download.DownloadEntityBuilder;
import com.wellatro.yddownload.download.YDDownloadManager;
import com.wellatro.yddownload.download.YDDownloadSimpleListener;

import java.io.File;

public class DownloadTestActivity extends AppCompatActivity {

    public String url = "http://download.example/android_plugin/com.example.tv_5700.so";
    private YDDownloadManager manager;
    public String localPath;
    public ProgressBar mProgressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(2131101204);
        setContentView(R.layout.activity_disconnect);
        // Joins the cache directory and "/temp/" into a folder path. The file name is supplied
        // separately in start().
        localPath = ContextUtil.getContext().getCacheDir() + "/temp/";

        mProgressBar = (ProgressBar) findViewById(R.id.progress);
        manager = YDDownloadManager.Companion.getInstance();
    }

    public void start(View view) {
        start();
    }

    private void start() {
        manager.addTask(new DownloadEntityBuilder()
                .setUrl(url)
                .setPath(localPath)
                .setName("test.apk")
                .build(), new YDDownloadSimpleListener() {

            @Override
            public void onStart(String url, long currentSize, long totalSize, float progress) {
                // Treats progress as a percentage from 0 to 100 and scales it to the bar's
                // maximum. For example, 37.5 gives 37 with a maximum of 100 and 375 with a maximum
                // of 1000.
                mProgressBar.setProgress((int) (progress / 100 * mProgressBar.getMax()));
            }

            @Override
            public void onProgress(String url, long currentSize, long totalSize, float progress) {
                mProgressBar.setProgress((int) (progress / 100 * mProgressBar.getMax()));
                LogUtils.e("DownloadTestActivity", "onProgress:" + (int) ((progress / 100) * mProgressBar.getMax()));
            }

            @Override
            public void onPause(String url) {
                CustomizedToastUtil.showPrompt("onPause", true);
            }

            @Override
            public void onCancel(String url) {
                // This listener and the one in cancel(View) both end in the same onCancel toast.
                DownloadTestActivity.this.cancel();
            }

            @Override
            public void onFinish(String url, File file) {
                CustomizedToastUtil.showPrompt("onFinish", true);
            }

            @Override
            public void onError(String url, String error) {
                CustomizedToastUtil.showPrompt("onError", true);
            }

        });
    }


    public void pause(View view) {
        manager.pause(url);
    }

    public void resume(View view) {
        // Resume adds the task again with the same URL, path and name instead of calling a
        // separate resume method on the manager.
        start();
    }

    public void cancel(View view) {
        manager.cancel(url, new YDDownloadSimpleListener() {
            @Override
            public void onCancel(String url) {
                DownloadTestActivity.this.cancel();
            }
        }, false);
    }

    private void cancel() {
        CustomizedToastUtil.showPrompt("onCancel", true);
    }

    public void clear(View view) {
        manager.release();
    }

    public void restart(View view) {

    }

}
