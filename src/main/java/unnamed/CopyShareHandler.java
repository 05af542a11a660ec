/*
 * Share handler that copies the text of a CopyShareData to the system clipboard and reports the
 * outcome through the base class's notify methods. isShareDataValid accepts only CopyShareData.
 * getCopyText casts without checking the type, so other data reaching doShare throws
 * ClassCastException, which the catch in doShare logs without notifying anyone.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.share.R;
import com.wellatro.share2.sharedata.CopyShareData;
import com.wellatro.share2.YdShareConfiguration;
import com.wellatro.share2.sharedata.IShareData;
import com.wellatro.news.util.LogUtils;

public class CopyShareHandler extends BaseShareHandler {

    @Override
    public boolean isShareDataValid(IShareData shareData) {
        return shareData instanceof CopyShareData;
    }

    @Override
    public void doShare(@NonNull final Activity activity, @NonNull YdShareConfiguration shareConfig,
                        @NonNull IShareData shareData) {
        try {
            CharSequence copyInfo = getCopyText(shareData);

            // Null or empty text reports error code 1 with the copy-failure string and leaves the
            // clipboard untouched.
            if (TextUtils.isEmpty(copyInfo)) {
                notifyShareError(1, ShareAppHelper.getString(R.string.copy_fail));
                return;
            }
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text label", copyInfo);
            // getSystemService may return null; that case reports the same error as empty text.
            if (clipboard == null) {
                notifyShareError(1, ShareAppHelper.getString(R.string.copy_fail));
            } else {
                clipboard.setPrimaryClip(clip);
                notifyShareProgress(ShareAppHelper.getString(R.string.copy_success));
            }
        } catch (Exception e) {
            // An exception here is only logged, so the listener receives neither progress nor an
            // error for it.
            LogUtils.printStackTrace(e);
        }
    }

    public static CharSequence getCopyText(IShareData shareData) {
        CopyShareData shareContentWrapper = (CopyShareData) shareData;
        return shareContentWrapper.getText();
    }
}
