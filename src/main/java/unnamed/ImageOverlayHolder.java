/*
 * Wraps an ImageView and an overlay image in one FrameLayout, with the image filling it and the
 * overlay pinned to the bottom-right corner; the container is reused across calls.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ImageOverlayHolder {

    public FrameLayout container;

    public void overlayViews(ImageView imageView, ImageView overlay) {
        if (container == null) {
            container = new FrameLayout(imageView.getContext());
        } else {
            // Removing the old children detaches them, so the same views can be added again
            // without the "child already has a parent" error.
            container.removeAllViews();
        }
        // The container takes the image's own layout params and fills its old slot; those params
        // must be MarginLayoutParams for the copy below.
        container.setLayoutParams(imageView.getLayoutParams());

        // copy layout params from view
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) imageView.getLayoutParams());
        params1.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params1.height = FrameLayout.LayoutParams.MATCH_PARENT;
        container.addView(imageView, params1);

        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(overlay.getLayoutParams());
        params2.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        overlay.setLayoutParams(params2);
        container.addView(overlay, params2);
    }

    public View getContainer() {
        return container;
    }
}
