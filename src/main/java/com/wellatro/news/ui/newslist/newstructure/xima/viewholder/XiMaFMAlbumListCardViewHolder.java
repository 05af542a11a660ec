/*
 * Renders one album row in a category album list: image, title, one-line summary, formatted play
 * count and episode count, with the rank badge hidden. The constructor inflates the row, sets the
 * left padding, creates the click helper and looks up the widgets, so the row is ready before any
 * bind. onBindViewHolder stores the category name and report element. A later click forwards these
 * to the action helper together with the album's doc id and the fixed type string.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.viewholder;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.viewholderHelper.XiMaFMAlbumListViewActionHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.PlayUtil;
import com.wellatro.news.widget.xima.XiMaFMVerticalChildListContentLayout;
import com.wellatro.terra.BaseViewHolder;

public class XiMaFMAlbumListCardViewHolder extends BaseViewHolder<AlbumBean> implements View.OnClickListener {
    public TextView mRankNumber;
    public YdNetworkImageView ivImage;
    public XiMaFMVerticalChildListContentLayout contentLayout;
    public AlbumBean albums;
    public XiMaFMAlbumListViewActionHelper actionHelper;
    public String mCategoryName;
    public MediaReportElement mediaReportElement;

    public XiMaFMAlbumListCardViewHolder(ViewGroup parent) {
        super(parent, 2131559120);
        // Overrides only the left padding with 15dp and keeps the layout's other three paddings.
        itemView.setPadding(
                DensityUtil.dp2px(15.0F),
                itemView.getPaddingTop(),
                itemView.getPaddingRight(),
                itemView.getPaddingBottom());
        actionHelper = new XiMaFMAlbumListViewActionHelper();
        itemView.setOnClickListener(this);
        initWidgets();
    }

    public final void initWidgets() {
        mRankNumber = findViewById(R.id.index);
        // The rank index view in this layout is hidden here, and this holder never shows it again.
        mRankNumber.setVisibility(View.GONE);
        ivImage = findViewById(R.id.image);
        contentLayout = findViewById(R.id.child_list_content_layout);
        contentLayout.setBottomLayoutTopMargin(DensityUtil.dp2pxUsingDimenId(2131166500));
        contentLayout.setTitleSummaryLayoutMinHeight(DensityUtil.dp2pxUsingDimenId(2131166502));
    }

    public void onBindViewHolder(AlbumBean albums, String categoryName, MediaReportElement mediaReportElement) {
        // A null album leaves the previous album, category and report element in place, so a later
        // click still acts on the album bound before.
        if (albums == null) {
            return;
        }
        mCategoryName = categoryName;
        this.mediaReportElement = mediaReportElement;
        super.onBindViewHolder(albums);
        this.albums = albums;
        ivImage.withImageUrl(albums.getImage())
                .withDirectUrl(false).build();

        contentLayout.setTitle(albums.getTitle())
                .setContent(albums.getSummary(), 1)
                .setListeners(PlayUtil.getPlayCount(albums.getPlay_times()))
                .setEpisodes(PlayUtil.getEpisodesCount(albums.getInclude_track_count()));
    }

    @Override
    public void onClick(View v) {
        // Guards clicks that come before the first non-null bind.
        if (albums == null) {
            return;
        }
        actionHelper.onClick(v.getContext(), albums.getDocid(), "album", mCategoryName, mediaReportElement);
    }
}
