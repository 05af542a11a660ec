/*
 * Shares a title and summary through the system share sheet. It accepts only SysShareData and
 * builds a plain-text send intent, which it wraps in a chooser. It reports progress when the
 * chooser starts, or an error if starting it throws.
 */
package unnamed;

import com.wellatro.share2.YdShareConfiguration;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.share2.sharedata.IShareData;
import com.wellatro.share2.sharedata.SysShareData;

public class SysShareHandler extends BaseShareHandler {

    @Override
    public boolean isShareDataValid(IShareData shareData) {
        return shareData instanceof SysShareData;
    }

    @Override
    public void doShare(@NonNull Activity activity, @NonNull YdShareConfiguration shareConfig, @NonNull IShareData shareData) {
        // The cast relies on the caller having checked isShareDataValid first; any other data type
        // throws ClassCastException here.
        SysShareData data = (SysShareData) shareData;

        Intent it = new Intent();
        it.setAction(Intent.ACTION_SEND);
        it.setType("text/plain");

        String subject = data.getTitle();
        // A null or empty title or summary is left out, so receiving apps get no blank extras.
        if (!TextUtils.isEmpty(subject)) {
            it.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        String text = data.getSummary();
        if (!TextUtils.isEmpty(text)) {
            it.putExtra(Intent.EXTRA_TEXT, text);
        }

        it = Intent.createChooser(it, data.getDialogTitle());
        try {
            activity.startActivity(it);
            notifyShareProgress(null);
        } catch (Exception e) {
            e.printStackTrace();
            // Any launch failure is printed and reported with code 1 and a null second argument.
            notifyShareError(1, null);
        }
    }
}
