/*
 * Pairs a bitmap with a rotation in degrees and reports the size and drawing matrix the rotated
 * image needs. Width and height swap when the rotation is an odd multiple of 90.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class RotatableBitmap {
    public Bitmap bitmap;
    public int rotation;

    public RotatableBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.rotation = 0;
    }

    public int getRotation() {
        return this.rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isSideways() {
        // Integer division drops partial turns: 90 and 270 give true, 180 gives false, and 45
        // divides to 0, so it also gives false.
        return (rotation / 90) % 2 != 0;
    }

    public int getHeight() {
        if (isSideways()) {
            return this.bitmap.getWidth();
        }
        return this.bitmap.getHeight();
    }

    public int getWidth() {
        if (isSideways()) {
            return this.bitmap.getHeight();
        }
        return this.bitmap.getWidth();
    }

    public Matrix getMatrix() {
        Matrix matrix = new Matrix();
        if (this.rotation != 0) {
            // Moves the bitmap's centre to the origin, rotates, then moves it to the centre of the
            // rotated bounds. For example, a 100x50 bitmap at 90 degrees shifts by (-50,-25),
            // turns, then shifts by (25,50).
            matrix.preTranslate((float) (-(this.bitmap.getWidth() / 2)), (float) (-(this.bitmap.getHeight() / 2)));
            matrix.postRotate((float) this.rotation);
            matrix.postTranslate((float) (getWidth() / 2), (float) (getHeight() / 2));
        }
        return matrix;
    }
}
