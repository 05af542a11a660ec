/*
 * Binds a ProfileUserItem to a profile feed row with portrait, nickname and intro. When the intro
 * is empty on the viewer's own profile, the intro view shows a prompt text instead, and tapping it
 * opens the profile UI through the helper with the portrait view and bound item. Text colours are
 * picked from the night-mode setting at bind time.
 */
package com.wellatro.news.profile.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.profile.action.ProfileFeedActionHelper;
import com.wellatro.news.profile.data.ProfileUserItem;
import com.wellatro.nightmode.preference.NightModeConfig;

@Deprecated
public class ProfileFeedUserViewHolder extends BaseViewHolder<ProfileFeedActionHelper, ProfileUserItem> implements View.OnClickListener {
    public TextView mNicknameTv;
    public TextView mDescriptionTv;

    public YdRoundedImageView mPortraitView;
    public boolean mIsMyProfile;

    protected ProfileFeedUserViewHolder() {
        super(null, 0, null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Taps on either the info view or the second id both open the profile UI.
        if (id == R.id.info || id == 2131367226) {
            mHelper.showMyProfileUI(mPortraitView, mData);
        }
    }

    @Override
    public void onBind(ProfileUserItem profileUserItem) {
        super.onBind(profileUserItem);

        // With no portrait URL the image view is left untouched, so a reused row keeps its
        // previous picture.
        if (!TextUtils.isEmpty(profileUserItem.getProfile())) {
            mPortraitView.setImageUrl(profileUserItem.getProfile(), 3, true);
        }
        mNicknameTv.setText(profileUserItem.getNickName());
        if (!TextUtils.isEmpty(profileUserItem.getIntro())) {
            mDescriptionTv.setText(profileUserItem.getIntro());
            // The listener is cleared because holders are reused, and a row earlier bound as the
            // own-profile prompt would otherwise stay clickable.
            mDescriptionTv.setOnClickListener(null);

            mDescriptionTv.setTextColor(NightModeConfig.getInstance().getNightMode() ?
                    itemView.getResources().getColor(2131101239) :
                    itemView.getResources().getColor(2131101238));
            mDescriptionTv.setVisibility(View.VISIBLE);
        } else {
            // The intro is hidden by default and shown again only as the own-profile prompt.
            mDescriptionTv.setVisibility(View.GONE);
            if (mIsMyProfile) {
                mDescriptionTv.setVisibility(View.VISIBLE);
                mDescriptionTv.setText(itemView.getResources().getString(2131886588));
                mDescriptionTv.setOnClickListener(this);

                mDescriptionTv.setTextColor(NightModeConfig.getInstance().getNightMode() ?
                        itemView.getResources().getColor(2131100077) :
                        itemView.getResources().getColor(2131100076));
            }
        }
    }
}
