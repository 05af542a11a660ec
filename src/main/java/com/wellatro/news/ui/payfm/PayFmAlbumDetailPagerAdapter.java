/*
 * Builds the fragments and titles of the album detail tabs: position 0 is the detail text, 1 the
 * programme list and 2 the comments, and any other position falls back to the programme list. The
 * activity must call setData before attaching the adapter to a pager, because getItem reads the
 * album data without a null check. The programme count affects only the title of tab 1.
 */
package com.wellatro.news.ui.payfm;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import com.wellatro.news.data.payfm.AlbumDetailData;

public class PayFmAlbumDetailPagerAdapter extends FragmentPagerAdapter {
    /**
     * Fixed by the constructor. With a count of 3, the default branches below are never reached.
     */
    public final int TAB_COUNT;
    public final Activity mContext;
    public AlbumDetailData mData;

    public int mProgrammeCount;

    public PayFmAlbumDetailPagerAdapter(FragmentActivity context, int baDetailTabCount) {
        super(context.getSupportFragmentManager());
        this.mContext = context;
        TAB_COUNT = baDetailTabCount;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        Bundle bundle = null;
        switch (position) {
            case 0:
                fragment = new AlbumDetailDetailFragment();
                bundle = new Bundle();
                bundle.putString("key_bundle_desc", mData.programDetails);
                bundle.putString("key_bundle_presenter", mData.presenter);
                bundle.putString("key_bundle_recreason", mData.recommendedReason);
                bundle.putString("key_bundle_suitable", mData.suitable);
                bundle.putString("key_bundle_reward", mData.reward);
                bundle.putString("key_bundle_purchase", mData.purchaseNotes);
                fragment.setArguments(bundle);
                break;
            case 1:
                fragment = new AlbumDetailProgrammeFragment();
                ((AlbumDetailProgrammeFragment) fragment).addDataList(mData.subInfo);
                bundle = new Bundle();
                bundle.putString("key_bundle_cpnumber", mData.cpNumber);
                bundle.putString("key_bundle_rid", mData.rid);
                fragment.setArguments(bundle);
                break;
            case 2:
                fragment = new AlbumDetailCommentFragment();
                bundle = new Bundle();
                bundle.putString("key_bundle_globalid", mData.globalId);
                fragment.setArguments(bundle);
                break;
            default:
                fragment = new AlbumDetailProgrammeFragment();
                ((AlbumDetailProgrammeFragment) fragment).addDataList(mData.subInfo);
                bundle = new Bundle();
                bundle.putString("key_bundle_cpnumber", mData.cpNumber);
                bundle.putString("key_bundle_rid", mData.rid);
                fragment.setArguments(bundle);
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return TAB_COUNT;
    }

    public void setProgrammeCount(int cnt) {
        // Fills the count placeholder in the title of tab 1. Until it is set, the title shows 0.
        mProgrammeCount = cnt;
    }

    public void setData(AlbumDetailData data) {
        mData = data;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every branch of the switch below overwrites this empty default.
        String strTitle = "";
        switch (position) {
            case 0:
                strTitle = mContext.getResources().getString(R.string.pay_audio_tab_detail);
                break;
            case 1:
                strTitle = String.format(mContext.getResources().getString(R.string.pay_audio_tab_programmes),
                        mProgrammeCount);
                break;
            case 2:
                strTitle = mContext.getResources().getString(R.string.pay_audio_tab_comment);
                break;

            default:
                strTitle = mContext.getResources().getString(R.string.pay_audio_tab_detail);
                break;
        }

        return strTitle;
    }
}
