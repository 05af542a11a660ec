package unnamed;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarOffsetListener2 extends AppBarScrollListener {

    @Override
    public void onOffsetChange(AppBarLayout appBarLayout, int verticalOffset) {
        float percent = ((float) verticalOffset + appBarLayout.getTotalScrollRange())
            / appBarLayout.getTotalScrollRange();
        if (appBarLayout.getTotalScrollRange() == 0) {
            percent = 0;
        }
        onOffsetFractionChanged(percent);
    }

    public abstract void onOffsetFractionChanged(float percent);
}
