/*
 * Binds one favourited audio album to a row of the shared myfm_fm_item layout, showing its title,
 * cover image, a removed marker and a right-side panel, with a background that marks pinned
 * entries. The constructor builds the widgets once. Each onBindViewHolder then stores the bean and
 * passes the per-list related data into the holder's own action helper, which both the right panel
 * and row clicks use. Clicks do nothing until a non-null bean has been bound.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.viewholder;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFavoriteBean;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.viewholderHelper.XiMaFMFavouriteViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.viewholder.XimaFavoriteActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.xima.widgets.XiMaMyFMFavoriteRightPanel;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.terra.BaseViewHolderWithExtraData;

public class XiMaMyFMFavoriteCardViewHolder
        extends BaseViewHolderWithExtraData<XiMaFavoriteBean, XimaFavoriteActionHelperRelatedData>
        implements View.OnClickListener {
    public ViewGroup mRoot;
    public YdNetworkImageView mImageView;
    public TextView mName;
    public TextView removeTag;
    public ViewGroup mRightPanelParent;
    public XiMaMyFMFavoriteRightPanel xiMaMyFMFavoriteRightPanel;
    public XiMaFavoriteBean mFavoriteBean;
    /**
     * Created once per holder and kept across rebinds; only its related data is refreshed on each
     * bind.
     */
    public XiMaFMFavouriteViewActionHelper actionHelper = new XiMaFMFavouriteViewActionHelper();

    public XiMaMyFMFavoriteCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.myfm_fm_item);
        initWidgets();
    }

    public final void initWidgets() {
        itemView.setOnClickListener(this);
        mRoot = findViewById(R.id.root);
        mName = findViewById(R.id.fm_name_text_view);
        mImageView = findViewById(R.id.fm_image_view);
        mRightPanelParent = findViewById(R.id.trackViewRightIconContainer);
        removeTag = findViewById(R.id.radio_type_image_view);
        // Hidden by default; onBindViewHolder shows it only for beans flagged removed.
        removeTag.setVisibility(View.INVISIBLE);
        // Clears whatever the layout put in the container so the panel built here is its only
        // child, at index 0.
        mRightPanelParent.removeAllViews();
        xiMaMyFMFavoriteRightPanel = new XiMaMyFMFavoriteRightPanel(getContext());
        mRightPanelParent.addView(xiMaMyFMFavoriteRightPanel, 0);
    }

    @Override
    public void onBindViewHolder(XiMaFavoriteBean card, XimaFavoriteActionHelperRelatedData ximaFavoriteActionHelperRelatedData) {
        // A null bean leaves the previous content and stored bean in place, so a click still acts
        // on the last bound entry.
        if (card == null) {
            return;
        }
        // A sticky value of 1 marks a pinned favourite and gets a colour chosen by night mode; any
        // other value uses the normal foreground colour.
        if (card.sticky == 1) {
            mRoot.setBackgroundColor(getResources().getColor(NightModeConfig.getInstance().getNightMode() ? R.color.night_foreground_1 : R.color.night_title_bg));
        } else {
            mRoot.setBackgroundColor(getResources().getColor(R.color.foreground_1));
        }
        mFavoriteBean = card;
        actionHelper.updateRelatedData(ximaFavoriteActionHelperRelatedData);
        mName.setText(card.favorite.mTitle);
        mImageView.withImageUrl(card.favorite.mImage).withImageSize(5).withCustomizedImageSize(272, 272).withDirectUrl(false).build();
        removeTag.setVisibility(card.removed ? View.VISIBLE : View.INVISIBLE);
        xiMaMyFMFavoriteRightPanel.onBind(card, actionHelper);
    }

    @Override
    public void onClick(View v) {
        if (mFavoriteBean != null)
            actionHelper.onClick(v.getContext(), mFavoriteBean);
    }

}
