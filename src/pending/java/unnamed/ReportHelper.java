package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.wellatro.apidatasource.api.EmptyBean;

public class ReportHelper {

    /**
     * Sends a report when a reason is picked. isAnonymous selects the anonymous endpoint, and the
     * outcome is shown only as a success or failure toast.
     */
    public static void showReportDialog(@NonNull Context context, boolean isAnonymous, String docId, String channelId) {
        final ListDialog listDialog = new ListDialog(context);
        listDialog.setItemListener(new BaseListDialog.ReportOptionListener() {
            @Override
            public void onItemSelected(int position, String reason) {
                (isAnonymous
                        ? ApiClient.getService(CommentApi.class).reportAnonymous(channelId, docId, reason)
                        : ApiClient.getService(CommentApi.class).report(channelId, docId, reason))
                        .compose(RxTransformers.forContext(context))
                        .subscribe(new ApiObserver<EmptyBean>() {
                            @Override
                            public void onSuccess(EmptyBean returnValue) {
                                ToastUtil.showToast("举报成功", true);
                            }

                            @Override
                            public void onFail(Throwable e) {
                                ToastUtil.showToast("举报失败", false);
                            }
                        });
            }
        });
        listDialog.show();
    }
}
