/*
 * Binds a message row where people liked a user post. The first info entry supplies the avatar,
 * nickname, post title and a 63 dp thumbnail, with a play icon for videos; the other entries are
 * summarised as a count. onBind fills the texts while bindProfile fills the avatar, name and
 * thumbnail, and each checks the info list on its own. Tapping the count asks the action listener
 * to show the full user list for this row.
 */
package com.wellatro.news.ui.message.presentation.ui;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ubix.ssp.R;
import com.wellatro.news.data.message.NestedFavoriteUgcMessage;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.comment.emotion.EmotionHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdImageView;

public class NestedFavoriteUgcMessageViewHolder extends BaseMessageViewHolder<NestedFavoriteUgcMessage> {
    public TextView mMorePeople;
    public TextView mMsgContent;
    public YdImageView mPlayIcon;
    public Resources mRes;
    public YdNetworkImageView mUgcImage;

    public NestedFavoriteUgcMessageViewHolder(IActionListener helper, @NonNull ViewGroup parent) {
        super(helper, 2131559794, parent);
        initUI_2();
    }

    private void initUI_2() {
        mRes = itemView.getResources();
        mMsgContent = itemView.findViewById(R.id.messageContent);
        mUgcImage = itemView.findViewById(R.id.ugc_image);
        mPlayIcon = itemView.findViewById(R.id.video_icon);
        mMorePeople = (TextView) itemView.findViewById(R.id.more_people);
        // The position is looked up at tap time, so this one listener stays correct when the
        // holder is recycled.
        mMorePeople.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mHelper != null) {
                    mHelper.showNestedUserList(getAdapterPosition());
                }
            }
        });
    }

    @Override
    public void onBind(NestedFavoriteUgcMessage data) {
        super.onBind(data);

        if (mData.info != null && !mData.info.isEmpty()) {
            String title = mData.info.get(0).title;
            // An empty or null title uses the untitled string; otherwise the title is formatted
            // into the titled template.
            String ugcContent = TextUtils.isEmpty(title) ? mRes.getString(2131886713) :
                    String.format(mRes.getString(2131886712), title);
            mMsgContent.setText(EmotionHelper.getEmotionText(ugcContent, mMsgContent.getTextSize()));

            mMorePeople = itemView.findViewById(R.id.more_people);
            // The count leaves out the first entry; for example, four entries pass 3.
            String morePeople = String.format(mRes.getString(2131887230),
                    mRes.getString(2131887115, mData.info.size() - 1));
            mMorePeople.setText(morePeople);

        } else {
            mMorePeople.setVisibility(View.GONE);
            mMsgContent.setVisibility(View.GONE);
        }

    }

    @Override
    public void bindProfile() {
        // These stay null or false when info is missing or empty, so every view below falls into
        // its hidden branch.
        String profile = null;
        String nickName = null;
        String imageUrl = null;
        boolean isVideo = false;
        if (mData.info != null && !mData.info.isEmpty()) {
            profile = mData.info.get(0).profile;
            nickName = mData.info.get(0).nickName;
            imageUrl = mData.info.get(0).imageUrl;
            isVideo = mData.info.get(0).isVideo;
        }
        if (!TextUtils.isEmpty(profile)) {
            mProfile.setVisibility(View.VISIBLE);
            mProfile.setImageUrl(profile, 8, true, true);
        } else {
            mProfile.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(nickName)) {
            name.setVisibility(View.VISIBLE);
            name.setText(nickName);
        } else {
            name.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(imageUrl)) {
            mUgcImage.setVisibility(View.VISIBLE);
            // The thumbnail is requested at a fixed 63 by 63 dp, converted to pixels.
            mUgcImage.withImageUrl(imageUrl)
                    .withDirectUrl(false)
                    .withImageSize(5)
                    .withCustomizedImageSize(DensityUtil.dp2px(63), DensityUtil.dp2px(63))
                    .build();
            // The play icon appears only over a shown thumbnail whose entry is marked as video;
            // without an image, both are hidden.
            mPlayIcon.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        } else {
            mUgcImage.setVisibility(View.GONE);
            mPlayIcon.setVisibility(View.GONE);
        }
    }
}
