/*
 * Binds interest categories to rows, filling each row's flow layout with one tag view per interest
 * and marking those in the selected list. The selected list, set through setInterests, decides
 * each tag's selected state, its 1-based order badge and whether unselected tags are disabled once
 * six are chosen. Taps go to the InterestSelectView, which handles the selection change.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellatro.customwidgets.layout.FlowLayoutWithGravity;
import com.wellatro.news.data.InterestBean;
import com.wellatro.news.data.InterestTypeBean;

import java.util.ArrayList;
import java.util.List;

public class InterestTagAdapter extends BaseRecyclerAdapter<InterestBean> {
    /**
     * Selected interests in pick order; each position becomes a badge number.
     */
    public List<InterestBean> interests = new ArrayList<>();
    public InterestSelectView selectionListener;


    public InterestTagAdapter(Context context, InterestSelectView selectionListener) {
        super(context, R.layout.item_interest_category);
        this.selectionListener = selectionListener;
    }

    public final int indexOfInterest(InterestBean bean) {
        // Matches by id, not by reference; a null bean, an empty id or no match gives -1.
        if (bean != null && !TextUtils.isEmpty(bean.getId())) {
            for (int i = 0; i < interests.size(); i++) {
                InterestBean interest = interests.get(i);
                if (bean.getId().equals(interest.getId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Nullable
    public final View createItemView(ViewGroup viewGroup, int index, final InterestBean interest) {
        if (interest == null || TextUtils.isEmpty(interest.getContent()) || viewGroup == null) {
            return null;
        }
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View interestView = inflater.inflate(R.layout.interest_item_view, viewGroup, false);
        TextView interestTextView = (TextView) interestView.findViewById(R.id.interest);
        interestTextView.setText(interest.getContent());

        TextView interestOrderTextView = (TextView) interestView.findViewById(R.id.interest_order);
        int selectIndex = indexOfInterest(interest);
        interestView.setSelected(selectIndex > -1);

        int interestsSize = interests.size();
        // Once six interests are selected, unselected tags get disabled text; selected ones stay
        // enabled.
        if (!interestView.isSelected() && interestsSize >= 6) {
            interestTextView.setEnabled(false);
        }

        // INVISIBLE keeps the badge space; index 0 shows 1, and an unselected tag's hidden badge
        // holds 0.
        interestOrderTextView.setVisibility(selectIndex > -1 ? View.VISIBLE : View.INVISIBLE);
        interestOrderTextView.setText(String.valueOf(1 + selectIndex));
        interestView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectionListener.updateItemSelected(interest, view);
            }
        });

        return interestView;
    }

    @Override
    public void bindViewHolder(CardViewHolder viewHolder, InterestBean cell, int pos) {
        // Only category cells with a non-empty child list are bound; the flow layout is emptied
        // first because a recycled holder still has the previous row's tags.
        if (cell instanceof InterestTypeBean) {
            ArrayList<InterestBean> interests = ((InterestTypeBean) cell).getInterestBeanList();
            if (interests != null && interests.size() > 0) {
                viewHolder.setText(R.id.interest_title, cell.getContent());
                FlowLayoutWithGravity flowLayout = (FlowLayoutWithGravity) viewHolder.findView(R.id.flow_layout);
                flowLayout.removeAllViews();
                for (int i = 0; i < interests.size(); i++) {
                    View interestItem = createItemView(flowLayout, i, interests.get(i));
                    if (interestItem != null) {
                        flowLayout.addView(interestItem);
                    }
                }
            }

        }
    }

    public void setInterests(List<InterestBean> interests) {
        // Stores the given list itself; existing tag views only reflect it after the rows are
        // bound again.
        this.interests = interests;
    }
}
