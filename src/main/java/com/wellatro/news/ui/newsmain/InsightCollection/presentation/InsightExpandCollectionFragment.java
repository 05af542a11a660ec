/*
 * A fragment that shows an expanded collection panel. It reads a card, a title and an episode
 * count from its arguments, then shows the title and count. It embeds an
 * InsightCollectionFragment, laid out vertically, as a child fragment. A prefetch helper can
 * arrive before or after that child exists: setPrefetchHelper stores it and forwards it when the
 * child is already added, and addCollectionFragment passes on whatever was stored. The close
 * button removes this fragment from the activity's fragment manager.
 */
package com.wellatro.news.ui.newsmain.InsightCollection.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.newsmain.newscollection.VideoCollectionPrefetchHelper;

public class InsightExpandCollectionFragment extends HipuBaseFragment implements View.OnClickListener {
    private TextView titleView;
    private ImageView closeBtn;
    private int number;
    private TextView numberTextView;
    private Card card;
    private String title;
    private InsightCollectionFragment collectionFragment;
    private VideoCollectionPrefetchHelper prefetchHelper;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are parsed before inflation so title, number and card are ready for
        // onViewCreated; without arguments they stay null, null and 0.
        parseData();
        return inflater.inflate(R.layout.insight_expand_collection_portrait,null,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.insight_expand_collection_title);
        closeBtn = view.findViewById(R.id.insight_expand_collection_close_button);
        closeBtn.setOnClickListener(this);
        titleView.setText(title);
        numberTextView = view.findViewById(R.id.insight_collection_number_text);

        addCollectionFragment();
        // The count is inserted into the text template, so a number of 12 gives "共12集".
        numberTextView.setText(String.format("共%s集",number));
    }

    /**
     * The card parameter goes only to an already-added child and does not replace the card read
     * from the arguments.
     */
    public void setPrefetchHelper(Card card, VideoCollectionPrefetchHelper prefetchHelper) {
        this.prefetchHelper = prefetchHelper;
        if(collectionFragment != null && collectionFragment.isAdded()){
            collectionFragment.setCard(card,prefetchHelper);
        }
    }

    public void parseData(){
        Bundle bundle = getArguments();
        if(bundle != null){
            card = (Card) bundle.getSerializable("card");
            title = bundle.getString("title");
            number = bundle.getInt("number");
        }
    }

    public void addCollectionFragment(){
        Bundle bundle = new Bundle();
        bundle.putSerializable("card",card);
        // The child reads this orientation value to lay out its pager vertically.
        bundle.putInt("orientation", ViewPager2.ORIENTATION_VERTICAL);
        collectionFragment = InsightCollectionFragment.newInstance(bundle);
        // The helper may still be null here if setPrefetchHelper has not been called yet; a later
        // call forwards it once the child is added.
        collectionFragment.setPrefetchHelper(prefetchHelper);
        // commitAllowingStateLoss lets the transaction run even after the state has been saved, at
        // the cost that it may be lost on restore.
        getChildFragmentManager().beginTransaction().add(R.id.insight_expand_collection_content_layout,collectionFragment).commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing through fragment transactions is routed to onPause and onResume, so
        // both paths run the same lifecycle code.
        if (hidden) {
            onPause();
        } else {
            onResume();
        }
    }

    @Override
    public void onClick(View v) {
        // Removal is attempted only while attached to an activity; otherwise the click does
        // nothing.
        if(isAdded() && getActivity()!= null){
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
