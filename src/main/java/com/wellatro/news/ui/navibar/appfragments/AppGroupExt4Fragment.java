/*
 * Hosts a navigation group page for groups of type "groupext4", with one fixed content layout and
 * one fixed toolbar. onCreateView sets the page name and disables the popular-channel location
 * hint. It then passes the root FrameLayout to initCommonUI with an inline TopInfoBarDescription.
 * That description asks for the top info bar and the search bar, but no small search button, app
 * icon, scan or FM navigation.
 */
package com.wellatro.news.ui.navibar.appfragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.wellatro.news.data.Group;
import com.wellatro.news.ui.navibar.PopularChannelNewLocationHint;
import com.wellatro.news.ui.navibar.infobar.TopInfoBar;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

@Deprecated
public class AppGroupExt4Fragment extends AppBaseFragment {
    private static final String TAG = AppGroupExt4Fragment.class.getSimpleName();

    @Override
    public String getDetailedTag() {
        return TAG;
    }

    @Override
    public boolean supportsApp(Group group) {
        if (group == null) {
            return false;
        }
        // Support depends on the group type alone, compared ignoring case. Unlike the ext3 page,
        // no from-id is checked, so movie groups of this type are accepted as well.
        return "groupext4".equalsIgnoreCase(group.grouptype);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        pageName = "uiNaviChn";
        PopularChannelNewLocationHint.setEnable(false);
        View v = inflateView(inflater, container, 2131558692);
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
                return true;
            }

            @Override
            public boolean needSmallSearchButton() {
                return false;
            }

            @Override
            public boolean usingDefaultBGColor() {
                // Returns true while getBGDrawable below still supplies a day or night color, so
                // initCommonUI receives both the default-color flag and a drawable.
                return true;
            }

            @Override
            public Drawable getBGDrawable() {
                // The night-mode setting is read on each call, so the color matches the mode at
                // the time of the request, not the mode when the view was inflated.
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
        return v;
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return 2131560357;
    }
}
