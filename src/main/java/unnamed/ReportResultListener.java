package unnamed;

import com.wellatro.news.R;
import com.wellatro.news.api.APIResult;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.settings.InternalReportActivity;
import com.wellatro.news.util.CustomizedToastUtil;

/**
 * Ends a submit from the internal report screen: on success a prompt and the screen closes; on
 * failure the progress stops and the server's error (or a general one) is shown.
 */
public class ReportResultListener implements BaseTaskListener<BaseTask> {
    private final InternalReportActivity activity;

    public ReportResultListener(InternalReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAllFinish(BaseTask task) {
        if (activity.isFinishing()) {
            return;
        }
        APIResult apiResult = task instanceof BaseAPITask ? ((BaseAPITask) task).getAPIResult() : null;
        if (task.getResult().isSuccessful() && apiResult != null && apiResult.isSuccessful()) {
            CustomizedToastUtil.showPrompt(R.string.submit_success, true);
            activity.finish();
            return;
        }
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(android.view.View.GONE);
        }
        String error = apiResult != null ? apiResult.mErrorString : null;
        CustomizedToastUtil.showPrompt(error != null && !error.isEmpty() ? error : "提交失败，请稍后重试", false);
    }
}
