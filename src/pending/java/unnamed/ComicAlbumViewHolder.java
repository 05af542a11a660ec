/*
 * Binds a comic album to a list row. It shows the summary with a collapse toggle, counts, status,
 * the newest chapter's cover and title, and the source app. init caches views and registers this
 * holder as the click listener once. bindAlbum then styles and rewires listeners per album, and
 * onClick routes taps by view id to the action handler using the bound item. A removed album or
 * chapter is greyed out and its listeners are detached; binding a non-removed album attaches them
 * again, which matters because holders are reused.
 */
package unnamed;

import com.wellatro.nightmode.preference.NightModeConfig;

import com.jalrelia.wellatro.R;

import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.customwidgets.filter.mutliscroll.holder.ItemViewHolder;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.DensityUtil;

public class ComicAlbumViewHolder extends ItemViewHolder<ComicAlbum, ComicChapterClickHandler> implements View.OnClickListener {
    public TextView commentCountView;
    public YdNetworkImageView coverImage;
    public ImageView expandIcon;
    /**
     * Starts true, which caps the summary at three lines; onClick toggles it and bindAlbum never
     * resets it, so the flag carries over when the holder binds another album.
     */
    public boolean expanded = true;
    public TextView expandText;
    public TextView finishedStatusView;
    public YdNetworkImageView fromIconImage;
    public TextView fromAppNameView;
    /**
     * Time of the last accepted expand tap, in epoch milliseconds. It starts at 0, so the first
     * tap always passes the 500 ms check.
     */
    public long lastClickTime;
    public TextView newestChapterView;
    public TextView popularityView;
    public TextView removeView;
    public TextView secondActionView;
    public TextView summaryView;
    public TextView updateTimeView;

    public ComicAlbumViewHolder(ViewGroup viewGroup, ComicChapterClickHandler comicChapterClickHandler) {
        super(viewGroup, R.layout.comic_album_item_view, comicChapterClickHandler);
        // Looks up child views in the layout passed to the base constructor above.
        init();
    }

    /**
     * Resolves a string resource with format arguments through the holder's resources.
     */
    public final String formatString(@StringRes int resId, Object... args) {
        return getResources().getString(resId, args);
    }

    public final void setChapterTextColor() {
        // Normal chapter colour for the current night or day mode; applyRemovedStyle uses the
        // grey8 variant instead.
        this.newestChapterView.setTextColor(ResourceUtil.getColor(NightModeConfig.getInstance().getNightMode() ? R.color.grey1_night : R.color.grey1));
    }

    /**
     * Greys out the chapter and source views, detaches their click listeners and hides the update
     * container. bindAlbum attaches those listeners again for an album that is not removed.
     */
    public final void applyRemovedStyle() {
        this.newestChapterView.setTextColor(ResourceUtil.getColor(NightModeConfig.getInstance().getNightMode() ? R.color.grey8_night : R.color.grey8));
        this.secondActionView.setTextColor(ResourceUtil.getColor(NightModeConfig.getInstance().getNightMode() ? R.color.grey8_night : R.color.grey8));
        this.fromAppNameView.setTextColor(ResourceUtil.getColor(NightModeConfig.getInstance().getNightMode() ? R.color.grey8_night : R.color.grey8));
        this.removeView.setOnClickListener(null);
        this.fromIconImage.setOnClickListener(null);
        this.fromAppNameView.setOnClickListener(null);
        this.secondActionView.setOnClickListener(null);
        findViewById(R.id.action_container).setOnClickListener(null);
        // removeView is the update_container view, so this hides the update container.
        this.removeView.setVisibility(View.GONE);
    }

    public void bindAlbum(ComicAlbum comicAlbum, @Nullable BindPayload payload) {
        super.onBindViewHolder(comicAlbum, payload);
        this.summaryView.setText(comicAlbum.summary);
        // The summary must not be null here, because its length is read directly.
        int length = comicAlbum.summary.length();
        // Measures the summary as one unbroken line at the view's text size, then divides by
        // screen width minus 30dp to estimate lines. For example, with 990px available, a 3500px
        // text gives ceil(3.54)=4 and shows the toggle, while 2900px gives ceil(2.93)=3 and hides
        // it.
        Rect rect = new Rect();
        Paint paint = new Paint();
        paint.setTextSize(this.summaryView.getTextSize());
        paint.getTextBounds(comicAlbum.summary, 0, length, rect);
        // Only offer expand/collapse when the summary needs more than three lines
        if (((int) Math.ceil((double) (((float) rect.width()) / ((float) (DensityUtil.getScreenWidth() - DensityUtil.dp2px(30.0f)))))) <= 3) {
            this.expandIcon.setVisibility(View.GONE);
            this.expandText.setVisibility(View.GONE);
        } else {
            this.expandIcon.setVisibility(View.VISIBLE);
            this.expandText.setVisibility(View.VISIBLE);
        }
        this.popularityView.setText(formatString(R.string.comic_album_like_count, comicAlbum.popularity));
        TextView textView = this.commentCountView;
        Object[] args = new Object[1];
        int commentCount = comicAlbum.commentCount;
        // A count of zero or below leaves the placeholder empty instead of showing 0; for example
        // 12 fills in "12".
        args[0] = commentCount > 0 ? String.valueOf(commentCount) : "";
        textView.setText(formatString(R.string.comic_album_comment_count, args));
        // Applies the current expanded flag to the summary, icon and label before the remaining
        // fields are filled.
        updateExpandState();
        this.finishedStatusView.setText(formatString(comicAlbum.isAlbumFinished() ? R.string.comic_album_status_finish : R.string.comic_album_status_update));
        this.updateTimeView.setText(formatString(R.string.comic_album_update_time, comicAlbum.updateTime));
        // All chapter work, including removed styling and listener wiring, happens only when a
        // newest chapter exists; isRemoved reads item.newestChapter, so it is called only inside
        // this branch.
        if (comicAlbum.newestChapter != null) {
            // Three cover cases: an empty value sets image resource 0, a value that isImageUrl
            // accepts loads at 99x56 dp with type 5 and not as a direct url, and anything else
            // loads as a direct url.
            if (CharSequenceUtils.isEmpty(comicAlbum.newestChapter.image)) {
                this.coverImage.withImageRes(0).build();
            } else if (ImageResources.isImageUrl(comicAlbum.newestChapter.image)) {
                this.coverImage.withImageUrl(comicAlbum.newestChapter.image).withImageSize(DensityUtil.dp2px(99.0f), DensityUtil.dp2px(56.0f)).withImageType(5).withDirectUrl(false).build();
            } else {
                this.coverImage.withImageUrl(comicAlbum.newestChapter.image).withDirectUrl(true).build();
            }
            this.newestChapterView.setVisibility(View.VISIBLE);
            this.newestChapterView.setText(formatString(R.string.comic_album_update_to_chapter, Integer.valueOf(comicAlbum.newestChapter.orderNum), comicAlbum.newestChapter.title));
            // Listeners are reattached on every non-removed bind because applyRemovedStyle clears
            // them, and a reused holder may have been styled as removed for an earlier album.
            if (isRemoved()) {
                applyRemovedStyle();
            } else {
                setChapterTextColor();
                // removeView is the same view as update_container, so this also restores its click
                // handling.
                setClickListeners(this.fromAppNameView, this.fromIconImage, this.removeView, findViewById(R.id.action_container), this.secondActionView);
                this.removeView.setVisibility(View.VISIBLE);
            }
        } else {
            // With no chapter, both containers stop responding to taps, since onClick for them
            // passes item.newestChapter to the handler.
            this.newestChapterView.setVisibility(View.GONE);
            findViewById(R.id.update_container).setOnClickListener(null);
            findViewById(R.id.action_container).setOnClickListener(null);
        }
        // The source icon is always requested as a direct url, whatever fromIcon holds.
        this.fromIconImage.withImageUrl(comicAlbum.fromIcon).withDirectUrl(true).build();
        if (!CharSequenceUtils.isEmpty(comicAlbum.fromAppName)) {
            this.fromAppNameView.setVisibility(View.VISIBLE);
            this.fromAppNameView.setText(comicAlbum.fromAppName);
        } else {
            this.fromAppNameView.setVisibility(View.GONE);
        }
    }

    /**
     * Points each view at this holder's onClick, which dispatches on the view id.
     */
    public final void setClickListeners(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    private boolean isRemoved() {
        // True if either the newest chapter or the album is flagged removed; newestChapter must be
        // non-null.
        return this.item.newestChapter.isRemoved || this.item.isRemoved;
    }

    public final void updateExpandState() {
        // While expanded is true the summary is capped at three lines with the up icon and
        // comic_album_open text; otherwise it has no line limit.
        this.summaryView.setMaxLines(this.expanded ? 3 : Integer.MAX_VALUE);
        this.expandIcon.setImageDrawable(getResources().getDrawable(this.expanded ? R.drawable.channel_navi_expand_up_icon : R.drawable.channel_navi_expand_down_icon));
        this.expandText.setText(formatString(this.expanded ? R.string.comic_album_open : R.string.comic_album_expand));
        // Relayout lets the row grow or shrink to the new summary height.
        this.itemView.requestLayout();
    }

    /**
     * Runs once from the constructor. It caches child views and registers this holder for the
     * expand controls, source views and both containers; bindAlbum later detaches and reattaches
     * some of these.
     */
    public final void init() {
        this.summaryView = (TextView) findViewById(R.id.comic_summary);
        this.expandIcon = (ImageView) findViewById(R.id.comic_album_expand_icon);
        this.expandText = (TextView) findViewById(R.id.comic_album_expand_text);
        this.popularityView = (TextView) findViewById(R.id.comic_album_like_count);
        this.commentCountView = (TextView) findViewById(R.id.comic_album_comment_count);
        this.coverImage = (YdNetworkImageView) findViewById(R.id.comic_album_newest_chapter_img);
        this.finishedStatusView = (TextView) findViewById(R.id.comic_album_status);
        this.updateTimeView = (TextView) findViewById(R.id.comic_album_update_time);
        this.newestChapterView = (TextView) findViewById(R.id.comic_album_newest_chapter);
        this.fromIconImage = (YdNetworkImageView) findViewById(R.id.comic_album_from_icon);
        this.fromAppNameView = (TextView) findViewById(R.id.comic_album_from_app_name);
        this.secondActionView = (TextView) findViewById(R.id.comic_album_from_action_btn);
        // The update_container is stored as removeView, so listener or visibility changes through
        // either reference affect the same view.
        this.removeView = (TextView) findViewById(R.id.update_container);
        this.expandText.setOnClickListener(this);
        setClickListeners(this.expandText, this.expandIcon, this.fromAppNameView, this.fromIconImage, findViewById(R.id.update_container), findViewById(R.id.action_container), this.secondActionView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both containers open the newest chapter, but this one reports a detail click while
            // update_container reports an album event.
            case R.id.action_container:
                this.actionHandler.onLatestChapterClick(this.item.newestChapter, this.item);
                this.actionHandler.reportComicDetailClick(this.item);
                return;
            case R.id.comic_album_expand_icon:
            case R.id.comic_album_expand_text:
                long currentTimeMillis = System.currentTimeMillis();
                // Ignore repeated taps within half a second
                if (currentTimeMillis - this.lastClickTime > 500) {
                    this.lastClickTime = currentTimeMillis;
                    // The click time is recorded only for accepted taps, so the window runs from
                    // the last accepted tap. Taps at 0, 300 and 600 ms toggle at 0 and 600, and
                    // the 300 ms tap is ignored.
                    this.expanded = !this.expanded;
                    updateExpandState();
                    return;
                }
                return;
            case R.id.comic_album_from_action_btn:
            case R.id.comic_album_from_app_name:
            case R.id.comic_album_from_icon:
                // The source views all open the album's scheme and report a detail click.
                this.actionHandler.onSchemeClick(this.item);
                this.actionHandler.reportComicDetailClick(this.item);
                return;
            case R.id.update_container:
                this.actionHandler.onLatestChapterClick(this.item.newestChapter, this.item);
                this.actionHandler.reportAlbumEvent(this.item);
                return;
            default:
                return;
        }
    }
}
