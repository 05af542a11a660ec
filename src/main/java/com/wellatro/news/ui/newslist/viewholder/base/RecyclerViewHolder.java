/*
 * View holder that inflates an item layout, caches child views by id, and offers chained setters
 * for text, network images and visibility. Clicks anywhere on the item view go to an optional
 * OnItemClickListener, which receives no position or view.
 */
package com.wellatro.news.ui.newslist.viewholder.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.image.YdNetworkImageView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Child views keyed by view id, filled lazily by retrieveView.
     */
    public final SparseArray<View> mViews;
    public final View mConvertView;
    public final Context mContext;
    public OnItemClickListener mOnItemClickListener;

    public RecyclerViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
        mConvertView.setOnClickListener(this);
        mViews = new SparseArray<>();
    }

    public static RecyclerViewHolder get(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself; the
        // parent is still passed so its layout params are resolved.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(context, itemView);
        return holder;
    }

    public View getView(int viewId) {
        return retrieveView(viewId);
    }

    public final View retrieveView(int viewId) {
        // The first lookup for an id runs findViewById and stores the result; later lookups return
        // the stored view. A missing id stores null, which reads back as absent, so it is searched
        // again on every call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    public RecyclerViewHolder setText(int viewId, CharSequence text) {
        // Throws ClassCastException if the id belongs to a view that is not a TextView.
        TextView view = (TextView) retrieveView(viewId);
        view.setText(text);
        return this;
    }

    public RecyclerViewHolder setImageByUrl(int viewId, String imageUrl, int imageType, boolean bUseDirectUrl, int customizedImageWidth, int customizedImageHeight) {
        YdNetworkImageView imageView = (YdNetworkImageView) retrieveView(viewId);
        // image type 5 uses a customized size
        if (imageType == 5) {
            imageView.setCustomizedImageSize(customizedImageWidth, customizedImageHeight);
        }
        // For any other image type the customized width and height arguments are not used.
        imageView.setImageUrl(imageUrl, imageType, bUseDirectUrl);
        return this;
    }

    public RecyclerViewHolder setVisible(int viewId, boolean visible) {
        View view = retrieveView(viewId);
        // Hidden views use GONE, so they take no space in the item layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public RecyclerViewHolder setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null)
            mOnItemClickListener.onItemClick();
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
