/*
 * Pages splash ad content in a RecyclerView, taking the item count and holder type from the
 * config's template number. Template 86 gives one multi-click holder per multiClickType entry.
 * Template 85 gives its mixed local items as video holders when a local video path exists, and as
 * image holders otherwise. Other templates give one image holder per image URL. Attach and detach
 * events are passed on to the holders so each can follow its own lifecycle.
 */
package unnamed;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.data.SplashScreenConfig;

public class SplashScreenAdapter2 extends RecyclerView.Adapter<LifecycleViewHolder> {
    public static int TYPE_MULTI_CLICK =  1;
    public static int TYPE_VIDEO =  2;
    public static int TYPE_DEFAULT = 0;
    public SplashAdClickHandler listener;
    public SplashScreenConfig config;
    public SplashScreenAdapter2(SplashAdClickHandler listener, SplashScreenConfig config) {
        this.listener = listener;
        this.config = config;
    }

    @Override
    public int getItemCount() {
        if (config.getTemplate() == 86) {
            return config.multiClickType.size();
        } else if (config.getTemplate() == 85) {
            return config.getMixLocalLength();
        } else {
            return config.image_urls.length;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For template 85, every position gets the same type, decided by whether the local video
        // path is empty.
        if (config.getTemplate() == 85) {
            return TextUtils.isEmpty(config.getVideoLocalPath()) ? TYPE_DEFAULT : TYPE_VIDEO;
        } else if (config.getTemplate() == 86) {
            return TYPE_MULTI_CLICK;
        } else {
            return TYPE_DEFAULT;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull LifecycleViewHolder holder, int position) {
        // Dispatches by holder class; only image holders receive the local image file path.
        if (holder instanceof SplashVideoViewHolder2) {
            ((SplashVideoViewHolder2) holder).bind(listener, config,position);
        } else if (holder instanceof SplashImageViewHolder) {
            ((SplashImageViewHolder) holder).bindData(listener, config, position, config.getLocalImageFilePath());
        } else if (holder instanceof SplashVideoViewHolder) {
            ((SplashVideoViewHolder) holder).bind(listener, config,position);
        }
    }

    @NonNull
    @Override
    public LifecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_MULTI_CLICK) {
            return new SplashVideoViewHolder2(parent);
        } else if (viewType == TYPE_VIDEO) {
            return new SplashVideoViewHolder(parent);
        }
        // Any other view type, including TYPE_DEFAULT, falls back to the image holder.
        return new SplashImageViewHolder(parent);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull LifecycleViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.onAttach();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull LifecycleViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onDetach();
    }
}
