/*
 * Keeps an in-memory list of short-video upload tasks, starts new uploads and reports how each one
 * ended. Every uploadVideo overload funnels into the four-argument one. That overload merges music
 * and topic fields into the request parameters, creates the task for the active account, registers
 * a reporting callback plus the caller's callback, records the task and starts it. When a task
 * succeeds or fails, uploadVideoResultReport derives filter, prop, source and failure details and
 * sends them as several events. The task list is shared state guarded by the instance lock, and
 * readers get copies filtered to the signed-in account.
 */
package com.wellatro.news.ugcvideo;

import com.jalrelia.wellatro.R;

import android.os.SystemClock;
import android.text.TextUtils;

import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ugcvideo.mediainfo.CaptureVideoInfo;
import com.wellatro.news.ugcvideo.mediainfo.CutVideoInfo;
import com.wellatro.news.ugcvideo.mediainfo.PublishVideoInfo;
import com.wellatro.news.ugcvideo.mediainfo.VideoInfo;
import com.wellatro.news.ugcvideo.task.AbsTask;
import com.wellatro.news.ugcvideo.task.ConcurrentTask;
import com.wellatro.news.ugcvideo.task.UploadLittleVideoTask;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.HipuAccountUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BaseUploadVideoTaskManager {
    /**
     * Holds tasks for every account and in every state; only cleanFinishedTasks and
     * removeUploadVideoTask shrink it, and each method here that touches it is synchronized.
     */
    public final List<UploadLittleVideoTask> mUploadVideoTasks = new LinkedList<>();

    /**
     * Returns a fresh list holding only the tasks whose account matches the active account, so
     * callers can iterate it without holding the lock while uploads are added or removed.
     */
    public final synchronized List<UploadLittleVideoTask> getUploadVideoTasks() {
        HipuAccount loginAccount = GlobalDataCache.getInstance().getActiveAccount();
        List<UploadLittleVideoTask> uploadLittleVideoTaskList = new ArrayList<>();
        for (int i = 0; i < mUploadVideoTasks.size(); ++i) {
            if (HipuAccountUtil.accountEquals(loginAccount, mUploadVideoTasks.get(i).getAccount())) {
                uploadLittleVideoTaskList.add(mUploadVideoTasks.get(i));
            }
        }
        return uploadLittleVideoTaskList;
    }

    /**
     * Builds one card per visible task from the snapshot; an empty snapshot yields an empty list
     * rather than null.
     */
    public List<UploadVideoCard> getUploadVideoCards() {
        List<UploadLittleVideoTask> uploadLittleVideoTaskList = getUploadVideoTasks();
        List<UploadVideoCard> uploadVideoCardList = new ArrayList<>();
        if (uploadLittleVideoTaskList == null || uploadLittleVideoTaskList.isEmpty()) {
            return uploadVideoCardList;
        }

        for (int i = 0; i < uploadLittleVideoTaskList.size(); ++i) {
            UploadVideoCard uploadVideoCard = new UploadVideoCard(uploadLittleVideoTaskList.get(i).getPublishVideoInfo(), uploadLittleVideoTaskList.get(i));
            if (uploadLittleVideoTaskList.get(i).isSuccessful()) {
                // 只有上传成功的卡片立即创建布局
                uploadVideoCard.inflate();
            }
            uploadVideoCardList.add(uploadVideoCard);
        }
        return uploadVideoCardList;
    }

    /**
     * Passes null extra parameters; the three-argument overload then adds the success toast.
     */
    public synchronized void uploadVideo(final PublishVideoInfo publishVideoInfo, final HashMap<String, Object> extraInfo) {
        uploadVideo(publishVideoInfo, extraInfo, null);
    }

    /**
     * Supplies a default callback that only shows a toast on success; failures get no toast here.
     */
    public synchronized void uploadVideo(final PublishVideoInfo publishVideoInfo, final HashMap<String, Object> extraInfo, final Map<String, Object> extraParams) {
        uploadVideo(publishVideoInfo, extraInfo, extraParams, new AbsTask.CallbackAdapter() {
            @Override
            public void onSucceed(AbsTask<?, ?> absTask) {
                ToastUtils.showShort(ContextUtil.getContext(), ResourceUtil.getString(R.string.publish_small_video_successfully));
            }
        });
    }

    public synchronized void uploadVideo(final PublishVideoInfo publishVideoInfo, final HashMap<String, Object> extraInfo, Map<String, Object> extraParams, AbsTask.Callback externCallback) {
        // The reported upload duration is measured from here with uptimeMillis, which does not
        // advance during deep sleep.
        final long startTime = SystemClock.uptimeMillis();
        // extraParams is only created when extraInfo has entries; with a null or empty extraInfo,
        // a null extraParams reaches the task unchanged.
        if (extraInfo != null && !extraInfo.isEmpty()) {
            if (extraParams == null) {
                extraParams = new HashMap<>();
            }
            String bgmTitle = (String) extraInfo.get("music_title");
            Integer topicId = (Integer) extraInfo.get("activity_id");
            if (!TextUtils.isEmpty(bgmTitle)) {
                extraParams.put("ugc_bgm_name", bgmTitle);
            }
            // An activity id of -1 counts as no topic and is left out of the parameters.
            if (topicId != null && topicId != -1) {
                extraParams.put("activity_id", topicId);
            }
        }

        // The task is bound to the account that is active at this moment, and getUploadVideoTasks
        // later filters on that account.
        final UploadLittleVideoTask uploadLittleVideoTask = new UploadLittleVideoTask(publishVideoInfo, GlobalDataCache.getInstance().getActiveAccount(), extraParams);
        // Reports on both success and failure, so every finished upload produces a result report.
        uploadLittleVideoTask.addCallback(new AbsTask.CallbackAdapter() {
            @Override
            public void onSucceed(AbsTask<?, ?> absTask) {
                uploadVideoResultReport(uploadLittleVideoTask, publishVideoInfo, extraInfo, startTime);
            }

            @Override
            public void onFail(AbsTask<?, ?> absTask) {
                uploadVideoResultReport(uploadLittleVideoTask, publishVideoInfo, extraInfo, startTime);
            }
        });
        // The caller's callback is registered after the reporting one.
        uploadLittleVideoTask.addCallback(externCallback);
        // Added to the list before start, so the task is already visible to getUploadVideoTasks
        // while it runs.
        mUploadVideoTasks.add(uploadLittleVideoTask);

        uploadLittleVideoTask.start();
    }

    /**
     * Drops only successful tasks, so failed and running ones stay listed; removal goes through
     * the iterator to avoid a ConcurrentModificationException.
     */
    public synchronized void cleanFinishedTasks() {
        Iterator<UploadLittleVideoTask> iterator = mUploadVideoTasks.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isSuccessful()) {
                iterator.remove();
            }
        }
    }

    public synchronized void removeUploadVideoTask(UploadLittleVideoTask uploadLittleVideoTask) {
        mUploadVideoTasks.remove(uploadLittleVideoTask);
    }

    /**
     * Collects publish settings from the video info and the task state, and logs the record,
     * filter, paster and upload events. It then submits one builder report whose state_publish is
     * on only when the task succeeded.
     */
    public final void uploadVideoResultReport(UploadLittleVideoTask uploadLittleVideoTask, PublishVideoInfo publishVideoInfo, HashMap<String, Object> extraInfo, long startTime) {
        List<VideoInfo> videoInfoList = publishVideoInfo.getVideoInfoList();
        // Starts from the filter applied to the whole publish; any captured clip with its own
        // filter also switches it on.
        String filterState = publishVideoInfo.getFilterEffectInfo() == null ? "off" : "on";
        String fromState = "";
        String propsFilterState = "off";
        String propsFilterId = "";
        String fastFilterId = "";
        if (videoInfoList != null && !videoInfoList.isEmpty()) {
            // Later clips overwrite fromState, so the last cut or captured clip decides it: clips
            // [Capture, Cut] give "upload". IDs are appended with a trailing space, so filters 5
            // and 7 give "5 7 ".
            for (int j = 0; j < videoInfoList.size(); ++j) {
                if (videoInfoList.get(j) instanceof CutVideoInfo) {
                    fromState = "upload";
                } else if (videoInfoList.get(j) instanceof CaptureVideoInfo) {
                    CaptureVideoInfo captureVideoInfo = (CaptureVideoInfo) videoInfoList.get(j);
                    if (captureVideoInfo.getFilterEffectInfo() != null) {
                        fastFilterId = fastFilterId + captureVideoInfo.getFilterEffectInfo().getId() + " ";
                        filterState = "on";
                    }
                    if (captureVideoInfo.getPropEffectInfo() != null) {
                        propsFilterId = propsFilterId + captureVideoInfo.getPropEffectInfo().getId() + " ";
                        propsFilterState = "on";
                    }
                    fromState = "Capture";
                }
            }
        }

        Report.Builder reportBuilder = new Report.Builder(4001)
                .page(4003)
                .actionId("microvideo_Publish")
                .extraParams("state_publish_geogra", publishVideoInfo.getLocationInfo() == null ? "off" : "on")
                .extraParams("state_publish_duration", String.valueOf(SystemClock.uptimeMillis() - startTime))
                .extraParams("state_publish_filter", filterState)
                .extraParams("state_publish_props", propsFilterState)
                .extraParams("state_publish_from", fromState);

        //小视频埋点
        HashMap<String, String> bundle = new HashMap<>();
        //设置页面来源
        bundle.put("from", "upload".equals(fromState) ? "album" : "camera");
        // Anything other than an uploaded clip, including no clips at all, is reported as camera.
        ReportProxy.logEvent(null, "svideo_record", bundle);

        //设置滤镜列表
        if (!TextUtils.isEmpty(fastFilterId)) {
            // The same map is reused for each event, so it is cleared before each new set of keys.
            bundle.clear();
            bundle.put("filterId", fastFilterId);
            ReportProxy.logEvent(null, "svideo_filter", bundle);
        }

        //设置道具列表
        if (!TextUtils.isEmpty(propsFilterId)) {
            bundle.clear();
            bundle.put("pasterId", propsFilterId);
            ReportProxy.logEvent(null, "svideo_paster", bundle);
        }
        bundle.clear();
        bundle.put("success", uploadLittleVideoTask.isSuccessful() ? "1" : "0");
        ReportProxy.logEvent(null, "svideo_upload", bundle);

        // When topics exist, the channel is taken from the first topic only.
        if (!publishVideoInfo.getTopicInfoList().isEmpty()) {
            reportBuilder
                    .extraParams("state_publish_lab_theme", "on")
                    .channelFromId(publishVideoInfo.getTopicInfoList().get(0).getFromId());
        } else {
            reportBuilder.extraParams("state_publish_lab_theme", "off");
        }

        // Builds a digit string that names the failed step: 1 for the token query and 4 for the
        // URL upload. A concurrent failure adds one digit per failed subtask, 2 for the cover
        // image and 3 for the video, so both failing gives "23". Tags not listed here leave the
        // string empty.
        if (uploadLittleVideoTask.isFailed() && uploadLittleVideoTask.getFailedTask() != null) {
            AbsTask<?, ?> failedTaskTree = uploadLittleVideoTask.getFailedTask();
            StringBuilder failTaskValue = new StringBuilder();
            if (TextUtils.equals(failedTaskTree.tag(), "QueryTokenTask")) {
                failTaskValue.append('1');
            } else if (TextUtils.equals(failedTaskTree.tag(), "ConcurrentTask")) {
                List failedTasks = ((ConcurrentTask) failedTaskTree).getFailedTasks();
                for (int i = 0; i < failedTasks.size(); ++i) {
                    if (TextUtils.equals(((AbsTask) failedTasks.get(i)).tag(), "UploadCoverImageTask")) {
                        failTaskValue.append('2');
                    } else if (TextUtils.equals(((AbsTask) failedTasks.get(i)).tag(), "UploadVideoTask")) {
                        failTaskValue.append('3');
                    }
                }
            } else if (TextUtils.equals(failedTaskTree.tag(), "UploadLittleVideoUrlsTask")) {
                failTaskValue.append('4');
            }
            reportBuilder.extraParams("state_publish_off_res", failTaskValue.toString());
        }

        // On only when extraInfo is non-empty and its hasInteractionWithChoosingTopic value is
        // exactly Boolean.TRUE; a missing key or any other value gives off.
        reportBuilder.extraParams("state_publish_lab_action",
                extraInfo == null || extraInfo.isEmpty() ? "off" : Boolean.TRUE.equals(extraInfo.get("hasInteractionWithChoosingTopic")) ? "on" : "off");

        if (uploadLittleVideoTask.isSuccessful()) {
            reportBuilder.extraParams("state_publish", "on").submit();
        } else {
            reportBuilder.extraParams("state_publish", "off").submit();
        }
    }
}
