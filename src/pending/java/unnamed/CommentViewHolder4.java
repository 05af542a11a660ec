/*
 * Fills a comment-message row: common fields from the base holder, then a title line, an optional
 * thumbnail with a video badge, and the comment body shown either as plain text or as a gif with
 * optional text. Views are looked up once in the constructor and rebound on each bindMessage call,
 * so every branch sets visibility explicitly for recycled rows.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bun.miitmdid.R;
import com.wellatro.news.data.message.CommentMessage;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.news.util.ResourceUtil;

/**
 * Shows a comment message.
 */
public class CommentViewHolder4 extends MessageViewHolder2<CommentMessage> {
    public YdTextView contentView;
    public YdTextView titleView;
    public YdNetworkImageView commentGif;
    public YdImageView videoIcon;
    public YdNetworkImageView thumbnail;

    public CommentViewHolder4(MessageViewHolder2.MessageActionListener actionListener, @NonNull ViewGroup parent) {
        super(actionListener, 2131559795, parent);
        titleView = (YdTextView) findViewById(R.id.content);
        contentView = (YdTextView) findViewById(2131362912);
        commentGif = (YdNetworkImageView) findViewById(2131362931);
        videoIcon = (YdImageView) findViewById(2131365097);
        thumbnail = (YdNetworkImageView) findViewById(2131362983);
    }

    @Override
    public void bindMessage(final CommentMessage message) {
        super.bindCommonInfo(message);
        // An empty title shows a fixed string resource; otherwise the title goes into a format
        // resource and emotion codes are rendered at the title's text size.
        if (TextUtils.isEmpty(message.title)) {
            titleView.setText(2131886480);
        } else {
            String title = String.format(ResourceUtil.getString(2131886479), message.title);
            titleView.setText(TextUtil.replaceEmotionsInText(title, titleView.getTextSize()));
        }

        // The video badge is hidden together with the thumbnail, so it appears only when an image
        // URL exists and the message is a video.
        if (TextUtils.isEmpty(message.imageUrl)) {
            thumbnail.setVisibility(View.GONE);
            videoIcon.setVisibility(View.GONE);
        } else {
            thumbnail.setVisibility(View.VISIBLE);
            // The thumbnail is requested as a 63 dp square converted to pixels.
            thumbnail.withImageUrl(message.imageUrl).withDirectUrl(false).withImageSize(5).withCustomizedImageSize(ScreenUtil.dpToPx(63.0F), ScreenUtil.dpToPx(63.0F)).build();
            videoIcon.setVisibility(message.isVideo ? View.VISIBLE : View.GONE);
        }

        // Only the exact markers "#gif#" and "#GIF#" are detected; mixed case such as "#Gif#"
        // takes the plain-text branch. message.comment must be non-null here.
        int index = message.comment.indexOf("#gif#");
        if (message.comment.indexOf("#GIF#") != -1 || index != -1) {
            commentGif.setVisibility(View.VISIBLE);

            String text = GifLoader.extractText(message.comment);
            String gifUrl = GifLoader.extractGifUrl(message.comment);
            // With a gif but no accompanying text, the content line is hidden and only the gif
            // shows.
            if (!TextUtils.isEmpty(text)) {
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(TextUtil.replaceEmotionsInText(text, contentView.getTextSize()));
            } else {
                contentView.setVisibility(View.GONE);
            }

            // The load is asynchronous; the callback passes either a cached path or the URL, which
            // is loaded as a direct URL.
            GifLoader.loadGif(gifUrl, new GifLoader.GifCallback() {
                @Override
                public void onLoaded(String cachedPathOrUrl, boolean isCached) {
                    commentGif.withImageUrl(cachedPathOrUrl).withDirectUrl(true).build();
                }
            });
        } else {
            commentGif.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(TextUtil.replaceEmotionsInText(message.comment, contentView.getTextSize()));
        }
    }
}
