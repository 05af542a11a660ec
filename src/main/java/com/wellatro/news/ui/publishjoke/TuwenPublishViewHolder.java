/*
 * Holds one grid tile's picture, delete icon and cover views, looked up once in the constructor
 * and reused by the adapter. setStatus maps an item's upload status onto the cover text and the
 * delete icon.
 */
package com.wellatro.news.ui.publishjoke;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.customwidgets.adapter.BaseViewHolder;
import com.wellatro.news.image.SquareImageView;

public class TuwenPublishViewHolder extends BaseViewHolder {
    public SquareImageView vPic;
    public ImageView vDelete;
    public TextView vCover;

    public TuwenPublishViewHolder(View view) {
        super(view);
        vPic = (SquareImageView) findView(R.id.pic);
        vDelete = (ImageView) findView(R.id.del_pic);
        vCover = (TextView) findView(R.id.letter);
    }

    public void setStatus(TuWenPublishData.Status status) {
        // In progress shows the cover with the uploading text and hides delete. Success hides the
        // cover and shows delete. Failure shows both, with the error text. Any other status, such
        // as STATUS_UNDEFINED, hides both.
        switch (status) {
            case STATUS_UPLOADING:
                vCover.setVisibility(View.VISIBLE);
                vCover.setText(R.string.publish_pic_upload_ing);
                vDelete.setVisibility(View.GONE);
                break;
            case STATUS_UPLOAD_SUCC:
                vCover.setVisibility(View.GONE);
                vDelete.setVisibility(View.VISIBLE);
                break;
            case STATUS_UPLOAD_ERR:
                vCover.setVisibility(View.VISIBLE);
                vCover.setText(R.string.publish_pic_upload_err);
                vDelete.setVisibility(View.VISIBLE);
                break;
            default:
                vCover.setVisibility(View.GONE);
                vDelete.setVisibility(View.GONE);
                break;
        }
    }
}
