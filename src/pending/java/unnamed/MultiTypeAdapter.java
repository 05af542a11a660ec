/*
 * RecyclerView adapter that hands view-type choice and holder creation to a ViewHolderFactory3 and
 * hands binding to the holders. Each item's type comes from the factory, and the factory builds
 * the holder for that type. Holders that are BaseViewHolder7 receive the item with the shared
 * extraData on bind, and calls on attach, detach and recycle. Holders of any other type are
 * created but get no calls from this class.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class MultiTypeAdapter<Item, ExtraData> extends BaseRefreshAdapter<Item> {

    public ViewHolderFactory3 typeFactory;

    /**
     * A single object passed unchanged to every bind, set at construction.
     */
    public ExtraData extraData;

    public MultiTypeAdapter(ViewHolderFactory3 typeFactory, ExtraData extraData) {
        this.typeFactory = typeFactory;
        this.extraData = extraData;
    }

    @Override
    public int getUserItemViewType(int position) {
        return typeFactory.getItemViewType(dataList.get(position));
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseViewHolder7) {
            BaseViewHolder7 viewHolder = (BaseViewHolder7) holder;
            viewHolder.onBindViewHolder(dataList.get(position), extraData);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        return typeFactory.createViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof BaseViewHolder7) {
            BaseViewHolder7 viewHolder = (BaseViewHolder7) holder;
            viewHolder.onAttach();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof BaseViewHolder7) {
            BaseViewHolder7 viewHolder = (BaseViewHolder7) holder;
            viewHolder.onDetach();
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof BaseViewHolder7) {
            BaseViewHolder7 viewHolder = (BaseViewHolder7) holder;
            viewHolder.onRecycled();
        }
    }
}
