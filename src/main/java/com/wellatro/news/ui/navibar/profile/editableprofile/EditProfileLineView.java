/*
 * Builds one row of the editable profile screen by inflating a layout into this RelativeLayout and
 * keeping references to a label, a value text, a round avatar image, a right-side image and a
 * divider. Each setter returns the same instance, so a caller can chain calls when wiring rows, as
 * the page activity does. A row shows either the text value or the avatar. setProfileImage hides
 * the value and shows the avatar, while either setName hides the avatar again.
 */
package com.wellatro.news.ui.navibar.profile.editableprofile;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

public class EditProfileLineView extends RelativeLayout {

    public TextView mLineName;
    public TextView mLineEditValue;
    public YdRoundedImageView mProfileImage;
    public ImageView mRightImage;
    public View mDidiver;

    public EditProfileLineView(Context context) {
        super(context);
        init();
    }

    public EditProfileLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditProfileLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * All three constructors call this, so the child views are looked up once, right after the
     * layout is attached to this view. Every setter relies on these fields being non-null. The
     * default state is divider visible and avatar hidden.
     */
    public final void init() {
        inflate(getContext(), R.layout.edit_profile_item, this);
        mDidiver = findViewById(R.id.divider);
        mLineName = findViewById(R.id.line_name);
        mLineEditValue = findViewById(R.id.edit_value);
        mProfileImage = findViewById(R.id.profile_image);
        mRightImage = findViewById(R.id.image_right);
        mDidiver.setVisibility(VISIBLE);
        mProfileImage.setVisibility(GONE);
    }

    public EditProfileLineView showDivider(boolean show) {
        // INVISIBLE rather than GONE keeps the divider's space, so hiding it does not change the
        // row height.
        mDidiver.setVisibility(show ? VISIBLE : INVISIBLE);
        return this;
    }

    public EditProfileLineView setName(String name) {
        mLineName.setText(name);
        mLineName.setVisibility(VISIBLE);
        // Calling setName after setProfileImage hides the avatar again, so set the name first and
        // the avatar last.
        mProfileImage.setVisibility(GONE);
        return this;
    }

    public EditProfileLineView setName(@StringRes int resId) {
        mLineName.setText(ResourceUtil.getString(resId));
        mLineName.setVisibility(VISIBLE);
        mProfileImage.setVisibility(GONE);
        return this;
    }

    public EditProfileLineView setEditValue(String summary) {
        // Null or empty values are ignored and the row keeps its current text and visibility, so a
        // field cleared to empty leaves the previously shown value on screen.
        if (TextUtils.isEmpty(summary)) {
            return this;
        }
        mLineEditValue.setText(summary);
        mLineEditValue.setVisibility(VISIBLE);
        // The colour is picked from the night-mode setting at the time of this call and is not
        // re-applied if the mode changes later.
        if (NightModeConfig.getInstance().getNightMode()) {
            mLineEditValue.setTextColor(getResources().getColor(R.color.night_text_c));
        } else {
            mLineEditValue.setTextColor(getResources().getColor(R.color.text_c));
        }
        return this;
    }

    public EditProfileLineView invisibleValueArea() {
        mLineEditValue.setVisibility(INVISIBLE);
        return this;
    }

    public EditProfileLineView setRightImage(Drawable drawable) {
        mRightImage.setImageDrawable(drawable);
        return this;
    }

    public EditProfileLineView showRightImage(boolean show) {
        mRightImage.setVisibility(show ? VISIBLE : INVISIBLE);
        return this;
    }

    public EditProfileLineView setProfileImage() {
        GlobalDataCache cache = GlobalDataCache.getInstance();
        // The active account is read fresh on every call and dereferenced directly, so it must be
        // non-null here.
        HipuAccount account = cache.getActiveAccount();
        mProfileImage.setImageUrl(account.profileImage, 3, true);
        // The value text is hidden so the avatar takes its place in the row.
        mLineEditValue.setVisibility(INVISIBLE);
        mProfileImage.setVisibility(VISIBLE);
        return this;
    }
}
