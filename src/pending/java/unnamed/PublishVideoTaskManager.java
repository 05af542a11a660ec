/*
 * Tracks video publish tasks in memory and reports how they end. startPublish copies report
 * parameters into the task extras and creates a PublishVideoTask for the current account. It then
 * adds a reporting listener and the caller's listener, stores the task and starts it. When a task
 * succeeds or fails, logPublishDetails sends analytics on the videos, effects, topic and failing
 * step. Card and task queries return only tasks of the logged-in account, and the synchronized
 * methods guard the shared list.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.os.SystemClock;
import android.text.TextUtils;

import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ugcvideo.UploadVideoCard;
import com.wellatro.news.ugcvideo.mediainfo.CaptureVideoInfo;
import com.wellatro.news.ugcvideo.mediainfo.CutVideoInfo;
import com.wellatro.news.ugcvideo.mediainfo.PublishVideoInfo;
import com.wellatro.news.ugcvideo.mediainfo.TopicInfo;
import com.wellatro.news.ugcvideo.mediainfo.VideoInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.ContextUtil;

public class PublishVideoTaskManager {

    /**
     * Shared task list in insertion order; every method that touches it directly is synchronized
     * on this manager.
     */
    public final List<PublishVideoTask> uploadTasks = new LinkedList<>();

    public synchronized void removeFinishedTasks() {
        // Only tasks reporting success are removed, so tasks that have not succeeded stay in the
        // list and still appear as cards.
        Iterator<PublishVideoTask> iterator = uploadTasks.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isSucceeded()) {
                iterator.remove();
            }
        }
    }

    public List<UploadVideoCard> getUploadVideoCards() {
        // Works on a filtered copy, so cards are built without holding the manager's lock.
        List<PublishVideoTask> tasks = getTasksForCurrentUser();
        List<UploadVideoCard> cards = new ArrayList<>();
        if (tasks == null || tasks.isEmpty()) {
            return cards;
        }
        for (int i = 0; i < tasks.size(); i++) {
            // One card per task, in the order the tasks were added, wrapping the task's publish
            // info and the task itself.
            UploadVideoCard card = new UploadVideoCard(tasks.get(i).getPublishInfo(), tasks.get(i));
            if (tasks.get(i).isSucceeded()) {  // inflate the card once the upload has succeeded
                card.inflate();
            }
            cards.add(card);
        }
        return cards;
    }

    public final synchronized List<PublishVideoTask> getTasksForCurrentUser() {
        // A match is judged by AccountUtil.isSameAccount against the account stored when each task
        // was created.
        HipuAccount account = DataCacheManager.getInstance().getAccount();
        List<PublishVideoTask> tasks = new ArrayList<>();
        for (int i = 0; i < uploadTasks.size(); i++) {
            if (AccountUtil.isSameAccount(account, uploadTasks.get(i).getAccount())) {
                tasks.add(uploadTasks.get(i));
            }
        }
        return tasks;
    }

    public synchronized void removeTask(PublishVideoTask upTask) {
        // List.remove(Object) drops the first equal element and does nothing if the task is
        // absent.
        uploadTasks.remove(upTask);
    }

    public synchronized void publish(PublishVideoInfo info, HashMap<String, Object> params) {
        publishWithExtras(info, params, null);
    }

    public synchronized void publishWithExtras(PublishVideoInfo info, HashMap<String, Object> params, Map<String, Object> extras) {
        // This caller listener only shows a success toast; a failure shows nothing from it.
        startPublish(info, params, extras, new UploadTask2.TaskListener() {
            @Override
            public void onSucceed(UploadTask2<?, ?> uv) {
                ToastUtil.showShortToast(ContextUtil.getContext(), ResourceUtil.getString(R.string.submit_success));
            }
        });
    }

    /**
     * @param info     基础资源
     * @param reportParamMap 埋点参数
     * @param extra    附加参数
     * @param listener 任务监听器
     */
    public synchronized void startPublish(PublishVideoInfo info, HashMap<String, Object> reportParamMap, Map<String, Object> extra, UploadTask2.Callback listener) {
        // Taken before the task starts, so state_publish_duration covers the whole upload on the
        // uptime clock.
        long startTime = SystemClock.uptimeMillis();
        // Only non-empty report params touch extras; a null extras map is created here, and a map
        // passed in is changed in place.
        if (reportParamMap != null && !reportParamMap.isEmpty()) {
            if (extra == null) {
                extra = new HashMap<>();
            }
            // The casts expect music_title to be a String and activity_id an Integer.
            String bgmName = (String) reportParamMap.get("music_title");
            Integer labId = (Integer) reportParamMap.get("activity_id");
            if (!TextUtils.isEmpty(bgmName)) {
                extra.put("ugc_bgm_name", bgmName);
            }

            // A null or -1 activity_id is skipped, while for example 42 is copied into extras.
            if (labId != null && labId != -1) {
                extra.put("activity_id", labId);
            }
        }

        PublishVideoTask task = new PublishVideoTask(info, DataCacheManager.getInstance().getAccount(), extra);
        // Added before the caller's listener, and success and failure both lead to the same
        // analytics report.
        task.addListener(new UploadTask2.TaskListener() {
            @Override
            public void onFail(UploadTask2<?, ?> uv) {
                reportPublishEvent(PublishVideoTaskManager.this, task, info, reportParamMap, startTime);
            }

            @Override
            public void onSucceed(UploadTask2<?, ?> uv) {
                reportPublishEvent(PublishVideoTaskManager.this, task, info, reportParamMap, startTime);
            }
        });
        task.addListener(listener);
        // The task is listed before start runs, so card queries can see it while it uploads.
        uploadTasks.add(task);
        task.start();
    }

    public final void logPublishDetails(PublishVideoTask task, PublishVideoInfo info, HashMap<String, Object> reportParamMap, long startTime) {
        // Later list entries overwrite fromType, so the last cut or captured video decides it.
        List<VideoInfo> list = info.getVideoInfoList();
        String fromType = "";
        String state_publish_filter = info.getFilterEffectInfo() == null ? "off" : "on";
        String state_publish_props = "off";
        String filterId = "";
        String propId = "";
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                VideoInfo videoInfo = list.get(i);
                if (videoInfo instanceof CutVideoInfo) {
                    fromType = "upload";
                } else if (videoInfo instanceof CaptureVideoInfo) {
                    CaptureVideoInfo captureVideoInfo = (CaptureVideoInfo) videoInfo;
                    if (captureVideoInfo.getFilterEffectInfo() != null) {
                        // Ids are joined with a trailing space: clips with filters 7 and 9 give "7
                        // 9 ".
                        filterId += captureVideoInfo.getFilterEffectInfo().getId() + " ";
                        state_publish_filter = "on";
                    }

                    if (captureVideoInfo.getPropEffectInfo() != null) {
                        propId += captureVideoInfo.getPropEffectInfo().getId() + " ";
                        state_publish_props = "on";
                    }
                    fromType = "Capture";
                }

            }
        }
        UserActionReporter.Builder builder = new UserActionReporter.Builder(4001).setPageId(4003)
                .setEventName("microvideo_Publish")
                .addExtra("state_publish_geogra", info.getLocationInfo() == null ? "off" : "on")
                .addExtra("state_publish_duration", String.valueOf(SystemClock.uptimeMillis() - startTime))
                .addExtra("state_publish_filter", state_publish_filter)
                .addExtra("state_publish_props", state_publish_props)
                .addExtra("state_publish_from", fromType);
        HashMap<String, String> params = new HashMap<>();
        // Gives "album" only when fromType ended as "upload", and "camera" otherwise, including
        // for an empty list.
        params.put("from", "upload".equals(fromType) ? "album" : "camera");
        ReportProxy.logEventWithParams(null, "svideo_record", params);

        if (!filterId.isEmpty()) {
            // One params map is reused, so it is cleared before each event to keep earlier keys
            // out.
            params.clear();
            params.put("filterId", filterId);
            ReportProxy.logEventWithParams(null, "svideo_filter", params);
        }

        if (!propId.isEmpty()) {
            params.clear();
            params.put("pasterId", propId);
            ReportProxy.logEventWithParams(null, "svideo_paster", params);
        }

        params.clear();
        params.put("success", task.isSucceeded() ? "1" : "0");
        ReportProxy.logEventWithParams(null, "svideo_upload", params);

        if (!info.getTopicInfoList().isEmpty()) {
            builder.addExtra("state_publish_lab_theme", "on")
                    .setFromId(((TopicInfo) info.getTopicInfoList().get(0)).getFromId());
        } else {
            builder.addExtra("state_publish_lab_theme", "off");
        }

        // The code names the failed step. For a ConcurrentTask, one digit is appended for each
        // cover or video subtask in subtask order, so cover then video gives "23".
        if (task.isFailed() && task.getFailedTask() != null) {
            UploadTask2<?, ?> uploadTask = task.getFailedTask();
            StringBuilder code = new StringBuilder();
            // 获取token失败
            if (TextUtils.equals(uploadTask.getTaskName(), "QueryTokenTask")) {
                code.append(1);
            } else if (TextUtils.equals(uploadTask.getTaskName(), "ConcurrentTask")) {
                List<UploadTask2<?, ?>> tasks = ((ConcurrentTask) uploadTask).getSubTasks();
                for (int i = 0; i < tasks.size(); i++) {
                    if (TextUtils.equals(tasks.get(i).getTaskName(), "UploadCoverImageTask")) {
                        code.append(2);
                    } else if (TextUtils.equals(tasks.get(i).getTaskName(), "UploadVideoTask")) {
                        code.append(3);
                    }
                }
            } else if (TextUtils.equals(uploadTask.getTaskName(), "UploadLittleVideoUrlsTask")) {
                code.append(4);
            }
            builder.addExtra("state_publish_off_res", code.toString());
        }

        // A non-empty map must hold a Boolean under hasInteractionWithChoosingTopic, because the
        // value is unboxed.
        builder.addExtra("state_publish_lab_action", reportParamMap != null
                && !reportParamMap.isEmpty()
                && (boolean) reportParamMap.get("hasInteractionWithChoosingTopic") ? "on" : "off");

        if (task.isSucceeded()) {
            builder.addExtra("state_publish", "on").send();
        } else {
            builder.addExtra("state_publish", "off").send();
        }
    }

    public static void reportPublishEvent(PublishVideoTaskManager publishVideoTaskManager, PublishVideoTask task, PublishVideoInfo info, HashMap map, long startTime) {
        // Static bridge called by the startPublish listener that forwards to logPublishDetails.
        publishVideoTaskManager.logPublishDetails(task, info, map, startTime);
    }

}
