/*
 * Holds the views of one gallery grid cell and renders its selection state. checkWithNum takes a
 * checkPos: -1 hides the mask and shows the empty unselected badge, while any other value shows
 * the mask and the selected badge with a 1-based number, so checkPos 0 displays 1.
 */
package com.wellatro.news.ui.publishjoke.gallerywall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.customwidgets.adapter.BaseViewHolder;
import com.wellatro.news.R;
import com.wellatro.news.image.SquareImageView;

public class GalleryWallViewHolder extends BaseViewHolder {

    public TextView vDuration;
    public TextView txtCheck;
    public SquareImageView imgPic;
    public View mask;
    public View flCheck;
    public ViewGroup takePic;

    public GalleryWallViewHolder(View itemView) {
        super(itemView);
        vDuration = (TextView) findView(R.id.vDuration);
        txtCheck = (TextView) findView(R.id.txtCheck);
        imgPic = (SquareImageView) findView(R.id.imgPic);
        mask = findView(R.id.mask);
        flCheck = findView(R.id.flCheck);
        takePic = (ViewGroup) findView(R.id.takePic);
    }

    public void checkWithNum(int num) {
        if (num == -1) {
            mask.setVisibility(View.GONE);
            txtCheck.setBackgroundResource(R.drawable.place_card_ic_notselect);
            txtCheck.setText("");
        } else {
            mask.setVisibility(View.VISIBLE);
            txtCheck.setBackgroundResource(R.drawable.place_card_ic_select);
            txtCheck.setText(String.valueOf(num + 1));
        }
    }
}
