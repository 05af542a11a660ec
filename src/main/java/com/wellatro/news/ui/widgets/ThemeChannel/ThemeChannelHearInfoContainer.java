/*
 * Shows a theme channel's name and its owner's avatar and nickname in an inflated header layout,
 * and lets a caller fade that header block. Each constructor runs init, which inflates the layout
 * and caches the child views. setChannel, updateAuthorInfo and setRatio then only write into those
 * cached views, and they skip empty values, so earlier content stays in place.
 */
package com.wellatro.news.ui.widgets.ThemeChannel;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.news.data.Channel;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.nightmode.widget.YdLinearLayout;

public class ThemeChannelHearInfoContainer extends YdLinearLayout {
    public Context context;
    public YdRoundedImageView mAuthorProfile;
    public TextView mAuthorName;
    public TextView mChannelName;
    public ViewGroup mHeaderInfo;

    public ThemeChannelHearInfoContainer(Context context) {
        super(context);
        init(context);
    }

    public ThemeChannelHearInfoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ThemeChannelHearInfoContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public final void init(Context context){

        this.context = context;
        // Inflating with this view as the root attaches the layout's children directly to this
        // container, which is why the findViewById calls below can find them.
        inflate(getContext(), R.layout.ll_container_theme_channel_info, this);
        mAuthorProfile = findViewById(R.id.theme_channel_header_info_owner_profile);
        mAuthorName = findViewById(R.id.theme_channel_header_info_owner_name);
        mChannelName = findViewById(R.id.theme_channel_toolbar_name);
        mHeaderInfo = findViewById(R.id.theme_channel_header_info_layout);

    }


    public void setChannel(Channel mChannel) {
        // The channel itself must not be null, since its name is read without a check; an empty
        // name leaves the current text unchanged.
        if (!TextUtils.isEmpty(mChannel.name))
            mChannelName.setText(mChannel.name);
    }

    public void updateAuthorInfo(FetchNewsListResponse.ChannelInfo info){
        // A null info, a null owner, or an empty URL or nickname each skip their update and keep
        // whatever the views showed before.
        if (info == null) return;
        FetchNewsListResponse.ThemeOwnerInfo ownerInfo = info.getChannelOwnerInfo();
        if (ownerInfo != null) {
            if (!TextUtils.isEmpty(ownerInfo.getProfileUrl()) && mAuthorProfile != null){
                mAuthorProfile.setImageUrl(ownerInfo.getProfileUrl(), 4,false,true);
            }

            if (!TextUtils.isEmpty(ownerInfo.getNickname()) && mAuthorName != null)
                mAuthorName.setText(ownerInfo.getNickname());
        }
    }

    public void setRatio(float ratio) {
        // The ratio goes straight to View.setAlpha, so 0 hides the header content and 1 shows it
        // fully; the toolbar's setRatio uses 1 - ratio, so the two cross-fade.
        if (mHeaderInfo != null)
            mHeaderInfo.setAlpha(ratio);
    }
}
