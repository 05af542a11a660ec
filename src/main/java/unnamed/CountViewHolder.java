/*
 * Holder that shows a view count in count_view and rescales that text whenever FontScaleManager
 * reports a font size change. The constructor registers the holder as a listener and applies the
 * current scale at once, so a new holder starts at the right size.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.ui.comment.data.BaseHolder;

public class CountViewHolder extends BaseHolder implements FontScaleManager.FontSizeListener {
    final TextView countView;
    float textSize;

    public CountViewHolder(View itemView) {
        super(itemView);
        countView = (TextView) itemView.findViewById(R.id.count_view);
        FontScaleManager.addListener(this);
        onFontSizeChange();
    }

    public void bindCount(int count) {
        // Zero picks the separate no-views string; any other count, negative included, is
        // formatted into the has-viewed string.
        if (count == 0) {
            countView.setText(countView.getContext().getResources().getString(R.string.counview_no_viewed));
        } else {
            countView.setText(String.format(countView.getContext().getResources().getString(R.string.counview_has_viewed), count));
        }
    }

    @Override
    public final void onFontSizeChange() {
        // The base size is read once in sp, so later changes scale from it instead of compounding.
        if (textSize == 0.0f) {
            textSize = DensityUtil.px2sp(countView.getTextSize());
        }
        countView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontScaleManager.adjustForLevel(textSize));
    }
}
