/*
 * List of four fixed rows for choosing when images load, the last being cancel. Each row is
 * inflated fresh in the day or night layout, and the row whose setting value equals
 * ImageUtil.loadingImage shows the checked icon. The first two rows appear in the opposite order
 * to their setting values, so the adapter maps each row to its value before comparing.
 */
package com.jalrelia.wellatro.ui.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.jalrelia.wellatro.R;

public class ImageLoadSelectListView extends ListView {
	
	BaseAdapter adapter = new BaseAdapter() {

		@Override
		public int getCount() {
			return 4;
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
			View view;
			if (NightModeConfig.getInstance().getNightMode())
				view = inflater.inflate(R.layout.setting_check_item_night, parent, false);
			else
				view = inflater.inflate(R.layout.setting_check_item, parent, false);
			
			TextView textView = (TextView)view.findViewById(R.id.text1);
			ImageView image = (ImageView)view.findViewById(R.id.check);
			
			switch (position) {
			case 0:
				textView.setText(R.string.load_image_always);
				//位置0和位置1对应于不同枚举，与界面的位置顺序相反，需要变换
				position = 1;
				break;

			case 1:
				textView.setText(R.string.load_no_image);
				position = 0;
				break;

			case 2:
				textView.setText(R.string.load_image_wifi);
				// Row 2 keeps its position, so it matches setting value 2.
				break;

			case 3:
				// The cancel row's check is hidden, but its position 3 is still compared below.
				image.setVisibility(View.GONE);
				textView.setText(R.string.cancel);
				break;
			}
			
			if (position == ImageUtil.loadingImage)
				image.setImageResource(R.drawable.checked);
			else
				image.setImageResource(R.drawable.check);
			
			return view;
		}
	};

	public ImageLoadSelectListView(Context context) {
		super(context);
		if (NightModeConfig.getInstance().getNightMode())
			setDividerColor(getResources().getColor(R.color.divider_bg_nt));
		else
			setDividerColor(getResources().getColor(R.color.divider_bg));
		
		setAdapter(adapter);
	}
	
	/**
	 * Draws a 1 pixel divider in the given colour.
	 */
	public void setDividerColor(int color) {
		setDivider(new ColorDrawable(color));
		setDividerHeight(1);
	}

}
