/*
 * Shows an expanded view of a card's collection. When the view is created, it reads the card and
 * title from its arguments, shows the title, and embeds a child NewsCollectionFragment built from
 * the same card with orientation 1. The close button removes this fragment from the activity's
 * fragment manager. A prefetch helper set before the view exists is handed to the child when the
 * child is built; one set later is forwarded, with a new card, to a child that is already added.
 */
package com.wellatro.news.ui.newsmain.newscollection.presentation;

import com.jalrelia.wellatro.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.newsmain.newscollection.VideoCollectionPrefetchHelper;


public class ExpandCollectionFragment extends HipuBaseFragment implements View.OnClickListener {

    private NewsCollectionFragment collectionFragment;
    private Card card;
    private String title;
    private TextView titleView;
    private ImageView closeBtn;
    private VideoCollectionPrefetchHelper prefetchHelper;

    public ExpandCollectionFragment() {
    }

    public void addCollectionFragment() {
        Bundle bundle = new Bundle();
        // The child gets the card parsed from this fragment's arguments, so parseData must run
        // first, as it does in onCreateView.
        bundle.putSerializable("card", card);
        bundle.putInt("orientation", 1);
        collectionFragment = NewsCollectionFragment.newInstance(bundle);
        // If setPrefetchHelper has not been called yet, the child gets null here.
        collectionFragment.setPrefetchHelper(prefetchHelper);
        getChildFragmentManager().beginTransaction().add(R.id.collection_container, collectionFragment).commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        if (isAdded() && getActivity() != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            // Removes this fragment itself through the activity's manager, not the child manager;
            // the isAdded and activity checks skip the removal once it is detached.
            fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parseData();
        // Inflated with no parent, so no layout params from the container are applied to the root.
        View contentView = inflater.inflate(R.layout.fragment_collection_expand_layout, null, false);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing route into onPause and onResume, so visibility changes run the same
        // pause and resume logic.
        if (hidden) {
            onPause();
        } else {
            onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.collection_title);
        closeBtn = view.findViewById(R.id.iv_close);
        closeBtn.setOnClickListener(this);
        titleView.setText(title);
        addCollectionFragment();
    }


    public void parseData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            card = (Card) bundle.getSerializable("card");
            title = bundle.getString("title");
        }
    }

    public void setPrefetchHelper(Card card,VideoCollectionPrefetchHelper pageLoader){
        this.prefetchHelper = pageLoader;
        // Before the child exists, or after it is detached, only the helper is stored and the card
        // argument is ignored.
        if (collectionFragment!=null && collectionFragment.isAdded()){
            collectionFragment.setCard(card,pageLoader);
        }
    }
}
