/*
 * Shows one splash ad image decoded from a local file and reports taps on it to the presenter. A
 * touch listener records the finger-down and finger-up coordinates. The click handler then packs
 * those coordinates with the item size into an AllClickParamData and asks the presenter to open
 * the landing activity for the matching image index. onBind must run before a click is handled,
 * because it supplies the card, the presenter and the image path.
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

public class SplashImageLViewHolder extends ISplashViewHolder implements View.OnClickListener {

    public int position;
    public YdNetworkImageView defaultImage;
    public SplashScreenPresenter presenter;
    public String imageUrl;
    /**
     * fragment是否对用户不可见
     */
    public boolean fragmentInVisible;
    public SplashScreenConfig adCard;
    /**
     * These coordinates stay at -999 until a down or up event is seen, so a click without a
     * recorded touch reports -999.
     */
    public int downX = -999;
    public int downY = -999;
    public int upX = -999;
    public int upY = -999;

    public SplashImageLViewHolder(ViewGroup parent) {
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
                // Returning false leaves the event unconsumed, so the view still runs its own
                // touch handling and onClick fires after ACTION_UP with the coordinates already
                // stored.
                return false;
            }
        });
        defaultImage.setOnClickListener(this);
    }

    public void onBind(SplashScreenPresenter adpaterPresenter, SplashScreenConfig adCard, int pos, String imageUrl) {
        this.presenter = adpaterPresenter;
        this.adCard = adCard;
        position = pos;
        this.imageUrl = imageUrl;
        // imageUrl is used here as a file path; decodeFile returns null when the file cannot be
        // decoded, and the view then shows no image.
        Bitmap bitmap = BitmapFactory.decodeFile(imageUrl);
        defaultImage.setImageBitmap(bitmap);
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
        // Clicks are ignored when no card is bound or when the card's domain type is not 0.
        if (adCard != null && adCard.getDomainType() == 0) {
            //定义点击的图片坐标等
            AllClickParamData allClickParamData = new AllClickParamData()
                    .setDownX(downX)
                    .setDownY(downY)
                    .setUpX(upX)
                    .setUpY(upY)
                    .setWidth(itemView.getWidth())
                    .setHeight(itemView.getHeight());

            // Picks the last index in image_urls whose entry equals imageUrl and falls back to 0;
            // for example, entries {a, b, a} with imageUrl a give 2, and no match gives 0.
            int realPosition = 0;
            for (int i = 0; i < adCard.image_urls.length; i++) {
                if (imageUrl.equals(adCard.image_urls[i])) {
                    realPosition = i;
                }
            }
            presenter.clickLaunchActivity(null, realPosition, allClickParamData);
        }
    }
}
