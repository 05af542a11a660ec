/*
 * Shows one chapter of a comic's catalog as a row with a thumbnail, a numbered chapter title and
 * an update time, and paints the title and date red for the chapter being read. Each bind loads
 * the image, fills the texts, then picks colours: in real-history mode it compares this chapter's
 * order number with the helper's current one, otherwise it applies the normal colours. Clicking a
 * row that is not removed opens the chapter, records it as history and paints the row red. Removed
 * chapters keep the removed colour and are never painted red.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.comic.common.ComicBaseHolder;
import com.wellatro.news.ui.newslist.newstructure.comic.helper.ComicChapterActionHelper;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

public class ComicCatalogItemViewHolder extends ComicBaseHolder<ComicChapter, ComicChapterActionHelper> implements View.OnClickListener {

    /**
     * Remembered across rebinds. setCurrentReading sets it and repaints on every call.
     */
    public boolean isCurrentReading;
    public YdNetworkImageView image;
    public TextView chapter;
    public TextView update;

    public ComicCatalogItemViewHolder(ViewGroup parent, ComicChapterActionHelper actionHelper) {
        super(parent, R.layout.layout_comic_detail_section_catalog_item, actionHelper);
        init();
    }

    public final void init() {
        image = findViewById(R.id.iv_comic_chapter);
        chapter = findViewById(R.id.tv_comic_chapter);
        update = findViewById(R.id.tv_comic_update);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(ComicChapter chapter, @Nullable ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(chapter, relatedData);
        // Static URLs are loaded at a fixed 126x71 dp size through the non-direct path; any other
        // URL is passed through unchanged with the direct flag.
        if (ImageUtil.isStaticUrl(chapter.image)) {
            image.withImageUrl(chapter.image)
                    .withCustomizedImageSize(DensityUtil.dp2px(126), DensityUtil.dp2px(71))
                    .withImageSize(5)
                    .withDirectUrl(false)
                    .build();
        } else {
            image.withImageUrl(chapter.image)
                    .withDirectUrl(true)
                    .build();
        }
        this.chapter.setVisibility(View.VISIBLE);
        // The chapter order number and title fill the formatted title string.
        this.chapter.setText(getString(R.string.layout_comic_catalog_chapter_title, chapter.orderNum, chapter.title));
        update.setText(chapter.updateTime);
        // The else branch leaves isCurrentReading untouched, so it keeps whatever a previous bind
        // or call set.
        if (actionHelper.isRealHistory()) {
            setCurrentReading(actionHelper.getCurrentReadingChapterOrderNum());
        } else {
            setTitleNormalColor();
            setNormalUpdateDateColor();
        }
    }

    @Override
    public void onClick(View v) {
        if (isRemoved()) {
            CustomizedToastUtil.showPrompt(R.string.layout_comic_catalog_chapter_removed_notice, false);
        } else {
            actionHelper.launchChapter(card);
            actionHelper.setChapterAsHistory(card);
            setTitleColor(true);
            setUpdateDateColor(true);
        }
    }

    /**
     * Formats the resource string with the given arguments, as Resources.getString(int, Object...)
     * does.
     */
    public final String getString(@StringRes int stringId, Object... formatArgs) {
        return getResources().getString(stringId, formatArgs);
    }

    private boolean isRemoved() {
        return card.isRemoved;
    }

    /**
     * Removed chapters get the removed grey; others get the regular title colour. Night mode picks
     * the night variant in both cases.
     */
    public final void setTitleNormalColor() {
        if (isRemoved()) {
            chapter.setTextColor(ResourceUtil.getColor(NightModeConfig.getInstance().getNightMode()
                    ? R.color.comic_detail_chapter_removed_night
                    : R.color.comic_detail_chapter_removed));
        } else {
            chapter.setTextColor(ResourceUtil.getColor(NightModeConfig.getInstance().getNightMode()
                    ? R.color.black_3_night
                    : R.color.black_3));
        }
    }

    /**
     * For example, with a current order number of 12, a row whose card has orderNum 12 turns red,
     * and a row with 13 falls back to its normal colours.
     */
    public void setCurrentReading(int currentChapterOrderNum) {
        boolean current = currentChapterOrderNum == card.orderNum;
        // Always repaints: a click or a rebind to another chapter may have changed the colours.
        isCurrentReading = current;
        setTitleColor(current);
        setUpdateDateColor(current);
    }

    public final void setTitleColor(boolean current) {
        // Removed wins over current: a removed chapter that is being read still gets the removed
        // colour.
        if (current && !isRemoved()) {
            chapter.setTextColor(ResourceUtil.getColor(R.color.common_text_color_red_normal));
        } else {
            setTitleNormalColor();
        }
    }

    public final void setNormalUpdateDateColor() {
        // Same colour rules as the title, but the normal colour is gray_9 rather than black_3.
        if (isRemoved()) {
            update.setTextColor(ResourceUtil.getColor(NightModeConfig.getInstance().getNightMode()
                    ? R.color.comic_detail_chapter_removed_night
                    : R.color.comic_detail_chapter_removed));
        } else {
            update.setTextColor(ResourceUtil.getColor(NightModeConfig.getInstance().getNightMode()
                    ? R.color.gray_9_night
                    : R.color.gray_9));
        }
    }

    public final void setUpdateDateColor(boolean current) {
        // Matches setTitleColor so the title and date always change colour together.
        if (current && !isRemoved()) {
            update.setTextColor(ResourceUtil.getColor(R.color.common_text_color_red_normal));
        } else {
            setNormalUpdateDateColor();
        }
    }
}
