/*
 * RecyclerView holder that inflates a layout, caches child lookups by id and offers chained
 * setters for images, text and visibility. The whole item view forwards clicks to an optional
 * ItemClickListener, which can be set or replaced at any time after construction.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.image.YdNetworkImageView;

public class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Null until setClickListener is called; clicks before that are ignored.
     */
    public ItemClickListener clickListener;
    public final Context context;
    public final View itemView;
    /**
     * Child views keyed by id, filled lazily by findCachedView.
     */
    public final SparseArray<View> viewCache;

    public interface ItemClickListener {
        void onItemClick();
    }

    public static CardViewHolder create(Context context, ViewGroup parent, int layoutId) {
        return new CardViewHolder(context, LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    public View findView(int virwId) {
        return findCachedView(virwId);
    }

    /**
     * The first lookup for an id runs findViewById and stores the result; later calls return the
     * stored view without walking the hierarchy again.
     */
    public final View findCachedView(int viewId) {
        View view = this.viewCache.get(viewId);
        if (view != null) {
            return view;
        }
        view = this.itemView.findViewById(viewId);
        this.viewCache.put(viewId, view);
        return view;
    }

    public CardViewHolder setImage(int viewId, String url, int defaultResid, boolean clickToRetry, int w, int h) {
        YdNetworkImageView imageView = (YdNetworkImageView) findCachedView(viewId);
        // Only when defaultResid is 5 are w and h applied, and they are set before setImageUrl is
        // called.
        if (defaultResid == 5) {
            imageView.setCustomizedImageSize(w, h);
        }
        imageView.setImageUrl(url, defaultResid, clickToRetry);
        return this;
    }

    public CardViewHolder setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public CardViewHolder setText2(int viewId, CharSequence text) {
        ((TextView) findCachedView(viewId)).setText(text);
        return this;
    }

    public CardViewHolder setVisible(int viewId, boolean show) {
        findCachedView(viewId).setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public CardViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.itemView = itemView;
        // The holder is its own click listener, so onClick reads clickListener at click time
        // rather than at bind time.
        itemView.setOnClickListener(this);
        this.viewCache = new SparseArray<>();
    }

    @Override
    public void onClick(View v) {
        if (this.clickListener != null) {
            this.clickListener.onItemClick();
        }
    }
}
