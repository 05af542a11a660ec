/*
 * List of five fixed rows for picking a text size: four sizes, each labelled and previewed at its
 * own text size, and a cancel row. The row whose position equals FontUtil.getFontSize() gets the
 * checked icon, so the stored size index and the row order must stay aligned. Day or night styling
 * comes from NightModeConfig, read once for the divider at construction and again for each row as
 * it is built.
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

import com.wellatro.news.util.FontUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.jalrelia.wellatro.R;

public class FontSizeSelectListView extends ListView {
	
	BaseAdapter adapter = new BaseAdapter() {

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
			// convertView is not reused: each call inflates a fresh row, so every row follows the
			// night mode setting at the moment it is built.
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
				textView.setText(R.string.font_size_small);
				textView.setTextSize(14.4f);
				break;

			case 1:
				textView.setText(R.string.font_size_middle);
				textView.setTextSize(16.0f);
				break;

			case 2:
				textView.setText(R.string.font_size_large);
				textView.setTextSize(20.8f);
				break;

			case 3:
				textView.setText(R.string.font_size_super_large);
				textView.setTextSize(24.0f);
				break;
				
			// The cancel row hides its check icon, although the image is still set below.
			case 4:
				textView.setText(R.string.cancel);
				image.setVisibility(View.GONE);
				break;
			}
			
			// Example: a stored size of 2 checks the row previewed at 20.8.
			if (position == FontUtil.getFontSize())
				image.setImageResource(R.drawable.checked);
			else
				image.setImageResource(R.drawable.check);
			
			return view;
		}
		
	};

	public FontSizeSelectListView(Context context) {
		super(context);
		if (NightModeConfig.getInstance().getNightMode())
			setDividerColor(getResources().getColor(R.color.divider_bg_nt));
		else
			setDividerColor(getResources().getColor(R.color.divider_bg));
		
		setAdapter(adapter);
	}
	
	/**
	 * Draws a 1 pixel line in the given colour; used for both the day and night schemes.
	 */
	public void setDividerColor(int color) {
		setDivider(new ColorDrawable(color));
		setDividerHeight(1);
	}

}
