/*
 * Binds one purchased album to the shared myfm_fm_item row with its title, a 272 by 272 cover
 * image and a paid right panel. The action helper comes in as the extra data of each bind and is
 * kept with the bean, and clicks pass that pair to the helper. The constructor builds the widgets
 * before it attaches the row's click listener.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.viewholder;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaPaidBean;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.viewholderHelper.XiMaFMPaidActionHelper;
import com.wellatro.news.ui.newslist.newstructure.xima.widgets.XiMaMyFMPaidRightPanel;
import com.wellatro.terra.BaseViewHolderWithExtraData;

public class XiMaMyFMPaidViewHolder extends BaseViewHolderWithExtraData<XiMaPaidBean, XiMaFMPaidActionHelper>
        implements View.OnClickListener {

    public YdNetworkImageView mImageView;
    public TextView mName;
    public ViewGroup mRightPanelParent;
    public XiMaMyFMPaidRightPanel xiMaMyFMPaidRightPanel;
    public XiMaPaidBean paidBean;
    public XiMaFMPaidActionHelper actionHelper;

    public XiMaMyFMPaidViewHolder(ViewGroup parent) {
        super(parent, R.layout.myfm_fm_item);
        initWidgets();
        itemView.setOnClickListener(this);
    }

    public final void initWidgets() {
        mName = findViewById(R.id.fm_name_text_view);
        mImageView = findViewById(R.id.fm_image_view);
        mRightPanelParent = findViewById(R.id.trackViewRightIconContainer);
        // Empties the container taken from the layout so only the paid panel, inserted at index 0,
        // remains.
        mRightPanelParent.removeAllViews();
        xiMaMyFMPaidRightPanel = new XiMaMyFMPaidRightPanel(getContext());
        mRightPanelParent.addView(xiMaMyFMPaidRightPanel, 0);
    }

    @Override
    public void onBindViewHolder(XiMaPaidBean paidBean, XiMaFMPaidActionHelper actionHelper) {
        // A null bean returns early, keeping the previously bound bean and helper.
        if (paidBean == null) return;
        this.paidBean = paidBean;
        this.actionHelper = actionHelper;

        mName.setText(paidBean.title);
        mImageView.withImageUrl(paidBean.image).withImageSize(5).withCustomizedImageSize(272, 272).build();
        xiMaMyFMPaidRightPanel.onBind(paidBean);
    }

    @Override
    public void onClick(View v) {
        // Guards the state before any bean has been bound, since paidBean starts null.
        if (paidBean == null) return;
        actionHelper.onClick(getContext(), paidBean);
    }
}
