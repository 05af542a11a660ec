/*
 * Shows selectable prize links in a RecyclerView, where the pinned flag on each LinkItem marks the
 * choice. setItems appends an extra entry with id -1 to every list. selectedId picks the initial
 * pin in setItems, and selectedItem follows the current pin as rows bind and as clicks toggle.
 * Clicks report the chosen id to the hosting UgcVideoPublishActivity, so the context must be that
 * activity.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ugcvideo.UgcVideoPublishActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.WmPublishWebActivity;

import java.util.ArrayList;

public class PublishPrizeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public ArrayList<LinkItem> items = new ArrayList<>();

    /**
     * Consulted only by setItems; changing it later rebinds rows without re-pinning them.
     */
    public int selectedId = -1;
    public LinkItem selectedItem = null;

    public PublishPrizeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    /**
     * Adopts the caller's list as the backing list, so the id -1 entry is appended to that list
     * too. Call setSelectedId first, since the pin is chosen here.
     */
    public void setItems(ArrayList<LinkItem> items) {
        this.items.clear();
        this.items = items;

        LinkItem noneItem = new LinkItem("\u6682\u4e0d\u53c2\u4e0e", -1);
        this.items.add(noneItem);

        boolean haseFound = false;
        // The loop also sees the appended entry, so selectedId -1 pins it here. With no match at
        // all, it is pinned below.
        for (LinkItem item: items) {
            if (item.getId() == selectedId) {
                item.setPinned(true);
                haseFound = true;
                break;
            }
        }

        if (!haseFound) {
            noneItem.setPinned(true);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CheckableItemViewHolder) {
            CheckableItemViewHolder recyclerViewHolder = (CheckableItemViewHolder) holder;
            LinkItem item = items.get(position);

            recyclerViewHolder.bind(item, context);

            // selectedItem is taken from bound rows, so it is set only once the pinned row has
            // been bound.
            if (item.isPinned()) {
                selectedItem = item;
            }

            recyclerViewHolder.checkBox.setOnClickListener(view -> {
                onPrizeItemClick(item, view);
            });

            ((CheckableItemViewHolder) holder).titleView.setOnClickListener(view -> {
                onPrizeInfoClick(item, view);
            });

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CheckableItemViewHolder(parent);
    }

    private void onPrizeItemClick(LinkItem item, View v) {
        // Clicking the pinned checkbox does nothing, so the choice changes only by picking another
        // item.
        if (item.isPinned()) {
            return;
        }

        toggleSelection(item, selectedItem);

        ((UgcVideoPublishActivity)context).publishPrizeViewAdapter.notifyDataSetChanged();
        ((UgcVideoPublishActivity)context).setVideoInfoId(item.getId());
    }
    private void onPrizeInfoClick(LinkItem item, View v) {
        if (!item.isPinned()) {
            toggleSelection(item, selectedItem);
            ((UgcVideoPublishActivity)context).setVideoInfoId(item.getId());
        }
        ((UgcVideoPublishActivity)context).publishPrizeViewAdapter.notifyDataSetChanged();

        // The id -1 entry has no detail page, so the method stops after selecting it.
        if (item.getId() == -1) {
            return;//暂不参与
        }
        WmPublishWebActivity.launch(
                new HipuWebViewActivity.IntentBuilder(context)
                        .setUrl(WmPublishLauncher.appendSessionToUrl(item.getDetailPageUrl()))
                        .toolbarType("transparent")
                        .title(""));
    }


    /**
     * Flips both flags, which moves the pin when oldSelection is pinned and newSelection is not.
     * For example, with A pinned and B clicked, B ends up pinned and A unpinned.
     */
    public final void toggleSelection(LinkItem newSelection, LinkItem oldSelection) {
        newSelection.setPinned(!newSelection.isPinned());

        if (oldSelection != null) {
            oldSelection.setPinned(!oldSelection.isPinned());
        }

        selectedItem = newSelection;
    }

}
