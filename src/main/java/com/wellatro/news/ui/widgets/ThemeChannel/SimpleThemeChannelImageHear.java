/*
 * Renders a header made of an image of the channel name, an optional count line and an optional
 * summary. init inflates a layout into this view, looks up its children and starts with the
 * summary hidden. updateInfo loads the name image from the info, builds the count line, fills the
 * summary and picks text colours. It then allows the summary two lines when the count line is
 * empty and one line otherwise. The colour choice depends only on whether the info carries a
 * header background image.
 */
package com.wellatro.news.ui.widgets.ThemeChannel;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;

public class SimpleThemeChannelImageHear extends YdLinearLayout implements ISimpleChannelHeader {
    public Context context;
    public YdNetworkImageView mChannelNameImage;
    public YdTextView mCount;
    public YdTextView mSummary;

    public SimpleThemeChannelImageHear(Context context) {
        super(context);
        init(context);
    }

    public SimpleThemeChannelImageHear(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SimpleThemeChannelImageHear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;
        // The layout is inflated directly into this view, so the findViewById lookups below find
        // its children.
        LinearLayout.inflate(getContext(), 2131560317, this);

        mChannelNameImage = (YdNetworkImageView) findViewById(R.id.iv_channel_name);
        mCount = (YdTextView) findViewById(R.id.simple_theme_channel_header_bottom_tv_clicking);
        mSummary = (YdTextView) findViewById(R.id.simple_theme_channel_header_bottom_tv_summary);
        mSummary.setVisibility(GONE);
    }

    @Override
    public void updateInfo(SimpleThemeHeadInfo info) {
        if (info == null) {
            return;
        }
        mChannelNameImage.setImageUrl(info.getTargetNameImg(), 0, false);

        setCount(info);

        setSummary(info.getSummary());

        changeColor(info);

        // This must follow setCount, because it reads the count text that the current update just
        // wrote.
        if (TextUtils.isEmpty(mCount.getText())) {
            mSummary.setMaxLines(2);
        } else {
            mSummary.setMaxLines(1);
        }
    }

    /**
     * Without a background image the text uses a theme colour attribute; with one, both views get
     * the same fixed colour resource.
     */
    public final void changeColor(SimpleThemeHeadInfo info) {
        if (TextUtils.isEmpty(info.getHeaderBgImage())) {
            mCount.setTextColorAttr(2130970586);
            mSummary.setTextColorAttr(2130970586);
        } else {
            mCount.setTextColor(ResourceUtil.getColor(2131101401));
            mSummary.setTextColor(ResourceUtil.getColor(2131101401));
        }
    }

    /**
     * The count line is built from positive counts only. Both present gives the doc string, a
     * middle dot, then the read string. For example, docCount 12 and readCount 0 gives only the
     * doc string with 12. If both are zero or negative, the line is empty and hidden.
     */
    private void setCount(SimpleThemeHeadInfo info) {
        String readCount = "";
        String docCount = "";
        if (info.getDocCount() > 0) {
            docCount = String.valueOf(info.getDocCount());
        }

        if (info.getReadCount() > 0) {
            readCount = String.valueOf(info.getReadCount());
        }

        StringBuilder countBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(docCount) && !TextUtils.isEmpty(readCount)) {
            countBuilder.append(getResources().getString(2131886352, docCount));
            countBuilder.append(" · ");
            countBuilder.append(getResources().getString(2131886362, readCount));
        } else if (!TextUtils.isEmpty(docCount)) {
            countBuilder.append(getResources().getString(2131886352, docCount));
        } else if (!TextUtils.isEmpty(readCount)) {
            countBuilder.append(getResources().getString(2131886362, readCount));
        }

        String count = countBuilder.toString();
        mCount.setText(count);
        mCount.setVisibility(TextUtils.isEmpty(count) ? GONE : VISIBLE);
    }

    private void setSummary(String summary) {
        // A null or empty summary hides the view, but its text is still overwritten.
        boolean noSummary = TextUtils.isEmpty(summary);
        mSummary.setVisibility(noSummary ? GONE : VISIBLE);
        mSummary.setText(summary);
    }
}
