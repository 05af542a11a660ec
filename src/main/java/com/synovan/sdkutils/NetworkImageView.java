/*
 * ImageView that shows a picture fetched from a URL. setImageUrl starts an AsyncTask that
 * downloads and decodes the image in the background, then sets the bitmap on the main thread. On
 * any failure the view keeps whatever image it already had.
 */
package com.synovan.sdkutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.synovan.start.ZennovikGroupMobiLogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

//自定义ImageView，用于加载网络图片

public class NetworkImageView extends ImageView {

    public NetworkImageView(Context context) {
        super(context);
    }

    public NetworkImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 设置图片URL并加载图片
    public void setImageUrl(String url) {
        // Each call starts its own task, and execute runs AsyncTask work one task at a time in
        // call order. When several calls succeed, the image from the latest URL ends up shown.
        ImageDownloadTask imageDownloadTask = new ImageDownloadTask(this);
        imageDownloadTask.execute(url);
    }

    // 用于下载图片的AsyncTask
    private static final class ImageDownloadTask extends AsyncTask<String, Void, Bitmap> {

        /**
         * Held for the task's whole lifetime so onPostExecute can update the same view.
         */
        private final NetworkImageView imageView;

        ImageDownloadTask(NetworkImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {

            Bitmap bitmap = null;
            HttpURLConnection connection = null;

            try {
                // 使用HttpURLConnection连接到图片URL
                URL url = new URL(urls[0]);
                connection = (HttpURLConnection) url.openConnection();
                // 15-second connect and read limits bound how long the background thread can wait.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                connection.setDoInput(true);
                connection.connect();

                // 获取图片输入流并解码为Bitmap
                InputStream inputStream = connection.getInputStream();
                // decodeStream returns null for data that is not a decodable image, and
                // onPostExecute then ignores that null.
                bitmap = BitmapFactory.decodeStream(inputStream);

            } catch (IOException e) {
                ZennovikGroupMobiLogUtil.d(null,Log.getStackTraceString(e));
            } finally {
                // 关闭连接
                if (connection != null) {
                    // Runs whether the download succeeded or not.
                    connection.disconnect();
                }
            }

            return bitmap;

        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A null bitmap from a failed download or decode leaves the current image unchanged.
            if (bitmap != null) {
                // 下载完成后将Bitmap设置给ImageView
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
