/*
 * Shows a tip row with an image and a message taken from a XimaTipBean. Any tap on the row asks
 * the page presenter passed to the constructor to refresh.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.viewholder;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XimaTipBean;
import com.wellatro.terra.BaseViewHolder;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

public class XimaTipViewHolder extends BaseViewHolder<XimaTipBean>
        implements View.OnClickListener {

    public final ImageView mEmptyImageView;
    public final TextView mEmptyTextView;
    public IRefreshPagePresenter<AlbumBean> mPresenter;

    public XimaTipViewHolder(ViewGroup parent, IRefreshPagePresenter<AlbumBean> presenter) {
        super(parent, R.layout.common_tips_view);
        mEmptyImageView = findViewById(R.id.tips_imageview);
        mEmptyTextView = findViewById(R.id.tips_textview);
        mPresenter = presenter;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(XimaTipBean ximaTipBean) {
        // The base bind runs before the null check, so it receives null beans too; only the image
        // and text updates are skipped for them.
        super.onBindViewHolder(ximaTipBean);
        if (ximaTipBean == null) return;
        // The bean supplies a drawable resource id, which is resolved against the holder's
        // context.
        mEmptyImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), ximaTipBean.getResId()));
        mEmptyTextView.setText(ximaTipBean.getMessage());
    }

    @Override
    public void onClick(View v) {
        // Does not look at the bound bean, so the refresh fires whichever tip is shown.
        mPresenter.clickRefresh();
    }
}
