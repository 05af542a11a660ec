/*
 * RecyclerView holder whose item view is inflated from widget_filter_holder_line_item against
 * parent without attaching it, because RecyclerView attaches the view itself.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.common.R;

public class FilterLineItemViewHolder extends RecyclerView.ViewHolder{

    public FilterLineItemViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.widget_filter_holder_line_item, parent, false));
    }

}
