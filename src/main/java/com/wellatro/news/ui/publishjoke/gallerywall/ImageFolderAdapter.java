/*
 * Lists image folders with name, picture count and cover image, marking as selected the row whose
 * dir equals mCurrentDir.
 */
package com.wellatro.news.ui.publishjoke.gallerywall;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.wellatro.customwidgets.adapter.SimpleListAdapter;

public class ImageFolderAdapter extends SimpleListAdapter<LocalFolderData, ImageFolderViewHolder> {
    public String mCurrentDir;

    public ImageFolderAdapter(Context context, int resource, String curDir) {
        super(context, resource);
        mCurrentDir = curDir;
    }

    @Override
    public ImageFolderViewHolder createViewHolder(View itemView, int position) {
        return new ImageFolderViewHolder( itemView );
    }

    @Override
    public void bindView(ImageFolderViewHolder holder, int position) {
        final LocalFolderData data = mDataList.get(position);
        holder.tvName.setText(data.getFolderName());
        holder.setCheck( TextUtils.equals(mCurrentDir, data.getDir()));
        holder.setImgCount(data.getPicCount());
        Glide.with(mContext).load(data.getCoverImageUri()).into(holder.imgPic);
    }

    public void setCurrentDir(@NonNull String curDir) {
        // Redraws only when the folder actually changes, so selecting the already-current folder
        // costs no refresh; TextUtils.equals also accepts a null mCurrentDir.
        if (!TextUtils.equals(curDir, mCurrentDir)) {
            mCurrentDir = curDir;
            notifyDataSetChanged();
        }
    }
}
