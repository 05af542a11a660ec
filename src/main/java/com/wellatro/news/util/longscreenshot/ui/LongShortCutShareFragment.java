package com.wellatro.news.util.longscreenshot.ui;

import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.business.adapter.ImageShareDataAdapter;

/**
 * Shares the merged long screenshot (a local image file) from the share panel.
 */
public class LongShortCutShareFragment extends ShareFragment {

    public static LongShortCutShareFragment newInstance(String imagePath) {
        LongShortCutShareFragment fragment = new LongShortCutShareFragment();
        fragment.setArguments(new ArgumentBuilder()
                .shareDataAdapter(new ImageShareDataAdapter("", imagePath, ""))
                .scenario(SCENARIO_NEWS_LONG_SCREENSHOT_SHARING)
                .build());
        return fragment;
    }
}
