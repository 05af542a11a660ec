/*
 * Shows one favorited comic in a list row, combining the favorite's cover, title and newest
 * chapter with the user's reading-history chapter. The row's behaviour depends on the shared
 * helper's edit mode. In edit mode a checkbox reflects and toggles the item's selection. Otherwise
 * a tap opens the album detail page and submits a click report. The bound item is kept in a field
 * so that later edit-mode refreshes and clicks act on the row's current data.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.ui;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.bean.ComicFavoriteBean;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.bean.ComicFavoriteWithHistoryBean;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoriteActionHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdCheckedBox;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;
import com.wellatro.terra.BaseViewHolder;

public class ComicFavoriteViewHolder extends BaseViewHolder<ComicFavoriteWithHistoryBean> implements View.OnClickListener {
    public final YdCheckedBox comicCheck;
    public final YdNetworkImageView comicCover;
    public final YdTextView comicType;
    public final YdTextView comicTitle;
    public final YdTextView comicHistory;
    public final YdTextView comicUpdate;
    public final YdTextView comicContinueToRead;
    public final ComicFavoriteActionHelper helper;
    /**
     * Last item passed to onBindViewHolder, possibly null; showEditFunction and onClick both read
     * it, so it must be bound before either runs.
     */
    public ComicFavoriteWithHistoryBean comicFavoriteWithHistoryBean;

    public ComicFavoriteViewHolder(ViewGroup parent, ComicFavoriteActionHelper helper) {
        super(parent, R.layout.item_comic_favorite);
        this.helper = helper;
        comicCheck = itemView.findViewById(R.id.comicCheck);
        comicCover = itemView.findViewById(R.id.comicCover);
        comicType = itemView.findViewById(R.id.comicType);
        comicTitle = itemView.findViewById(R.id.comicTitle);
        comicHistory = itemView.findViewById(R.id.comicHistory);
        comicUpdate = itemView.findViewById(R.id.comicUpdate);
        comicContinueToRead = itemView.findViewById(R.id.comicContinueToRead);
        // The whole row is the click target; onClick checks edit mode at tap time, not at bind
        // time.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(ComicFavoriteWithHistoryBean comicFavoriteWithHistoryBean) {
        // Assigned before any branching because showEditFunction, called below, looks up selection
        // for this field; setting it later would query a previously bound item when the view is
        // recycled.
        this.comicFavoriteWithHistoryBean = comicFavoriteWithHistoryBean;
        // A null item clears both the favorite half and the history half, so a recycled row shows
        // no leftover data.
        if (comicFavoriteWithHistoryBean == null) {
            resetFavoriteView();
            resetHistoryView();
        } else {
            ComicFavoriteBean favoriteBean = comicFavoriteWithHistoryBean.getComicFavoriteBean();
            if (favoriteBean == null) {
                resetFavoriteView();
            } else {
                // Loads the cover at a fixed 98 by 131 dp, converted to pixels for the current
                // screen density; the other builder arguments are passed as they stand.
                comicCover
                        .withImageUrl(favoriteBean.getCoverV())
                        .withCustomizedImageSize(DensityUtil.dp2px(98), DensityUtil.dp2px(131))
                        .withImageSize(5)
                        .withDirectUrl(false)
                        .build();
                comicTitle.setText(favoriteBean.getTitle());
                ComicChapter comicChapter = favoriteBean.getNewestChapter();
                // No newest chapter leaves the update line blank instead of formatting a missing
                // order number.
                if (comicChapter == null) {
                    comicUpdate.setText("");
                } else {
                    comicUpdate.setText(getContext().getString(R.string.some_content_update, comicChapter.orderNum));
                }
                // Runs only when favorite data exists; a missing favorite leaves the continue
                // label and checkbox hidden by resetFavoriteView.
                showEditFunction();
            }
            ComicChapter history = comicFavoriteWithHistoryBean.getComicChapter();
            // History text falls back to chapter 1 when there is no reading history, e.g. a null
            // history chapter still formats order number 1 into the string below.
            int orderNum = 1;
            if (history != null) {
                orderNum = history.orderNum;
            }
            String historyText = String.format("看至%d话", orderNum);
            comicHistory.setText(historyText);
        }
    }

    /**
     * Chooses between the continue-reading label and the checkbox from the helper's current edit
     * mode, so it reflects the mode at the moment it is called.
     */
    public final void showEditFunction() {
        if (helper.isInEditMode()) {
            comicContinueToRead.setVisibility(View.GONE);
            comicCheck.setVisibility(View.VISIBLE);
            // Checked state comes from the presenter's selection through the helper, not from the
            // view, so it survives recycling.
            comicCheck.setSelected(helper.isInSelection(comicFavoriteWithHistoryBean));
        } else {
            comicContinueToRead.setVisibility(View.VISIBLE);
            comicCheck.setVisibility(View.GONE);
            // Cleared outside edit mode so a row checked earlier does not reappear checked when
            // edit mode is entered again.
            comicCheck.setSelected(false);
        }
    }

    /**
     * Blanks the cover by loading an empty URL and hides both action widgets; the history text is
     * left to resetHistoryView.
     */
    public final void resetFavoriteView() {
        comicCover
                .withImageUrl("")
                .build();
        comicTitle.setText("");
        comicUpdate.setText("");
        comicContinueToRead.setVisibility(View.GONE);
        comicCheck.setVisibility(View.GONE);
    }

    public final void resetHistoryView() {
        comicHistory.setText("");
    }

    @Override
    public void onClick(View v) {
        // In edit mode the tap requests the opposite of the checkbox's current state; the checkbox
        // itself is not changed here but comes from isInSelection on the next showEditFunction
        // call.
        if (helper.isInEditMode()) {
            helper.changeSelectedStatus(comicFavoriteWithHistoryBean, !comicCheck.isSelected());
        } else {
            // The album's source doc id, title and adapter position are taken from the favorite
            // part of the bound item.
            helper.launchToAlbumDetailPage(getContext(), comicFavoriteWithHistoryBean.getComicFavoriteBean().mSourceDocId,
                    comicFavoriteWithHistoryBean.getComicFavoriteBean().getTitle(), getAdapterPosition());
            new Report.Builder(26)
                    .page(5025)
                    .cType("comic")
                    .docId(comicFavoriteWithHistoryBean.getComicFavoriteBean().mSourceDocId)
                    .submit();
        }
    }
}
