package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.wellatro.news.share.R;
import com.wellatro.news.ui.IOnActivityResultReceiver;
import com.wellatro.news.ui.IOnActivityResultSender;
import com.wellatro.share2.YdShareConfiguration;
import com.wellatro.share2.helper.qq.QQShareHelper;
import com.wellatro.share2.sharedata.IShareData;
import com.wellatro.share2.sharedata.QQShareData;

/**
 * Shares QQShareData to QQ through the Tencent SDK, with the bundle that QQShareHelper builds.
 */
public class QqShareHandler extends BaseShareHandler {
    @Override
    public boolean isShareDataValid(IShareData shareData) {
        return shareData instanceof QQShareData;
    }

    @Override
    public void doShare(@NonNull Activity activity, @NonNull YdShareConfiguration shareConfig, @NonNull IShareData data) {
        Tencent.setIsPermissionGranted(true);
        final Tencent tencent = Tencent.createInstance(shareConfig.getQQAppId(), activity.getApplicationContext());
        final IUiListener listener = createListener();
        if (activity instanceof IOnActivityResultSender) {
            final IOnActivityResultSender sender = (IOnActivityResultSender) activity;
            sender.setReceiver(new IOnActivityResultReceiver() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
                    boolean handled = Tencent.onActivityResultData(requestCode, resultCode, intent, listener);
                    sender.setReceiver(null);
                    return handled;
                }
            });
        }
        tencent.shareToQQ(activity, QQShareHelper.convertData(data), listener);
    }

    public final IUiListener createListener() {
        return new IUiListener() {
            @Override
            public void onComplete(Object o) {
                notifyShareProgress(ShareAppHelper.getString(R.string.share_success));
            }

            @Override
            public void onError(UiError uiError) {
                String errorMsg = null;
                if (uiError != null && !TextUtils.isEmpty(uiError.errorMessage)) {
                    errorMsg = uiError.errorMessage;
                }
                notifyShareError(2, errorMsg);
            }

            @Override
            public void onCancel() {
                // ShareListener has no cancel callback, so cancellation is not reported.
            }

            @Override
            public void onWarning(int i) {
            }
        };
    }
}
