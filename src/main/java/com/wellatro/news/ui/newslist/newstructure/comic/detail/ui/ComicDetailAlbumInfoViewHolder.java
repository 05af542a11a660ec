/*
 * Shows the header of a comic album: a collapsible summary, popularity, comment count, serial
 * status, update time, the newest chapter and the source app. onBindViewHolder estimates the
 * summary's line count to decide whether the expand toggle is shown, then fills the fields and
 * styles the newest-chapter area according to whether it or the album is removed. Toggle clicks
 * flip titleCollapsed, at most once per 500 ms, and updateCollapseInfo applies it. The read button
 * and the newest-chapter area open that chapter, and the source views open the comic app, each
 * reporting the click through the action helper. A removed album or chapter gets grey text, loses
 * those click listeners and has its read button hidden.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.ui;

import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.comic.common.ComicBaseHolder;
import com.wellatro.news.ui.newslist.newstructure.comic.helper.ComicSingleCardActionHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.thor.util.TextUtils;

public class ComicDetailAlbumInfoViewHolder extends ComicBaseHolder<ComicAlbum, ComicSingleCardActionHelper> implements View.OnClickListener {

    public YdNetworkImageView image;
    public TextView info;
    public TextView collapse;
    public ImageView collapseIcon;
    public TextView heat;
    public TextView comment;
    public TextView finish;
    public TextView update;
    public TextView chapter;
    public TextView readButton;
    public YdNetworkImageView sourceIcon;
    public TextView sourceTag;
    public TextView source;
    /**
     * Time in milliseconds of the last accepted toggle click. It starts at 0, so the first click
     * always passes the 500 ms check.
     */
    public long lastSwitchTimestamp;

    /**
     * Starts collapsed, which limits the summary to three lines. Binding never resets it, so a
     * recycled holder keeps the last state.
     */
    public boolean titleCollapsed = true;

    public ComicDetailAlbumInfoViewHolder(ViewGroup parent, ComicSingleCardActionHelper actionHelper) {
        super(parent, R.layout.layout_comic_detail_album_info, actionHelper);
        init();
    }

    public final void init() {
        info = findViewById(R.id.tv_comic_album_info);
        collapseIcon = findViewById(R.id.iv_comic_album_info_collapse);
        collapse = findViewById(R.id.tv_comic_album_info_collapse);
        heat = findViewById(R.id.tv_comic_album_info_heat);
        comment = findViewById(R.id.tv_comic_album_info_comment);
        image = findViewById(R.id.iv_comic_album_update);
        finish = findViewById(R.id.tv_comic_album_info_finish);
        update = findViewById(R.id.tv_comic_album_info_update);
        chapter = findViewById(R.id.tv_comic_album_info_chapter);
        sourceIcon = findViewById(R.id.iv_comic_album_info_source_icon);
        source = findViewById(R.id.tv_comic_album_info_source_name);
        sourceTag = findViewById(R.id.tv_comic_album_info_source);
        readButton = findViewById(R.id.tv_comic_album_info_read_button);
        collapse.setOnClickListener(this);
        // Routes the toggle, source, read button and newest-chapter area clicks to onClick. The
        // read button is looked up again here but is the same view as readButton.
        setOnClickListenerThis(collapse, collapseIcon, source, sourceIcon, findViewById(R.id.tv_comic_album_info_read_button), findViewById(R.id.rl_comic_album_update), findViewById(R.id.tv_comic_album_info_source));
    }

    @Override
    public void onBindViewHolder(ComicAlbum album, @Nullable ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(album, relatedData);
        // summary must not be null, because its length() is read below.
        String summary = album.summary;
        info.setText(summary);
        // Estimate how many lines the summary needs to decide whether the collapse toggle is shown
        Rect bounds = new Rect();
        Paint textPaint = new Paint();
        textPaint.setTextSize(info.getTextSize());
        textPaint.getTextBounds(summary, 0, summary.length(), bounds);
        // The summary's single-line pixel width is divided by the screen width less 30 dp. For
        // example, a width of 2000 px on a 1080 px screen at density 3 gives 2000 / 990 = 2.02,
        // which rounds up to 3 lines, so the toggle stays hidden. Word wrapping is ignored, so
        // this is only an estimate.
        int lineCount = (int) Math.ceil(((float) bounds.width()) / (DensityUtil.getScreenWidth() - DensityUtil.dp2px(30)));
        if (lineCount <= 3) {
            collapseIcon.setVisibility(View.GONE);
            collapse.setVisibility(View.GONE);
        } else {
            collapseIcon.setVisibility(View.VISIBLE);
            collapse.setVisibility(View.VISIBLE);
        }
        heat.setText(getString(R.string.layout_comic_detail_album_info_heat, album.popularity));
        // A count of zero or below leaves the argument empty instead of printing the number.
        comment.setText(getString(R.string.layout_comic_detail_album_info_comment, album.commentCount > 0 ? String.valueOf(album.commentCount) : ""));
        // Reapplies the collapse state kept on the holder, since it may differ from what the
        // layout last showed.
        updateCollapseInfo();
        finish.setText(getString(album.isAlbumFinished() ? R.string.layout_comic_detail_album_info_finished : R.string.layout_comic_detail_album_info_serial));
        update.setText(getString(R.string.layout_comic_detail_album_info_update, album.updateTime));
        // With no newest chapter, the title is hidden and the read button and update area lose
        // their listeners. That is what keeps onClick from reading a null newestChapter. isRemoved
        // is only called in the branch below because it also reads newestChapter.
        if (album.newestChapter != null) {
            if (TextUtils.isEmpty(album.newestChapter.image)) {
                // An empty image URL shows the placeholder with resource 0 instead of loading
                // anything.
                image.withPlaceHolderImage(0).build();
            } else if (ImageUtil.isStaticUrl(album.newestChapter.image)) {
                // Static URLs use a fixed 99x56 dp size here, smaller than the catalog rows.
                image.withImageUrl(album.newestChapter.image)
                        .withCustomizedImageSize(DensityUtil.dp2px(99), DensityUtil.dp2px(56))
                        .withImageSize(5)
                        .withDirectUrl(false)
                        .build();
            } else {
                image.withImageUrl(album.newestChapter.image)
                        .withDirectUrl(true)
                        .build();
            }
            chapter.setVisibility(View.VISIBLE);
            chapter.setText(getString(R.string.layout_comic_catalog_chapter_title, album.newestChapter.orderNum, album.newestChapter.title));
            if (isRemoved()) {
                onAlbumOrChapterRemoved();
            } else {
                onAlbumOrChapterNormal();
            }
        } else {
            chapter.setVisibility(View.GONE);
            findViewById(R.id.tv_comic_album_info_read_button).setOnClickListener(null);
            findViewById(R.id.rl_comic_album_update).setOnClickListener(null);
        }
        sourceIcon.withImageUrl(album.fromIcon)
                .withDirectUrl(true)
                .build();
        // The source name is shown only when fromAppName is non-empty. The icon above is loaded
        // regardless.
        if (!TextUtils.isEmpty(album.fromAppName)) {
            source.setVisibility(View.VISIBLE);
            source.setText(album.fromAppName);
        } else {
            source.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_comic_album_info_collapse:
            case R.id.iv_comic_album_info_collapse:
                long now = System.currentTimeMillis();
                // Clicks within 500 ms of the last accepted one are ignored. For example, clicks
                // at 1000, 1300 and 1600 ms toggle at 1000 and 1600 only, since 1300 - 1000 is not
                // above 500.
                if (now - lastSwitchTimestamp > 500) {
                    lastSwitchTimestamp = now;
                    titleCollapsed = !titleCollapsed;
                    updateCollapseInfo();
                }
                break;
            case R.id.tv_comic_album_info_read_button:
                // The read button and the update area both open the newest chapter but report
                // different click kinds: widget here, card below.
                actionHelper.launchChapter(card.newestChapter, card);
                actionHelper.reportClickWidget(card);
                break;
            case R.id.rl_comic_album_update:
                actionHelper.launchChapter(card.newestChapter, card);
                actionHelper.reportClickCard(card);
                break;
            case R.id.iv_comic_album_info_source_icon:
            case R.id.tv_comic_album_info_source_name:
            case R.id.tv_comic_album_info_source:
                // The icon, name and source tag all open the comic app.
                actionHelper.launchComicApp(card);
                actionHelper.reportClickCard(card);
                break;
        }
    }

    public final void updateCollapseInfo() {
        // Collapsed means three lines with the expand icon and text; expanded means unlimited
        // lines with the collapse variants. requestLayout makes the row measure its new height.
        info.setMaxLines(titleCollapsed ? 3 : Integer.MAX_VALUE);
        collapseIcon.setImageDrawable(getResources().getDrawable(titleCollapsed ? R.drawable.comic_detail_expand : R.drawable.comic_detail_collapse));
        collapse.setText(getString(titleCollapsed ? R.string.layout_comic_detail_album_info_expand : R.string.layout_comic_detail_album_info_collapse));
        itemView.requestLayout();
    }

    public final String getString(@StringRes int stringId, Object... formatArgs) {
        return getResources().getString(stringId, formatArgs);
    }

    public final void onAlbumOrChapterNormal() {
        // Sets only the chapter title colour, using the night variant when night mode is on.
        chapter.setTextColor(ResourceUtil.getColor(NightModeConfig.getInstance().getNightMode()
                ? R.color.black_3_night
                : R.color.black_3));
    }

    public final void onAlbumOrChapterRemoved() {
        // The chapter title, source tag and source name all share the removed grey.
        chapter.setTextColor(ResourceUtil.getColor(NightModeConfig.getInstance().getNightMode()
                ? R.color.comic_detail_chapter_removed_night
                : R.color.comic_detail_chapter_removed));
        sourceTag.setTextColor(ResourceUtil.getColor(NightModeConfig.getInstance().getNightMode()
                ? R.color.comic_detail_chapter_removed_night
                : R.color.comic_detail_chapter_removed));
        source.setTextColor(ResourceUtil.getColor(NightModeConfig.getInstance().getNightMode()
                ? R.color.comic_detail_chapter_removed_night
                : R.color.comic_detail_chapter_removed));
        readButton.setOnClickListener(null);
        sourceIcon.setOnClickListener(null);
        source.setOnClickListener(null);
        sourceTag.setOnClickListener(null);
        findViewById(R.id.rl_comic_album_update).setOnClickListener(null);
        readButton.setVisibility(View.GONE);
    }

    private boolean isRemoved() {
        // True if either the newest chapter or the whole album is removed. It reads
        // card.newestChapter, so that field must be non-null.
        return card.newestChapter.isRemoved || card.isRemoved;
    }

    /**
     * Registers this holder as the click listener on each given view in turn.
     */
    public final void setOnClickListenerThis(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }
}
