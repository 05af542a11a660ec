/*
 * Binds a reply-to-comment message into a list row showing the original comment and the reply.
 * Each text is checked for a GIF tag. Tagged text has its tags stripped and its GIF URL loaded,
 * while plain text only has emotions replaced. Because rows are reused, every branch sets the
 * visibility of the views it controls both ways.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bun.miitmdid.R;
import com.wellatro.news.data.message.ReplyCommentMessage;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.news.util.ResourceUtil;

public class ReplyCommentViewHolder extends MessageViewHolder2<ReplyCommentMessage> {
    public YdTextView replyText;
    public YdTextView commentText;
    public YdTextView imageLink;
    public YdNetworkImageView previewImage;
    public Context context;

    public ReplyCommentViewHolder(Context context, MessageActionListener listener, @NonNull ViewGroup parent) {
        super(listener, R.layout.listitem_message_reply_comment, parent);
        // Views are looked up before context is stored; bindViews does not use context.
        bindViews();
        this.context = context;
    }

    private void bindViews() {
        commentText = (YdTextView) findViewById(R.id.content);
        replyText = (YdTextView) findViewById(R.id.comment);
        previewImage = (YdNetworkImageView) findViewById(R.id.preview_image);
        imageLink = (YdTextView) findViewById(R.id.lbl_image);
    }

    @Override
    public void bind(ReplyCommentMessage message) {
        super.bindMessage(message);
        // Only the exact forms #gif# and #GIF# are detected. comment and reply must be non-null,
        // since indexOf is called on them.
        int index1 = message.comment.indexOf("#gif#");
        if (message.comment.indexOf("#GIF#") != -1 || index1 != -1) {//判断是否评论中含有GIF的图片
            imageLink.setVisibility(View.VISIBLE);
            final String gifUrl = GifLoader.getGifUrl(message.comment);
            // The hint string is filled with the comment minus its GIF tags, then emotion
            // replacement and CommentCache decoration are applied.
            String commentGif = String.format(ResourceUtil.getString(R.string.gif_comment_hint), GifLoader.stripGifTags(message.comment));
            commentGif = (String) EmotionHelper.replaceEmotionsInText(commentGif, this.commentText.getTextSize());
            this.commentText.setText(CommentCache.decorate(commentGif, this.commentText.getTextSize()));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("查看图片\"");
            // Indices 4 to 5 cover the fifth character, the closing quote, which is drawn in
            // #919191 while the first four keep the default color.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#919191")), 4, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            imageLink.setText(spannableStringBuilder);
            imageLink.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // On tap the GIF is loaded, and the share helper receives its path through the
                    // callback; share is called right after the load is started.
                    final ShareHelper shareHelper = new ShareHelper(context, gifUrl);
                    GifLoader.load(gifUrl, new GifLoader.GifLoadCallback() {
                        @Override
                        public void onGifLoaded(String path, boolean isLocal) {
                            shareHelper.setPath(path);
                        }
                    });
                    shareHelper.share();
                }
            });
        } else {
            // Untagged comment: the link is hidden and the raw comment is formatted into
            // comment_containing_text.
            imageLink.setVisibility(View.GONE);
            String commentContainingText = String.format(ResourceUtil.getString(R.string.comment_containing_text), message.comment);
            this.commentText.setText(EmotionHelper.replaceEmotionsInText(commentContainingText, this.commentText.getTextSize()));
        }

        int index = message.reply.indexOf("#gif#");
        if (message.reply.indexOf("#GIF#") != -1 || index != -1) {//判断是否评论中含有GIF的图片
            this.previewImage.setVisibility(View.VISIBLE);
            String replyContent = GifLoader.stripGifTags(message.reply);
            String gifUrl = GifLoader.getGifUrl(message.reply);
            // A reply that held only a GIF leaves empty text, so the reply line is hidden and only
            // the preview shows.
            if (!TextUtils.isEmpty(replyContent)) {
                this.replyText.setVisibility(View.VISIBLE);
                this.replyText.setText(EmotionHelper.replaceEmotionsInText(replyContent, this.replyText.getTextSize()));
            } else {
                this.replyText.setVisibility(View.GONE);//隐藏回复内容
            }
            GifLoader.load(gifUrl, new GifLoader.GifLoadCallback() {
                @Override
                public void onGifLoaded(String path, boolean isLocal) {
                    // The loaded path is used directly as the image URL via withDirectUrl.
                    previewImage.withImageUrl(path)
                            .withDirectUrl(true)
                            .build();
                }
            });
        } else {
            this.previewImage.setVisibility(View.GONE);
            // Shown again explicitly in case a reused row had hidden it.
            this.replyText.setVisibility(View.VISIBLE);
            this.replyText.setText(EmotionHelper.replaceEmotionsInText(message.reply, this.replyText.getTextSize()));
        }
    }
}
