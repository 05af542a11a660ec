/*
 * Renders one album row of a ranking list with a numbered badge for the top ten positions, plus
 * image, title, summary, play count and episode count. The action helper is not created here but
 * passed in on each bind, and a click sends the stored album's doc id to it. Badge choice turns
 * the zero-based adapter position into a one-based rank and maps it to a drawable, where -1 means
 * no badge.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.viewholder;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.viewholderHelper.XiMaFMRankListViewActionHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.PlayUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.widget.xima.XiMaFMVerticalChildListContentLayout;
import com.wellatro.terra.BaseViewHolder;

public class XiMaFMRankListCardViewHolder extends BaseViewHolder<AlbumBean> implements View.OnClickListener {
    public TextView mRankNumber;
    public YdNetworkImageView ivImage;
    public XiMaFMVerticalChildListContentLayout contentLayout;
    public AlbumBean mAlbums;
    public XiMaFMRankListViewActionHelper actionHelper;

    public XiMaFMRankListCardViewHolder(ViewGroup parent) {
        super(parent, 2131559120);
        initWidgets();
        itemView.setOnClickListener(this);
    }

    public final void initWidgets() {
        mRankNumber = findViewById(R.id.index);
        ivImage = findViewById(R.id.image);
        contentLayout = findViewById(R.id.child_list_content_layout);
        contentLayout.setBottomLayoutTopMargin(DensityUtil.dp2pxUsingDimenId(2131166500));
        contentLayout.setTitleSummaryLayoutMinHeight(DensityUtil.dp2pxUsingDimenId(2131166502));
    }

    /**
     * A null album returns before anything is stored, so the holder keeps its previous album and
     * helper.
     */
    public void onBindViewHolder(AlbumBean albums, int position, XiMaFMRankListViewActionHelper actionHelper) {
        if (albums == null) {
            return;
        }
        super.onBindViewHolder(albums);
        this.mAlbums = albums;
        this.actionHelper = actionHelper;
        ivImage.withImageUrl(albums.getImage())
                .withDirectUrl(false).build();
        // Position 0 becomes rank 1; e.g. position 4 is rank 5, which gets the badge shared by
        // ranks 4 to 10.
        int rankNumber = position + 1;
        int bg = getRankingBg(rankNumber);
        if (bg != -1) {
            mRankNumber.setVisibility(View.VISIBLE);
            mRankNumber.setText(String.valueOf(rankNumber));
            mRankNumber.setBackground(ResourceUtil.getDrawable(bg));
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in rows past rank 10.
            mRankNumber.setVisibility(View.INVISIBLE);
        }
        contentLayout.setTitle(albums.getTitle())
                .setContent(albums.getSummary(), 1)
                .setListeners(PlayUtil.getPlayCount(albums.getPlay_times()))
                .setEpisodes(PlayUtil.getEpisodesCount(albums.getInclude_track_count()));
    }

    @Override
    public void onClick(View v) {
        if (mAlbums == null) {
            return;
        }
        actionHelper.onClick(v.getContext(), mAlbums.getDocid());
    }

    @DrawableRes
    public final int getRankingBg(int rankNumber) {
        if (rankNumber == 1) {
            return 2131233169;
        } else if (rankNumber == 2) {
            return 2131233172;
        } else if (rankNumber == 3) {
            return 2131233171;
        } else if (rankNumber >= 4 && rankNumber <= 10) {
            return 2131233170;
        } else {
            return -1;
        }
    }
}
