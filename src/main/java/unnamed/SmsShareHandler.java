/*
 * Shares to SMS by starting a SENDTO intent on an empty smsto: address, with the share summary as
 * the message body.
 */
package unnamed;

import com.wellatro.share2.YdShareConfiguration;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.share2.sharedata.IShareData;
import com.wellatro.share2.sharedata.SmsShareData;

@SuppressWarnings("WeakerAccess")
public class SmsShareHandler extends BaseShareHandler {
    @Override
    public boolean isShareDataValid(IShareData shareData) {
        // Only SmsShareData passes; buildExtras casts to that type, so it relies on this check.
        return shareData instanceof SmsShareData;
    }

    @Override
    public void doShare(@NonNull Activity activity, @NonNull YdShareConfiguration shareConfig, @NonNull IShareData shareData) {
        Uri smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        Bundle extras = buildExtras(shareData);
        intent.putExtras(extras);
        try {
            activity.startActivity(intent);
            // Progress is reported once the activity starts; any exception from startActivity is
            // reported as error code 1.
            notifyShareProgress(null);
        } catch (Exception e) {
            e.printStackTrace();
            notifyShareError(1, null);
        }
    }

    public static Bundle buildExtras(@NonNull IShareData shareData) {
        SmsShareData item = (SmsShareData) shareData;

        Bundle extras = new Bundle();

        // text
        String text = item.getSummary();
        // A null or empty summary leaves out sms_body, so the composer opens with no text.
        if (!TextUtils.isEmpty(text)) {
            extras.putString("sms_body", text);
        }

        return extras;
    }
}
