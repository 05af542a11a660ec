/*
 * Shows one medal's icon and title in a RecyclerView row. bind stores the medal and fills the
 * views. A click on the row submits a report with the medal's title and opens a MedalDialog for
 * the stored medal.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.profile.data.MedalInfo;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.profile.ui.widget.MedalDialog;
import com.wellatro.report.Report;

public class MedalViewHolder2 extends RecyclerView.ViewHolder {
    public YdNetworkImageView iconView;
    public TextView titleView;
    public MedalInfo medal;

    public MedalViewHolder2(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.medal_icon);
        titleView = itemView.findViewById(R.id.medal_title);
        // The listener is set once here and reads the medal field only when clicked, so it always
        // acts on the most recently bound medal.
        itemView.setOnClickListener(v-> onMedalClicked(itemView,v));
    }

    private void onMedalClicked(View itemView, View v) {
        // Reporting and the dialog run only when a medal is bound and isFastClick(200) returns
        // false.
        if (medal != null && !TimeUtil.isFastClick(200)) {
            new Report.Builder(2502)
                    .card(6535)
                    .page(6024)
                    .extraParams("medal_name", medal.getTitle())
                    .submit();
            new MedalDialog(itemView.getContext(),medal).show();
        }
    }

    /**
     * With a null medal only the icon is rebuilt, and titleView keeps the text it already had.
     */
    public void bind(MedalInfo medal) {
        this.medal = medal;
        if (medal != null) {
            titleView.setText(medal.getTitle());
            // An empty icon URL skips the image call, so the icon view is left as the last build
            // set it.
            if(!TextUtils.isEmpty(medal.getIconUrl())){
                iconView.withImageUrl(medal.getIconUrl()).withStrokeWidth(DensityUtil.dp2px(0f)).build();
            }
        } else {
            iconView.withImageUrl("").withImageSize(3).withDirectUrl(true).build();
        }
    }
}
