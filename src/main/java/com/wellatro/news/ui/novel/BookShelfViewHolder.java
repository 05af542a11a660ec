package com.wellatro.news.ui.novel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.customwidgets.adapter.BaseViewHolder;
import com.wellatro.news.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.ResourceUtil;

/**
 * Holds a grid cell's cover, check mark and name views, looked up once so
 * BookShelfAdapter.bindView can reuse them.
 */
public class BookShelfViewHolder extends BaseViewHolder {

    public YdNetworkImageView imgPic;
    public final ImageView imgCheck;
    public TextView tvName;

    public BookShelfViewHolder(View view) {
        super(view);
        imgPic = (YdNetworkImageView) findView(R.id.item_cover);
        imgCheck = (ImageView) findView(R.id.item_check);
        tvName = (TextView) findView(R.id.tv_name);
    }

    public void showCheck(boolean show) {
        // GONE rather than INVISIBLE, so the hidden mark takes no space.
        imgCheck.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setBookCheck(boolean checked) {
        // The selected drawable comes from ImageUtil; the unselected one is the
        // R.drawable.unselected resource.
        imgCheck.setImageDrawable(checked ? ImageUtil.getIconSelectDrawable() : ResourceUtil.getDrawable(R.drawable.unselected));
    }


}
