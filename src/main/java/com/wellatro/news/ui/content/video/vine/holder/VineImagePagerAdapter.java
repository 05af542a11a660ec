/*
 * Feeds a RecyclerView with one image page per URL and sizes each image to its item after layout.
 * setData copies the URLs and, when there are two or more, appends a copy of the first one. It
 * also records the true count in mPagerRealCount, so removeData can later drop that extra page.
 * onBindViewHolder looks up the image's width and height by URL and turns them into a
 * height-to-width ratio. A posted runnable then sets the image's layout size from the measured
 * item view, using rules that depend on cardType. Long presses and touches on each image go to the
 * optional OnLongClickListener.
 */
package com.wellatro.news.ui.content.video.vine.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VineImagePagerAdapter extends RecyclerView.Adapter<VineImagePagerAdapter.ViewHolder> {

    /**
     * Pages in display order; after setData it may hold one extra trailing copy of the first URL,
     * so its size can exceed mPagerRealCount by one.
     */
    public List<String> imageUrls = new ArrayList<>();
    /**
     * Image dimensions keyed by URL; onBindViewHolder reads index 0 as width and index 1 as
     * height, and ignores arrays whose length is not 2.
     */
    public Map<String, int[]> imageSizeMap = new HashMap<>();
    public LayoutInflater inflater;
    public int cardType;
    public Card card;
    /**
     * Number of URLs passed to the last setData call, not counting the appended copy; removeData
     * compares against it.
     */
    public int mPagerRealCount;

    /**
     * Callback for long presses and raw touches on a page image, forwarded from the listeners set
     * in onBindViewHolder.
     */
    public interface OnLongClickListener {
        void onLongClick(View view, String imageUrl);
        void onTouch(View view,MotionEvent event);
    }

    public OnLongClickListener onLongClickListener;

    public VineImagePagerAdapter(Context context, Card card ,List<String> imageUrls, Map<String, int[]> imageSizeMap, int cardType) {
        setData(imageUrls, imageSizeMap);
        inflater = LayoutInflater.from(context);
        this.cardType = cardType;
        this.card = card;
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }


    public void setData(List<String> imageUrls, Map<String, int[]> imageSizeMap) {
        // Counted from the incoming list before copying, so an empty list gives 0, and a single
        // URL gives 1 with no copy appended.
        mPagerRealCount = imageUrls.size();
        this.imageUrls.clear();
        this.imageUrls.addAll(imageUrls);
        // duplicate the first image at the end so the pager can loop
        if( imageUrls.size() > 1 ){
            this.imageUrls.add(imageUrls.get(0));
        }

        this.imageSizeMap.clear();
        this.imageSizeMap.putAll(imageSizeMap);
        notifyDataSetChanged();
    }

    public void removeData() {
        // The size check means only the appended copy is removed; once the list is back to
        // mPagerRealCount, further calls do nothing.
        if(!imageUrls.isEmpty()  && imageUrls.size() > mPagerRealCount ) {
            imageUrls.remove(imageUrls.size() - 1);
            // After the removal the size equals the old last index, so this notifies the position
            // of the dropped copy.
            notifyItemRemoved(imageUrls.size());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(2131559704, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // card is dereferenced for logging, so it must be non-null whenever a page is bound.
        LogUtils.d("VineImagePagerAdapter","onBindViewHolder position = "+ position +" ,card = "+card.id);
        String imageUrl = imageUrls.get(position);
        int[] size = imageSizeMap.get(imageUrl);

        float ratio;
        // The ratio is height over width, and a missing or malformed size falls back to 1; for
        // example, [1000, 750] gives 0.75.
        if (size != null && size.length == 2) {
            ratio = size[1] * 1.0f / size[0];
        } else {
            ratio = 1;
        }

        if (size != null && size.length == 2) {
            LogUtils.d("VineImagePagerAdapter","card = "+card.id +" ,imageUrl = " + imageUrl +" ,height = "+ size[1] +" ,width = "+ size[0] +" ,ratio = "+ratio+" ,cardType= "+cardType);
        }else {
            LogUtils.d("VineImagePagerAdapter","imageUrl = " + imageUrl +" ,cardType= "+cardType);
        }

        if (cardType == 8) {
            // Posted so the item's width and height are read after it has been laid out; the cast
            // requires the image's parent to be a FrameLayout.
            holder.imageView.post(() -> {
                ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) params;

                int height;
                int width;
                // At 1.34 or taller the image fills the whole item; below that it keeps the full
                // width and scales the height, so ratio 0.75 on a 1080 px wide item gives 810 px.
                if (ratio >= 1.34f) {
                    height = holder.itemView.getHeight() ;
                    width = holder.itemView.getWidth() ;
                } else {
                    height = (int) (holder.itemView.getWidth()*ratio) ;
                    width = holder.itemView.getWidth() ;
                }
                LogUtils.d("VineImagePagerAdapter","CARD_IMAGE itemView width = "+holder.itemView.getWidth() +" ,itemView height= "+ holder.itemView.getHeight() +" ,width = "+ width +" ,height= " + height);

                layoutParams.height = height;
                layoutParams.width = width;
                holder.imageView.setLayoutParams(layoutParams);
            });

        } else {
            holder.imageView.post(() -> {
                ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) params;

                int height;
                int width;
                // The ratio is truncated to whole hundredths before the test: ratio 0.6 gives 60
                // and fills the item, while 0.5 gives 50, so a 1080 px wide item gets a 540 px
                // image pinned to the bottom.
                int maxHeightRatio = (int) (ratio * 100);
                if (maxHeightRatio > 56) {
                    height = holder.itemView.getHeight() ;
                    width = holder.itemView.getWidth() ;
                } else {
                    height = (int) (holder.itemView.getWidth()*ratio);
                    width = holder.itemView.getWidth() ;
                }
                LogUtils.d("VineImagePagerAdapter","CARD_IMAGE_AND_TEXT itemView width = "+holder.itemView.getWidth() +" ,itemView height= "+ holder.itemView.getHeight() +" ,width = "+ width +" ,height= " + height);

                layoutParams.height = height;
                layoutParams.width = width;
                layoutParams.gravity = Gravity.BOTTOM;
                holder.imageView.setLayoutParams(layoutParams);
            });

        }

        holder.imageView.withImageUrl(imageUrl).build();

        holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                LogUtils.d("VineImagePagerAdapter","onLongClick imageUrl = "+imageUrl);
                if(onLongClickListener != null){
                    onLongClickListener.onLongClick(v,imageUrl);
                }
                // Returning false leaves the long press unconsumed, and the touch listener below
                // never consumes events either, so the view's default handling still runs.
                return false;
            }
        });

        holder.imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(onLongClickListener != null){
                    onLongClickListener.onTouch(v,event);
                }
                return false;
            }
        });

    }

    @Override
    public int getItemCount() {
        // Includes the appended copy, so three images report four pages.
        return imageUrls.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public YdNetworkImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.vine_viewpager_item_image);
        }
    }


}
