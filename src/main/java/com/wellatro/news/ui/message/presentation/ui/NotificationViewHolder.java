/*
 * Binds one system notification row: date, avatar, nickname, emotion-rendered content, an optional
 * banner image and an optional action label. initUI finds the views once and routes taps on the
 * content, label and image to the listener's showDetailNotification with the current adapter
 * position. onBind then shows or hides each part based on the message fields. It also re-anchors
 * the action label below either the image or the content.
 */
package com.wellatro.news.ui.message.presentation.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ubix.ssp.R;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.message.NotificationMessage;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.profile.viewholder.BaseViewHolder;
import com.wellatro.news.ui.comment.emotion.EmotionHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdTextView;

public class NotificationViewHolder extends BaseViewHolder<NotificationViewHolder.IActionListener, NotificationMessage> {
    /**
     * Set at the end of initUI so that a second call returns without finding views or adding
     * listeners again.
     */
    public boolean mbInit;
    public YdTextView mDate;
    public YdRoundedImageView mProfile;
    public YdTextView name;
    public YdTextView mNtfContent;
    public YdTextView contentSuffix;
    public YdRatioImageView mImage;

    public NotificationViewHolder(IActionListener helper, @NonNull ViewGroup parent) {
        super(helper, 2131559797, parent);
        initUI();
    }

    @Override
    public void onBind(NotificationMessage data) {
        super.onBind(data);
        // The server time offset from the global cache adjusts the date before it is turned into
        // display text.
        mDate.setText(TimeUtil.convertNewsTime(data.date, this.itemView.getContext(), GlobalDataCache.getInstance().mServerTimeOffset));
        if(!TextUtils.isEmpty(mData.profile)){
            mProfile.setVisibility(View.VISIBLE);
            mProfile.setImageUrl(mData.profile,8,true,true);
        } else {
            mProfile.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(mData.nickName)){
            name.setVisibility(View.VISIBLE);
            name.setText(mData.nickName);
        } else {
            name.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mData.imageUrl)) {
            // The image spans the screen width less 65 dp and is a third as tall; for example, a
            // 1080 px screen at density 3 gives 1080 minus 195, so 885 by 295 px.
            int screenWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(65);
            int screenHeight = screenWidth / 3;

            mImage.setVisibility(View.VISIBLE);
            mImage.withImageUrl(mData.imageUrl)
                    .withDirectUrl(false)
                    .withImageSize(5)
                    .withCustomizedImageSize(screenWidth, screenHeight)
                    .build();

            // The label's top constraint is reset on every bind, because a recycled holder may
            // carry the anchor from a row with the other image state.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) contentSuffix.getLayoutParams();
            layoutParams.topToBottom = mImage.getId();
            contentSuffix.setLayoutParams(layoutParams);
        } else {
            mImage.setVisibility(View.GONE);

            // Without an image, the label sits directly under the content text.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) contentSuffix.getLayoutParams();
            layoutParams.topToBottom = mNtfContent.getId();
            contentSuffix.setLayoutParams(layoutParams);
        }

        if (!TextUtils.isEmpty(mData.content)) {
            mNtfContent.setText(EmotionHelper.getEmotionText(mData.content, mNtfContent.getTextSize()));
            mNtfContent.setVisibility(View.VISIBLE);
            contentSuffix.setVisibility(View.VISIBLE);
            // A label is shown only for type 0 or 10 with a nonzero action and a non-empty
            // actionName; every other case hides it, even when content exists.
            if (mData.type == 0 && mData.action != 0) {
                if (!TextUtils.isEmpty(mData.actionName)) {
                    contentSuffix.setText(mData.actionName);
                } else {
                    contentSuffix.setVisibility(View.GONE);
                }

            } else if (mData.type == 10 && mData.action != 0) {
                if (!TextUtils.isEmpty(mData.actionName)) {
                    contentSuffix.setText(mData.actionName);
                } else {
                    contentSuffix.setVisibility(View.GONE);
                }

            } else {
                contentSuffix.setVisibility(View.GONE);
            }
        } else {
            // Without content, the label is hidden too, whatever the action fields hold.
            mNtfContent.setVisibility(View.GONE);
            contentSuffix.setVisibility(View.GONE);
        }
    }

    public final void initUI() {
        if (mbInit) return;
        mDate = (YdTextView) findView(R.id.time);
        mProfile = (YdRoundedImageView) findView(R.id.icon);
        name = findViewById(R.id.name);
        mNtfContent = (YdTextView) findView(R.id.messageContent);
        // All three tap targets report the same event, with the position read at tap time.
        mNtfContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mHelper) {
                    mHelper.showDetailNotification(getAdapterPosition());
                }
            }
        });

        contentSuffix = (YdTextView) findView(R.id.contentSuffix);
        contentSuffix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mHelper) {
                    mHelper.showDetailNotification(getAdapterPosition());
                }
            }
        });
        contentSuffix.setTextColor(ResourceUtil.getColor(2131101123));

        mImage = findViewById(R.id.message_image);
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mHelper) {
                    mHelper.showDetailNotification(getAdapterPosition());
                }
            }
        });
        mbInit = true;
    }

    /**
     * Implemented by the owner of the list to open a notification's details for the given adapter
     * position.
     */
    public interface IActionListener {
        public void showDetailNotification(int position);
    }

}
