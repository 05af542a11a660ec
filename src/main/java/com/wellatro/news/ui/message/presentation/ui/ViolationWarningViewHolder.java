/*
 * Shows a violation-warning notification row: a title taken from the nickname, a formatted time,
 * an optional avatar, and body text that may end in a highlighted action label. Tapping the body
 * calls the listener's showDetailNotification with the row's current adapter position. When the
 * message's action is non-zero, onBind appends the label and colours only those last characters.
 */
package com.wellatro.news.ui.message.presentation.ui;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.message.NotificationMessage;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.profile.viewholder.BaseViewHolder;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdTextView;

public class ViolationWarningViewHolder extends BaseViewHolder<ViolationWarningViewHolder.IActionListener, NotificationMessage> {

    public interface IActionListener {
        public void showDetailNotification(int position);
    }

    public TextView mDate;
    public YdTextView mWarningTitle;
    public YdTextView mWarningContent;
    public YdRoundedImageView mIcon;
    /**
     * Set by initUI, so repeated calls look up the views and attach the listener only once.
     */
    public boolean mInited;


    public ViolationWarningViewHolder(IActionListener helper, @NonNull ViewGroup parent) {
        super(helper, 2131559798, parent);
        initUI();
    }

    public final void initUI() {
        if (mInited) {
            return;
        }
        mInited = true;
        mWarningContent = (YdTextView) findView(R.id.notification_content);
        mWarningTitle = (YdTextView) findView(R.id.notification_title);
        mWarningContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mHelper != null) {
                    // The position is read at tap time, so it stays correct after the row is
                    // rebound to another item.
                    mHelper.showDetailNotification(getAdapterPosition());
                }
            }
        });

        mIcon = (YdRoundedImageView) findView(R.id.icon);
        mDate = (TextView) findView(R.id.time);
    }


    @Override
    public void onBind(NotificationMessage data) {
        super.onBind(data);
        int action = data.action;
        String contentText = data.content;
        // With no actionName, the whole pattern comes from a string resource. Otherwise the
        // content is followed by two spaces and the name, so content "abc" with name "Go" gives
        // "abc  Go".
        if (action != 0) {
            contentText = String.format(
                    TextUtils.isEmpty(data.actionName) ?
                            mWarningContent.getContext().getResources().getString(2131887300) :
                            "%s  " + data.actionName
                    , data.content);
        }
        Spannable contentSpannable = new SpannableString(contentText);
        if (action != 0) {
            // Width of the coloured tail when the resource pattern is used: the last two
            // characters of the formatted text.
            int actionNameLength = 2;
            if (!TextUtils.isEmpty(data.actionName)) {
                actionNameLength = data.actionName.length();
            }
            // Colours the tail of the text; for "abc  Go", the span runs from index 5 to 7, which
            // is exactly "Go".
            contentSpannable.setSpan(new ForegroundColorSpan(
                    mWarningContent.getContext().getResources().getColor(2131101122)),
                    contentText.length() - actionNameLength, contentText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        mWarningContent.setText(contentSpannable);
        mWarningTitle.setText(data.nickName);
        mDate.setText(TimeUtil.convertNewsTime(data.date, itemView.getContext(), GlobalDataCache.getInstance().mServerTimeOffset));
        // The avatar is loaded only when a profile URL is present.
        if (!TextUtils.isEmpty(mData.profile)) {
            mIcon.setImageUrl(mData.profile, 8, true, true);
        }
    }
}
