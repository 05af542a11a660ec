/*
 * Shows the album play list inside a bottom-sheet dialog. A caller builds arguments with
 * ArgumentBuilder and passes them to newInstance. onCreateView inflates the layout, keeps the
 * arguments and wires the close control to dismiss. onViewCreated then places a XimaFragment in a
 * child container, copying the album id, paid flag, doc id and media report element from the same
 * keys into XimaFragment's own builder.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment;
import com.wellatro.news.report.MediaReportElement;

public class PlayListBottomFragment extends BaseBottomSheetDialogFragment {

    private static final String ALBUMID = "albumID";
    private static final String ALBUMISPaid = "albumIsPad";
    private static final String ALBUM_DOCID = "albumDocId";

    private View close;
    private Bundle bundle;

    public static PlayListBottomFragment newInstance(ArgumentBuilder argumentBuilder) {
        PlayListBottomFragment fragment = new PlayListBottomFragment();
        // With a null builder no arguments are attached to the fragment.
        if (argumentBuilder != null) {
            Bundle args = argumentBuilder.build();
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read here because onViewCreated, which runs after this method, builds the child fragment
        // from this bundle.
        bundle = getArguments();
        View view = inflater.inflate(2131559712, container, false);
        close = view.findViewById(2131367470);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayListBottomFragment.this.dismiss();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses replace rather than add, so a recreated view swaps out any earlier child in the
        // container instead of stacking another. Absent keys give null strings, false for the paid
        // flag and a null report element.
        getChildFragmentManager().beginTransaction().replace(2131365496, XimaFragment.newInstance(new XimaFragment.ArgumentBuilder()
                .albumId(bundle.getString(ALBUMID))
                .setPaidOrNot(bundle.getBoolean(ALBUMISPaid))
                .setAlbumDocId(bundle.getString(ALBUM_DOCID))
                        // 上报
                .setMediaReportElement((MediaReportElement) bundle.getSerializable("media_report_element"))))
                .commit();
    }

    public static class ArgumentBuilder {
        public final Bundle bundle = new Bundle();

        public ArgumentBuilder albumId(String albumId) {
            bundle.putString(ALBUMID, albumId);
            return this;
        }

        public ArgumentBuilder setPaidOrNot(boolean isPaid) {
            bundle.putBoolean(ALBUMISPaid, isPaid);
            return this;
        }

        public ArgumentBuilder setAlbumDocId(String albumDocId) {
            bundle.putString(ALBUM_DOCID, albumDocId);
            return this;
        }

        // 上报
        public ArgumentBuilder setMediaReportElement(MediaReportElement mediaReportElement) {
            // The literal key must match the one onViewCreated reads, since it has no shared
            // constant.
            bundle.putSerializable("media_report_element", mediaReportElement);
            return this;
        }

        /**
         * Returns the builder's own bundle, not a copy, so setters called after build still change
         * the arguments already handed to the fragment.
         */
        public Bundle build() {
            return bundle;
        }

    }

}
