/*
 * Feeds a RecyclerView with at most two splash pages built from the config: position 0 as a
 * SplashPageViewHolder and position 1 as an image-list holder. Each holder is bound with the same
 * click handler and config. Window attach and detach events are forwarded to the holders' own
 * lifecycle hooks.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.data.SplashScreenConfig;

public class SplashScreenAdapter extends RecyclerView.Adapter<LifecycleViewHolder> {

    public SplashAdClickHandler callback;
    public SplashScreenConfig config;

    public static int TYPE_DEFAULT = 0;
    public static int TYPE_SPECIAL = 1;

    public SplashScreenAdapter(SplashAdClickHandler callback, SplashScreenConfig config) {
        this.callback = callback;
        this.config = config;
    }

    @Override
    public int getItemCount() {
        // Caps the count at two: 3 image_urls give 2 items, 1 gives 1, and 0 gives an empty list.
        if (config.image_urls.length >= 2) {
            return 2;
        }
        return config.image_urls.length;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 1 uses the special type, and every other position uses the default page
        // type.
        if (position == 1) {
            return TYPE_SPECIAL;
        }
        return TYPE_DEFAULT;
    }

    @Override
    public void onBindViewHolder(@NonNull LifecycleViewHolder holder, int position) {
        // Dispatches on the holder's concrete class, and only the page holder receives the
        // position.
        if (holder instanceof SplashPageViewHolder) {
            ((SplashPageViewHolder) holder).bind(callback, config, position);
        } else if (holder instanceof SplashImageViewHolder.ImageList) {
            ((SplashImageViewHolder.ImageList) holder).bind(callback, config);
        }
    }

    @NonNull
    @Override
    public LifecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_SPECIAL) {
            return new SplashImageViewHolder.ImageList(parent);
        } else {
            return new SplashPageViewHolder(parent);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull LifecycleViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Lets the holder run its own attach logic after RecyclerView's handling.
        holder.onAttach();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull LifecycleViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Paired with onAttach so that each holder sees a matching detach.
        holder.onDetach();
    }
}
