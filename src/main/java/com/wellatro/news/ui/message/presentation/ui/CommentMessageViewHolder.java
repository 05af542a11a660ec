/*
 * Shows a comment message row with three parts: a line built from the commented item's title, an
 * optional 63dp thumbnail with a play icon for video, and the comment itself. A comment holding a
 * gif marker is split into its plain text and a gif loaded by URL. onBind relies on the base class
 * for time, avatar and name, then fills these views.
 */
package com.wellatro.news.ui.message.presentation.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ubix.ssp.R;
import com.wellatro.news.data.message.CommentMessage;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.comment.emotion.EmotionHelper;
import com.wellatro.news.ui.comment.emotion.GifEmotionUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;

public class CommentMessageViewHolder extends BaseMessageViewHolder<CommentMessage> {

    public YdTextView ugc;
    public YdTextView comment;
    public YdNetworkImageView ivGif;
    public YdImageView videoPlay;
    public YdNetworkImageView ugcImage;


    public CommentMessageViewHolder(IActionListener helper, @NonNull ViewGroup layout) {
        super(helper, 2131559799, layout);
        ugc = findViewById(R.id.content);
        comment = findViewById(2131362917);
        ivGif = findViewById(2131362936);
        videoPlay = findViewById(2131365198);
        ugcImage = findViewById(2131362988);

    }

    @Override
    public void onBind(CommentMessage commentMessage) {
        super.onBind(commentMessage);
        // A missing title falls back to a fixed string resource; otherwise the title is put into a
        // format string, and emotion codes in the result become images.
        if (TextUtils.isEmpty(commentMessage.title)) {
            ugc.setText(2131886487);
        } else {
            String content = String.format(ResourceUtil.getString(2131886486), commentMessage.title);
            ugc.setText(EmotionHelper.getEmotionText(content, ugc.getTextSize()));
        }
        if (TextUtils.isEmpty(commentMessage.imageUrl)) {
            ugcImage.setVisibility(View.GONE);
            videoPlay.setVisibility(View.GONE);
        } else {
            ugcImage.setVisibility(View.VISIBLE);
            ugcImage.withImageUrl(commentMessage.imageUrl).
                    withDirectUrl(false)
                    .withImageSize(5).
                    withCustomizedImageSize(DensityUtil.dp2px(63.0F), DensityUtil.dp2px(63.0F)).build();
            // The play icon is shown only beside a thumbnail; with no image both are hidden.
            videoPlay.setVisibility(commentMessage.isVideo ? View.VISIBLE : View.GONE);
        }

        int mGifImgSite = commentMessage.comment.indexOf("#gif#");
        int mGifImgSite1 = commentMessage.comment.indexOf("#GIF#");
        // Only the exact markers "#gif#" and "#GIF#" are detected, so a comment containing "#Gif#"
        // takes the plain-text branch.
        if (mGifImgSite1 != -1 || mGifImgSite != -1) {
            ivGif.setVisibility(View.VISIBLE);
            final String gifText = GifEmotionUtil.getTextWithoutGif(commentMessage.comment);
            final String gifcontent = GifEmotionUtil.getGifContent(commentMessage.comment);

            // When the comment is only a gif, the text view is hidden and only the image shows.
            if (!TextUtils.isEmpty(gifText)) {
                comment.setVisibility(View.VISIBLE);
                comment.setText(EmotionHelper.getEmotionText(gifText, comment.getTextSize()));
            } else {
                comment.setVisibility(View.GONE);
            }
            // The gif URL arrives through a callback, and the image is then loaded with direct URL
            // on, unlike the thumbnail above.
            GifEmotionUtil.getImageUrl(gifcontent, new GifEmotionUtil.GetImageUrlListener() {
                @Override
                public void getImageUrl(String url, boolean reuqest) {
                    ivGif.withImageUrl(url).withDirectUrl(true).build();
                }
            });
        } else {
            ivGif.setVisibility(View.GONE);
            comment.setVisibility(View.VISIBLE);
            comment.setText(EmotionHelper.getEmotionText(commentMessage.comment, comment.getTextSize()));
        }
    }

}
