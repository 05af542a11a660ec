/*
 * Hosts the UGC video capture flow. On first create it opens the capture page and takes transient
 * audio focus, then waits for a local broadcast carrying a parcelled PublishVideoInfo and an
 * extras map. Each request is checked against account state: a user without an active account id
 * goes through mobile login, and a logged-in user without a bound mobile goes through mobile
 * binding. After success, or at once if both checks hold, resumePublish drops audio focus and
 * hands the request to the subclass's publish. A cancelled activity result finishes the activity.
 */
package com.wellatro.news.plugin.ugc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Parcel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.annotation.Nullable;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ui.BaseActivity;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.guide.MobileLoginActivity;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.OnBindStateListener;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile.MobileBindActivity;
import com.wellatro.news.ugcvideo.ParcelUtils;
import com.wellatro.news.ugcvideo.mediainfo.PublishVideoInfo;

import java.util.HashMap;

import unnamed.ActivityTracker;

/**
 * Subclasses receive publish requests as local broadcasts on "com.wellatro.news.ugcplug.publish" and
 * must implement publish(); the receiver is registered in onCreate and unregistered in onDestroy.
 */
public abstract class BaseUgcReceiverActivity extends BaseActivity {
    private BroadcastReceiver receiver;
    /**
     * Set only when the focus request returns AUDIOFOCUS_REQUEST_GRANTED. It lets
     * abandonAudioFocus skip the system call when focus was never held, and it is cleared on
     * release so a second abandon (resumePublish, then onDestroy) does nothing.
     */
    private boolean audioFocusGranted;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (SystemBarUtils.supportTranslucentStatusBar()) {
            SystemBarUtils.setStatusBarTransparent(getWindow());
        }
        receiver = new UgcPublishReceiver();
        IntentFilter filter = new IntentFilter("com.wellatro.news.ugcplug.publish");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        // Focus is requested with a null listener, so no callback arrives if another app takes
        // focus. It is held until a publish starts or the activity is destroyed.
        requestAudioFocus();

        ActivityTracker.track(this);
        // The capture page is opened once, on the first create; its result comes back to
        // onActivityResult and a publish comes back as the local broadcast above.
        if (savedInstanceState == null) {
            UgcPlugin.startCaptureInner(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled result, whatever its request code, ends this activity. Other result codes
        // leave it open to wait for the publish broadcast.
        if (resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Focus is released before the receiver is unregistered. The call does nothing if
        // resumePublish already released focus.
        abandonAudioFocus();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    public void requestAudioFocus() {
        AudioManager aManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (aManager != null) {
            // If getSystemService returns null, no request is made and the flag stays false.
            int result = aManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                audioFocusGranted = true;
            }
        }
    }

    public void abandonAudioFocus() {
        if (!audioFocusGranted) {
            return;
        }
        AudioManager aManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (aManager != null) {
            aManager.abandonAudioFocus(null);
            // The flag is cleared only when the manager is available, so a null manager leaves it
            // true and a later call tries again.
            audioFocusGranted = false;
        }
    }

    /**
     * Called by resumePublish once the login and mobile-bind checks pass, with audio focus already
     * abandoned. extraInfo is null when the broadcast had no "extraInfo" extra.
     */
    public abstract void publish(PublishVideoInfo postRequest, HashMap<String, Object> extraInfo);

    class UgcPublishReceiver extends BroadcastReceiver {

        private UgcPublishReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;

            // The "data" extra is written to a Parcel and rebuilt through
            // PublishVideoInfo.CREATOR. The parcel is recycled only after params has been read
            // from it.
            Parcel parcel = ParcelUtils.createFromParcelable(intent.getParcelableExtra("data"));
            final PublishVideoInfo params = PublishVideoInfo.CREATOR.createFromParcel(parcel);

            final HashMap<String, Object> extraInfo = (HashMap<String, Object>) intent.getSerializableExtra("extraInfo");
            parcel.recycle();
            // 先检查用户是否登陆
            if (!isLoggedIn()) {
                //没登陆的用户进行登陆
                MobileLoginActivity.launchActivityWithListener(BaseUgcReceiverActivity.this, new OnLoginStateListener() {
                    @Override
                    public void onLoginSuccess(Intent intent1) {
                        resumePublish(params, extraInfo);
                    }

                    @Override
                    public void onLoginCancel() {
                    }
                }, 113, NormalLoginPosition.UGC_VINE);
            } else if (!isMobileBound()) {
                // 登陆用户，手机未绑定
                MobileBindActivity.launchWithListener(BaseUgcReceiverActivity.this, true, new OnBindStateListener() {
                    @Override
                    public void onBindSuccess() {
                        resumePublish(params, extraInfo);
                    }

                    @Override
                    public void onBindCancel() {

                    }
                });
            } else {
                resumePublish(params, extraInfo);
            }
        }

        private boolean isLoggedIn() {
            HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
            // Short-circuiting means the account's userid is read only when hasAccount is true.
            return GlobalDataCache.getInstance().hasAccount() && account.userid != 0;
        }

        private boolean isMobileBound() {
            HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
            // isLoggedIn runs first, so isbindmobile is read only for a logged-in account.
            return isLoggedIn() && account.isbindmobile;
        }

        void resumePublish(PublishVideoInfo params, HashMap<String, Object> extraInfo) {
            abandonAudioFocus();
            publish(params, extraInfo);
        }
    }
}
