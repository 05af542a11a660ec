/*
 * Holds the views of one folder row: cover image, name, picture count and a check icon. setCheck
 * switches the icon between the shared select drawable from ImageUtil and the empty check_empty2
 * drawable, and setImgCount shows the count as plain text.
 */
package com.wellatro.news.ui.publishjoke.gallerywall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.customwidgets.adapter.BaseViewHolder;
import com.wellatro.news.R;
import com.wellatro.news.image.SquareImageView;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.ResourceUtil;

public class ImageFolderViewHolder extends BaseViewHolder {
    public SquareImageView imgPic;
    public TextView tvName;
    public final TextView tvCount;
    public final ImageView imgCheck;

    public ImageFolderViewHolder(View itemView) {
        super(itemView);
        imgPic = (SquareImageView) findView(R.id.imgPic);
        tvName = (TextView) findView(R.id.tvName);
        tvCount = (TextView) findView(R.id.tvCount);
        imgCheck = (ImageView)findView(R.id.imgCheck);
    }

    public void setImgCount(int count) {
        tvCount.setText(String.valueOf(count));
    }

    public void setCheck(boolean check){
        imgCheck.setImageDrawable(check ? ImageUtil.getIconSelectDrawable() : ResourceUtil.getDrawable(R.drawable.check_empty2));
    }

}
