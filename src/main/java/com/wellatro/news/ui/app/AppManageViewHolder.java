/*
 * Holds a tile's name label, network image, delete icon and red-dot view, each looked up once when
 * the holder is created so rebinding only updates them. getItemView exposes the root view so the
 * adapter can hide a whole tile.
 */
package com.wellatro.news.ui.app;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.customwidgets.adapter.BaseRecyclerHolder;
import com.wellatro.news.image.YdNetworkImageView;

public class AppManageViewHolder extends BaseRecyclerHolder {

    public TextView tvName;
    public YdNetworkImageView imgPic;
    public ImageView imgDelete;
    public ImageView imgNewDot;

    public AppManageViewHolder(View itemView) {
        super(itemView);
        tvName = (TextView) findView(R.id.label);
        imgPic = (YdNetworkImageView) findView(R.id.image);
        imgPic.withCancelCrossFade();
        imgDelete = (ImageView) findView(R.id.icon_delete);
        imgNewDot = (ImageView) findView(R.id.red_dot);
    }

    public View getItemView() {
        return itemView;
    }
}
