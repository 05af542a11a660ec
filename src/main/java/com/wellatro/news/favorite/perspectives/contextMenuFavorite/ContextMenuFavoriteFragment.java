package com.wellatro.news.favorite.perspectives.contextMenuFavorite;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.wellatro.news.favorite.content.ContextMenuFavorite;
import com.wellatro.news.favorite.content.Favorite;
import com.wellatro.news.util.DensityUtil;

/**
 * Shows the text of a context-menu favorite (argument "cmf"); a tap opens it in its article.
 */
public class ContextMenuFavoriteFragment extends Fragment {

    public interface Host {
        void jumpToContextMenuFavorite(Favorite favorite);
    }

    private Host mHost;
    private final ActionHandler mActionHandler = new ActionHandler(this);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Host) {
            mHost = (Host) context;
        } else {
            throw new RuntimeException(context + " must implement ContextMenuFavoriteFragment.Host");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mHost = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ContextMenuFavorite favorite = getArguments() == null ? null
                : (ContextMenuFavorite) getArguments().getSerializable("cmf");
        ScrollView scrollView = new ScrollView(inflater.getContext());
        TextView textView = new TextView(inflater.getContext());
        int padding = DensityUtil.dp2px(15);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setLineSpacing(0, 1.3f);
        if (favorite != null && !TextUtils.isEmpty(favorite.mTitle)) {
            textView.setText(favorite.mTitle);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActionHandler.favoriteClicked(favorite);
                }
            });
        }
        scrollView.addView(textView);
        return scrollView;
    }

    public void jumpToContextMenuFavorite(Favorite favorite) {
        if (mHost != null) {
            mHost.jumpToContextMenuFavorite(favorite);
        }
    }
}
