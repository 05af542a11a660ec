/*
 * Shows a favorited nested comment message in a list row. The first info entry supplies the
 * avatar, nickname and comment text, and the reply count is the number of info entries minus one.
 * Plain comments become a formatted topic string with emotions. Comments carrying either GIF tag
 * get tag-stripped text, a visible hint line, and a click handler that opens a share dialog while
 * the GIF loads. A click on the action view is forwarded to the owner as a long click on this
 * row's adapter position.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bun.miitmdid.R;
import com.wellatro.news.data.message.NestedFavoriteCommentMessage;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.news.util.ResourceUtil;

public class TopicViewHolder extends MessageViewHolder2<NestedFavoriteCommentMessage> {
    public TextView actionView;
    public TextView contentView;
    public Resources resources;
    public Context context;
    public YdTextView gifHintView;

    public TopicViewHolder(Context context, MessageActionListener listener, @NonNull ViewGroup parent) {
        super(listener, R.layout.topic_message_item, parent);
        initViews();
        // initViews does not read context. It is used later, only inside the GIF click handler.
        this.context = context;
    }

    private void initViews() {
        resources = rootView.getResources();
        contentView = (TextView) rootView.findViewById(R.id.content);
        actionView = (TextView) rootView.findViewById(R.id.action);
        gifHintView = (YdTextView) findViewById(R.id.gifhint);
        actionView.setVisibility(View.VISIBLE);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action button reuses the long-click path with the row's current adapter
                // position. The cast expects the owner to be a MessageActionListener, and clicks
                // made while no owner is set are ignored.
                if (owner != null) {
                    ((MessageActionListener) owner).onItemLongClick(getAdapterPosition());
                }
            }
        });
    }

    @Override
    public void bindProfile() {
        // Missing or empty info falls back to an empty string, which hides the avatar. The
        // nickname below follows the same rule.
        String iconurl = data.info != null && !data.info.isEmpty() ? data.info.get(0).profile : "";
        if (!TextUtils.isEmpty(iconurl)) {
            avatarView.setVisibility(View.VISIBLE);
            avatarView.setImageUrl(iconurl, 8, true, true);
        } else {
            avatarView.setVisibility(View.GONE);
        }
        final String nickname = data.info != null && !data.info.isEmpty() ? data.info.get(0).nickName : "";
        if (!TextUtils.isEmpty(nickname)) {
            nicknameView.setVisibility(View.VISIBLE);
            nicknameView.setText(nickname);
        } else {
            nicknameView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(NestedFavoriteCommentMessage messsage) {
        super.bindMessage(messsage);
        // The comment counts as a GIF message if either tag occurs, and as plain text only when
        // neither does. Unlike bindProfile, this code reads info's first entry without checking
        // that it exists.
        int iBigGifBegin = data.info.get(0).comment.indexOf("#gif#");
        int iBigGifEnd = data.info.get(0).comment.indexOf("#GIF#");
        if (iBigGifEnd == -1 && iBigGifBegin == -1) {// 纯文本
            gifHintView.setVisibility(View.GONE);
            String topicStr = String.format(ResourceUtil.getString(R.string.commented_topic), data.info.get(0).comment);
            contentView.setText(EmotionHelper.toEmotionText(topicStr, contentView.getTextSize()));
        } else {// 大图消息
            gifHintView.setVisibility(View.VISIBLE);
            final String gifUrl = GifLoader.getGifUrl(data.info.get(0).comment);
            String topicStr = String.format(ResourceUtil.getString(R.string.commented_topic_gif),
                    GifLoader.removeGifTag(data.info.get(0).comment));
            contentView.setText(CommentCache.decorate(EmotionHelper.toEmotionText(topicStr, contentView.getTextSize()),
                    contentView.getTextSize()));
            // 使用SpannableStringBuilder设定单个字颜色
            SpannableStringBuilder stylegif = new SpannableStringBuilder("查看图片\"");
            // Colors only index 4 of the hint text (the trailing quote mark) with #222222.
            ForegroundColorSpan colorgif = new ForegroundColorSpan(Color.parseColor("#222222"));
            stylegif.setSpan(colorgif, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            gifHintView.setText(stylegif);
            gifHintView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The share dialog is shown at once with the GIF URL. The image path is set
                    // only when the load callback fires, whatever success reports.
                    final ShareHelper shareHelper = new ShareHelper(context, gifUrl);
                    GifLoader.load(gifUrl, new GifLoader.GifLoadCallback() {
                        @Override
                        public void onLoaded(final String url, boolean success) {
                            shareHelper.setImagePath(url);
                        }
                    });
                    shareHelper.show();
                }
            });
        }
        // The action view is looked up again on every bind, replacing the reference stored by
        // initViews.
        actionView = (TextView) rootView.findViewById(R.id.action);
        // The reply count is info size minus one; for example, three entries give 2. That number
        // goes into the number string, which then goes into the reply template.
        String replyString = String.format(resources.getString(R.string.sum_reply),
                resources.getString(R.string.sum_reply_number, data.info.size() - 1));
        actionView.setText(replyString);
    }
}
