/*
 * Generic pager page built on AppBaseFragment for any group not of the three rejected types, with
 * a channel expand button. onCreateView sets up the common UI with every top-bar option off and no
 * background drawable, then applies the expand button's visibility rule. setGroupId re-applies the
 * same rule when the group changes after the view exists. Clicks reach onChannelExpandButtonClick
 * through one shared listener.
 */
package com.wellatro.news.ui.navibar.appfragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.wellatro.news.data.Group;
import com.wellatro.news.ui.navibar.PopularChannelNewLocationHint;
import com.wellatro.news.ui.navibar.infobar.TopInfoBar;

public class AppGroupCommonFragment extends AppBaseFragment {

    private View mChannelExpandBtn;
    /**
     * A single listener instance, so onCreateView and setGroupId attach the same handler.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onChannelExpandButtonClick(v);
        }
    };
    private static final String TAG = AppGroupCommonFragment.class.getSimpleName();

    @Override
    public boolean supportsApp(Group group) {
        // Rejects a null group and the grouptypes "groupext3", "groupext4" and "group", ignoring
        // case; every other type passes, including a null grouptype. Example: "GROUP" gives false.
        if (group == null) {
            return false;
        }
        if ("groupext3".equalsIgnoreCase(group.grouptype)) {
            return false;
        } else if ("groupext4".equalsIgnoreCase(group.grouptype)) {
            return false;
        } else if ("group".equalsIgnoreCase(group.grouptype)) {
            return false;
        }
        return true;
    }

    @Override
    public String getDetailedTag() {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pageName = "uiNaviChn";
        PopularChannelNewLocationHint.setEnable(false);
        View v = inflateView(inflater, container, 2131558688);

        initCommonUI((FrameLayout) v, new TopInfoBar.TopInfoBarDescription() {
            @Override
            public boolean usingDefaultBGColor() {
                return false;
            }

            @Override
            public boolean needAppIcon() {
                return false;
            }

            @Override
            public boolean needFmNavi() {
                return false;
            }

            @Override
            public boolean needScan() {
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
            public boolean needTopInfoBar() {
                return false;
            }

            @Override
            public Drawable getBGDrawable() {
                return null;
            }
        });
        mChannelExpandBtn = v.findViewById(2131364003);

        // Rule: an unsupported group hides the button, a supported group that is not subscribed
        // hides it too, and otherwise it is shown with the shared listener.
        if (!supportsApp(mGroup)) {
            mChannelExpandBtn.setVisibility(View.GONE);
        } else if (mGroup != null && !mGroup.mIsGroupSubscribed) {
            mChannelExpandBtn.setVisibility(View.GONE);
        } else {
            mChannelExpandBtn.setVisibility(View.VISIBLE);
            mChannelExpandBtn.setOnClickListener(onClickListener);
        }
        return v;
    }

    @Override
    public void setGroupId(String groupId, String groupFromId) {
        super.setGroupId(groupId, groupFromId);
        // Before onCreateView the button is still null, so only the group is stored; onCreateView
        // applies the rule once the view is built.
        if (mChannelExpandBtn != null) {
            if (!supportsApp(mGroup)) {
                mChannelExpandBtn.setVisibility(View.GONE);
            } else if (mGroup != null && !mGroup.mIsGroupSubscribed) {
                mChannelExpandBtn.setVisibility(View.GONE);
            } else {
                mChannelExpandBtn.setVisibility(View.VISIBLE);
                mChannelExpandBtn.setOnClickListener(onClickListener);
            }
        }
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return 2131560354;
    }

    @Override
    public boolean implementTranslucentBarBaseOnBaseFragment() {
        return false;
    }

    @Override
    public boolean useBlackStatusBarTextColorInDayMode() {
        return false;
    }
}
