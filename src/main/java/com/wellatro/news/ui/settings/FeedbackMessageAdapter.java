/*
 * Binds stored feedback chat messages from a database cursor to list rows. newView picks one of
 * four layouts by message type. bindView fills the avatar, then either a tappable image reported
 * to OnElementClickListener or text whose http and https links become clickable spans opening
 * HipuWebViewActivity, plus a date header shown only when the day changes from the previous row.
 * Dates are parsed with one shared, lazily created formatter. reFetchFromDb swaps in a fresh
 * cursor from FeedbackDBUtil and onDestroy closes the current one.
 */
package com.wellatro.news.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.news.data.FeedbackMessage;
import com.wellatro.news.db.FeedbackDBUtil;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TimeUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class FeedbackMessageAdapter extends CursorAdapter {
    public final Activity mActivity;
    /**
     * Optional; image taps are ignored while it is null.
     */
    public OnElementClickListener mListener;

    public void setOnElementClickListener(OnElementClickListener listener) {
        mListener = listener;
    }

    public interface OnElementClickListener {
        void onImageClick(ImageView v);
    }

    /**
     * autoRequery is false, so the adapter refreshes only through reFetchFromDb.
     */
    public FeedbackMessageAdapter(Activity context, Cursor c) {
        super(context, c, false);
        mActivity = context;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        FeedbackMessage msg = FeedbackDBUtil.readFeedbackMessageFromCursor(cursor);
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        // Types 0 to 3 each get their own layout, and any other value reuses the type-2 layout.
        // getItemViewType likewise maps any other value to 2, so it stays within 0..3 to fit
        // getViewTypeCount().
        switch (msg.mType) {
            case 0:
                view = inflater.inflate(2131559341, parent, false);
                break;
            case 1:
                view = inflater.inflate(2131559338, parent, false);
                break;
            case 2:
                view = inflater.inflate(2131559340, parent, false);
                break;
            case 3:
                view = inflater.inflate(2131559337, parent, false);
                break;
            default:
                view = inflater.inflate(2131559340, parent, false);
        }

        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        FeedbackMessage msg = FeedbackDBUtil.readFeedbackMessageFromCursor(cursor);

        YdNetworkImageView pro = (YdNetworkImageView) view.findViewById(2131364012);
        pro.setImageUrl(msg.mProfile, 3, true);
        pro.setDefaultImageResId(2131234534);

        if (msg.isImageMessage()) {
            YdNetworkImageView image = (YdNetworkImageView) view.findViewById(2131364010);
            image.setImageUrl(msg.mImage, 0, true);

            image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onImageClick((ImageView)v);
                    }
                }
            });
        } else {
            TextView content = (TextView) view.findViewById(2131367158);
            parseAndSetText(content, msg.mText);
        }

        TextView date = (TextView) view.findViewById(2131367169);
        Date currentDate = convertYearMonthDate(msg.mDate);

        // The first row never shows a date; later rows compare year and day of year with the
        // previous message, so 23:50 followed by 00:10 the next day shows a header, while 09:00
        // then 18:00 on the same day does not.
        int currentPos = cursor.getPosition();
        if (currentPos > 0) {
            // getItem moves the adapter's shared cursor to the previous row, so the current
            // message must already have been read, as it is above, before this call.
            FeedbackMessage prevMsg = getMessageAtPosition(currentPos - 1);
            Date previousDate = convertYearMonthDate(prevMsg.mDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(currentDate);
            Calendar prevCalendar = Calendar.getInstance();
            prevCalendar.setTime(previousDate);
            if (calendar.get(Calendar.YEAR) != prevCalendar.get(Calendar.YEAR)
                    || calendar.get(Calendar.DAY_OF_YEAR) != prevCalendar.get(Calendar.DAY_OF_YEAR)) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
                String dateString = simpleDateFormat.
                        format(currentDate);
                date.setText(dateString);
                date.setVisibility(View.VISIBLE);
            } else {
                date.setVisibility(View.GONE);
            }
        } else {
            date.setVisibility(View.GONE);
        }
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        FeedbackMessage msg = getMessageAtPosition(position);
        return (msg.mType >= 0 && msg.mType <= 3) ? msg.mType : 2;
    }

    /**
     * changeCursor closes the old cursor after switching to the new query result.
     */
    public void reFetchFromDb() {
        Cursor cursor = FeedbackDBUtil.readFeedbackMessages();
        changeCursor(cursor);
    }

    /**
     * Moves the adapter's cursor to pos and reads that row; a caller that still needs the old row
     * must read it first.
     */
    public FeedbackMessage getMessageAtPosition(int pos) {
        Cursor cursor = (Cursor) getItem(pos);
        return FeedbackDBUtil.readFeedbackMessageFromCursor(cursor);
    }

    /**
     * Shared by every adapter instance and created on first use; it parses stored yyyy-MM-dd
     * HH:mm:ss strings in the PRC time zone.
     */
    public volatile static SimpleDateFormat dateFormat;

    public static Date convertYearMonthDate(String date) {
        Date result = null;
        // Double-checked creation: the volatile field lets the unlocked check see a fully built
        // formatter, and the lock taken is TimeUtil.class.
        if (dateFormat == null) {
            synchronized (TimeUtil.class) {
                if (dateFormat == null) {
                    dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                    dateFormat.setTimeZone(TimeZone.getTimeZone("PRC"));
                }
            }
        }

        // A string not in the expected pattern prints the stack trace and yields null.
        try {
            result = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    public final void parseAndSetText(TextView tv, String whole) {
        List<String> ret = new ArrayList<String>();
        String key = "http://";
        int from = 0;
        int to = 0;
        while (from < whole.length()) {
            from = whole.indexOf(key, from);
            if (from == -1) {
                break;
            }
            to = from;
            while (to < whole.length()) {
                char c = whole.charAt(to);
                // A character above 255, such as a Chinese character, also ends the link, so text
                // written right after a URL is not taken into it.
                if (c == ' ' || c > 255) {
                    ret.add(whole.substring(from, to));
                    break;
                }
                to++;
            }

            // A link that runs to the end of the text never reaches the break above, so it is
            // added here instead.
            if (to == whole.length()) {
                ret.add(whole.substring(from, to));
            }
            // continue searching after the URL just found
            from = to;
        }

        key = "https://";
        from = 0;
        to = 0;
        while (from < whole.length()) {
            from = whole.indexOf(key, from);
            if (from == -1) {
                break;
            }
            to = from;
            while (to < whole.length()) {
                char c = whole.charAt(to);
                if (c == ' ' || c > 255) {
                    ret.add(whole.substring(from, to));
                    break;
                }
                to++;
            }

            if (to == whole.length()) {
                ret.add(whole.substring(from, to));
            }
            from = to;
        }

        // Candidates that java.net.URL rejects are dropped, and j is stepped back after each
        // removal so the element shifted into slot j is still checked.
        for (int j = 0; j < ret.size(); j++) {
            try {
                String s = ret.get(j);
                new URL(s);
            } catch (final MalformedURLException e) {
                ret.remove(j);
                j--;
            }
        }

        if (ret.isEmpty()) {
            tv.setText(whole);
        } else {
            SpannableStringBuilder sp = new SpannableStringBuilder(whole);
            for (String u : ret) {
                // Each span is placed at the first occurrence of the URL text in whole.
                int s = whole.indexOf(u);
                MyUrlSpan span = new MyUrlSpan(u);

                sp.setSpan(span, s, u.length() + s, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            tv.setText(sp);
            // LinkMovementMethod is what makes the ClickableSpans respond to taps.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Link span that opens its URL in HipuWebViewActivity under the url extra, drawn underlined in
     * a resource colour.
     */
    public static class MyUrlSpan extends ClickableSpan {
        public final String mUrl;

        public MyUrlSpan(String url) {
            super();
            mUrl = url;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(widget.getContext(), HipuWebViewActivity.class);

            intent.putExtra("url", mUrl);
            widget.getContext().startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ResourceUtil.getColor(2131101204));
            ds.setUnderlineText(true);
        }
    }

    /**
     * Closes the current cursor, which the adapter still holds; reFetchFromDb is the way to give
     * it a readable one again.
     */
    public void onDestroy() {
        Cursor cursor = getCursor();
        if (cursor != null) {
            cursor.close();
        }
    }
}
