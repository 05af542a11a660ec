/*
 * Shows a group in preview without a title. It handles only groups whose grouptype is "groupext5"
 * or "group_fake", ignoring case. onAttach stores the host as a GoBackProcessor when the host
 * implements that interface, and onDetach clears it again. The back button calls goBack through
 * that reference. onCreateView sets up the common UI with a top bar that uses the default
 * background color. It then sets the tab highlight text to red.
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

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.Group;
import com.wellatro.news.ui.navibar.PopularChannelNewLocationHint;
import com.wellatro.news.ui.navibar.infobar.TopInfoBar;

public class AppGroupWithoutTitleInPreviewFragment extends AppBaseFragment {

    private static final String TAG = AppGroupWithoutTitleInPreviewFragment.class.getSimpleName();

    private ImageView mBackBtn;
    public GoBackProcessor mGoBackProcessor;

    @Override
    public String getDetailedTag() {
        return TAG;
    }

    @Override
    public boolean supportsApp(Group group) {
        // Null returns false, and so does any grouptype other than the two accepted values.
        if (group == null) {
            return false;
        } else if ("groupext5".equalsIgnoreCase(group.grouptype)
                || "group_fake".equalsIgnoreCase(group.grouptype)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pageName = "uiNaviChn";
        PopularChannelNewLocationHint.setEnable(false);
        View view = inflateView(inflater, container, R.layout.app_group_without_title_for_preview_fragment);
        // usingDefaultBGColor returns true, so the null from getBGDrawable is never needed for the
        // background.
        initCommonUI((FrameLayout) view, new TopInfoBar.TopInfoBarDescription() {
            @Override
            public boolean needTopInfoBar() {
                return true;
            }

            @Override
            public boolean needAppIcon() {
                return false;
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
            public boolean needScan() {
                return false;
            }

            @Override
            public boolean needFmNavi() {
                return false;
            }

            @Override
            public boolean usingDefaultBGColor() {
                return true;
            }

            @Override
            public Drawable getBGDrawable() {
                return null;
            }
        });
        mBackBtn = view.findViewById(R.id.backBtn);
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing when the host does not implement GoBackProcessor or after
                // onDetach has cleared the reference.
                if (mGoBackProcessor != null) {
                    mGoBackProcessor.goBack();
                }
            }
        });
        setNaviTabHighLightTextColor(mGroup);
        return view;
    }

    private void setNaviTabHighLightTextColor(Group group) {
        // If the base setup did not create mNaviTabs, the method returns without setting a color.
        if (mNaviTabs == null) {
            return;
        }
        // Despite its name, colorID holds the resolved color value, not a resource id.
        int colorID = getResources().getColor(R.color.red);
        mNaviTabs.setHighLightTextColor(colorID);
    }

    @Override
    public void onAttach(Context context) {
        // The host is captured before super.onAttach runs.
        if (context instanceof GoBackProcessor) {
            mGoBackProcessor = (GoBackProcessor) context;
        }
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        // Clearing the reference means the fragment keeps no hold on a host it has been detached
        // from.
        mGoBackProcessor = null;
        super.onDetach();
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return R.layout.custom_toolbar_without_title_for_base_app_fragment;
    }

    @Override
    public boolean needTranslucentBar() {
        return true;
    }

    /**
     * The host activity implements this interface so the fragment can ask it to navigate back.
     */
    public interface GoBackProcessor {
        void goBack();
    }
}
