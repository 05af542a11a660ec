/*
 * Binds one reading-history record to a list row that shows the cover, title, author and last
 * chapter read. The row switches between a normal mode with a continue-reading button and an edit
 * mode with a checkbox. The shared ComicReadingHistoryActionHelper decides the mode, holds the
 * selection and opens the detail page, while the holder keeps the last bound record so that clicks
 * act on it.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.ui;

import android.view.View;
import android.view.ViewGroup;

import com.jalrelia.wellatro.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.newstructure.comic.bean.ComicReadingHistory;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryActionHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdCheckedBox;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;
import com.wellatro.terra.BaseViewHolder;

public class ComicReadingHistoryViewHolder extends BaseViewHolder<ComicReadingHistory> implements View.OnClickListener {
    public YdCheckedBox comicCheck;
    public YdNetworkImageView comicCover;
    public YdTextView comicType;
    public YdTextView comicTitle;
    public YdTextView comicAuthorInfo;
    public YdTextView comicHistory;
    public ComicReadingHistory data;
    public ComicReadingHistoryActionHelper actionHelper;
    public YdTextView comicContinueToRead;

    public ComicReadingHistoryViewHolder(ViewGroup parent, ComicReadingHistoryActionHelper actionHelper) {
        super(parent, R.layout.comic_reading_history_item_view);
        this.actionHelper = actionHelper;
        // Widgets are looked up here, after the superclass has inflated the layout, because
        // binding and clicks use them directly.
        initWidgets();
        itemView.setOnClickListener(this);
    }

    public final void initWidgets() {
        comicCheck = itemView.findViewById(R.id.ydc_light_checkbox);
        comicCover = itemView.findViewById(R.id.ne_comic_item_cover_img);
        comicType = itemView.findViewById(R.id.ne_comic_item_type);
        comicTitle = itemView.findViewById(R.id.ne_comic_item_title);
        comicAuthorInfo = itemView.findViewById(R.id.ne_comic_item_author_info);
        comicHistory = itemView.findViewById(R.id.ne_comic_item_history_info);
        comicContinueToRead = itemView.findViewById(R.id.ne_comic_item_history_btn);
    }

    @Override
    public void onBindViewHolder(ComicReadingHistory data) {
        // Stored so that onClick and showEditFunction act on the record this recycled row is now
        // showing.
        this.data = data;
        comicCover.withImageUrl(data.getCover_v())
                .withCustomizedImageSize(DensityUtil.dp2px(98), DensityUtil.dp2px(181))
                .withImageSize(5)
                .withDirectUrl(false)
                .build();
        comicTitle.setText(data.getTitle());
        comicAuthorInfo.setText(data.getAuthor());
        // The chapter order number replaces %d in the format string, so a record at chapter 12
        // shows the text with 12 in that place.
        String historyStr = String.format("看至%d话", data.getReading_chapter_order_num());
        comicHistory.setText(historyStr);
        showEditFunction();
    }

    public final void showEditFunction() {
        if (actionHelper.isInEditMode()) {
            comicContinueToRead.setVisibility(View.GONE);
            comicCheck.setVisibility(View.VISIBLE);
            // The checked state comes from the helper rather than the row, so a recycled row shows
            // the correct selection for its new record.
            comicCheck.setSelected(actionHelper.isInSelection(data));
        } else {
            comicContinueToRead.setVisibility(View.VISIBLE);
            comicCheck.setVisibility(View.GONE);
            // Cleared outside edit mode so a recycled row does not carry an old check into the
            // next edit session.
            comicCheck.setSelected(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (actionHelper.isInEditMode()) {
            boolean isCheck = comicCheck.isSelected();
            comicCheck.setSelected(!isCheck);
            actionHelper.changeSelectedStatus(data, !isCheck);
        } else {
            actionHelper.launchToAlbumDetailPage(data.getDocId(), data.getTitle(), getAdapterPosition());
            new Report.Builder(26)
                    .page(5026)
                    .cType("comic")
                    .docId(data.getDocId())
                    .submit();
        }
    }
}
