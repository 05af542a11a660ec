/*
 * Displays one image of a multi-image splash ad, chosen by adapter position, and forwards taps to
 * the presenter with the touch coordinates. The touch listener stores the down and up points.
 * onBind resolves the picture through the card's map of URLs to local files. onClick sends the
 * same position back to the presenter together with the view size.
 */
package com.wellatro.ad.ui.splash;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.ad.R;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.thirdad.AllClickParamData;
import com.wellatro.news.image.YdNetworkImageView;

public class SplashImageViewHolder extends ISplashViewHolder implements View.OnClickListener {

    public int position;
    public YdNetworkImageView defaultImage;
    public SplashScreenPresenter presenter;
    /**
     * fragment是否对用户不可见
     */
    public boolean fragmentInVisible;
    public SplashScreenConfig adCard;
    /**
     * The -999 value remains until the touch listener records a real point.
     */
    public int downX = -999;
    public int downY = -999;
    public int upX = -999;
    public int upY = -999;

    public SplashImageViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_splash_screen_video_item, parent, false));
        itemView.findViewById(R.id.splashVideoView).setVisibility(View.GONE);
        defaultImage = itemView.findViewById(R.id.splashScreenImageView);
        defaultImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = (int) event.getX();
                        downY = (int) event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        System.out.println("hotZoneTouch action: up");
                        upX = (int) event.getX();
                        upY = (int) event.getY();
                        break;
                }
                // Not consuming the touch lets the normal click dispatch continue, so onClick sees
                // the coordinates just stored.
                return false;
            }
        });
        defaultImage.setOnClickListener(this);
    }

    public void onBind(SplashScreenPresenter adpaterPresenter, SplashScreenConfig adCard, int pos) {
        this.presenter = adpaterPresenter;
        this.adCard = adCard;
        position = pos;
        // Decodes only when the position is inside image_urls; for a card with 1 URL and position
        // 1, nothing is set and the view keeps its previous bitmap.
        if (position < adCard.image_urls.length) {
            // The URL at this position is the key into multiImageLocalPath, which yields the local
            // file to decode.
            Bitmap bitmap = BitmapFactory.decodeFile(adCard.multiImageLocalPath.get(adCard.getImageUrls()[position]));
            defaultImage.setImageBitmap(bitmap);
        }
    }


    @Override
    public void onAttach() {
    }

    @Override
    public void onInVisibleToUser() {
        fragmentInVisible = true;
    }

    @Override
    public void onVisibleToUser() {
        fragmentInVisible = false;
    }

    @Override
    public void onDetach() {
    }


    @Override
    public void onClick(View v) {
        // Only cards with domain type 0 respond to taps.
        if (adCard != null && adCard.getDomainType() == 0) {
            //定义点击的图片坐标等
            AllClickParamData allClickParamData = new AllClickParamData()
                    .setDownX(downX)
                    .setDownY(downY)
                    .setUpX(upX)
                    .setUpY(upY)
                    .setWidth(itemView.getWidth())
                    .setHeight(itemView.getHeight());

            // The adapter position itself is reported as the clicked image index, with no lookup
            // by URL.
            presenter.clickLaunchActivity(null, position, allClickParamData);
        }
    }
}
