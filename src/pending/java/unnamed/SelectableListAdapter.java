/*
 * Shows media folders through the base adapter's inflate-and-tag flow, marking the folder whose
 * path equals selectedValue. Each bind sets the name, selected state and media count, and passes
 * the cover URI through a p9 call chain into the holder's coverImage.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

public class SelectableListAdapter extends BaseViewHolderAdapter<MediaFolder, MediaFolderViewHolder> {

    public String selectedValue;

    public SelectableListAdapter(Context context, int layoutResourceId, String selectedValue) {
        super(context, layoutResourceId);
        this.selectedValue = selectedValue;
    }

    @Override
    public MediaFolderViewHolder createViewHolder(View view, int position) {
        return new MediaFolderViewHolder(view);
    }

    @Override
    public void bindViewHolder(final MediaFolderViewHolder holder, final int position) {
        final MediaFolder item = items.get(position);
        holder.nameText.setText(item.getName());
        // TextUtils.equals is true when both are null, so a null selection matches a folder whose
        // path is null.
        boolean result = TextUtils.equals(selectedValue, item.getPath());
        holder.setSelectedState(result);
        holder.setMediaCount(item.getMediaCount());
        p9.u(context).m(item.getCoverUri()).B0(holder.coverImage);
    }

    public void setSelectedValue(@NonNull String selectedValue) {
        // Choosing the same folder again skips the full redraw.
        if (!TextUtils.equals(selectedValue, this.selectedValue)) {
            this.selectedValue = selectedValue;
            notifyDataSetChanged();
        }
    }
}
