/*
 * Adapter that shows a list of category names as single-line rows and highlights the row at the
 * current index with a background drawable. A null list is treated as empty by getCount and
 * getItem.
 */
package com.wellatro.news.ui.explore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.util.FontUtil;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {
    public final List<String> mDataset;
    public final LayoutInflater mInflater;
    public final Context mContext;
    public int mCurrentIndex;

    public CategoryAdapter(Context context, List<String> dataset) {
        mInflater = LayoutInflater.from(context);
        mDataset = dataset;
        mContext = context;
    }

    /**
     * Only stores the index. Callers must refresh the list, for example with notifyDataSetChanged,
     * for the highlight to move.
     */
    public void setCurrentIndex(int index) {
        mCurrentIndex = index;
    }

    @Override
    public int getCount() {
        if (mDataset == null) {
            return 0;
        }
        return mDataset.size();
    }

    @Override
    public Object getItem(int position) {
        if (mDataset == null) {
            return null;
        }
        return mDataset.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is created only for a newly inflated view and read back from the tag on every
        // call. The background is set or cleared on each bind so a recycled row never keeps an old
        // highlight.
        if (convertView == null) {
            convertView = mInflater.inflate(2131558686, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.name = convertView.findViewById(R.id.item_name);
            convertView.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.name.setText(mDataset.get(position));

        if (position == mCurrentIndex) {
            holder.name.setBackgroundDrawable(mContext.getResources().getDrawable(2131231016));
        } else {
            holder.name.setBackgroundDrawable(null);
        }
        holder.name.setTextSize(FontUtil.getAdjustFixedFontSize(14));
        return convertView;
    }

    public static class ViewHolder {
        public TextView name;
    }

}
