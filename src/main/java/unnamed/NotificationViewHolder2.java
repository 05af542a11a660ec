/*
 * Binds a notification message to a list row showing a nickname title, styled content text, a
 * formatted time and an avatar. The constructor inflates the row through the base holder and calls
 * initViews, which looks up the views once and sends content clicks to the owner listener with the
 * row's adapter position. bind builds the content string, optionally ending it with an action
 * label in a coloured span, and then fills in the other views.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.message.NotificationMessage;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.data.GlobalDataCache;

public class NotificationViewHolder2 extends BaseCardViewHolder<NotificationViewHolder2.OnActionClickListener, NotificationMessage> {
    public YdTextView contentText;
    public TextView timeText;
    public YdRoundedImageView avatarImage;
    public YdTextView titleText;
    /**
     * Guards initViews so the view lookups and the click listener happen only once per holder.
     */
    public boolean initialized;

    public NotificationViewHolder2(NotificationViewHolder2.OnActionClickListener onActionClickListener, @NonNull ViewGroup parent) {
        super(onActionClickListener, 2131559794, parent);
        initViews();
    }

    public final void initViews() {
        if (initialized) {
            return;
        }
        initialized = true;
        contentText = (YdTextView) findView(R.id.content_text);
        titleText = (YdTextView) findView(R.id.notification_title);
        contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // owner can be null when no listener was passed; the click is then ignored.
                if (owner != null) {
                    owner.onActionClick(getAdapterPosition());
                }
            }
        });
        avatarImage = (YdRoundedImageView) findView(R.id.avatar_image);
        timeText = (TextView) findView(androidx.media.R.id.time);
    }

    @Override
    public void bind(NotificationMessage data) {
        super.bind(data);
        int action = data.action;
        String contentNotice = data.content;
        // With a non-zero action the content gets an action suffix. If actionName is empty, the
        // default format string resource is used with the content as its argument; otherwise the
        // format is the content, two spaces, then actionName.
        if (action != 0) {
            String actionStrDefault = contentText.getContext().getResources().getString(2131887293);
            contentNotice = String.format(TextUtils.isEmpty(data.actionName) ? actionStrDefault
                    : "%s  " + data.actionName, data.content);
        }

        Spannable spanContent = new SpannableString(contentNotice);
        if (action != 0) {
            // The colour span covers the last length characters of the final string: the length of
            // actionName, or 2 when the default resource was used. Example: content "Hi" with
            // actionName "Reply" gives "Hi  Reply", and the span runs from 4 to 9.
            int length = TextUtils.isEmpty(data.actionName) ? 2 : data.actionName.length();
            spanContent.setSpan(new ForegroundColorSpan(contentText.getContext().getResources().getColor(2131101097)),
                    contentNotice.length() - length, contentNotice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        this.contentText.setText(spanContent);
        titleText.setText(data.nickName);
        // The date is formatted together with the server time offset held in the global data
        // cache.
        this.timeText.setText(TimeUtil.convertNewsListTime(data.date, itemView.getContext(),
                GlobalDataCache.getInstance().mServerTimeOffset));
        // this.data is the message stored by super.bind; the avatar is set only when profile is
        // non-empty, and otherwise the image view is left as it is.
        if (!TextUtils.isEmpty(this.data.profile)) {
            avatarImage.setImageUrl(this.data.profile, 8, true, true);
        }
    }

    /**
     * Receives the adapter position of the row whose content text was clicked.
     */
    public interface OnActionClickListener {
        void onActionClick(int position);
    }
}
