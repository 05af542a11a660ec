/*
 * Renders a header with the channel name as text, an optional update-time row and a summary. init
 * inflates the layout into this view, looks up its children and hides the time row and the summary
 * until updateInfo runs. updateInfo writes the channel name and shows the time row when the info's
 * display flag is non-zero, stamping it with the current system time. It limits the summary to one
 * line when the time row shows and two lines otherwise, then applies colours chosen by whether a
 * header background image is present.
 */
package com.wellatro.news.ui.widgets.ThemeChannel;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.wellatro.news.data.Channel;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;

public class SimpleThemeChannelTextHear extends YdLinearLayout implements ISimpleChannelHeader {
    public YdTextView mUpdateIllustrate;
    public YdTextView mUpdateTime;
    public YdTextView mChannelName;
    public YdLinearLayout mTimeLayout;
    public YdTextView mSummary;
    public Context context;

    public SimpleThemeChannelTextHear(Context context) {
        super(context);
        init(context);
    }

    public SimpleThemeChannelTextHear(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SimpleThemeChannelTextHear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;
        LinearLayout.inflate(getContext(), 2131560320, this);
        mUpdateIllustrate = (YdTextView) findViewById(R.id.tv_h_update_illustrate);
        mUpdateTime = (YdTextView) findViewById(R.id.simple_theme_channel_header_tv_update_time);
        mChannelName = (YdTextView) findViewById(R.id.simple_theme_channel_header_title);
        mTimeLayout = (YdLinearLayout) findViewById(R.id.simple_theme_channel_header_time_layout);

        mTimeLayout.setVisibility(GONE);
        mSummary = (YdTextView) findViewById(R.id.simple_theme_channel_header_bottom_tv_summary);
        mSummary.setVisibility(GONE);
    }

    @Override
    public void updateInfo(SimpleThemeHeadInfo info) {
        if (info == null) {
            return;
        }
        setChannel(info.getChannel());

        // Any non-zero flag counts as showing the time, so 2 behaves the same as 1.
        boolean justShowTime = info.getTargetDisplayFlag() != 0;
        updateTimeInfo(justShowTime);

        if (justShowTime) {
            mSummary.setMaxLines(1);
        } else {
            mSummary.setMaxLines(2);
        }

        setSummary(info.getSummary());

        changeColor(info);
    }

    /**
     * Same colour rule as the image header, applied here to all four text views.
     */
    public final void changeColor(SimpleThemeHeadInfo info) {
        if (TextUtils.isEmpty(info.getHeaderBgImage())) {
            mChannelName.setTextColorAttr(2130970586);
            mSummary.setTextColorAttr(2130970586);

            mUpdateTime.setTextColorAttr(2130970586);
            mUpdateIllustrate.setTextColorAttr(2130970586);
        } else {
            mChannelName.setTextColor(ResourceUtil.getColor(2131101401));
            mSummary.setTextColor(ResourceUtil.getColor(2131101401));

            mUpdateTime.setTextColor(ResourceUtil.getColor(2131101401));
            mUpdateIllustrate.setTextColor(ResourceUtil.getColor(2131101401));
        }
    }

    /**
     * The channel must be non-null because its name is read directly. An empty or null name leaves
     * the previous title in place instead of clearing it.
     */
    private void setChannel(Channel mChannel) {
        if (!TextUtils.isEmpty(mChannel.name)) {
            mChannelName.setText(mChannel.name);
        }
    }

    public final void updateTimeInfo(boolean justShowTime) {

        mTimeLayout.setVisibility(justShowTime ? VISIBLE : GONE);
        // The time text is refreshed on every update, even while the row is hidden.
        mUpdateTime.setText(TimeUtil.getCurrentSysHourAndSec());
    }

    private void setSummary(String summary) {
        boolean noSummary = TextUtils.isEmpty(summary);
        mSummary.setVisibility(noSummary ? GONE : VISIBLE);
        mSummary.setText(summary);
    }
}
