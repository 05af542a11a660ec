/*
 * Binds a notification message into a list row that shows an avatar, nickname, time, text, an
 * optional image and an action label. initViews looks up and wires the views once, and bind
 * refills them for each message. A recycled row keeps whatever the last message left, so every
 * branch sets visibility and the action label's top constraint explicitly. Taps on the text, image
 * or action all report the row's adapter position to the PositionClickListener.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.message.NotificationMessage;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.TimeUtil;

public class NotificationViewHolder extends BaseCardViewHolder<NotificationViewHolder.PositionClickListener, NotificationMessage> {

    public YdRoundedImageView avatarImage;
    public YdTextView nicknameText;
    public YdTextView timeText;
    public YdTextView contentText;
    public YdTextView actionText;
    public boolean viewsInitialized;
    public YdRatioImageView imageView;

    /**
     * Receives the adapter position of the row whose content, image or action was tapped.
     */
    public interface PositionClickListener {
        void onPositionClick(int position);
    }

    public NotificationViewHolder(PositionClickListener listener, @NonNull ViewGroup parent) {
        super(listener, R.layout.message_reply_channel, parent);
        initViews();
    }

    /**
     * Guarded by viewsInitialized, so a second call does not repeat the lookups or attach fresh
     * listeners.
     */
    public final void initViews() {
        if (viewsInitialized) {
            return;
        }
        timeText = (YdTextView) findView(R.id.time);
        avatarImage = (YdRoundedImageView) findView(R.id.icon);
        nicknameText = (YdTextView) findViewById(R.id.nickname);
        contentText = (YdTextView) findView(R.id.content);
        contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The owner is optional; getAdapterPosition is read at tap time, so it reflects
                // the row's current place in the adapter.
                if (owner != null) {
                    owner.onPositionClick(getAdapterPosition());
                }
            }
        });
        actionText = (YdTextView) findView(R.id.action);
        actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (owner != null) {
                    owner.onPositionClick(getAdapterPosition());
                }
            }
        });
        actionText.setTextColor(ResourceUtil.getColor(R.color.red_FB5053));
        imageView = (YdRatioImageView) findViewById(R.id.image);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (owner != null) {
                    owner.onPositionClick(getAdapterPosition());
                }
            }
        });

        viewsInitialized = true;
    }

    /**
     * Each element is hidden with GONE when its source string is empty, so the layout collapses
     * around it.
     */
    @Override
    public void bind(NotificationMessage message) {
        super.bind(message);
        // The time is formatted with the cached server time offset.
        timeText.setText(TimeUtil.convertNewsTime(message.date, rootView.getContext(),
                GlobalDataCache.getInstance().mServerTimeOffset));
        if (!TextUtils.isEmpty(data.profile)) {
            avatarImage.setVisibility(View.VISIBLE);
            avatarImage.setImageUrl(data.profile, 8, true, true);
        } else {
            avatarImage.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.nickName)) {
            nicknameText.setVisibility(View.VISIBLE);
            nicknameText.setText(data.nickName);
        } else {
            nicknameText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.imageUrl)) {
            // The image is capped at the screen width less 65dp, with a height of a third of that;
            // for example, if 65dp is 195px on a 1080px screen, the box is 885 by 295 pixels.
            int maxWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(65f);
            final int maxHeight = maxWidth / 3;
            imageView.setVisibility(View.VISIBLE);
            imageView.withImageUrl(data.imageUrl)
                    .withDirectUrl(false)
                    .withImageSize(5)
                    .withCustomizedImageSize(maxWidth, maxHeight)
                    .build();
            // The action label sits under the image when one is shown and under the text
            // otherwise; both branches rewrite topToBottom because a recycled row may hold the
            // other anchor.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) actionText.getLayoutParams();
            params.topToBottom = imageView.getId();
            actionText.setLayoutParams(params);
        } else {
            imageView.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) actionText.getLayoutParams();
            params.topToBottom = contentText.getId();
            actionText.setLayoutParams(params);
        }

        // The action label shows only when the text is non-empty, type is 0 or 10, action is
        // non-zero and actionName is non-empty; for instance, type 10 with action 0 hides it.
        if (!TextUtils.isEmpty(data.content)) {
            contentText.setText(EmotionHelper.replaceEmotionsInText(data.content, contentText.getTextSize()));
            contentText.setVisibility(View.VISIBLE);
            actionText.setVisibility(View.VISIBLE);
            if (data.type == 0 && data.action != 0) {
                if (!TextUtils.isEmpty(data.actionName)) {
                    actionText.setText(data.actionName);
                } else {
                    actionText.setVisibility(View.GONE);
                }
            } else if (data.type == 10 && data.action != 0) {
                if (!TextUtils.isEmpty(data.actionName)) {
                    actionText.setText(data.actionName);
                } else {
                    actionText.setVisibility(View.GONE);
                }
            } else {
                actionText.setVisibility(View.GONE);
            }
        } else {
            contentText.setVisibility(View.GONE);
            actionText.setVisibility(View.GONE);
        }
    }
}
