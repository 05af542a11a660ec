/*
 * A ListView of five fixed font-size choices with a one-pixel divider colored for night or day
 * mode. It has only the one-argument constructor. Each row's label and preview size depend on its
 * position. A row's check image shows as selected when its position equals FontUtil.getFontSize(),
 * so that value is read as a row index.
 */
package com.wellatro.news.ui.widgets.listview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellatro.news.R;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

public class FontSizeSelectListView extends ListView {
    public FontSizeSelectListView(Context context) {
        super(context);
        // Night mode is read once, here at construction.
        if (NightModeConfig.getInstance().getNightMode()) {
            setDividerColor(getResources().getColor(R.color.list_dividing_line_night));
        } else {
            setDividerColor(getResources().getColor(R.color.list_dividing_line));
        }
        // mAdapter is already set here, because field initializers run right after super() and
        // before the rest of the constructor body.
        setAdapter(mAdapter);
    }

    public void setDividerColor(int res) {
        Drawable drawable = new ColorDrawable(res);
        setDivider(drawable);
        setDividerHeight(1);
    }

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
        public View getView(int position, View view, ViewGroup viewGroup) {
            View vg = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.text_size_option, viewGroup, false);
            TextView tv = vg.findViewById(R.id.txt_size_option);
            ImageView iv = vg.findViewById(R.id.image_view_select_state);

            switch (position) {
                case 0:
                    tv.setText(R.string.size_normal);
                    // Sizes are in sp, as setTextSize(float) uses them: rows 0 to 3 give 14.4, 16,
                    // 20.8 and 24.
                    tv.setTextSize((float) (16.0 * 0.9));
                    break;
                case 1:
                    tv.setText(R.string.size_big);
                    tv.setTextSize(16.0f);
                    break;
                case 2:
                    tv.setText(R.string.size_very_big);
                    tv.setTextSize((float) (16.0 * 1.3));
                    break;
                case 3:
                    tv.setText(R.string.size_huge);
                    tv.setTextSize(24.0f);
                    break;
                case 4:
                    tv.setText(R.string.size_follow_system_setting);
                    // The follow-system row hides its image, so the selection branch below has no
                    // visible effect for it.
                    iv.setVisibility(View.GONE);
                    break;
            }

            // Example: if getFontSize() returns 2, the third row is marked selected and every
            // other row gets the unselected image.
            if (position == FontUtil.getFontSize()) {
                iv.setImageDrawable(ImageUtil.getIconSelectDrawable());
            } else {
                iv.setImageResource(R.drawable.checkbox_state_unselect);
            }
            return vg;
        }
    };
}
