/*
 * Shows the short-video group page. It handles only groups whose fromId matches
 * Group.FROMID_SHORTVIDEO, ignoring case. onCreateView inflates the layout and hands it to
 * initCommonUI with a top bar that has no icon, search, scan or FM entry. It then hides the
 * navigation tabs and the channel expand button. onViewCreated runs after the base setup and
 * passes mBaseContentContainer to checkGroupDataValid. The remaining overrides turn on a
 * translucent bar, dynamic background color, dark status-bar text in day mode and a toolbar layout
 * that includes the toolbox.
 */
package com.wellatro.news.ui.navibar.appfragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.Group;
import com.wellatro.news.ui.navibar.PopularChannelNewLocationHint;
import com.wellatro.news.ui.navibar.infobar.TopInfoBar;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

public class AppGroupShortVideoFragment extends AppBaseFragment {

    private static final String TAG = AppGroupShortVideoFragment.class.getSimpleName();

    private View mChannelExpandBtn;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pageName = "uiNaviChn";
        PopularChannelNewLocationHint.setEnable(false);
        // The root of this layout must be a FrameLayout, because it is cast to one on the next
        // call.
        View view = inflateView(inflater, container, R.layout.group_fragment_short_video);
        // Because usingDefaultBGColor returns false, the background comes from getBGDrawable
        // instead.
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
                return false;
            }

            @Override
            public Drawable getBGDrawable() {
                // The night-mode flag is read each time the drawable is requested, so the result
                // follows the current mode, not the mode at creation time.
                if (NightModeConfig.getInstance().getNightMode()) {
                    return ResourceUtil.getColorDrawable(R.color.page_bg_night);
                } else {
                    return ResourceUtil.getColorDrawable(R.color.media_play_content_bg);
                }
            }
        });

        // mNaviTabs is read only after initCommonUI has run. INVISIBLE keeps the tabs' space in
        // the layout, where GONE would let the views around them shift.
        mNaviTabs.setVisibility(View.INVISIBLE);
        mChannelExpandBtn = view.findViewById(R.id.channels_expand_listBtn);
        mChannelExpandBtn.setVisibility(View.INVISIBLE);
        return view;
    }


    @Override
    public String getDetailedTag() {
        return TAG;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must come after super.onViewCreated so the base fragment's setup runs first.
        checkGroupDataValid(mBaseContentContainer);
    }

    @Override
    public boolean supportsApp(Group group) {
        // A null group, or any fromId other than the short-video id, means this fragment does not
        // handle the group.
        if (group == null) return false;
        return Group.FROMID_SHORTVIDEO.equalsIgnoreCase(group.fromId);
    }

    @Override
    public boolean dynamicSetBgColor() {
        return true;
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return R.layout.custom_toolbar_for_base_app_fragment_with_toolbox;
    }

    @Override
    public boolean needTranslucentBar() {
        return true;
    }

    @Override
    public boolean useBlackStatusBarTextColorInDayMode() {
        return true;
    }
}
