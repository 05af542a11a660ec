package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.wellatro.news.ui.dialog.BaseDialog;

/**
 * A popup dialog whose subclass inflates its view in createView and binds it in bindViews; both
 * run from the base constructor, so the views are bound before the subclass constructor body.
 */
public abstract class BaseViewHolder5 extends BaseDialog {

    public BaseViewHolder5(Context context) {
        super(context);
    }

    public abstract View createView(LayoutInflater inflater);

    public abstract void bindViews(View mainView);

    /**
     * The id of this popup among the app's popups.
     */
    public abstract int getPopupId();

    public abstract void refreshViews();

    @Override
    public View getContentView(LayoutInflater inflater) {
        return createView(inflater);
    }

    @Override
    public void initViews(View rootView) {
        bindViews(rootView);
    }

    /**
     * Called when the dialog is dismissed. The base holds nothing to release; subclasses add their
     * own work after calling super.
     */
    @Override
    public void onDismiss() {
    }
}
