/*
 * Template action that starts a download for a URL through the shared YDDownloadManager,
 * optionally installing the result. The manager is fetched once in the constructor. The URL check
 * and task registration run on the logic thread through ThreadUtils.post2Logic, not on the
 * caller's thread.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import android.content.Context;
import android.text.TextUtils;

import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.yddownload.data.DownloadEntity;
import com.wellatro.yddownload.download.DownloadEntityBuilder;
import com.wellatro.yddownload.download.YDDownloadManager;

/*
* 下载 action
* */
public class DownloadAction implements ITemplateAction<DownloadAction.Data> {
    public Context context;
    public YDDownloadManager manager;

    public DownloadAction() {
        manager = YDDownloadManager.Companion.getInstance();
    }

    @Override
    public void processAction(IActionDataParser<Data> actionDataParser) {
        if (actionDataParser == null) {
            return;
        }
        Data data = actionDataParser.parse();

        // url and install are copied into locals for the posted Runnable to capture. context is
        // read from the field when the task runs.
        String url = data.url;
        boolean install = data.install;
        ThreadUtils.post2Logic(new Runnable() {
            @Override
            public void run() {
                // An empty URL is skipped, as is one the manager reports as already executing, so
                // repeated taps do not queue the same download twice.
                if (TextUtils.isEmpty(url) || manager.isExcuting(url)) {
                    return;
                }
                DownloadEntity entity = new DownloadEntityBuilder().setUrl(url).build();
                manager.addTask(entity, new TemplateDownloadListener(context, install));
            }
        });
    }

    @Override
    public void updateRefreshDataAndContext(RefreshData refreshData, Context context) {
        this.context = context;
    }

    public static class Data implements IActionData {
        public String url;
        public boolean install;
    }
}
