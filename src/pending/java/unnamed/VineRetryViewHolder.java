/*
 * View holder whose whole item acts as a retry button: a tap shows loading and asks the presenter
 * to refresh, each step skipped when its field is null.
 */
package unnamed;

import android.view.View;

public class VineRetryViewHolder extends ImmersiveAdViewHolder {

    public VineRetryViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vineView != null) {
                    vineView.showLoading();
                }
                if (presenter != null) {
                    presenter.refresh();
                }
            }
        });
    }

    @Override
    public void bindData(Object info) {
    }
}
