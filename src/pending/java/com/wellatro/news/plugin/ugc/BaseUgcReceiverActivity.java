package com.wellatro.news.plugin.ugc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Parcel;
import androidx.annotation.Nullable;

import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ui.BaseActivity;
import com.wellatro.news.ui.guide.MobileLoginActivity;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.MobileBindActivity;

import java.util.HashMap;

import unnamed.AccountManager;
import unnamed.ActivityTracker;
import unnamed.LocalBroadcastHelper;
import unnamed.ParcelHelper;
import unnamed.StatusBarUtil;
import unnamed.UgcPost;
import unnamed.UgcPostReader;
import unnamed.VerifyParams;

/**
 * Subclasses receive publish requests as local broadcasts on "com.wellatro.news.ugcplug.publish" and
 * must implement publish(); the receiver is registered in onCreate and unregistered in onDestroy.
 */
public abstract class BaseUgcReceiverActivity extends BaseActivity {
    private BroadcastReceiver receiver;
    private boolean audioFocusGranted;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (StatusBarUtil.isSupported()) {
            StatusBarUtil.apply(getWindow());
        }
        receiver = new UgcPublishReceiver();
        IntentFilter filter = new IntentFilter("com.wellatro.news.ugcplug.publish");
        LocalBroadcastHelper.register(this, receiver, filter);
        requestAudioFocus();

        ActivityTracker.track(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases focus before unregistering; a no-op if focus was already given up in
        // resumePublish.
        abandonAudioFocus();
        LocalBroadcastHelper.unregister(this, receiver);
    }

    /**
     * Transient focus with no listener; the flag is set only when granted, so abandonAudioFocus
     * releases only focus this activity holds.
     */
    public void requestAudioFocus() {
        AudioManager aManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (aManager != null) {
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
            audioFocusGranted = false;
        }
    }

    public abstract void publish(UgcPost postRequest, HashMap<String, Object> extraInfo);

    class UgcPublishReceiver extends BroadcastReceiver {

        private UgcPublishReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;

            // The post is read from the parcel before it is recycled; keep recycle() after read().
            Parcel parcel = ParcelHelper.toParcel(intent.getParcelableExtra("data"));
            final UgcPost params = UgcPostReader.read(parcel);

            // extraInfo comes from the intent, not the parcel, so recycling does not affect it.
            final HashMap<String, Object> extraInfo = (HashMap<String, Object>) intent.getSerializableExtra("extraInfo");
            parcel.recycle();
            // 先检查用户是否登陆
            if (!isLoggedIn()) {
                //没登陆的用户进行登陆
                MobileLoginActivity.launchActivityWithListener(BaseUgcReceiverActivity.this, new VerifyParams() {
                    @Override
                    public void onSuccess(Intent intent1) {
                        resumePublish(params, extraInfo);
                    }

                    @Override
                    public void onFailure() {
                    }
                }, 113, NormalLoginPosition.UGC_VINE);
            } else if (!isMobileBound()) {
                // 登陆用户，手机未绑定
                MobileBindActivity.launchWithListener(BaseUgcReceiverActivity.this, true, new MobileBindActivity.OnBindListener() {
                    @Override
                    public void onSuccess() {
                        resumePublish(params, extraInfo);
                    }

                    @Override
                    public void onFailure() {

                    }
                });
            } else {
                resumePublish(params, extraInfo);
            }
        }

        private boolean isLoggedIn() {
            HipuAccount account = AccountManager.getInstance().getAccount();
            // A stored account with userId 0 counts as logged out.
            return AccountManager.getInstance().hasAccount() && account.userid != 0;
        }

        private boolean isMobileBound() {
            HipuAccount account = AccountManager.getInstance().getAccount();
            // Rechecks login, so it is false for any logged-out user.
            return isLoggedIn() && account.mobileBound;
        }

        void resumePublish(UgcPost params, HashMap<String, Object> extraInfo) {
            // Audio focus is given up before the subclass publishes.
            abandonAudioFocus();
            publish(params, extraInfo);
        }
    }
}
