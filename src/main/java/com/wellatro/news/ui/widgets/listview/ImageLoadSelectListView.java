/*
 * Shows a fixed five-row list of image-loading options and marks the selected row with a select
 * icon. The constructor picks a divider color from the night-mode flag, then attaches the inline
 * adapter. The adapter builds every row from one layout and highlights the row whose position
 * equals ImageUtil.loadingImage.
 */
package com.wellatro.news.ui.widgets.listview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

public class ImageLoadSelectListView extends ListView {

    /**
     * Fixed five-entry adapter. Rows carry no data object, so getItem yields null and each id is
     * just the position.
     */
    public ListAdapter mAdapter = new BaseAdapter() {

        @Override
        public int getCount() {
            return 5;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View v = inflater.inflate(2131560234, parent, false);
            TextView tv = (TextView) v.findViewById(2131366506);
            ImageView iv = (ImageView) v.findViewById(2131362694);
            // Positions 0 to 4 each get their own label. The last one also hides its icon, so it
            // never shows the select mark, even when it is the chosen row.
            switch (position) {
                case 0:
                    tv.setText(2131886985);
                    break;
                case 1:
                    tv.setText(2131886987);
                    break;
                case 2:
                    tv.setText(2131886991);
                    break;
                case 3:
                    tv.setText(2131886988);
                    break;
                case 4:
                    tv.setText(2131886315);
                    iv.setVisibility(View.GONE);
                    break;
            }
            // The selection is the row index held in ImageUtil.loadingImage. A value of 2, for
            // example, puts the select drawable on the third row and the plain icon on the other
            // four.
            if (position == ImageUtil.loadingImage) {
                iv.setImageDrawable(ImageUtil.getIconSelectDrawable());
            } else {
                iv.setImageResource(2131231661);
            }
            return v;
        }
    };

    public ImageLoadSelectListView(Context context) {
        super(context);

        // The divider color is chosen once, at construction, from the night-mode flag. Calling
        // setDividerColor recolors it later.
        if (NightModeConfig.getInstance().getNightMode()) {
            setDividerColor(getResources().getColor(2131100165));
        } else {
            setDividerColor(getResources().getColor(2131100161));
        }

        setAdapter(mAdapter);
    }

    /**
     * setDividerHeight must follow setDivider. setDivider takes the height from the drawable's
     * intrinsic height, and a ColorDrawable has none, so the height is fixed at 1 pixel here.
     */
    public void setDividerColor(int color) {
        setDivider(new ColorDrawable(color));
        setDividerHeight(1);
    }

}
