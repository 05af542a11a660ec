/*
 * Navigation rail item view that gives NavigationBarItemView its rail layout and default icon
 * margin resources, and raises its measured height to the height spec's size when that spec is
 * unspecified.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.android.material.R;
import com.google.android.material.navigation.NavigationBarItemView;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class NavigationRailItemView extends NavigationBarItemView {

  public NavigationRailItemView(@NonNull Context context) {
    super(context);
  }

  @Override
  @LayoutRes
  public int getItemLayoutResId() {
    return R.layout.mtrl_navigation_rail_item;
  }

  @Override
  @DimenRes
  public int getItemDefaultMarginResId() {
    return R.dimen.mtrl_navigation_rail_icon_margin;
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // When the height is unconstrained, remeasure so it is at least the size given by the spec.
    if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
      int mostHeight = MeasureSpec.getSize(heightMeasureSpec);
      // Example: a measured height of 40 under an UNSPECIFIED spec of size 56 becomes 56, since
      // resolveSizeAndState returns the requested size in that mode; the width and its state stay
      // as measured.
      int firstItemHeight = Math.max(getMeasuredHeight(), mostHeight);
      setMeasuredDimension(
          getMeasuredWidthAndState(),
          resolveSizeAndState(firstItemHeight, heightMeasureSpec, 0));
    }
  }
}
