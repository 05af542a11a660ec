/*
 * Comment-entry box that shows the active account's avatar next to a prompt picked at random from
 * three string resources. Each constructor calls init, which inflates the layout, makes the avatar
 * circular, registers for night-mode changes and fills both views once. Later night-mode changes
 * refresh only the avatar. A guest account, or one without an image, gets the placeholder drawable
 * for the new mode, and the prompt keeps its first pick.
 */
package com.wellatro.news.ui.newsmain.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.wellatro.news.R;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.nightmodereceiver.INightModeObserver;
import com.wellatro.news.util.nightmodereceiver.NightModeObservable;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.Random;

public class NewsCommentBoxWithProfileImage extends YdLinearLayout implements INightModeObserver {
    public YdNetworkImageView imgProfile;
    public YdTextView mText;

    /**
     * Candidate prompts. updateText draws an index below 3, so that bound must stay equal to this
     * array's length.
     */
    public int[] textRes = {2131888381, 2131888382, 2131888383};

    public NewsCommentBoxWithProfileImage(Context context) {
        super(context);
        init(context);
    }

    public NewsCommentBoxWithProfileImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NewsCommentBoxWithProfileImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        LayoutInflater.from(context).inflate(2131559904, this);

        imgProfile = (YdNetworkImageView) findViewById(R.id.img_profile);
        imgProfile.withRoundAsCircle(true);
        mText = (YdTextView) findViewById(R.id.title);

        NightModeObservable.getInstance().registerAsWeakReference(this);

        updateImageUrl();
        updateText();
    }

    public final void updateText() {
        try {
            // Index is 0, 1 or 2. If the lookup or setText throws, the fallback retries with the
            // first entry.
            int index = new Random().nextInt(3);
            mText.setText(ResourceUtil.getString(textRes[index]));
        } catch (Exception e) {
            mText.setText(ResourceUtil.getString(textRes[0]));
        }
    }

    public void updateImageUrl() {
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        // A remote image is loaded only for a non-guest account with a non-empty profile URL.
        // Otherwise a local placeholder is used, and which of two drawables depends on the current
        // night-mode setting.
        if (!account.isGuestAccount() && !TextUtils.isEmpty(account.profileImage)) {
            imgProfile.withImageUrl(account.profileImage).withImageSize(4).withDirectUrl(false).build();
        } else {
            imgProfile.setImageDrawable(ResourceUtil.getDrawable(NightModeConfig.getInstance().getNightMode() ? 2131231785 : 2131231784));
        }
    }

    /**
     * Only the avatar is redrawn, because its placeholder depends on the mode. The text keeps its
     * earlier random pick.
     */
    @Override
    public void onNightModeChange(boolean isNight) {
        updateImageUrl();
    }
}
