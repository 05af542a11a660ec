/*
 * One falling sprite: the constructor picks a random scale, makes a scaled copy of the bitmap, and
 * places it above the screen with a random x, a speed and a rotation; recycle frees the copy.
 */
package com.wellatro.news.view.controller;

import android.content.Context;
import android.graphics.Bitmap;

import com.wellatro.news.util.DensityUtil;

import java.util.Random;

public class FallingEntity {

    public float x;
    public float y;
    public float speed;

    public float rotation;
    public float rotationSpeed;
    public Bitmap bitmap;
    public int width;
    public int height;
    public static final int standardWidth = DensityUtil.dp2px(40.0F);


    public FallingEntity(Context context, int index, int drawCount, Bitmap sourceBitmap, float max, float min, int dx) {

        // The factor moves in steps of 0.1 from min: max 1.5 and min 1.0 give range 5 and a factor
        // of 1.0 to 1.4; range is at least 1, so nextInt never gets zero.
        int range = Math.max(1, (int) ((max - min) * 10));
        double factor = min + new Random().nextInt(range) * 1.0f / 10;
        // The source width cancels out, so the width is about standardWidth times factor.
        double newWidth = (standardWidth * 1.0f / sourceBitmap.getWidth()) * sourceBitmap.getWidth() * factor;
        width = (int) newWidth;
        // integer arithmetic on the truncated width keeps the aspect ratio
        height = width * sourceBitmap.getHeight() / sourceBitmap.getWidth();
        int screenWidth = dx;
        // A dx of 0 falls back to the display width; the result must be positive, or nextInt
        // throws.
        if (screenWidth == 0) {
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        }
        bitmap = Bitmap.createScaledBitmap(sourceBitmap, width, height, true);

        Random random = new Random();
        int rndX = random.nextInt(screenWidth);
        // x is never below width: width 120 and rndX 50 give x = 120.
        x = Math.max(rndX - width, width);
        // Sprites start above the top edge, staggered by index, plus up to 119 extra pixels.
        y = -height * index - random.nextInt(120);
        speed = (DensityUtil.getRealSize().y + drawCount * height) / 4.5f;
        rotation = ((float) Math.random()) * 180.0f - 90.0f;
        rotationSpeed = ((float) Math.random()) * 90.0F - 45.0F;
    }


    public void recycle() {
        // The isRecycled check makes calls after the first do nothing.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
