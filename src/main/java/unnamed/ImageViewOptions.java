/*
 * Carries the corner radius and scale type used when binding an image to an ImageView, built
 * through a Builder whose values are copied into the options at build time.
 */
package unnamed;

import android.widget.ImageView;

/**
 * ImageView绑定图片时的选项
 */
public class ImageViewOptions {
    public static Builder newBuilder(){
        return new Builder();
    }

    public int cornerRadius;
    public ImageView.ScaleType scaleType;

    /**
     * Reads the builder once, so setting builder values after build leaves this instance
     * unchanged.
     */
    public ImageViewOptions(Builder builder){
        this.scaleType = builder.getScaleType();
        this.cornerRadius = builder.getCornerRadius();
    }

    public static class Builder{
        /**
         * Defaults to 0, and the scale type defaults to CENTER_INSIDE when it is never set.
         */
        public int cornerRadius;
        public ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;

        public ImageViewOptions build(){
            return new ImageViewOptions(this);
        }

        public Builder setScaleType(ImageView.ScaleType scaleType){
            this.scaleType = scaleType;
            return this;
        }

        public ImageView.ScaleType getScaleType(){
            return scaleType;
        }

        public int getCornerRadius(){
            return cornerRadius;
        }

        public Builder setCornerRadius(int cornerRadius){
            this.cornerRadius = cornerRadius;
            return this;
        }
    }

    public int getCornerRadius(){
        return cornerRadius;
    }

    public ImageView.ScaleType getScaleType(){
        return scaleType;
    }
}
