package com.wellatro.news.ui.superlike;

import android.content.Context;
import android.graphics.Bitmap;

import unnamed.ProgressDrawableBuilder;

/**
 * The bitmaps of the super-like animation: the bursting images, the digits and the combo level
 * texts. Decoding and caching are done by unnamed.DrawableBitmapProvider, built by
 * unnamed.ProgressDrawableBuilder with the burst images in front, the digits behind and the level
 * texts in the centre.
 */
public class BitmapProvider {

    public interface Provider {
        /**
         * One of the burst images, picked at random.
         */
        Bitmap getRandomBitmap();

        /**
         * The image of a digit, 0 to 9.
         */
        Bitmap getNumberBitmap(int number);

        /**
         * The text image of a combo level; levels past the last reuse the last image.
         */
        Bitmap getLevelBitmap(int level);
    }

    public static class Builder {
        public final ProgressDrawableBuilder builder;

        public Builder(Context context) {
            builder = new ProgressDrawableBuilder(context);
        }

        public Builder setDrawableArray(int[] drawableArray) {
            builder.setFrontImages(drawableArray);
            return this;
        }

        public Builder setNumberDrawableArray(int[] numberDrawableArray) {
            builder.setBackImages(numberDrawableArray);
            return this;
        }

        public Builder setLevelDrawableArray(int[] levelDrawableArray) {
            builder.setCenterImages(levelDrawableArray);
            return this;
        }

        public Provider build() {
            final unnamed.BitmapProvider bitmaps = builder.build();
            return new Provider() {
                @Override
                public Bitmap getRandomBitmap() {
                    return bitmaps.getPlaceholderBitmap();
                }

                @Override
                public Bitmap getNumberBitmap(int number) {
                    return bitmaps.getThumbnailAt(number);
                }

                @Override
                public Bitmap getLevelBitmap(int level) {
                    return bitmaps.getBitmapAt(level);
                }
            };
        }
    }
}
