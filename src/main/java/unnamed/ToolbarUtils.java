/*
 * Scans only the toolbar's direct children and matches them against what the toolbar reports. The
 * logo is matched by drawable constant state, while the title and subtitle are matched by equal
 * text. When several TextViews share that text, the one nearest the top is taken as the title and
 * the lowest as the subtitle, both ranked by the shared getTop comparator.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Utilities for finding the child views of a Toolbar.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ToolbarUtils {

	@Nullable
	public static ImageView getLogoView(@NonNull Toolbar toolbar) {
		// Returns null when the toolbar has no logo, because findImageViewByDrawable never matches
		// a null drawable.
		return findImageViewByDrawable(toolbar, toolbar.getLogo());
	}

	@Nullable
	public static TextView getTitleView(@NonNull Toolbar toolbar) {
		List<TextView> foundTextViews = findTextViews(toolbar, toolbar.getTitle());
		if (foundTextViews.isEmpty()) {
			return null;
		}
		// Example: matching TextViews at tops 0 and 24 yield the one at 0.
		return Collections.min(foundTextViews, viewTopComparator);
	}

	/**
	 * Returns the TextView showing the subtitle with the greatest top position, or null if there
	 * is none.
	 */
	@Nullable
	public static TextView getSubtitleView(@NonNull Toolbar toolbar) {
		List<TextView> foundTextViews = findTextViews(toolbar, toolbar.getSubtitle());
		if (foundTextViews.isEmpty()) {
			return null;
		}
		return Collections.max(foundTextViews, viewTopComparator);
	}

	@Nullable
	public static ImageView findImageViewByDrawable(@NonNull Toolbar toolbar, @Nullable Drawable drawable) {
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			View child = toolbar.getChildAt(i);
			if (!(child instanceof ImageView)) {
				continue;
			}
			ImageView imageView = (ImageView) child;

			// Comparing constant states rather than Drawable objects lets two distinct drawables
			// that share one state match. A null drawable on either side never matches.
			if ((drawable != null)
					&& (imageView.getDrawable() != null)
					&& (imageView.getDrawable().getConstantState()
					.equals(drawable.getConstantState()))) {
				return imageView;
			}
		}
		return null;
	}

	public static List<TextView> findTextViews(@NonNull Toolbar toolbar, CharSequence title) {
		List<TextView> foundTextViews = new ArrayList<>();
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			View child = toolbar.getChildAt(i);
			if (!(child instanceof TextView)) {
				continue;
			}
			TextView textView = (TextView) child;

			// TextUtils.equals treats two nulls as equal, so a null title matches any TextView
			// whose getText is null.
			if (TextUtils.equals(textView.getText(), title)) {
				foundTextViews.add(textView);
			}
		}
		return foundTextViews;
	}

	public static final Comparator<View> viewTopComparator =
			new Comparator<View>() {
				@Override
				public int compare(View view1, View view2) {
					// Subtraction sorts by ascending top; for tops 10 and 30 the result is -20, so
					// the view at 10 comes first.
					return view1.getTop() - view2.getTop();
				}
			};
}
