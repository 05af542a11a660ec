/*
 * Shows an album's tracks in a list that can be refreshed, paged, and switched between ascending
 * and descending order, and starts playback of a chosen track through the shared player helper.
 * Arguments arrive in a Bundle built by ArgumentBuilder. onCreateView turns them into an
 * AlbumInitialInfo, has Dagger inject the list view, adapter and presenter, and links presenter
 * and fragment in both directions. A player status listener keeps the adapter's playing-track mark
 * current; it is registered in onCreateView and removed in onDestroyView. The presenter reports
 * the sort order through adjustSortOrder and asks for the first-data scroll through
 * scrollToCurrentPlayingPositionWhenFirstTimeGetData.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jalrelia.wellatro.R;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.IXmPlayerStatusListenerWarpper;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayerHelper;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.inject.DaggerXimaComponent;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.inject.XimaModule;
import com.wellatro.thor.presentation.IRefreshFooterPresenter;

import java.util.List;

import javax.inject.Inject;

/**
 * Purpose : 喜马拉雅播放器列表Fragment
 */
public class XimaFragment extends BaseRefreshReportFragment<Track> {
    /**
     * Keys shared by ArgumentBuilder and onCreateView. Both sides must use the same strings, or
     * the album id, paid flag and doc id read back as null or false.
     */
    private static final String ALBUM_DOCID = "albunDodId";
    private static final String ALBUMIsPaid = "isPaid";
    private static final String ALBUMIDInXima = "album";

    private TextView orderAscBtn;
    private TextView orderDescBtn;
    private Bundle mBundle;
    private MediaReportElement mediaReportElement;

    @Inject
    public XimaRefreshListView listView;

    @Inject
    public XimalayaPlayListAdapter adapter;

    @Inject
    public XimaPresenter presenter;

    /**
     * Cleared after the first non-empty data, so later refreshes and page loads don't jump the
     * list back to the playing track.
     */
    private boolean isFirstTimeGetData = true;
    /**
     * True means the ascending button is visible. The presenter sets it through adjustSortOrder,
     * and only onViewCreated reads it, so a change after the view exists does not move the buttons
     * by itself.
     */
    private boolean mIsAsc = true;

    /**
     * 构建生成参数的类
     * 使用方法：{@link XimaFragment}
     */
    public static class ArgumentBuilder {
        /**
         * Each setter writes one key into this same Bundle and returns the builder so calls chain.
         * build hands back this Bundle itself.
         */
        public final Bundle bundle = new Bundle();

        public ArgumentBuilder albumId(String id) {
            bundle.putString(ALBUMIDInXima, id);
            return this;
        }

        public ArgumentBuilder setPaidOrNot(boolean isPaid) {
            bundle.putBoolean(ALBUMIsPaid, isPaid);
            return this;
        }

        public ArgumentBuilder setAlbumDocId(String docId) {
            bundle.putString(ALBUM_DOCID, docId);
            return this;
        }

        public ArgumentBuilder setMediaReportElement(MediaReportElement element) {
            // Stored under a literal key, which onCreateView reads with the identical literal.
            bundle.putSerializable("media_report_element", element);
            return this;
        }

        public Bundle build() {
            return bundle;
        }

    }

    /**
     * A null builder leaves the fragment's arguments unset.
     */
    public static XimaFragment newInstance(ArgumentBuilder builder) {
        XimaFragment fragment = new XimaFragment();
        if (builder != null) {
            fragment.setArguments(builder.build());
        }
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ximaplay_list;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // presenter, listView and adapter stay null until the inject call below, so every use of
        // them comes after it.
        mBundle = getArguments();
        mediaReportElement = (MediaReportElement) mBundle.getSerializable("media_report_element");
        AlbumInitialInfo albumInitialInfo = new AlbumInitialInfo(mBundle.getString(ALBUMIDInXima),
                mBundle.getBoolean(ALBUMIsPaid), mBundle.getString(ALBUM_DOCID));
        // The module receives the context and album info. The component then fills the three
        // @Inject fields, presenter first, as XimaFragment_MembersInjector shows.
        DaggerXimaComponent.builder().ximaModule(new XimaModule(getContext(), albumInitialInfo)).build().inject(this);
        presenter.setView(this);
        // Registered on the long-lived helper here and removed again in onDestroyView.
        XimaPlayerHelper.getInstance().addPlayerStatusListener(mPlayerStatusListener);
        // Seeds the playing mark with whatever track is already playing, since onSoundSwitch only
        // reports later switches.
        adapter.setCurrentPlayableModel(XimaPlayerHelper.getInstance().getCurrSound());
        adapter.setXimaPlayList(new IXimaPlayList() {
            @Override
            public void playList(List<Track> trackList, int playIndex) {
                String albumID = mBundle.getString(ALBUMIDInXima);
                // Records report data keyed by the numeric album id with playMethod(2) before
                // playback. A null or non-numeric id, or a null report element, throws here and is
                // swallowed, so playList still runs.
                try{
                    XimaPlayerHelper.getInstance().putMediaReportElement(Long.parseLong(albumID), mediaReportElement.playMethod(2));
                }catch (Exception e){

                }
                XimaPlayerHelper.getInstance().playList(trackList, playIndex);
            }
        });
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        orderAscBtn = view.findViewById(R.id.tv_order_asc);
        orderDescBtn = view.findViewById(R.id.tv_order_desc);

        // Exactly one button is visible and shows the current order. Tapping it switches to the
        // other order.
        orderAscBtn.setVisibility(mIsAsc ? View.VISIBLE : View.INVISIBLE);
        orderDescBtn.setVisibility(mIsAsc ? View.INVISIBLE : View.VISIBLE);

        orderAscBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buttons swap at once, before the reordered data return. changeDataListOrder
                // reissues the shared request with the new sort, while mIsAsc is left unchanged.
                orderAscBtn.setVisibility(View.INVISIBLE);
                orderDescBtn.setVisibility(View.VISIBLE);
                presenter.changeDataListOrder(false);
            }
        });

        orderDescBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderDescBtn.setVisibility(View.INVISIBLE);
                orderAscBtn.setVisibility(View.VISIBLE);
                presenter.changeDataListOrder(true);
            }
        });
    }

    /**
     * These three hand the refresh base class the injected instances. Called before injection,
     * they return null.
     */
    @Override
    public XimaPresenter createRefreshPagePresenter() {
        return presenter;
    }

    @Override
    public XimaRefreshListView createRefreshList() {
        return listView;
    }

    @Override
    public XimalayaPlayListAdapter createRefreshAdapter() {
        return adapter;
    }


    @Override
    public void onEmptyViewClick() {
        // Retrying from the empty state reruns the full refresh with its loading animation.
        presenter.sendRequestWhenReFetch();
    }

    @Nullable
    @Override
    public IRefreshFooterPresenter.IRefreshFooterView createRefreshFooter() {
        // Keeps the base footer but replaces its end-of-list text. The base may return null, which
        // the check allows.
        footerView = super.createRefreshFooter();
        if(footerView!=null){
            footerView.setLoadFinishText(R.string.label_xima_nomore_data);
        }
        return footerView;
    }

    /**
     * 首次获取数据时，滚动到正在播放的项目上
     */
    public void scrollToCurrentPlayingPositionWhenFirstTimeGetData() {
        // Runs only when the adapter already holds data, so an empty first result keeps the flag
        // set for a later load. If the list has no measured height yet, the scroll waits for the
        // next global layout. The listener removes itself first so it fires once, and the version
        // check picks the removal method available on each API level.
        if (isFirstTimeGetData && adapter.getDataList().size() > 0) {
            if (listView.getMeasuredHeight() != 0) {
                scrollToCurrentPlayingPosition();
            } else {
                listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        scrollToCurrentPlayingPosition();
                    }
                });
            }
            // Cleared immediately, even when the scroll is still waiting for the layout listener.
            isFirstTimeGetData = false;
        }
    }

    private void scrollToCurrentPlayingPosition() {
        // The position becomes the index of the first item whose data id equals the playing
        // track's. With nothing playing it stays 0, and with no match it ends at the list size.
        // For example, ids 5, 8, 9 with 8 playing give 1; with 7 playing they give 3.
        int currentPlayingPosition = 0;
        PlayableModel playableModel = XimaPlayerHelper.getInstance().getCurrSound();
        if (playableModel != null) {
            for (PlayableModel model : adapter.getDataList()) {
                if (playableModel.getDataId() == model.getDataId()) {
                    break;
                }
                currentPlayingPosition++;
            }
        }
        // The offset is half the list height, so the target row's top edge lands at the vertical
        // middle. For a 1200px list the offset is 600.
        listView.getLinearLayoutManager().scrollToPositionWithOffset(currentPlayingPosition, listView.getMeasuredHeight() / 2);
    }

    /**
     * On each track switch, the adapter gets the new model and redraws every row to move the
     * playing mark.
     */
    private IXmPlayerStatusListener mPlayerStatusListener = new IXmPlayerStatusListenerWarpper(){
        @Override
        public void onSoundSwitch(PlayableModel lastModel, PlayableModel curModel) {
            if(adapter!=null){
                adapter.setCurrentPlayableModel(curModel);
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Unregistered before super, so the helper singleton stops calling into this fragment and
        // holding it once the views are gone.
        XimaPlayerHelper.getInstance().removePlayerStatusListener(mPlayerStatusListener);
        super.onDestroyView();
    }

    /**
     * 由Presenter判断当前列表的排序顺序
     *
     * @param asc asc or desc
     */
    public void adjustSortOrder(boolean asc) {
        // Only stores the flag. onViewCreated applies it to the button visibility.
        mIsAsc = asc;
    }
}
