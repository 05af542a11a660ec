/*
 * Shows a movie card in a personal-page row and handles taps on it. Binding fills the title and
 * cover, and sets the check box selection from the presenter's selected list. If the card has no
 * description, it builds a summary from year, score, category and country. A tap in edit mode only
 * asks the presenter to flip the selection. Otherwise, unless the movie is marked removed, the tap
 * can write a local history entry, opens the movie screen and submits a report.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.ui.migu.MiGuMovieCard;
import com.wellatro.news.ui.newslist.newstructure.migutv.MiguBundleParams;
import com.wellatro.news.ui.newslist.newstructure.migutv.helpers.data.dao.MiguMovieHistory;
import com.wellatro.news.ui.newslist.newstructure.migutv.historydb.MiguHistoryHelper;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.MiguBasePresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.presentation.MiguFavoritePresenter;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.Report;

import java.util.Locale;

public class MiguMovieViewHolder extends MiguBaseViewHolder {


    public MiGuMovieCard miGuMovieCard;
    public MiguMovieViewHolder(ViewGroup parent, MiguBasePresenter presenter) {
        super(parent, 2131559805, presenter);
    }

    @Override
    public void onBindViewHolder(ContentCard card) {
        // Runs first so the check box visibility is settled even when the card turns out to be of
        // the wrong type below.
        super.onBindViewHolder(card);
        // A card that is not a movie hides the row and returns early, leaving the previous movie
        // in miGuMovieCard.
        if (!(card instanceof MiGuMovieCard)) {
            itemView.setVisibility(View.GONE);
            return;
        }
        itemView.setVisibility(View.VISIBLE);
        miGuMovieCard = (MiGuMovieCard) card;
        // Selection is read from the presenter's list, so the check box state survives row
        // recycling.
        miguCheck.setSelected(mPresenter.getSelectedList().contains(miGuMovieCard));
        title.setText(miGuMovieCard.title);
        image.withImageUrl(miGuMovieCard.cover)
                .withDirectUrl(false).build();
        // Summary pieces are appended in order, each but the country followed by a slash. For
        // example, year 2010, score 85, empty category and country "X" give "2010/8.5分/X". Year
        // 2010 alone gives "2010/".
        if (TextUtils.isEmpty(miGuMovieCard.description)) {
            StringBuilder builder = new StringBuilder();
            if (miGuMovieCard.year != 0) {
                builder.append(miGuMovieCard.year + "/");
            }


            // The score is stored as ten times the shown value: 85 is printed as 8.5 with the
            // default locale's decimal mark.
            if (miGuMovieCard.score != 0) {
                builder.append(String.format(Locale.getDefault(), "%.1f",
                        miGuMovieCard.score / 10.0) + "分" + "/");
            }

            if (!TextUtils.isEmpty(miGuMovieCard.category)) {
                builder.append(miGuMovieCard.category + "/");
            }

            if (!TextUtils.isEmpty(miGuMovieCard.country)) {
                builder.append(miGuMovieCard.country);
            }

            summary.setText(builder.toString());

        } else {
            summary.setText(miGuMovieCard.description);
        }

        removed.setVisibility(miGuMovieCard.removed ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (mPresenter.mIsInEditMode) {
            // The requested state is the inverse of what the check box shows now. The check box
            // itself is only set at bind time from the presenter's list.
            mPresenter.updateSelectedCard(miGuMovieCard, !miguCheck.isSelected());
        } else {
            // Removed movies show a prompt and go no further: no history, no navigation, no
            // report.
            if (miGuMovieCard.removed) {
                CustomizedToastUtil.showPrompt(2131887122,false);
                return;
            }
            // A history entry is added only when the list belongs to the favorites presenter. Its
            // summary is copied from the text already shown in the row.
            if (mPresenter instanceof MiguFavoritePresenter) {
                MiguHistoryHelper.getInstance().addMovieHistory(
                        new MiguMovieHistory(
                                miGuMovieCard.docid,
                                miGuMovieCard.title,
                                summary.getText().toString(),
                                miGuMovieCard.cover,
                                miGuMovieCard.url,
                                miGuMovieCard.videoPlayType,
                                miGuMovieCard.isFavorite,
                                System.currentTimeMillis(),
                                "", ""));
            }
            MiguBundleParams params = new MiguBundleParams();
            params.docid = miGuMovieCard.docid;
            params.isFavorite = miGuMovieCard.isFavorite;
            miguTvChannelListCardActionHelper.startMiguMovieActivity((Activity) v.getContext(), miGuMovieCard, params);
            // The page code depends on the presenter type: one value for the favorites presenter,
            // another for any other presenter.
            new Report.Builder(26)
                    .page(mPresenter instanceof MiguFavoritePresenter?
                            502 :
                            503)
                    .topMenuName("影视")
                    .extraParams("doc_id", miGuMovieCard.docid)
                    .submit();
        }
    }
}
