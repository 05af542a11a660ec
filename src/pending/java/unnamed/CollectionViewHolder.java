/*
 * Shows a collection row with a title, a video count, an embedded horizontal
 * NewsCollectionFragment and a cover. A click opens an ExpandCollectionFragment in the activity's
 * news_expand container. bind gives the card and page loader to both fragments. onClick reads
 * itemData, so it relies on bind having run. Building a holder and each click both submit user
 * action reports.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.newsmain.newscollection.presentation.ExpandCollectionFragment;
import com.wellatro.news.ui.newsmain.newscollection.presentation.NewsCollectionFragment;

public class CollectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView titleView;
    public TextView countView;
    public ImageView coverView;
    public Card card;
    public ExpandCollectionFragment expandFragment;
    public NewsCollectionFragment collectionFragment;
    public CardPageLoader itemData;

    public CollectionViewHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.top_title);
        countView = view.findViewById(R.id.title);
        coverView = view.findViewById(R.id.image);
        countView.setOnClickListener(this);
        coverView.setOnClickListener(this);
        Bundle args = new Bundle();
        // Asks the embedded list to lay out horizontally.
        args.putInt("orientation", LinearLayoutManager.HORIZONTAL);
        collectionFragment = NewsCollectionFragment.newInstance(args);
        // Every row inflates the same layout id, so a generated id keeps replace aimed at this
        // row's container only.
        final int containerId = View.generateViewId();
        view.findViewById(R.id.news_collect_fragment).setId(containerId);
        // Attaches the list fragment lazily. On any scroll in the tree, if the row is shown and
        // the fragment is not yet added, it replaces this row's news_collect_fragment, given its own
        // id above. The context must be a NewsActivity, or the cast throws.
        view.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (view.isShown()) {
                    if (!collectionFragment.isAdded()) {
                        NewsActivity newsActivity = ((NewsActivity) view.getContext());
                        newsActivity.getSupportFragmentManager().beginTransaction()
                                .replace(containerId, collectionFragment).commitAllowingStateLoss();
                    }
                }
            }
        });

        // Submitted once per holder creation, not once per bind.
        new UserActionReporter
                .Builder(2501)
                .setPageId(34)
                .setElementId(6517)
                .submit();
    }

    public void bind(Card card, boolean adapterPosition, CardPageLoader cardPageLoader) {
        this.card = card;
        itemData = cardPageLoader;
        titleView.setText(itemData.title);
        countView.setText(String.format("共%s个视频", itemData.videoCount));
        // The collection fragment gets the card even while it is not yet attached.
        if (null != collectionFragment) {
            collectionFragment.setCard(card, itemData);
        }
        // The expand fragment is refreshed here only once it has been added, that is, after a
        // click.
        if (null != expandFragment && expandFragment.isAdded()) {
            expandFragment.setPrefetchHelper(card, itemData);
        }
    }

    @Override
    public void onClick(View view) {
        new UserActionReporter
                .Builder(2502)
                .setPageId(34)
                .setElementId(6517)
                .submit();
        // Created once per holder and reused, with fresh arguments on every click.
        if (null == expandFragment) {
            expandFragment = new ExpandCollectionFragment();
        }
        Bundle args = new Bundle();
        args.putSerializable("card", card);
        args.putString("title", itemData.title);
        expandFragment.setArguments(args);
        expandFragment.setPrefetchHelper(card, itemData);
        // Added only once. Later clicks only refresh its arguments and prefetch helper. The
        // context is cast to NewsActivity here as well.
        if (!expandFragment.isAdded()) {
            ((NewsActivity) itemView.getContext()).getSupportFragmentManager().beginTransaction().add(R.id.news_expand, expandFragment).commitAllowingStateLoss();
        }
    }
}
