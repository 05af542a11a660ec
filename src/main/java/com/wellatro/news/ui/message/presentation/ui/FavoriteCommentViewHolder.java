/*
 * Shows a message row about a comment: the comment text put into a format string and, for comments
 * with a gif marker, the text without the gif plus a link that opens the gif in a dialog. The base
 * class fills the time, avatar and name first.
 */
package com.wellatro.news.ui.message.presentation.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ubix.ssp.R;
import com.wellatro.news.data.message.FavoriteCommentMessage;
import com.wellatro.news.ui.comment.emotion.EmotionHelper;
import com.wellatro.news.ui.comment.emotion.GifEmotionUtil;
import com.wellatro.news.ui.dialog.SlideViewGifDialog;
import com.wellatro.news.util.CommentUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdTextView;

public class FavoriteCommentViewHolder extends BaseMessageViewHolder<FavoriteCommentMessage> {
    public YdTextView content;
    /**
     * Context used to build the gif dialog.
     */
    public Context mContext;
    public YdTextView tvCommentGif;

    public FavoriteCommentViewHolder(Context context, IActionListener helper, @NonNull ViewGroup layout) {
        super(helper, 2131559802, layout);
        mContext = context;
        content = findViewById(R.id.content);
        tvCommentGif = findViewById(2131366911);
    }

    @Override
    public void onBind(FavoriteCommentMessage favoriteCommentMessage) {
        super.onBind(favoriteCommentMessage);
        int mGifImgSite = favoriteCommentMessage.comment.indexOf("#gif#");
        int mGifImgSite1 = favoriteCommentMessage.comment.indexOf("#GIF#");
        // Either exact marker "#gif#" or "#GIF#" selects the gif branch.
        if (mGifImgSite1 != -1 || mGifImgSite != -1) {
            tvCommentGif.setVisibility(View.VISIBLE);
            final String finalGifComment = GifEmotionUtil.getGifContent(favoriteCommentMessage.comment);
            String gifText = GifEmotionUtil.getTextWithoutGif(favoriteCommentMessage.comment);
            // The gif branch and the plain branch use two different format strings, and only the
            // gif branch passes its text through CommentUtil.
            gifText = String.format(ResourceUtil.getString(2131886706), gifText);
            this.content.setText(CommentUtil
                    .getCommentStringSingleWithoutClick(EmotionHelper.getEmotionText(gifText, this.content.getTextSize()), this.content
                            .getTextSize()));
            // Only index 4 to 5, the closing quote character, gets the fixed color.
            SpannableStringBuilder builder = new SpannableStringBuilder("查看图片\"");
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")), 4, 5, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCommentGif.setText(builder);
            // Set on each gif bind, replacing the listener from any earlier bind, so the dialog
            // shows the current comment's gif.
            tvCommentGif.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final SlideViewGifDialog dialog = new SlideViewGifDialog(mContext, finalGifComment);
                    GifEmotionUtil.getImageUrl(finalGifComment, new GifEmotionUtil.GetImageUrlListener() {
                        @Override
                        public void getImageUrl(String url, boolean reuqest) {
                            dialog.setGifImageView(url);
                        }
                    });
                    // The dialog opens right away, and the gif is set into it when the URL
                    // callback returns.
                    dialog.showDialog();
                }
            });
        } else {
            // Hiding the link is enough on the plain branch: its old listener stays, but a GONE
            // view cannot be tapped.
            tvCommentGif.setVisibility(View.GONE);
            String content = String.format(ResourceUtil.getString(2131886707), favoriteCommentMessage.comment);
            this.content.setText(EmotionHelper.getEmotionText(content, this.content.getTextSize()));
        }

    }
}
