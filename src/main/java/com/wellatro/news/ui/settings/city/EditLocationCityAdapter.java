/*
 * Supplies rows for a ListView from a city Cursor in which each row is either a tag (a section
 * header) or a city. Tag rows are built in code as a night-mode-coloured YdTextView, and city rows
 * are inflated from a layout holding a title and a divider. Filtering runs a new name query
 * through CityDbUtil.queryByName. The two view types keep recycled header and city views apart,
 * because bindView casts each view by the kind of its row.
 */
package com.wellatro.news.ui.settings.city;

import android.content.Context;
import android.database.Cursor;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.FilterQueryProvider;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.R;
import com.wellatro.news.data.City;
import com.wellatro.news.db.CityDbUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdTextView;

public class EditLocationCityAdapter
        extends CursorAdapter {

	public final int mPaddingLeft;
	public final int mPaddingRight;

	/**
	 * Recommended constructor.
	 *
	 * @param context The context
	 * @param cursor  The cursor from which to get the data.
	 */
	public EditLocationCityAdapter(Context context, Cursor cursor) {
		// The false flag turns off automatic requery, so new data comes only from filtering or a
		// cursor swap.
		super(context, cursor, false);
		// CursorAdapter's filter calls this provider off the main thread and then swaps in the
		// returned cursor, closing the old one.
		setFilterQueryProvider(new FilterQueryProvider() {

			public Cursor runQuery(CharSequence constraint) {
				return CityDbUtil.queryByName(constraint.toString());
			}
		});
		mPaddingLeft = context.getResources().getDimensionPixelSize(2131166181);
		mPaddingRight = context.getResources().getDimensionPixelSize(2131166183);
	}


	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		City city = CityDbUtil.readCityFromCursor(cursor);
		// Colours are read from night mode only when the view is created, so a recycled header
		// keeps the colours it was built with.
		if (city.isTag()) {
			YdTextView view = new YdTextView(context);
			view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(25f)));
			view.setTextColor(NightModeConfig.getInstance().getNightMode() ? ContextCompat.getColor(context, 2131099828) : ContextCompat.getColor(context, 2131099830));
			view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
			view.setPadding(mPaddingLeft, 0, mPaddingRight, 0);
			view.setGravity(Gravity.CENTER_VERTICAL);
			view.setBackgroundColor(NightModeConfig.getInstance().getNightMode() ? ContextCompat.getColor(context, 2131099804) : ContextCompat.getColor(context, 2131101392));
			return view;
		} else {
			LayoutInflater inflater = LayoutInflater.from(context);
			View view = inflater.inflate(2131559157, parent, false);
			return view;
		}
	}


	@Override
	public int getItemViewType(int position) {
		City city = CityDbUtil.readCityFromCursor((Cursor) getItem(position));
		return city.isTag() ? 0 : 1;
	}


	@Override
	public void bindView(View view, Context context, Cursor cursor) {

		// A row that reads as null is left unbound.
		City city = CityDbUtil.readCityFromCursor(cursor);
		if (city == null) {
			return;
		}
		if (city.isTag()) {
			TextView textView = (TextView) view;
			textView.setText(city.cityName);
		} else {
			View lineView = view.findViewById(R.id.line_divider);
			TextView tv = (TextView) view.findViewById(R.id.title);
			tv.setText(city.cityName);
			// This peek moves the shared cursor, which CursorAdapter.getView puts back in place
			// before each bind. The divider is hidden before a new tag and after the last row, so
			// a section's last city has no trailing line.
			if (cursor.moveToNext()) {
				city = CityDbUtil.readCityFromCursor(cursor);
				if (city.isTag()) {
					// ensure that the next is a new tag
					lineView.setVisibility(View.GONE);
				} else {
					lineView.setVisibility(View.VISIBLE);
				}
			} else {
				lineView.setVisibility(View.GONE);
			}
		}

	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}
}
