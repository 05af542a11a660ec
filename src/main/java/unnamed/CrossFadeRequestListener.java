/*
 * Cross-fades a newly loaded image into its target. It stacks the target's current drawable, or a
 * transparent placeholder when the target has none, under the new image in a TransitionDrawable.
 * The fade length and the cross-fade flag are fixed when the listener is constructed.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

public class CrossFadeRequestListener implements ImageRequestListener<Drawable> {
    public final int fadeDuration;
    public final boolean crossFadeEnabled;

    public CrossFadeRequestListener(int fadeDuration, boolean crossFadeEnabled) {
        this.fadeDuration = fadeDuration;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    @Override
    public boolean onResourceReady(Drawable resource, ImageRequestListener.ImageTarget target) {
        Drawable drawable = target.getDrawable2();
        if (drawable == null) {
            drawable = new ColorDrawable(Color.TRANSPARENT);
        }
        // Layer 0 is the old image and layer 1 is the new one, so startTransition fades from the
        // first to the second over fadeDuration milliseconds.
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{drawable, resource});
        transitionDrawable.setCrossFadeEnabled(crossFadeEnabled);
        transitionDrawable.startTransition(fadeDuration);
        target.setDrawable(transitionDrawable);
        return true;
    }
}
