/*
 * Loads a drawable by resource name into an ImageView, building a new ResDrawableMapper on each
 * call and giving it the stored name before converting it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageResLoader {

    public interface ImageResValueListener {
        void setImageResValue(String imageresName);
    }

    public String resName;

    public ImageResLoader(String resName) {
        this.resName = resName;
    }

    public void loadInto(ImageView imageView) {
        ResDrawableMapper mapper = new ResDrawableMapper();
        mapper.setResName(resName);
        Drawable drawable = mapper.apply(resName);
        imageView.setImageDrawable(drawable);
    }
}
