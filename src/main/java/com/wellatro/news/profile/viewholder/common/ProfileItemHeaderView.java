/*
 * Lays out a profile item header, with avatar, name, V badge, time, review tag, area, more button
 * and follow button, and fills it from a ProfileInfo. Each constructor calls init, which inflates
 * the layout and caches the child views as public fields. FeedHeader wires its listeners and
 * review text onto those fields. onBind then sets the content and decides, from the info and the
 * action helper, which of the more and follow controls appear.
 */
package com.wellatro.news.profile.viewholder.common;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.helper.util.FullImageUrlHelper;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.profile.action.ProfileFeedActionHelper;
import com.wellatro.news.ui.profile.data.ProfileInfo;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdConstraintLayout;
import com.wellatro.thor.util.TextUtils;

public class ProfileItemHeaderView extends YdConstraintLayout {
    public YdNetworkImageView mAvatarImageView;
    public TextView mUsernameTextView;
    public TextView mTimeTextView;
    public TextView mReviewTextView;
    public View mMoreView;
    public YdProgressButton mFollowButton;
    public ImageView mVIconImageView;

    public TextView mArea;

    public ProfileItemHeaderView(Context context) {
        super(context);
        init();
    }

    public ProfileItemHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileItemHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public final void init() {
        LayoutInflater.from(getContext()).inflate(2131559645, this);
        mAvatarImageView = (YdNetworkImageView) findViewById(R.id.img_profile_header_avatar);
        mUsernameTextView = (TextView) findViewById(R.id.tv_profile_header_username);
        mTimeTextView = (TextView) findViewById(R.id.tv_profile_header_time);
        mReviewTextView = (TextView) findViewById(R.id.tv_profile_header_review);
        // The review tag background is chosen from the night-mode setting once, at construction; a
        // later mode change does not swap it here.
        Drawable drawable = NightModeConfig.getInstance().getNightMode() ?
            ContextCompat.getDrawable(getContext(), 2131231458) :
            ContextCompat.getDrawable(getContext(), 2131231459);
        ViewCompat.setBackground(mReviewTextView, drawable);
        mMoreView = findViewById(R.id.img_profile_header_more);
        mFollowButton = (YdProgressButton) findViewById(R.id.profile_header_follow_btn);
        mVIconImageView = (ImageView) findViewById(R.id.user_v_tag);
        mArea = (TextView) findViewById(R.id.tv_profile_header_area);
    }


    public void onBind(String date, ProfileInfo data, ProfileFeedActionHelper<?> actionHelper) {
        // Null info clears the text and avatar and hides every optional control, leaving an empty
        // header.
        if (null == data) {
            mAvatarImageView.setImageUrl("", 4, false);
            mUsernameTextView.setText("");
            mTimeTextView.setText("");
            mReviewTextView.setVisibility(View.GONE);
            mMoreView.setVisibility(View.GONE);
            mFollowButton.setVisibility(View.GONE);
            mVIconImageView.setVisibility(View.GONE);
            mArea.setVisibility(View.GONE);
        } else {
            // The third argument reports whether the profile string is a direct URL, as judged by
            // FullImageUrlHelper.
            mAvatarImageView.setImageUrl(data.getProfile(), 4, FullImageUrlHelper.isDirectUrl(data.getProfile()));

            mUsernameTextView.setText(data.getName());

            // Any positive vPlus shows the badge, with its image chosen by ImageUtil from that
            // value; zero or less hides it.
            if(data.getVPlus() > 0){
                mVIconImageView.setImageResource(ImageUtil.selectSmallRoundVIcon(data.getVPlus()));
                mVIconImageView.setVisibility(VISIBLE);
            }else {
                mVIconImageView.setVisibility(GONE);
            }

            // The time is converted with the server time offset, the same way as the bottom strip
            // date.
            mTimeTextView.setText(TimeUtil.convertNewsTime(date, getContext(),
                    GlobalDataCache.getInstance().mServerTimeOffset));
            // The more and follow controls are never visible together. With no helper, both are
            // hidden. On cold boot, more is hidden and follow shows only when requireFollowState
            // is true, selected if already followed. Otherwise follow is hidden and more follows
            // requireMoreOption.
            if (null == actionHelper) {
                mMoreView.setVisibility(View.GONE);
                mFollowButton.setVisibility(View.GONE);
            } else {
                if (actionHelper.isColdBoot(getContext())) {
                    mMoreView.setVisibility(View.GONE);
                    if (data.requireFollowState()) {
                        mFollowButton.setVisibility(View.VISIBLE);
                        mFollowButton.setSelected(data.hasFollowed());
                    } else {
                        mFollowButton.setVisibility(View.GONE);
                    }
                } else {
                    if (!data.requireMoreOption()) {
                        mMoreView.setVisibility(View.GONE);
                    } else {
                        mMoreView.setVisibility(View.VISIBLE);
                    }
                    mFollowButton.setVisibility(View.GONE);
                }
            }

            String text = data.area;
            // An empty area is also cleared, so a reused view keeps no stale area text.
            if(TextUtils.isEmpty(text)){
                mArea.setText("");
                mArea.setVisibility(GONE);
            }else{
                mArea.setVisibility(VISIBLE);
                mArea.setText(text);
            }
        }
    }
}
