/*
 * Binds one listening-history album to the shared myfm_fm_item row: its title, its cover image
 * loaded as a direct URL, and a history right panel that replaces the container's children. Unlike
 * the favourite row, the holder does not own its action helper. The helper arrives as the extra
 * data of each bind and is stored with the bean, so a click uses the helper and bean from the most
 * recent bind.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.viewholder;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaHistoryBean;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.viewholderHelper.XiMaFMHistoryViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.xima.widgets.XiMaMyFMHistoryRightPanel;
import com.wellatro.terra.BaseViewHolderWithExtraData;

public class XiMaMyFMHistoryCardViewHolder extends BaseViewHolderWithExtraData<XiMaHistoryBean, XiMaFMHistoryViewActionHelper>
        implements View.OnClickListener {

    public YdNetworkImageView mImageView;
    public TextView mName;
    public ViewGroup mRightPanelParent;
    public XiMaMyFMHistoryRightPanel xiMaMyFMHistoryRightPanel;
    public XiMaHistoryBean bean;
    public XiMaFMHistoryViewActionHelper actionHelper;

    public XiMaMyFMHistoryCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.myfm_fm_item);
        initWidgets();
        itemView.setOnClickListener(this);
    }

    public final void initWidgets() {
        mName = findViewById(R.id.fm_name_text_view);
        mImageView = findViewById(R.id.fm_image_view);
        mRightPanelParent = findViewById(R.id.trackViewRightIconContainer);
        // Removes the layout's own children so the history panel added at index 0 is the only one.
        mRightPanelParent.removeAllViews();
        xiMaMyFMHistoryRightPanel = new XiMaMyFMHistoryRightPanel(getContext());
        mRightPanelParent.addView(xiMaMyFMHistoryRightPanel, 0);
    }

    @Override
    public void onBindViewHolder(XiMaHistoryBean bean, XiMaFMHistoryViewActionHelper actionHelper) {
        // A null bean returns early, so the previously stored bean and helper stay in use for
        // clicks.
        if (bean == null) return;
        this.bean = bean;
        this.actionHelper = actionHelper;

        mName.setText(bean.getAlbumTitle());
        mImageView.withImageUrl(bean.getCoverImage()).withDirectUrl(true).build();
        xiMaMyFMHistoryRightPanel.onBind(bean);
    }

    @Override
    public void onClick(View v) {
        actionHelper.onClick(getContext(), bean);
    }

}
