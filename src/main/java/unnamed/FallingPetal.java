/*
 * Holds one falling petal's sprite and motion state. The constructor picks a random scale, makes a
 * scaled copy of the bitmap, and sets the start position, fall speed and two rotation angles;
 * recycleBitmap frees that copy.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.wellatro.news.util.DensityUtil;

import java.util.Random;

public class FallingPetal {
    public Bitmap bitmap;
    public static final int SIZE = DensityUtil.dp2px(40f); // 原始花瓣数据尺寸
    public float x, y;
    public float speed;
    public float rotation;
    public float rotation_y;
    public int scaledWidth;
    public int scaledHeight;

    public FallingPetal(Context context, int index, int petalsInPirod, Bitmap bmp, float max, float min, int screenWidth) {
        int amplitude = (int) ((max - min) * 10);
        if (amplitude < 1) {
            amplitude = 1;
        }
        // nextInt needs a positive bound, hence the clamp above; e.g. min 0.5 and max 1.5 give
        // amplitude 10 and a factor from 0.5 to 1.4 in steps of 0.1.
        double scaleFactor = min + (new Random().nextInt(amplitude)) * 1f / 10;
        float proportion = SIZE * 1f / bmp.getWidth();
        scaledWidth = (int) (bmp.getWidth() * proportion * scaleFactor);
        scaledHeight = scaledWidth * bmp.getHeight() / bmp.getWidth();
        if (screenWidth == 0) {
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        }

        bitmap = Bitmap.createScaledBitmap(bmp, scaledWidth, scaledHeight, true);
        Random random = new Random();
        x = Math.max(random.nextInt(screenWidth) - scaledWidth, scaledWidth);// 大于scaledWidth，防止drawBitmap时旋转，部分图像画面到左屏幕外看不到
        // Starts above the top edge, stacked one petal height per index, plus up to 119 px of
        // jitter.
        y = -scaledHeight * index + -random.nextInt(120);

        float screenHeight = DensityUtil.getScreenHeight();
        float itemCount = 4.5f;
        // e.g. screen height 1920 with 10 petals of height 100 gives (1920 + 1000) / 4.5 ≈ 648.9.
        speed = (screenHeight + petalsInPirod * scaledHeight) / itemCount;
        rotation = (float) Math.random() * 180 - 90;
        rotation_y = (float) Math.random() * 90 - 45;
    }

    public void recycleBitmap() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
