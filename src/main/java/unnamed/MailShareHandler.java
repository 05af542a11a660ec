/*
 * Shares MailShareData by launching an ACTION_SENDTO mailto intent whose extras carry the title as
 * subject and the summary as body. It reports success or failure through the inherited notify
 * methods. isShareDataValid accepts only MailShareData, which buildExtras relies on when it casts.
 */
package unnamed;

import com.wellatro.share2.YdShareConfiguration;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.share.R;
import com.wellatro.share2.sharedata.IShareData;
import com.wellatro.share2.sharedata.MailShareData;

public class MailShareHandler extends BaseShareHandler {

    @Override
    public boolean isShareDataValid(IShareData shareData) {
        return shareData instanceof MailShareData;
    }

    @Override
    public void doShare(@NonNull Activity activity, @NonNull YdShareConfiguration shareConfig, @NonNull IShareData shareData) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SENDTO);

        // The mailto URI has no recipient, so the mail app opens with an empty address, and only
        // apps handling the mailto scheme can receive it.
        intent.setData(Uri.parse("mailto:" + Uri.encode("")));

        intent.putExtras(buildExtras(shareData));

        // startActivity throws when no app handles the intent. That is reported as error code 1
        // with the mail-not-found string, and progress is reported only after a successful launch.
        try {
            activity.startActivity(intent);
            notifyShareProgress(null);
        } catch (Exception e) {
            e.printStackTrace();
            notifyShareError(1, ShareAppHelper.getString(R.string.share_mail_not_found));
        }
    }

    /**
     * The cast throws ClassCastException for any other IShareData, so call this only after
     * isShareDataValid. A null or empty title or summary is left out rather than stored as empty.
     */
    public static Bundle buildExtras(@NonNull IShareData data) {
        final MailShareData mailData = (MailShareData)data;
        final Bundle bundle = new Bundle();

        final String textContent = mailData.getSummary();
        if ( ! TextUtils.isEmpty(textContent) ) {
            bundle.putString(Intent.EXTRA_TEXT, textContent);
        }

        final String subject = mailData.getTitle();
        if ( ! TextUtils.isEmpty(subject) ) {
            bundle.putString(Intent.EXTRA_SUBJECT, subject);
        }

        return bundle;
    }
}
