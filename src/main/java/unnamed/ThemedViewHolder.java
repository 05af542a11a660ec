/*
 * Base view holder that keeps its item view as rootView and, in both constructors, reads two fixed
 * colors from resources: green into primaryColor and ios_blue into accentColor. onViewAttached and
 * onViewDetached do nothing here, for subclasses to override.
 */
package unnamed;

import com.wellatro.news.ui.comment.data.BaseHolder;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

public abstract class ThemedViewHolder extends BaseHolder {
    public int primaryColor;
    public int accentColor;
    public View rootView;

    public ThemedViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        primaryColor = rootView.getResources().getColor(R.color.green);
        accentColor = rootView.getResources().getColor(R.color.ios_blue);
    }

    public ThemedViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
        super(parent, layoutId);
        // Takes the itemView the superclass holds once its constructor has run.
        rootView = itemView;
        primaryColor = rootView.getResources().getColor(R.color.green);
        accentColor = rootView.getResources().getColor(R.color.ios_blue);
    }

    public void onViewAttached() {

    }

    public void onViewDetached() {

    }
}
