/*
 * Recycler adapter that pages through a splash config's extra images by local path, binding each
 * row to a SplashImageViewHolder along with the click handler and config, and passing window
 * attach and detach on to the holder. setSplashConfig must run before the list is shown, and
 * setImageLoader before binding, since onBindViewHolder reads both.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.data.SplashScreenConfig;

import java.util.ArrayList;
import java.util.List;

public class SplashImageAdapter extends RecyclerView.Adapter<LifecycleViewHolder> {
    /**
     * Static, so every adapter instance and every row report the same view type.
     */
    public static int viewType;
    public List<String> imagePaths = new ArrayList<>();
    public SplashAdClickHandler imageLoader;
    public SplashScreenConfig splashConfig;

    /**
     * Appends without clearing, so a second call lists the images twice. Example: three image_urls
     * add the local paths of the entries at index 1 and 2, giving an item count of 2; with a
     * single url the list stays empty.
     */
    public void setSplashConfig(SplashScreenConfig splashConfig) {
        // The first image is skipped
        for (int i = 1; i < splashConfig.image_urls.length; i++) {
            this.imagePaths.add(splashConfig.multiImageLocalPath.get(splashConfig.image_urls[i]));
        }
        this.splashConfig = splashConfig;
    }

    @Override
    public int getItemCount() {
        return this.imagePaths.size();
    }

    @Override
    public int getItemViewType(int i) {
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull LifecycleViewHolder lifecycleViewHolder, int position) {
        ((SplashImageViewHolder) lifecycleViewHolder).bindData(this.imageLoader, this.splashConfig, position, this.imagePaths.get(position));
    }

    @Override
    @NonNull
    public LifecycleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Always makes a SplashImageViewHolder, whatever the view type, which the cast in
        // onBindViewHolder relies on.
        return new SplashImageViewHolder(viewGroup);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull LifecycleViewHolder lifecycleViewHolder) {
        super.onViewAttachedToWindow(lifecycleViewHolder);
        lifecycleViewHolder.onAttach();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull LifecycleViewHolder lifecycleViewHolder) {
        super.onViewDetachedFromWindow(lifecycleViewHolder);
        lifecycleViewHolder.onDetach();
    }

    public void setImageLoader(SplashAdClickHandler splashAdClickHandler) {
        this.imageLoader = splashAdClickHandler;
    }
}
