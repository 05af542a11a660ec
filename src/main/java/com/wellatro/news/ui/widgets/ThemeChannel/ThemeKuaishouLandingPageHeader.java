/*
 * Renders a landing-page header with a theme cover image, the channel title and a summary, and
 * lets a caller fade its content. Constructors call initWidget, which inflates the layout and
 * caches the views. bindThemeData hands one ChannelInfo to three bind helpers, each checking its
 * own source. Null or empty values are skipped, so the previous content stays.
 */
package com.wellatro.news.ui.widgets.ThemeChannel;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.news.image.YdRoundedImageView;

public class ThemeKuaishouLandingPageHeader extends FrameLayout {
    public YdRoundedImageView mThemeProfileImg;
    public TextView mThemeTitle;
    public TextView mThemeSummary;
    public View mAlphaContainer;
    public ThemeKuaishouLandingPageHeader(@NonNull Context context) {
        super(context);
        initWidget();
    }

    public ThemeKuaishouLandingPageHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initWidget();
    }

    public ThemeKuaishouLandingPageHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWidget();
    }

    public final void initWidget(){
        // Inflating into this FrameLayout attaches the layout's children directly to it, so the
        // lookups below resolve against them.
        inflate(getContext(), R.layout.ll_kuaishou_theme_header, this);
        mThemeProfileImg = findViewById(R.id.left_avatar);
        mThemeTitle = findViewById(R.id.left_tv_title);
        mThemeSummary = findViewById(R.id.left_tv_summary);
        mAlphaContainer = findViewById(R.id.rl_header_content_container);
    }

    public void bindThemeData(FetchNewsListResponse.ChannelInfo themeChannelInfo) {
        // A null info leaves every view untouched.
        if (themeChannelInfo != null){
            bindCover(themeChannelInfo);
            bindTitle(themeChannelInfo);
            bindSummary(themeChannelInfo);
        }
    }

    public final void bindSummary(FetchNewsListResponse.ChannelInfo themeChannelInfo) {
        // The summary comes from the theme info's header summary, not from the channel object that
        // supplies the title.
        if (themeChannelInfo != null && themeChannelInfo.getChannelThemeInfo() != null && !TextUtils.isEmpty(themeChannelInfo.getChannelThemeInfo().getHeaderSummary())){
            mThemeSummary.setText(themeChannelInfo.getChannelThemeInfo().getHeaderSummary());
        }
    }

    public final void bindTitle(FetchNewsListResponse.ChannelInfo themeChannelInfo) {
        if (themeChannelInfo != null && themeChannelInfo.getChannel() != null && !TextUtils.isEmpty(themeChannelInfo.getChannel().name))
            mThemeTitle.setText(themeChannelInfo.getChannel().name);
    }

    public final void bindCover(FetchNewsListResponse.ChannelInfo themeChannelInfo) {
        // The cover image URL comes from the theme info's header cover image.
        if (themeChannelInfo != null && themeChannelInfo.getChannelThemeInfo() !=null && !TextUtils.isEmpty(themeChannelInfo.getChannelThemeInfo().getHeaderCoverImage()))
            mThemeProfileImg.setImageUrl(themeChannelInfo.getChannelThemeInfo().getHeaderCoverImage(), 0, true);
    }

    public void setAlphaOfHeader(float alpha){
        // Unlike the bind helpers, this has no null check, so the inflated layout must contain the
        // content container id; View.setAlpha treats 0 as transparent and 1 as opaque.
        mAlphaContainer.setAlpha(alpha);
    }
}
