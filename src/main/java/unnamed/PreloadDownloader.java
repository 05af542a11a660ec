/*
 * Starts background downloads for preload tasks supplied through a model provider. refresh stores
 * the Context. setCallback reads the task's URL and force flag, then on a ThreadUtils worker skips
 * empty or already-running URLs and queues a download. That download reports completion to a
 * DownloadCompleteHandler built with the Context and the flag. The Context field is read when the
 * worker runs, so refresh should have been called by then.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionData;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.yddownload.data.DownloadEntity;
import com.wellatro.yddownload.download.YDDownloadManager;
import com.wellatro.news.thread.ThreadUtils;

public class PreloadDownloader implements CardRefreshHandler<PreloadDownloader.PreloadTask> {

    public YDDownloadManager downloadManager;

    public Context context;

    public PreloadDownloader() {
        downloadManager = YDDownloadManager.Companion.getInstance();
    }

    @Override
    public void refresh(RefreshData data, Context context) {
        this.context = context;
    }

    @Override
    public void setCallback(ModelProvider<PreloadTask> model) {
        if (model == null) return;

        PreloadTask task = model.get();

        // Copied into locals so the worker Runnable captures these values; later changes to the
        // task object do not affect this download.
        String url = task.url;
        boolean forceDownload = task.forceDownload;

        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                // Skip empty URLs and URLs that are already being downloaded.
                if (TextUtils.isEmpty(url) || downloadManager.isExcuting(url)) {
                    return;
                }

                DownloadEntity model = new DownloadRequestBuilder()
                        .setUrl(url)
                        .build();

                // Each queued download gets its own completion handler, built with the force flag
                // captured for that task.
                downloadManager.addTask(model, DownloadUtils.toListener(new DownloadCompleteHandler(context, forceDownload)));
            }
        });
    }

    public static class PreloadTask implements IActionData {
        public String url;
        public boolean forceDownload;
    }
}
