/*
 * Shows one picture in a gallery list, and opens it full screen in SlideViewActivity when tapped.
 * When the first image is bound, a shared-element enter animation starts on the image view.
 */
package com.wellatro.news.ui.comment.card;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.image.YdAspectRatioImageView;
import com.wellatro.news.ui.Animate.ShareTransitionManager;
import com.wellatro.news.ui.BaseActivity;
import com.wellatro.news.ui.content.SlideViewActivity;
import com.wellatro.news.ui.newslist.data.PictureCard;

import java.util.ArrayList;

public class BeautyContentCard extends RecyclerView.ViewHolder implements View.OnClickListener{

    public static final String TAG = BeautyContentCard.class.getSimpleName();

    public PictureCard mCard;
    public YdAspectRatioImageView mImgView;
    public String transTag;

    /**
     * Set to false after the first bind that has an image, so the enter animation starts at most
     * once for this holder.
     */
    public boolean init = true;

    public BeautyContentCard(View itemView) {
        super(itemView);
        mImgView = itemView.findViewById(R.id.img);
        mImgView.setOnClickListener(this);
    }

    public void onBind(PictureCard beautyCard) {
        // A null card is ignored, and the previously bound card and image stay in place.
        if (beautyCard == null) return;
        mCard = beautyCard;

        if (TextUtils.isEmpty(beautyCard.image)) {
            mImgView.setVisibility(View.GONE);
        } else {
            mImgView.setVisibility(View.VISIBLE);
            mImgView.setImageUrl(mCard.image, 7, false);
            if (init) {
                init = false;
                // The first callback hides the whole item view. The second makes it visible again
                // and releases the transition by the tag this call returned.
                transTag = ShareTransitionManager.getInstance().doEnterAnimation(mImgView,
                        ((BaseActivity) itemView.getContext()).getContentContainer(), ((Activity) itemView.getContext()).getIntent(),
                        new Runnable() {
                            @Override
                            public void run() {
                                itemView.setVisibility(View.INVISIBLE);
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                itemView.setVisibility(View.VISIBLE);
                                ShareTransitionManager.getInstance().recycle(transTag);
                            }
                        });
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (mCard != null) {
            // The viewer gets a one-element list holding this image, opened at index 0.
            ArrayList<String> list = new ArrayList<>(1);
            list.add(mCard.image);
            mCard.imageUrls = list;
            SlideViewActivity.launchActivity(itemView.getContext(), mCard.image, mCard, 0, -1);
        }
    }
}
