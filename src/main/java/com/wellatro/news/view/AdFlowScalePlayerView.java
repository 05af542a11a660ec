/*
 * A feed ad player view whose scale matrix fits the video one way when the view spans the screen
 * width and another way when it is narrower. It also corrects for a 90 or 270 degree rotation read
 * from the presenter. getScaleMatrix reads that rotation from the presenter stored by
 * setPresenter.
 */
package com.wellatro.news.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.util.DensityUtil;
import com.wellatro.video.R;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.BaseVideoPlayerView;

/**
 * 信息流的特殊播放器
 */
public class AdFlowScalePlayerView extends BaseVideoPlayerView {

    public AdFlowScalePlayerView(@NonNull Context context) {
        super(context);
    }

    public AdFlowScalePlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdFlowScalePlayerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getScaleTypeIndex(TypedArray typedArray) {
        // Falls back to index 3 when the layout sets no scale type.
        return typedArray.getInt(R.styleable.VideoPlayerView_video_scaleType, 3);
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public Matrix getScaleMatrix(int videoWidth, int videoHeight, int viewWidth, int viewHeight) {
        float rotation = mVideoPresenter.getVideoRotate();

        boolean isRotated = rotation == 90 || rotation == 270;

        float videoRatio = (float) videoWidth / videoHeight;
        if (isRotated) {
            videoRatio = 1 / videoRatio;
        }
        float viewRatio = (float) viewWidth / viewHeight;
        boolean isFinal = viewWidth >= DensityUtil.getScreenWidth();
        float dx = 1, dy = 1;
        // Video 720x1280 (ratio 0.5625) in a full-width 1080x810 view (ratio 1.33) gives dx =
        // 0.5625/1.33 ≈ 0.42 and dy = 1, so width shrinks while height fills. A narrower view
        // always takes the else branch and scales height.
        if (isFinal && viewRatio > videoRatio) { //倍数大的先撑满全屏
            dx = videoRatio / viewRatio;
        } else {
            dy = viewRatio / videoRatio;
        }
        int pivotPointX = viewWidth / 2;
        // Full-width views scale around the centre; narrower ones keep the top edge fixed.
        int pivotPointY = isFinal ? viewHeight / 2 : 0;

        Matrix matrix = new Matrix();
        if (isRotated) { //得到经旋转后新的缩放比
            // Rotated frames are first stretched by the inverse ratio horizontally and the ratio
            // vertically, then get the fit scale and the rotation about the same pivot.
            matrix.postScale(1 / videoRatio, videoRatio, pivotPointX, pivotPointY);
        }
        matrix.postScale(dx, dy, pivotPointX, pivotPointY);
        matrix.postRotate(rotation, pivotPointX, pivotPointY);
        return matrix;
    }

    /**
     * 也可以用其他方式传入presenter
     */
    @Override
    public void setPresenter(IVideoPresenter presenter) {
        mVideoPresenter = presenter;
    }
}
