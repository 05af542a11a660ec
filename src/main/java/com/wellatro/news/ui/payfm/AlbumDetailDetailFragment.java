/*
 * Shows an album's text sections: description, presenter, recommendation reason, suitable
 * audience, reward and purchase note. Each section is a container view paired with a text view.
 * onCreateView finds all twelve views, then calls setInfo once per argument key. setInfo reveals a
 * section and sets its text only when the arguments hold a non-empty string for that key. Sections
 * without data keep the visibility they have in the inflated layout.
 */
package com.wellatro.news.ui.payfm;

import com.jalrelia.wellatro.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class AlbumDetailDetailFragment extends Fragment {
    /**
     * Callers put each section's string into the fragment arguments under these keys. Each key is
     * read only as a String.
     */
    public static final String KEY_BUNDLE_DESC = "key_bundle_desc";
    public static final String KEY_BUNDLE_PURCHASE = "key_bundle_purchase";
    public static final String KEY_BUNDLE_PRESENTER = "key_bundle_presenter";
    public static final String KEY_BUNDLE_RECOMMENDEDREASON = "key_bundle_recreason";
    public static final String KEY_BUNDLE_SUITABLE = "key_bundle_suitable";
    public static final String KEY_BUNDLE_REWARD = "key_bundle_reward";
    private View layoutDesc;
    private View layoutSuitable;
    private View layoutReason;
    private View layoutPresenter;
    private View layoutReward;
    private View layoutPurchaseNote;
    private TextView tvDesc;
    private TextView tvPurchaseNote;
    private TextView tvSuitable;
    private TextView tvReward;
    private TextView tvPresenter;
    private TextView tvRecommendedReason;
    private View fragmentView;

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_album_detail_detail, container, false);
        layoutDesc = fragmentView.findViewById(R.id.layout_detail);
        layoutPurchaseNote = fragmentView.findViewById(R.id.layout_notice);
        layoutPresenter = fragmentView.findViewById(R.id.layout_presenter);
        layoutReason = fragmentView.findViewById(R.id.layout_recommendedReason);
        layoutSuitable = fragmentView.findViewById(R.id.layout_suitable);
        layoutReward = fragmentView.findViewById(R.id.layout_reward);
        tvDesc = fragmentView.findViewById(R.id.txt_detail);
        tvPurchaseNote = fragmentView.findViewById(R.id.txt_notice);
        tvPresenter = fragmentView.findViewById(R.id.txt_presenter);
        tvRecommendedReason = fragmentView.findViewById(R.id.txt_recommendReason);
        tvSuitable = fragmentView.findViewById(R.id.txt_suitable);
        tvReward = fragmentView.findViewById(R.id.txt_reward);
        Bundle bundle = getArguments();
        // Without arguments, no section is touched and every view keeps its layout state.
        if (bundle != null) {
            setInfo(bundle, KEY_BUNDLE_DESC, layoutDesc, tvDesc);
            setInfo(bundle, KEY_BUNDLE_PRESENTER, layoutPresenter, tvPresenter);
            setInfo(bundle, KEY_BUNDLE_RECOMMENDEDREASON, layoutReason, tvRecommendedReason);
            setInfo(bundle, KEY_BUNDLE_SUITABLE, layoutSuitable, tvSuitable);
            setInfo(bundle, KEY_BUNDLE_REWARD, layoutReward, tvReward);
            setInfo(bundle, KEY_BUNDLE_PURCHASE, layoutPurchaseNote, tvPurchaseNote);
        }
        return fragmentView;
    }

    /**
     * Makes both the container and the text view visible and sets the text, but only when the key
     * is present and its string is non-empty. It never hides anything, so an absent or empty value
     * leaves the section as it was inflated.
     */
    private void setInfo(Bundle bundle, String key, View layout, TextView view) {
        if (bundle.containsKey(key)) {
            String data = bundle.getString(key, "");
            if (!TextUtils.isEmpty(data)) {
                layout.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                view.setText(data);
            }
        }
    }
}
