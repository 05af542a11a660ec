/*
 * Shows a message row about a content item with two parts. The first is a line built from the
 * item's title, or a fixed string when the message has no content. The second is an optional 63dp
 * square thumbnail with a play icon for video. Row taps go to showCommentDetail, as in the base
 * class.
 */
package com.wellatro.news.ui.message.presentation.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.wellatro.news.data.message.FavoriteContentMessage;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.comment.emotion.EmotionHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;

public class FavoriteContentViewHolder extends BaseMessageViewHolder<FavoriteContentMessage> {

    public YdTextView content;
    public YdNetworkImageView ugcImage;
    public YdImageView playIcon;

    public FavoriteContentViewHolder(IActionListener helper, @NonNull ViewGroup layout) {
        super(helper, 2131559791, layout);
        // Replaces the row listener the base constructor set, with the same call.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHelper != null) {
                    mHelper.showCommentDetail(getAdapterPosition());
                }
            }
        });
        content = findViewById(2131364803);
        ugcImage = findViewById(2131362988);
        playIcon = findViewById(2131365198);
    }

    @Override
    public void onBind(FavoriteContentMessage favoriteContentMessage) {
        super.onBind(favoriteContentMessage);
        // An empty content field selects the fixed string; otherwise the title is formatted into a
        // template, and emotion codes become images.
        if (TextUtils.isEmpty(favoriteContentMessage.content)) {
            content.setText(2131886713);
        } else {
            String content = String.format(ResourceUtil.getString(2131886712), favoriteContentMessage.title);
            this.content.setText(EmotionHelper.getEmotionText(content, this.content.getTextSize()));
        }
        if (!TextUtils.isEmpty(favoriteContentMessage.imageUrl)) {
            ugcImage.setVisibility(View.VISIBLE);
            // Loaded as a sized image rather than a direct URL, at 63dp on each side converted to
            // pixels.
            ugcImage.withImageUrl(favoriteContentMessage.imageUrl)
                    .withDirectUrl(false)
                    .withImageSize(5)
                    .withCustomizedImageSize(DensityUtil.dp2px(63.0F), DensityUtil.dp2px(63.0F))
                    .build();
            // The play icon appears only alongside a thumbnail.
            playIcon.setVisibility(favoriteContentMessage.isVideo ? View.VISIBLE : View.GONE);
        } else {
            ugcImage.setVisibility(View.GONE);
            playIcon.setVisibility(View.GONE);
        }
    }
}
