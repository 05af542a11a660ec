/*
 * Exposes an ImageView's image matrix as an animatable Property under the name
 * imageMatrixProperty.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * Property using the {@link android.widget.ImageView#getImageMatrix()}
 * and {@link android.widget.ImageView#setImageMatrix(Matrix)} method
 */
public class ImageMatrixProperty extends Property<ImageView, Matrix> {
    public final Matrix matrix = new Matrix();

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }

    @NonNull
    @Override
    public Matrix get(@NonNull ImageView view) {
        // Copies into one reused Matrix to avoid allocating per read, so each get overwrites the
        // value returned by the previous one; callers that keep it must copy it.
        matrix.set(view.getImageMatrix());
        return matrix;
    }

    @Override
    public void set(@NonNull ImageView view, @NonNull Matrix matrix) {
        view.setImageMatrix(matrix);
    }
}
