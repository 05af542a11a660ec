/*
 * A load-more footer row whose spinner and text switch between a loading state and an idle hint.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ProgressViewHolder extends BaseCardViewHolder<Void, Boolean> {

    public final ProgressBar mProgressBar;
    public final TextView mTips;

    public ProgressViewHolder(ViewGroup parent) {
        super(null, R.layout.layout_loading_more, parent);

        mProgressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
        mTips = (TextView) itemView.findViewById(R.id.tips);
    }

    @Override
    public void bind(Boolean aBoolean) {
        super.bind(aBoolean);
        if (aBoolean) {
            mProgressBar.setVisibility(View.VISIBLE);
            mTips.setText(itemView.getResources().getString(R.string.loading_more));
        } else {
            mProgressBar.setVisibility(View.GONE);
            mTips.setText(itemView.getResources().getString(R.string.load_more_tips));
        }
    }

}
