/*
 * Contract for an object that can render itself into a given ImageView.
 */
package unnamed;

import android.widget.ImageView;

public interface ImageDisplayer {
    void display(ImageView imageView);
}
