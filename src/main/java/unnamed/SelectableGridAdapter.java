/*
 * Grid adapter for a list of string choices that the user can tick and untick. The selections
 * array runs parallel to items, with one 0/1 flag per index, and is the source of truth: getView
 * rebinds each recycled row from it. The grid's click listener toggles the row holder and the flag
 * before notifying an optional ContentClickListener. Two choices identified by string resources
 * get special handling: collectCustomItems turns them into the hasFirstOption and hasSecondOption
 * flags instead of output entries, and the clear methods untick them.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.wellatro.nightmode.widget.YdTextView;

import java.util.List;

public class SelectableGridAdapter extends BaseAdapter {

	public final List<String> items;

	public final Context context;
	public final GridView gridView;
	public final ItemClickListener itemClickListener;
	public ContentClickListener listener;
	/**
	 * Holds 1 for checked and 0 otherwise. It is sized once from items, so a longer item list
	 * would index past its end.
	 */
	public final int[] selections;

	public interface ContentClickListener {
		void contentClick(View view, int position);
	}

	public class ItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Toggling happens before the callback, so the listener sees the new checked state.
			toggleItem(view, position);
			if(listener != null) {
				listener.contentClick(view, position);
			}
		}
	}

	/**
	 * Set to true only by collectCustomItems and never reset to false here. The same holds for
	 * hasFirstOption.
	 */
	public boolean hasSecondOption;

	public boolean hasFirstOption;

	public SelectableGridAdapter(@NonNull Context context, @NonNull List<String> items, @NonNull GridView gridView) {
		this.context = context;
		this.items = items;
		this.selections = new int[items.size()];
		this.gridView = gridView;

		this.itemClickListener = new ItemClickListener();
		// The constructor installs its own click listener on the grid, replacing any listener set
		// earlier.
		this.gridView.setOnItemClickListener(itemClickListener);
	}

	public boolean hasSecondOption() {
		return hasSecondOption;
	}

	public boolean hasFirstOption() {
		return hasFirstOption;
	}

	public int[] getSelections() {
		return selections;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public static class ViewHolder {
		/**
		 * Text of the bound item. It is compared against the two special option strings to
		 * identify a row.
		 */
		public String label;
		public ImageView icon;
		public YdTextView title;
		public boolean checked;

		public ViewHolder(View parent) {
			icon = (ImageView) parent.findViewById(R.id.icon);
			title = (YdTextView) parent.findViewById(R.id.title);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View item = convertView;
		ViewHolder holder = null;
		// A new row is inflated and tagged with a holder only when no recycled view is given.
		// Recycled views already carry their holder as the tag.
		if (item == null) {
			item = LayoutInflater.from(context)
					.inflate(R.layout.listitem_select_dislike_item, parent, false);
			holder = new ViewHolder(item);
			item.setTag(holder);
		} else {
			holder = (ViewHolder) item.getTag();
		}
		bindViewHolder(holder, position);
		return item;
	}

	/**
	 * Walks checked items in index order and appends to the caller's list without clearing it.
	 * Example: items [A, first-option text, B] with selections [1, 1, 0] adds A to customs and
	 * sets hasFirstOption.
	 */
	public void collectCustomItems(List<String> customs) {
		for (int i = 0; i < selections.length; i++) {
			if (selections[i] == 1) {
				String value = items.get(i);
				if (TextUtils.equals(value, context.getString(R.string.dislike_any_other_duplicate_videos))) {
					hasFirstOption = true;
				} else if (TextUtils.equals(value, context.getString(R.string.dislike_any_other_videos))) {
					hasSecondOption = true;
				} else {
					customs.add(value);
				}
			}

		}
	}

	/**
	 * Returns null for a null view or for a view whose tag is not a ViewHolder.
	 */
	public final ViewHolder getHolder(View view) {
		ViewHolder holder = null;
		if (view != null) {
			Object tmp = view.getTag();
			if (tmp instanceof ViewHolder) {
				holder = (ViewHolder) tmp;
			}
		}

		return holder;
	}

	/**
	 * Returns the index of the first matching item, or -1 when the item is absent.
	 */
	public int indexOfSecondOption() {
		if (items != null && items.contains(context.getString(R.string.dislike_any_other_videos))) {
			return items.indexOf(context.getString(R.string.dislike_any_other_videos));
		}

		return -1;
	}

	public int indexOfFirstOption() {
		if (items != null && items.contains(context.getString(R.string.dislike_any_other_duplicate_videos))) {
			return items.indexOf(context.getString(R.string.dislike_any_other_duplicate_videos));
		}

		return -1;
	}

	public boolean isSecondOptionView(View view) {
		ViewHolder holder = getHolder(view);
		if (holder != null) {
			return TextUtils.equals(holder.label, context.getString(R.string.dislike_any_other_videos));
		}
		return false;
	}

	public boolean isFirstOptionView(View view) {
		ViewHolder holder = getHolder(view);
		if (holder != null) {
			return TextUtils.equals(holder.label, context.getString(R.string.dislike_any_other_duplicate_videos));
		}
		return false;
	}
	public boolean isFirstOptionLabel(View view) {
		ViewHolder holder = getHolder(view);
		if (holder != null) {
			return TextUtils.equals(holder.label, context.getString(R.string.dislike_any_other_duplicate_videos));
		}
		return false;
	}

	public boolean isChecked(View view) {
		ViewHolder holder = getHolder(view);
		return holder != null && holder.checked;
	}

	public void setListener(ContentClickListener listener) {
		this.listener = listener;
	}

	public void clearSecondOption(View view) {
		if (items != null && items.contains(context.getString(R.string.dislike_any_other_videos))) {
			// The view must be a row produced by getView, because its holder is used directly.
			// Only the first occurrence's flag is cleared.
			getHolder(view).checked = false;
			getHolder(view).icon.setImageResource(R.drawable.day_select_normal);
			int index = items.indexOf(context.getString(R.string.dislike_any_other_videos));
			if (index != -1) {
				selections[index] = 0;
			}
		}
	}

	public void clearFirstOption(View view) {
		if (items != null && items.contains(context.getString(R.string.dislike_any_other_duplicate_videos))) {
			getHolder(view).checked = false;
			getHolder(view).icon.setImageResource(R.drawable.day_select_normal);
			int index = items.indexOf(context.getString(R.string.dislike_any_other_duplicate_videos));
			if (index != -1) {
				selections[index] = 0;
			}
		}
	}

	public void toggleItem(View view, int position) {

		// Reads the current state from the view's holder, not from selections, and then updates
		// both. The position must therefore belong to this view.
		final boolean checked = !isChecked(view);
		((ViewHolder) view.getTag()).checked = checked;
		selections[position] = checked ? 1 : 0;

		// The checked icon is ImageResources.getErrorPlaceholder() and the unchecked icon is
		// day_select_normal. bindViewHolder uses the same pair, so recycled rows look the same.
		if(checked) {
			((ViewHolder) view.getTag()).icon.setImageDrawable(ImageResources.getErrorPlaceholder());
		} else {
			((ViewHolder) view.getTag()).icon.setImageResource(R.drawable.day_select_normal);
		}
	}

	/**
	 * Sets the title, label and checked state from items and selections, so a recycled row shows
	 * the state of its new position.
	 */
	public final void bindViewHolder(ViewHolder holder, int position) {
		String item = items.get(position);
		holder.title.setText(item);
		holder.label = item;
		holder.checked = selections[position] == 1;
		if (holder.checked) {
			holder.icon.setImageDrawable(ImageResources.getErrorPlaceholder());
		} else {
			holder.icon.setImageResource(R.drawable.day_select_normal);
		}
	}
}
