package unnamed;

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

public class SplashImageViewHolder extends LifecycleViewHolder implements View.OnClickListener {
    /**
     * -999 marks a coordinate not yet recorded. Values are relative to itemView and are kept from
     * the last gesture.
     */
    public int downX = -999;
    public int downY = -999;
    public int upX = -999;
    public int upY = -999;
    public YdNetworkImageView imageView;
    public SplashAdClickHandler listener;
    public SplashScreenConfig config;
    public int position;
    public String imagePath;
    public boolean visible;

    public SplashImageViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_splash_screen_video_item, parent, false));
        // The layout is shared with video items, so its video view is hidden here.
        itemView.findViewById(R.id.splashVideoView).setVisibility(View.GONE);
        imageView = itemView.findViewById(R.id.splashScreenImageView);

        itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        downX = (int) event.getX();
                        downY = (int) event.getY();
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                        System.out.println("hotZoneTouch action: up");
                        upX = (int) event.getX();
                        upY = (int) event.getY();
                        break;
                }
                // Returning false leaves the event for the image's click listener.
                return false;
            }
        });
        imageView.setOnClickListener(this);
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onBindData() {
        visible = true;
    }

    @Override
    public void onUnbindData() {
        visible = false;
    }

    public void bindData(SplashAdClickHandler listener, SplashScreenConfig config, int pos, String imagePath) {
        this.listener = listener;
        this.config = config;
        this.position = pos;
        this.imagePath = imagePath;
        // A path that cannot be decoded yields null, which leaves the image empty.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View v) {
        // Clicks are reported only when a config is bound and its domain type is 0.
        if (config == null || config.getDomainType() != 0) {
            return;
        }
        AllClickParamData clickParamData = new AllClickParamData().setDownX(downX).setDownY(downY).setUpX(upX).setUpY(upY)
                .setWidth(itemView.getWidth()).setHeight(itemView.getHeight());
        // The reported index is the last position of imagePath in image_urls, or 0 when it is
        // absent. The bound pos is not used.
        int position = 0;
        for (int i = 0; i < config.image_urls.length; i++) {
            if (this.imagePath.equals(config.image_urls[i])) {
                position = i;
            }
        }
        listener.handleClickAt(null, position, clickParamData);
    }
}
