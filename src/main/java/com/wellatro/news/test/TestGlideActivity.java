/*
 * Exercises a YdNetworkImageView by loading a remote image at start and letting buttons and seek
 * bars change its source, shape and effects. onCreate wires every control to the single image view
 * field. Through onClick, the buttons reload from the network URL, load a bundled drawable, apply
 * a fixed rounded-corner preset, or spin the view once. The three seek bars feed their progress
 * values straight into the view's radius, stroke and shadow settings as they move.
 */
package com.wellatro.news.test;

import com.jalrelia.wellatro.R;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.wellatro.news.glide.listener.imageload.OnImageResponseStatusListener;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;

public class TestGlideActivity extends HipuBaseAppCompatActivity implements View.OnClickListener {

    private static final String URL
            ="http://i3.api-host.example/image/0LLJRCR0fd?type=webp_219x146&net=wifi";
    private YdNetworkImageView networkImageView;
    private Button mNetButton;
    private Button mLocalButton;
    private Button mRotateButton;
    private Button mRoundButton;
    private SeekBar mRoundSeekBar;
    private SeekBar mStrokeSeekBar;
    private SeekBar mShadowSeekBar;

    @Override
    public void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.test_glide_layout);
        networkImageView = (YdNetworkImageView) findViewById(R.id.compond_image);
        // A stroke width of 100 is configured before any control is touched; the stroke seek bar
        // and the round preset later replace it.
        networkImageView.withStrokeWidth(100);
        mNetButton = (Button) findViewById(R.id.glide_net);
        mNetButton.setOnClickListener(this);
        mLocalButton = (Button) findViewById(R.id.glide_local);
        mLocalButton.setOnClickListener(this);
        mRotateButton = (Button) findViewById(R.id.animation_rotate);
        mRotateButton.setOnClickListener(this);
        mRoundButton = (Button) findViewById(R.id.animation_round);
        mRoundButton.setOnClickListener(this);
        mRoundSeekBar = (SeekBar) findViewById(R.id.control_round_seek);
        mStrokeSeekBar = (SeekBar) findViewById(R.id.control_stroke);
        mShadowSeekBar = (SeekBar) findViewById(R.id.control_shadow);



        // Loads the remote image as soon as the screen opens. withDirectUrl(true) is passed on
        // every network load in this class, both here and in processNetImage.
        networkImageView.withImageUrl(URL).withDirectUrl(true).build();


        mRoundSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is used unchanged as the radius, and fromUser is ignored, so progress
                // changes made in code apply as well.
                networkImageView.withRadius(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        mStrokeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The colour is set to red on every change, so after the round preset sets black,
                // the first stroke drag turns it red again.
                networkImageView.withStrokeColor(Color.RED);
                networkImageView.withStrokeWidth(progress);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mShadowSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Shadow alpha is held at 1.0 while the elevation follows the progress value.
                networkImageView.withShadowElevation(progress);
                networkImageView.withShadowAlpha(1.0f);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the four buttons registered in onCreate reach this switch; any other view id is
        // ignored.
        switch (v.getId()) {
            case R.id.glide_net:
                processNetImage();
                break;
            case R.id.glide_local:
                processLocalImage();
                break;
            case R.id.animation_round:
                processRoundImage();
                break;
            case R.id.animation_rotate:
                processRotateImage();
                break;
            default:
                break;
        }

    }

    private void processNetImage() {
        // Uses the same URL as the startup load, but with centre-crop scaling and a listener whose
        // callbacks are empty, so progress, completion and failure are not reported anywhere.
        networkImageView.withImageUrl(URL).withDirectUrl(true).withResponseScaleType(ImageView.ScaleType.CENTER_CROP).withResponseStatusListener(new OnImageResponseStatusListener() {
            @Override
            public void onProgress(int progress, long bytesRead, long expectedLength) {

            }

            @Override
            public void onFinished(Drawable drawable) {

            }

            @Override
            public void onFailed() {

            }
        }).build();
    }

    private void processLocalImage() {
        // Swaps the source to the bundled logo drawable with centre-crop scaling; the listener
        // callbacks do nothing.
        networkImageView.withLocalDrawable(R.drawable.ic_logo).withResponseScaleType(ImageView.ScaleType.CENTER_CROP).withResponseStatusListener(new OnImageResponseStatusListener() {
            @Override
            public void onProgress(int progress, long bytesRead, long expectedLength) {

            }

            @Override
            public void onFinished(Drawable drawable) {

            }

            @Override
            public void onFailed() {

            }
        }).build();
    }

    private void processRoundImage() {
        // Applies fixed values in one chain: radius 100, a black stroke of width 30, and shadow
        // elevation 50 at full alpha. The seek bars can later overwrite each of these.
        networkImageView.withRadius(100).withStrokeWidth(30).withStrokeColor(Color.BLACK).withShadowElevation(50).withShadowAlpha(1.0f);

    }

    private void processRotateImage() {
        // Animates the view's rotation property from 0 to 360 degrees over 4000 ms, one full turn;
        // each press starts a new animator from 0.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(networkImageView, "rotation", 0, 360.0f);
        rotate.setDuration(4000);
        rotate.start();
    }
}
