/*
 * Shows a video collection header with its title and video count, and hosts a horizontal
 * NewsCollectionFragment inside the row. Tapping the count or the more icon adds an
 * ExpandCollectionFragment to the activity. The embedded fragment is created in the constructor
 * but attached only later, from a scroll listener, once the row is shown. onBind pushes the card
 * and prefetch helper into the embedded fragment and, when it is attached, the expanded one. Both
 * fragment transactions cast the context to NewsActivity, so the holder must live in that
 * activity.
 */
package com.wellatro.news.ui.comment.card;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.newsmain.newscollection.VideoCollectionPrefetchHelper;
import com.wellatro.news.ui.newsmain.newscollection.presentation.ExpandCollectionFragment;
import com.wellatro.news.ui.newsmain.newscollection.presentation.NewsCollectionFragment;
import com.wellatro.report.Report;

public class VideoCollectionCard extends RecyclerView.ViewHolder implements View.OnClickListener{

    public ImageView more;
    public Card card;
    public TextView title;
    public TextView count;
    public VideoCollectionPrefetchHelper prefetchHelper;
    public ExpandCollectionFragment collectionFragment;
    public NewsCollectionFragment fragment;

    public VideoCollectionCard(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(2131362808);
        count = (TextView) itemView.findViewById(2131362804);
        more = (ImageView) itemView.findViewById(2131362806);
        count.setOnClickListener(this);
        more.setOnClickListener(this);

        Bundle bundle = new Bundle();
        // The bundle asks the embedded collection fragment for a horizontal layout.
        bundle.putInt("orientation", LinearLayoutManager.HORIZONTAL);
        fragment = NewsCollectionFragment.newInstance(bundle);
        final View itemView1 = itemView;
        // The container gets a freshly generated id, so each holder's fragment goes into its own
        // container instead of a layout id shared by every row inflated from this layout.
        final int containerId = View.generateViewId();
        itemView.findViewById(2131362803).setId(containerId);
        // attach the horizontal collection fragment once the card becomes visible
        itemView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // This listener fires on every scroll of the view tree, so the isAdded check keeps
                // the fragment from being committed twice. commitAllowingStateLoss lets the
                // transaction run even after the activity has saved its state.
                if (itemView1.isShown() && !fragment.isAdded()) {
                    NewsActivity activity = (NewsActivity) itemView1.getContext();
                    activity.getSupportFragmentManager().beginTransaction()
                            .replace(containerId, fragment)
                            .commitAllowingStateLoss();
                }
            }
        });

        new Report.Builder(2501).page(34)
                .card(6517).submit();
    }

    /**
     * prefetchHelper must be non-null, because the title and the count are read from it. A count
     * of 12, for example, shows as "共12个视频".
     */
    public void onBind(Card card, boolean fromPush,VideoCollectionPrefetchHelper prefetchHelper) {
        this.card = card;
        this.prefetchHelper = prefetchHelper;
        title.setText(prefetchHelper.title);
        count.setText(String.format("共%s个视频", prefetchHelper.count));

        if(fragment!=null){
            fragment.setCard(card,prefetchHelper);
        }
        // The expanded fragment is updated only after a click has created it and it is attached.
        if(collectionFragment!=null && collectionFragment.isAdded()){
            collectionFragment.setPrefetchHelper(card,prefetchHelper);
        }
    }

    @Override
    public void onClick(View v) {
        new Report.Builder(2502).page(34)
                .card(6517).submit();
        // One ExpandCollectionFragment is kept per holder and reused on later clicks; its
        // arguments and helper are refreshed each time.
        if(collectionFragment ==null){
            collectionFragment = new ExpandCollectionFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("card",card);
        bundle.putString("title",prefetchHelper.title);
        collectionFragment.setArguments(bundle);
        collectionFragment.setPrefetchHelper(card,prefetchHelper);

        NewsActivity activity = (NewsActivity) itemView.getContext();
        // The fragment is added only when it is not already attached, so repeated taps do not
        // stack copies.
        if (!collectionFragment.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction()
                    .add(2131364908, collectionFragment)
                    .commitAllowingStateLoss();
        }
    }
}
