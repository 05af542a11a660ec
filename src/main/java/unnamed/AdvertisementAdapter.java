/*
 * Backs a RecyclerView with the parts of one advertisement card. The card's template decides both
 * the item count and the holder type, so every row in one adapter uses the same layout. Template
 * 80 rows come from multiClickType and bind through MultiClickAdViewHolder. Any other template
 * uses image_urls with MultiAdImageItemViewHolder, which also receives the click listener and the
 * image size.
 */
package unnamed;

import com.wellatro.news.ui.comment.data.BaseHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.feed.IAdCardAction;
import com.wellatro.ad.ui.feed.MultiAdImageItemViewHolder;

public class AdvertisementAdapter extends RecyclerView.Adapter<BaseHolder> {

    public AdvertisementCard advertisement;
    public IAdCardAction actionListener;
    public int imageWidth;
    public int imageHeight;

    /**
     * Leaves actionListener null and both image dimensions 0, so image rows bound through this
     * adapter get those values.
     */
    public AdvertisementAdapter(AdvertisementCard advertisementCard) {
        advertisement = advertisementCard;
    }

    public AdvertisementAdapter(IAdCardAction listener, AdvertisementCard advertisement, int imageWidth, int imageHeight) {
        actionListener = listener;
        this.advertisement = advertisement;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    // Template 80 is the multi-click layout; all other templates show the image list.
    @Override
    public int getItemCount() {
        return advertisement.getTemplate() == 80 ? advertisement.multiClickType.size() : advertisement.image_urls.length;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same value for every position, so RecyclerView only asks onCreateViewHolder
        // for one view type per adapter.
        return advertisement.getTemplate();
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // Dispatches on the holder's class, not the template; a holder of neither class is left
        // unbound.
        if (holder instanceof MultiClickAdViewHolder) {
            ((MultiClickAdViewHolder) holder).bind(advertisement, position);
        } else if (holder instanceof MultiAdImageItemViewHolder) {
            ((MultiAdImageItemViewHolder) holder).onBind(actionListener, advertisement, position, imageWidth, imageHeight);
        }
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 80) {
            return new MultiClickAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_news_list_template_80_item, parent, false));
        } else {
            return new MultiAdImageItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_news_list_template_39_item, parent, false));
        }
    }
}
