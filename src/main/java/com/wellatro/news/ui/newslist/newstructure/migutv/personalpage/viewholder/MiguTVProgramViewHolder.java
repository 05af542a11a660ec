/*
 * Shows a TV channel card in a personal-page row and handles taps on it, with the same edit-mode
 * and removed rules as the movie row. Binding takes title and image from the card's display info
 * and picks a placeholder image by night mode. Outside edit mode, a tap on a channel that is not
 * removed can record channel history, opens the channel screen through the action helper and
 * submits a report tagged with the channel action id.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.viewholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.ui.migu.MiguChannelCard;
import com.wellatro.news.ui.newslist.newstructure.migutv.MiguBundleParams;
import com.wellatro.news.ui.newslist.newstructure.migutv.helpers.data.dao.MiguChannelHistory;
import com.wellatro.news.ui.newslist.newstructure.migutv.historydb.MiguHistoryHelper;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.MiguBasePresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.presentation.MiguFavoritePresenter;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.Report;

public class MiguTVProgramViewHolder extends MiguBaseViewHolder {

    public MiguChannelCard miguChannelCard;
    public MiguTVProgramViewHolder(ViewGroup parent, MiguBasePresenter presenter) {
        super(parent, 2131559806, presenter);
    }

    @Override
    public void onBindViewHolder(ContentCard card) {
        super.onBindViewHolder(card);
        if (!(card instanceof MiguChannelCard)) {
            itemView.setVisibility(View.GONE);
            return;
        }
        itemView.setVisibility(View.VISIBLE);
        miguChannelCard = (MiguChannelCard) card;
        // Check box selection mirrors whether the presenter's selected list contains this card, so
        // it is correct after recycling.
        miguCheck.setSelected(mPresenter.getSelectedList().contains(miguChannelCard));
        title.setText(miguChannelCard.mDisplayInfo.headerName);
        // Unlike the movie row, this image uses a stroke, centre crop and a direct URL. The
        // request is started only by build() below, after the placeholder is chosen.
        image.withStrokeWidth(1)
                .withImageUrl(miguChannelCard.mDisplayInfo.headerImage)
                .withResponseScaleType(ImageView.ScaleType.CENTER_CROP).withDirectUrl(true);
        // The placeholder differs between day and night mode. It is chosen on each bind, so a
        // rebind after a mode switch picks up the other image.
        if (!NightModeConfig.getInstance().getNightMode()) {
            image.withPlaceHolderImage(2131232655);
        } else {
            image.withPlaceHolderImage(2131232656);
        }
        image.build();
        removed.setVisibility(miguChannelCard.removed ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (mPresenter.mIsInEditMode) {
            // Edit mode only requests a selection flip, using the inverse of the current check box
            // state.
            mPresenter.updateSelectedCard(miguChannelCard, !miguCheck.isSelected());
        } else {
            // A removed channel stops here with a prompt, before any history, navigation or
            // reporting.
            if (miguChannelCard.removed) {
                CustomizedToastUtil.showPrompt(2131887130,false);
                return;
            }
            // History is written only from the favorites list. The display info's action value is
            // stored as the first history field, the same value the report below uses as the
            // channel id.
            if (mPresenter instanceof MiguFavoritePresenter) {
                MiguHistoryHelper.getInstance().addChannelHistory(
                        new MiguChannelHistory(
                                miguChannelCard.mDisplayInfo.action,
                                miguChannelCard.mDisplayInfo.headerName,
                                miguChannelCard.mDisplayInfo.url,
                                miguChannelCard.mDisplayInfo.actionType,
                                miguChannelCard.mDisplayInfo.headerImage,
                                miguChannelCard.isFavorite,
                                System.currentTimeMillis(),
                                "", ""));
            }
            MiguBundleParams params = new MiguBundleParams();
            params.prdCountId = miguChannelCard.mDisplayInfo.action;
            params.tvName = miguChannelCard.mDisplayInfo.headerName;
            params.requestTime = 0;
            params.isFavorite = miguChannelCard.isFavorite;
            // The helper receives only the activity and the card; it gets the context from the
            // clicked view, which must be an Activity for this cast to succeed.
            miguTvChannelListCardActionHelper.startMiguTvActivity((Activity) v.getContext(), miguChannelCard);
            new Report.Builder(26)
                    .page(mPresenter instanceof MiguFavoritePresenter?
                            502 :
                            503)
                    .topMenuName("电视")
                    .extraParams("tv_channel_id", miguChannelCard.mDisplayInfo.action)
                    .submit();

        }
    }
}
