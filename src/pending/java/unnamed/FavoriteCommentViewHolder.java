/*
 * Renders a favorite-comment message. If the comment carries a gif marker, the content text is
 * built from the gif's text, and a view-image button is shown whose click loads the gif and shares
 * it. Otherwise the button is hidden and the comment is formatted directly. Emotion codes in
 * either text are replaced using the content view's text size.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bun.miitmdid.R;
import com.wellatro.news.data.message.FavoriteCommentMessage;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.news.util.ResourceUtil;

public class FavoriteCommentViewHolder extends MessageViewHolder2<FavoriteCommentMessage> {

    public Context context;
    public YdTextView contentView;
    public YdTextView viewImageButton;

    public FavoriteCommentViewHolder(Context context, MessageViewHolder2.MessageActionListener actionListener,
                                     @NonNull ViewGroup parent) {
        super(actionListener, R.layout.view_message_favorite_comment, parent);
        this.context = context;
        contentView = (YdTextView) findViewById(R.id.content);
        viewImageButton = (YdTextView) findViewById(R.id.viewImageButton);
    }

    @Override
    public void bind(FavoriteCommentMessage message) {
        super.bindMessage(message);
        final String content;
        final String gifUrl;
        // Only these two exact casings count as a gif marker. message.comment must be non-null,
        // since indexOf is called on it.
        int filterTextIndex1 = message.comment.indexOf("#gif#");
        int filterTextIndex2 = message.comment.indexOf("#GIF#");
        if (filterTextIndex1 != -1 || filterTextIndex2 != -1) {
            viewImageButton.setVisibility(View.VISIBLE);
            final String exchangeContent;
            // Both the gif URL and its display text are derived from the whole comment string.
            gifUrl = GifLoader.getGifUrl(message.comment);
            exchangeContent = GifLoader.getGifText(message.comment);
            String exchange = String.format(ResourceUtil.getString(R.string.message_share_gif_content), exchangeContent);
            // Emotions are replaced first, and the result then goes through
            // CommentCache.processText at the same text size.
            contentView.setText(CommentCache.processText(EmotionHelper.replaceEmotionsInText(exchange, contentView.getTextSize()),contentView.getTextSize()));
            SpannableStringBuilder myclipboardstr = new SpannableStringBuilder("\u67e5\u770b\u56fe\u7247\"");
            // The span colors only the character at index 4, the last of the five.
            myclipboardstr.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")), 4,
                    5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewImageButton.setText(myclipboardstr);
            viewImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click creates its own ShareHelper for the gif URL captured at bind
                    // time.
                    final ShareHelper shareHelper = new ShareHelper(context, gifUrl);
                    GifLoader.loadGif(gifUrl, new GifLoader.GifLoadCallback() {
                        @Override
                        public void onLoaded(String path, boolean success) {
                            // The loaded path is handed over whatever the success flag says.
                            shareHelper.setImagePath(path);
                        }
                    });
                    shareHelper.share();
                }
            });
        } else {
            // Hidden explicitly so that a view last bound to a gif message does not keep showing
            // the button.
            viewImageButton.setVisibility(View.GONE);
            content = String.format(ResourceUtil.getString(R.string.message_share_text_content), message.comment);
            contentView.setText(EmotionHelper.replaceEmotionsInText(content, contentView.getTextSize()));
        }
    }
}
