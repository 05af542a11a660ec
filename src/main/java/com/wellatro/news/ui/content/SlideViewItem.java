/*
 * Shows one image of a swipeable gallery, choosing between the original file on disk, a cached
 * copy, a thumbnail and a background download. setImageUrl works out the local path and shows that
 * file at once if it exists. Otherwise it shows a cached copy or thumbnail (or the placeholder and
 * progress ring) and starts LoadImageTask on the shared download executor. On success the task
 * stores the returned path, notifies the download listener and posts loadLocalFile, which sends
 * the file through displayFile to the GIF view or the scalable image view. A failed download while
 * offline registers the item as a network listener so it retries when connectivity returns;
 * release, run on detach, recycles the image, cancels the task and unregisters from EventBus.
 */
package com.wellatro.news.ui.content;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.wellatro.common.R;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.image.YdGifView;
import com.wellatro.news.tasks.BigImageAsyncDownloader;
import com.wellatro.news.tasks.ImageDownloadExecutor;
import com.wellatro.news.ui.pinch2zoom.YdSampledScaleImageView;
import com.wellatro.news.ui.widgets.progress.CircleProgress;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FileUtil;
import com.wellatro.news.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.RejectedExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.NetworkChecker;
import unnamed.NotifyEvent;
import unnamed.PermissionUtils2;

/**
 * 图集切换（左右滑动）的一个item view
 */
public class SlideViewItem extends FrameLayout implements NetworkChecker.NetworkListener {
    public static final String TAG = SlideViewItem.class.getSimpleName();

    public YdSampledScaleImageView imageView;
    public YdGifView gifView;
    public LayoutInflater inflater;
    public CircleProgress progressView;
    public TextView failedText;

    /**
     * Base directory for originals on external storage; setImageUrl swaps it in for the internal
     * image cache directory when write permission is granted.
     */
    public String imageDir;

    /**
     * Holds the address as passed in, but only when setImageUrl had to add the host prefix; it
     * keys the cached-copy lookup.
     */
    public String sourceUrl;
    public String imageUrl;

    /**
     * Where the original is or will be stored; setImageUrl recomputes it and LoadImageTask
     * replaces it with the path the download returns.
     */
    public String localPath;
    public String cachePath;
    public boolean cancelled;
    /**
     * Only when set does setImageUrl look for a thumbnail file to show while the original
     * downloads.
     */
    public boolean thumbnailReady;
    /**
     * True once a cached copy is on screen; it suppresses the progress ring and the failure text.
     */
    public boolean usingCachedFile;
    /**
     * True once the original file is displayed, so getImageFileName reports localPath ahead of
     * cachePath.
     */
    public boolean loadedLocal;
    /**
     * Replaced on every setImageUrl call, so release cancels only the most recent task.
     */
    public LoadImageTask loadTask;
    public View placeholderView;
    public OnImageDownloadListener downloadListener;

    public SlideViewItem(Context context) {
        this(context, null);
    }

    public SlideViewItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout is inflated and EventBus registration done for
     * each instance.
     */
    public SlideViewItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @Override
    public void onNetworkChanged() {
        // The listener is removed before reloading so later network changes don't start the load
        // again. The reload uses the full imageUrl, which is set for every address, not only one
        // that needed the host prefix.
        if (NetworkChecker.isNetworkAvailable()) {
            NetworkChecker.removeListener(this);
            setImageUrl(imageUrl);
        }
    }

    /**
     * 获取图片在原始大小有效情况下的文件名称，在已经下载了原始大小或已经调用setImage方法时返回对应文件名
     *
     * @return 原始大小图片文件名
     */
    @Nullable
    public String getImageFileName() {
        // The original takes precedence; null means neither the original nor a cached copy has
        // been shown yet.
        if (loadedLocal) {
            return localPath;
        } else if (usingCachedFile) {
            return cachePath;
        }
        return null;
    }

    public SubsamplingScaleImageView getImageView() {
        return imageView;
    }

    public void markThumbnailReady() {
        this.thumbnailReady = true;
    }

    public final void initView() {
        this.setBackgroundColor(Color.TRANSPARENT);
        inflater = LayoutInflater.from(getContext());
        // Inflated with attachToRoot true, so the returned root is this FrameLayout and the
        // lookups search its children.
        View rootLayout = inflater.inflate(R.layout.slide_view_item, this, true);
        imageView = rootLayout.findViewById(R.id.image);
        failedText = rootLayout.findViewById(R.id.txtFailed);
        progressView = rootLayout.findViewById(R.id.progress);
        gifView = rootLayout.findViewById(R.id.gif_framett);
        placeholderView = rootLayout.findViewById(R.id.placeholder);
        imageDir = StorageUtil.getExternalCacheBasePath() + File.separator + "image";
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void release() {
        if (imageView != null) {
            imageView.recycle();
        }
        cancelled = true;
        if (loadTask != null) {
            // cancel(true) makes isCancelled true, so the task's callbacks stop updating these
            // views.
            loadTask.cancel(true);
        }

        EventBus.getDefault().unregister(this);
    }

    public void resetImage() {
        imageView.resetScaleAndCenter();
    }

    /**
     * Shows a file that is already on disk. The type comes from the file header (FileUtil). GIFs
     * go to gifView and everything else goes to imageView, including files whose type could not be
     * read.
     */
    public final void displayFile(File file, String path) {
        // A real file is about to be shown, so the placeholder is no longer needed.
        placeholderView.setVisibility(INVISIBLE);
        boolean isGif = false;
        try {
            String imageType = FileUtil.getFileType(path);
            if ("gif".equals(imageType)) {
                isGif = true;
                gifView.setVisibility(VISIBLE);
                imageView.setVisibility(INVISIBLE);
                // The return still runs the finally block, which is why the isGif flag, not the
                // return, keeps imageView from also loading the file.
                setGif(file);
                return;
            }
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
        } finally {
            // GIF 已由 gifView 显示，其余情况（包括读取类型失败）都用 imageView 显示
            if (!isGif) {
                imageView.setVisibility(VISIBLE);
                gifView.setVisibility(INVISIBLE);
                imageView.setImage(path);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent e) {
        // Any NotifyEvent resets zoom and pan to the fitted view; other IBaseEvent types are
        // ignored.
        if (e instanceof NotifyEvent) {
            imageView.resetScaleAndCenter();
        }
    }

    public void setImageOnClickListener(OnClickListener listener) {
        imageView.setOnClickListener(listener);
    }

    public void setImageOnLongClickListener(OnLongClickListener listener) {
        imageView.setOnLongClickListener(listener);
    }

    public void setImageUrl(String imageUrl) {
        placeholderView.setVisibility(INVISIBLE);
        // Addresses that neither contain the host prefix nor start with http are treated as
        // relative names, e.g. "abc.jpg" gets the prefix added while sourceUrl keeps "abc.jpg".
        if (!imageUrl.contains("http://img.news.example/image/") && !imageUrl.startsWith("http")) {
            this.sourceUrl = imageUrl;
            imageUrl = "http://img.news.example/image/" + imageUrl;
        }
        this.imageUrl = imageUrl;
        String sourcePath = StorageUtil.getCacheFileName(imageUrl, 0, null);

        // With write permission the original is stored under imageDir instead of the internal
        // image cache directory.
        if (PermissionUtils2.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) //有写外部存储的权限
            sourcePath = sourcePath.replace(StorageUtil.getInternalCacheBasePath() + File.separator + "image", imageDir);
        localPath = sourcePath;
        // Paths inside app-private storage drop the image subdirectory, e.g.
        // "/data/data/app/cache/image/abc" becomes "/data/data/app/cache/abc".
        if (localPath.startsWith("/data/data")) {
            localPath = localPath.replace("/image/", "/");
        }

        File localFile = new File(localPath);
        // An existing original is displayed directly and no download is started.
        if (localFile.exists()) {
            displayFile(localFile, localPath);
            loadedLocal = true;
            return;
        }


        // A cached copy is shown right away, but the download below still runs to replace it with
        // the original.
        cachePath = StorageUtil.getCacheFileName(sourceUrl, 6, null);
        File cacheFile = new File(cachePath);
        if (cacheFile.exists()) {
            usingCachedFile = true;
            imageView.setImage(cachePath);
        }

        loadTask = new LoadImageTask();
        if (!usingCachedFile) {
            boolean isThumbnailShow = false;
            // The thumbnail is keyed by the full imageUrl, unlike the cached copy, which is keyed
            // by sourceUrl.
            if (thumbnailReady) {
                String thumbPath = StorageUtil.getCacheFileName(this.imageUrl, 7, null);

                localFile = new File(thumbPath);
                if (localFile.exists()) {
                    imageView.setImage(localFile.getAbsolutePath());
                    isThumbnailShow = true;
                }
            }
            if (isThumbnailShow) {
                imageView.setVisibility(VISIBLE);
            } else {
                imageView.setVisibility(INVISIBLE);
                placeholderView.setVisibility(VISIBLE);
            }
            progressView.setVisibility(VISIBLE);
        }

        // If the executor refuses the task, the exception is swallowed and the item keeps whatever
        // it currently shows.
        try {
            loadTask.executeOnExecutor(ImageDownloadExecutor.getInstance().getExecutor(), imageUrl, localPath);
        } catch (RejectedExecutionException ignore) {
        }
    }

    public void setMaxScale(float maxScale) {
        imageView.setCustomMaxScale(maxScale);
    }

    public void setMinScale(float minScale) {
        imageView.setCustomMinScale(minScale);
    }


    public void setOnImageDownloadListener(OnImageDownloadListener listener) {
        this.downloadListener = listener;
    }

    private void setGif(File file) {
        gifView.withGifFile(file)
                .withPlaceHolderBackground(android.R.color.black)
                .withPlaceHolderImage(R.drawable.pic_placeholder)
                .withPlaceHolderScaleType(ImageView.ScaleType.CENTER_INSIDE)
                .withByWidthCalculate(DensityUtil.getScreenWidth())
                .build();

    }

    public interface OnImageDownloadListener {
        void onImageDownloaded(String localPath);
    }

    public class LoadImageTask extends BigImageAsyncDownloader {

        @Override
        public void onProgressUpdate(String... values) {
            if (isCancelled()) return;
            if (usingCachedFile) return;
            // values[0] carries the progress as a decimal string; it is skipped once a cached copy
            // is visible because the ring is then hidden.
            progressView.setProgress(Integer.parseInt(values[0]));
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A cached copy is already on screen, so any ring left visible from an earlier load is
            // removed.
            if (usingCachedFile) {
                progressView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPostExecute(final String localPath) {

            // The ring is hidden on every outcome, including cancellation and failure, before the
            // checks below.
            progressView.post(new Runnable() {
                @Override
                public void run() {
                    progressView.setVisibility(View.GONE);
                }
            });

            if (isCancelled()) {
                return;
            }

            // An empty or null path means the download failed; only when the network is down does
            // the item wait for onNetworkChanged to retry.
            if (TextUtils.isEmpty(localPath)) {
                if (!NetworkChecker.isNetworkAvailable()) {
                    NetworkChecker.addListener(SlideViewItem.this);
                }
                return;
            }
            SlideViewItem.this.localPath = localPath;
            if (downloadListener != null) {
                downloadListener.onImageDownloaded(SlideViewItem.this.localPath);
            }
            // Display is deferred through the view's queue and re-reads the field, so the path
            // stored at run time is the one shown.
            post(new Runnable() {
                @Override
                public void run() {
                    if (SlideViewItem.this.localPath != null && new File(SlideViewItem.this.localPath).exists()) {
                        loadedLocal = true;
                        loadLocalFile(SlideViewItem.this.localPath);
                    }
                }
            });
        }
    }

    public final void loadLocalFile(String localPath) {
        File localFile = new File(localPath);
        if (localFile.exists()) {
            displayFile(localFile, localPath);
        } else {
            // The failure text appears only when no cached copy is visible, so a shown cached
            // image is not covered.
            if (!usingCachedFile) {
                failedText.setVisibility(VISIBLE);
            }
        }
    }

}
