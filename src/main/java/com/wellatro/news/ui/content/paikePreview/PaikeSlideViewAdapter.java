/*
 * Turns a list of preview entries into pager pages. Each position gets a video fragment or an
 * image fragment, chosen from the entry's type. The page count follows the list size, and a null
 * list gives zero pages.
 */
package com.wellatro.news.ui.content.paikePreview;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.wellatro.news.ui.content.paikePreview.bean.PaikePreViewData;

import java.util.List;

public class PaikeSlideViewAdapter extends FragmentStatePagerAdapter {
    public List<PaikePreViewData> datas;

    public PaikeSlideViewAdapter(FragmentManager fm, List<PaikePreViewData> datas) {
        super(fm);
        this.datas = datas;
    }

    @Override
    public Fragment getItem(int position) {
        PaikePreViewData data = datas.get(position);
        // The type match ignores case, so "VIDEO" and "video" both pick the video fragment.
        if (PaikePreViewData.TYPE_VIDEO.equalsIgnoreCase(data.type)) {
            return PaikeSlideVideoFragment.newInstance(data);
        } else if (PaikePreViewData.TYPE_IMAGE.equalsIgnoreCase(data.type)) {
            return PaikeSlideViewImageFragment.newInstance(data);
        }
        return null;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }
}
