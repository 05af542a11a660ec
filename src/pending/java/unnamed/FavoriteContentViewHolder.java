/*
 * Binds a favorite-content message into the shared message row. It shows a title line, an optional
 * 63 dp rounded thumbnail with a video badge, and forwards a row click's adapter position to the
 * listener.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.wellatro.news.data.message.FavoriteContentMessage;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.DensityUtil;

public class FavoriteContentViewHolder extends MessageViewHolder2<FavoriteContentMessage> {

    public YdTextView titleView;
    public YdNetworkImageView imageView;
    public YdImageView videoIcon;

    public FavoriteContentViewHolder(MessageActionListener listener, @NonNull ViewGroup parent) {
        super(listener, R.layout.item_message_other, parent);

        // owner is an inherited field that is read and cast only at click time, so clicks do
        // nothing while it is null.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (owner != null) {
                    ((MessageActionListener) owner).onItemClick(getAdapterPosition());
                }
            }
        });

        titleView = findViewById(R.id.tv_title);
        imageView = findViewById(R.id.iv_image);
        videoIcon = findViewById(R.id.iv_video_icon);
    }

    @Override
    public void bind(FavoriteContentMessage item) {
        super.bindMessage(item);
        // Null or empty content shows the deleted placeholder. Otherwise the comment template is
        // formatted with the title, not the content, and emotion codes are replaced at the title
        // view's text size.
        if (TextUtils.isEmpty(item.content)) {
            titleView.setText(R.string.user_message_content_deleted);
        } else {
            String template = ResourceUtil.getString(R.string.user_message_content_comment);
            String content = String.format(template, item.title);
            titleView.setText(EmotionHelper.replaceEmotionsInText(content, titleView.getTextSize()));
        }

        // Both branches set visibility, so a recycled row never keeps a previous item's image or
        // badge; the badge shows only with an image and isVideo true.
        if (!TextUtils.isEmpty(item.imageUrl)) {
            imageView.setVisibility(View.VISIBLE);
            imageView.withImageUrl(item.imageUrl)
                    .withCancelCrossFade()
                    .withRadius(5)
                    .withCustomizedImageSize(DensityUtil.dp2px(63.0F), DensityUtil.dp2px(63.0F))
                    .build();
            videoIcon.setVisibility(item.isVideo ? View.VISIBLE : View.GONE);
        } else {
            imageView.setVisibility(View.GONE);
            videoIcon.setVisibility(View.GONE);
        }
    }
}
