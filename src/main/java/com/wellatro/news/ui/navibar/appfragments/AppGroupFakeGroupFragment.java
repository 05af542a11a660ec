/*
 * Hosts a navigation group page for groups of type "group_fake", with a translucent bar, its own
 * toolbar layout and a back button. onAttach keeps the host context as the GoBackProcessor when it
 * implements that interface, and onDetach clears it again. A click on the back button forwards to
 * that processor and does nothing when none is held. The TopInfoBarDescription asks only for the
 * top info bar and returns a background color that follows the night-mode setting.
 */
package com.wellatro.news.ui.navibar.appfragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.Group;
import com.wellatro.news.ui.navibar.PopularChannelNewLocationHint;
import com.wellatro.news.ui.navibar.infobar.TopInfoBar;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

public class AppGroupFakeGroupFragment extends AppBaseFragment {
    private static final String TAG = AppGroupWithoutTitleInPreviewFragment.class.getSimpleName();
    private ImageView mBackBtn;

    /**
     * Because it is public, other code can also assign it. Within this class it is set in onAttach
     * only when the context implements the interface, and it is set to null in onDetach.
     */
    public AppGroupWithoutTitleInPreviewFragment.GoBackProcessor mGoBackProcessor;

    @Override
    public String getDetailedTag() {
        return TAG;
    }

    @Override
    public boolean supportsApp(Group group) {
        if (group == null) {
            return false;
        }
        return "group_fake".equalsIgnoreCase(group.grouptype);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        pageName = "uiNaviChn";
        PopularChannelNewLocationHint.setEnable(false);
        View v = inflateView(inflater, container, 2131558698);

        initCommonUI((FrameLayout) v, new TopInfoBar.TopInfoBarDescription() {
            @Override
            public boolean needFmNavi() {
                return false;
            }

            @Override
            public boolean needTopInfoBar() {
                return true;
            }

            @Override
            public boolean needSearchBar() {
                return false;
            }

            @Override
            public boolean needSmallSearchButton() {
                return false;
            }

            @Override
            public boolean usingDefaultBGColor() {
                return false;
            }

            @Override
            public Drawable getBGDrawable() {
                boolean isDayMode = !NightModeConfig.getInstance().getNightMode();
                return isDayMode ?
                        ResourceUtil.getColorDrawable(2131100873) :
                        ResourceUtil.getColorDrawable(2131100874);
            }

            @Override
            public boolean needAppIcon() {
                return false;
            }

            @Override
            public boolean needScan() {
                return false;
            }
        });


        // Looked up after initCommonUI. The cast and the listener call assume the inflated layout
        // holds an ImageView with this id; without one, the listener call fails on null.
        mBackBtn = (ImageView) v.findViewById(R.id.backBtn);
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check covers clicks from a host that does not implement
                // GoBackProcessor, and clicks that arrive after onDetach has cleared the field.
                if (mGoBackProcessor != null) {
                    mGoBackProcessor.goBack();
                }
            }
        });

        return v;
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return 2131560358;
    }

    @Override
    public boolean needTranslucentBar() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        // Stored before super.onAttach runs. A host that is not a GoBackProcessor leaves the field
        // with whatever value it already had.
        if (context instanceof AppGroupWithoutTitleInPreviewFragment.GoBackProcessor) {
            mGoBackProcessor = (AppGroupWithoutTitleInPreviewFragment.GoBackProcessor) context;
        }
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach, so the fragment stops referring to the departing host;
        // any back click after this point is ignored.
        mGoBackProcessor = null;
        super.onDetach();
    }
}
