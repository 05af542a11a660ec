/*
 * Binds a share-notice message to its row: the notice text, plus an optional 63dp square thumbnail
 * that carries a play badge for videos.
 */
package com.wellatro.news.ui.message.presentation.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.message.ShareNoticeMessage;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;

public class ShareNoticeViewHolder extends BaseMessageViewHolder<ShareNoticeMessage> {

    public YdTextView mContent;
    public YdNetworkImageView ugcImage;
    public YdImageView videoPlay;

    public ShareNoticeViewHolder(BaseMessageViewHolder.IActionListener helper, @NonNull ViewGroup parent) {
        super(helper, 2131559791, parent);
        initUI_2();
    }


    private void initUI_2(){
        mContent = (YdTextView) findViewById(R.id.share_notice_content);
        videoPlay = (YdImageView) findViewById(R.id.video_play);
        ugcImage = (YdNetworkImageView) findViewById(R.id.image_small);
    }

    @Override
    public void onBind(ShareNoticeMessage data) {
        super.onBind(data);

        // Null or empty content sets an empty string, so a recycled row shows no stale text.
        mContent.setText(TextUtils.isEmpty(data.mContent) ? "" : data.mContent);

        // Without an image, the play badge is hidden as well, since it only accompanies the
        // thumbnail.
        if (TextUtils.isEmpty(data.mImageUrl)) {
            ugcImage.setVisibility(View.GONE);
            videoPlay.setVisibility(View.GONE);
        } else {
            ugcImage.setVisibility(View.VISIBLE);
            ugcImage.withImageUrl(data.mImageUrl)
                    .withDirectUrl(false)
                    .withImageSize(5)
                    .withCustomizedImageSize(DensityUtil.dp2px(63f), DensityUtil.dp2px(63f))
                    .build();
            // The badge appears only for video shares; for other images it is hidden again,
            // because the row may have been used for a video before.
            videoPlay.setVisibility(data.mIsVideo ? View.VISIBLE : View.GONE);
        }
    }
}
