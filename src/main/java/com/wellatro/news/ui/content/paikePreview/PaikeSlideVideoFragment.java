/*
 * One page of a swipeable video preview. It turns the item's URL into a temporary play URL, either
 * from a shared cache or by fetching it, then passes that URL to the SlideVideoItem and starts
 * playback. Playback starts only after a successful lookup (hasInit), when nothing is already
 * playing and the fragment is not paused. The video pauses when the page becomes invisible, and
 * each touch on the layout toggles play and pause. isProgress keeps at most one lookup running at
 * a time, and each result is written back to the cache so later visits can reuse it.
 */
package com.wellatro.news.ui.content.paikePreview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.ui.BaseFragment;
import com.wellatro.news.ui.SlideVideoItem;
import com.wellatro.news.ui.content.paikePreview.bean.PaikePreViewData;
import unnamed.PreVideoTempUrlCache;
import unnamed.PreVideoUrlFetcher;
import com.wellatro.news.ui.content.paikePreview.getTempPlayUrl.api.PreVideoTempUrlResult;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class PaikeSlideVideoFragment extends BaseFragment {

    private static final String TAG = "PaikeSlideVideoFragment";

    /**
     * Despite its name, the key carries the whole parcelable PaikePreViewData and not just a URL.
     */
    private static final String KEY_VIDEO_URL = "VideoUrl";

    private SlideVideoItem slideVideoItem;
    private ImageView playImage;
    private ViewGroup mLayout;

    private PaikePreViewData data;

    private boolean hasInit;
    /**
     * True while a lookup runs; treatUrl returns at once while it is set, and both success and
     * failure clear it.
     */
    private boolean isProgress = false;
    /**
     * Set in onPause and cleared in onResume; startVideo refuses to play while it is true.
     */
    private boolean isPause;

    public static PaikeSlideVideoFragment newInstance(PaikePreViewData data) {
        PaikeSlideVideoFragment paikeSlideVideoFragment = new PaikeSlideVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_VIDEO_URL, data);
        paikeSlideVideoFragment.setArguments(bundle);
        return paikeSlideVideoFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(2131559987, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWidgets(view);
        Bundle arguments = getArguments();
        if(arguments != null) {
            data = arguments.getParcelable(KEY_VIDEO_URL);
            if (data != null) {
                treatUrl(data);
            }
        }
        LogUtils.e(TAG , "oncreate");
    }

    private void treatUrl(final PaikePreViewData data){
        // Stops a second lookup when onVisibleToUser calls in while the one started from
        // onViewCreated is still running.
        if(isProgress){
            return;
        }
        isProgress = true;
        Observable.just(data.url)
                .flatMap(new Function<String, ObservableSource<PreVideoTempUrlResult>>() {
                    @Override
                    public ObservableSource<PreVideoTempUrlResult> apply(String s) throws Exception {
                        // The cache is checked on the io thread inside flatMap; a hit skips the
                        // network fetch and emits the cached result directly.
                        PreVideoTempUrlResult tempUrl = PreVideoTempUrlCache.INSTANCE.getCachedResult(data.url);
                        if(tempUrl == null){
                            return new PreVideoUrlFetcher().fetchTempPlayUrl(data.url);
                        }
                        LogUtils.v(TAG, "PreVideoTempUrlCacheManager.INSTANCE.getTempUrl =" + tempUrl.getResult().getPlay_url());
                        return Observable.just(tempUrl);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiListenerWrapper<PreVideoTempUrlResult>(){
                    @Override
                    public void onSuccess(PreVideoTempUrlResult bean) {
                        super.onSuccess(bean);
                        hasInit = true;
                        isProgress = false;
                        LogUtils.v(TAG, "bean.getPlayVideoUrl()=" + bean.getResult().getPlay_url());
                        slideVideoItem.setVideoData(bean.getResult().getPlay_url());
                        // A result that came from the cache is stored again under the same URL.
                        PreVideoTempUrlCache.INSTANCE.cacheResult(data.url, bean);
                        startVideo();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        super.onFail(e);
                        isProgress = false;
                        // With hasInit reset, startVideo and pauseVideo do nothing until a later
                        // visible callback retries the lookup.
                        hasInit = false;
                        CustomizedToastUtil.showPrompt(e.getMessage(), false);
                    }
                });
    }

    private void initWidgets(View view){
        playImage = (ImageView) view.findViewById(2131363635);
        playImage.setVisibility(View.INVISIBLE);
        slideVideoItem = (SlideVideoItem) view.findViewById(2131363636);
        mLayout = (ViewGroup) view.findViewById(2131363631);
        mLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The touch toggles between pause and play; returning false leaves the event to
                // other handlers.
                if(slideVideoItem.isPlaying()){
                    pauseVideo();
                }else {
                    startVideo();
                }
                return false;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    public void onResume() {
        LogUtils.e(TAG , "onResume");
        super.onResume();
        isPause = false;
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // A cached entry lets playback start directly, though startVideo still requires hasInit.
        // Without an entry the lookup runs again, and treatUrl ignores the call if a lookup is
        // already running.
        if(PreVideoTempUrlCache.INSTANCE.getCachedResult(data.url) != null){
            startVideo();
        }else {
            treatUrl(data);
        }
    }

    private void startVideo(){
        if(!hasInit){
            return;
        }
        if(slideVideoItem.isPlaying()){
            return;
        }

        if(isPause){
            return;
        }

        playImage.setVisibility(View.INVISIBLE);
        // A finished video is rewound to the start so that pressing play restarts it instead of
        // leaving it at the end.
        if(slideVideoItem.isCompete()){
            slideVideoItem.seekTo(0);
        }
        slideVideoItem.start();
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        pauseVideo();
    }

    private void pauseVideo(){
        if(!hasInit){
            return;
        }
        // The play image is shown only when a playing video was actually paused.
        if(slideVideoItem.isPlaying()){
            slideVideoItem.pause();
            //显示播放按钮
            playImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        slideVideoItem.destroy();
        super.onDestroy();
    }
}
