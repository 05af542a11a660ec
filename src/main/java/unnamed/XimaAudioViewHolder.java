/*
 * Row view holder that inflates a fixed layout and handles taps. When the row's page data is
 * XIMA_AUDIO, a tap calls XimaRouterActivity.launchToMyAudioPage. Any other page data makes the
 * tap do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.navibar.profile.naviprofile.viewholder.chuilei.NaviProfileChuileiHistoryPagerAdapter;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;

public class XimaAudioViewHolder extends RecyclerView.ViewHolder {
    public XimaAudioViewHolder(ViewGroup viewGroup, final NaviProfileChuileiHistoryPagerAdapter.PageData pageData) {
        // Inflates without attaching to the parent, as RecyclerView requires; the parent only
        // supplies layout parameters.
        super(LayoutInflater.from(viewGroup.getContext()).inflate(2131559873, viewGroup, false));
        this.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // pageData is captured at construction, so each holder's branch is fixed; a null
                // pageData makes the switch throw NullPointerException on tap.
                switch (pageData) {
                    case XIMA_AUDIO:
                        XimaRouterActivity.launchToMyAudioPage(view.getContext(), 2, MediaReportElement.newInstance());
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
