/*
 * Hosts a navigation group page for groups of type "groupext3". Its content layout, background and
 * custom toolbar are each chosen by whether the page's from-id equals Group.FROMID_MOVIE. onCreate
 * copies that from-id from the arguments into the shared mGroupFromId field, and supportsApp,
 * onCreateView, the background callback and getCustomToolbarLayoutId read it afterwards. The
 * inline TopInfoBarDescription asks for the top info bar only: no search bar, small search button,
 * app icon, scan or FM navigation.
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

public class AppGroupExt3Fragment extends AppBaseFragment {
    private static final String TAG = AppGroupExt3Fragment.class.getSimpleName();
    /**
     * Argument key under which the caller passes this page's group from-id; it is read once, in
     * onCreate.
     */
    public static final String KEY_FROMID = "f";

    @Override
    public String getDetailedTag() {
        return TAG;
    }

    @Override
    public boolean supportsApp(Group group) {
        if (group == null) {
            return false;
        }
        // All three tests must pass: this page's own from-id is not the movie id, the candidate
        // group's from-id is not the movie id, and the group type matches, each compared ignoring
        // case. For example, a "GroupExt3" group with a non-movie from-id is accepted only while
        // mGroupFromId is also non-movie.
        return !Group.FROMID_MOVIE.equalsIgnoreCase(mGroupFromId) &&
                !Group.FROMID_MOVIE.equalsIgnoreCase(group.fromId) &&
                "groupext3".equalsIgnoreCase(group.grouptype);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a null check, so the fragment must be created with an
        // arguments bundle. A missing key leaves mGroupFromId null, and since
        // equalsIgnoreCase(null) is false, every movie test in this class then takes the non-movie
        // branch.
        mGroupFromId = getArguments().getString(KEY_FROMID);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        pageName = "uiNaviChn";
        PopularChannelNewLocationHint.setEnable(false);
        int layoutId;
        // Only the movie from-id selects the alternate layout; any other value, null included,
        // gets the default one.
        if (Group.FROMID_MOVIE.equalsIgnoreCase(mGroupFromId)) {
            layoutId = 2131558691;
        } else {
            layoutId = 2131558690;
        }
        View v = inflateView(inflater, container, layoutId);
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
                // A movie page keeps one fixed color in both modes. Other pages read the
                // night-mode setting on every call and pick the day or night color.
                if (Group.FROMID_MOVIE.equalsIgnoreCase(mGroupFromId)) {
                    return ResourceUtil.getColorDrawable(2131099744);
                }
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
        // Uses the same movie test as onCreateView, so the toolbar and the content layout always
        // come from the same mGroupFromId value.
        if (Group.FROMID_MOVIE.equalsIgnoreCase(mGroupFromId)) {
            return 2131560356;
        }
        return 2131560355;
    }
}
