package com.wellatro.news.util;

import android.os.Handler;
import android.text.TextUtils;

import com.wellatro.news.api.coin.CoinUpdateApi;
import com.wellatro.news.data.CoinCache;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.tasks.BaseTaskListener;

/**
 * Earns coins for reading a doc (after 8 seconds on it and reading to its end), watching a video,
 * sharing and commenting, while coins are enabled and a user is logged in. Each doc and video
 * earns once, and the daily limits the server answers with are kept in CoinCache.
 */
public class CoinHelper {
    private static final int TYPE_DOC = 1;
    private static final int TYPE_VIDEO = 2;
    private static final int TYPE_SHARE = 3;
    private static final int TYPE_COMMENT = 4;

    public boolean reachDocReadTime;
    public boolean inProgress;
    public String lastVideoDocId;
    public Handler handler;

    public void startDocTimer() {
        if (!isEnabled() || CoinCache.isDocReachLimitToday()) {
            return;
        }
        if (handler == null) {
            handler = new Handler();
        }
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                reachDocReadTime = true;
            }
        }, 1000 * 8L);
    }

    public void stopDocTimer() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public void tryGetCoinForDoc(String docId) {
        if (reachDocReadTime && !inProgress && isEnabled()
                && !CoinCache.isDocRead(docId) && !CoinCache.isDocReachLimitToday()) {
            send(TYPE_DOC, docId);
        }
    }

    /**
     * Tried once per video: the same id again sends nothing.
     */
    public void tryGetCoinForVideo(String videoDocId) {
        if (TextUtils.equals(lastVideoDocId, videoDocId)) {
            return;
        }
        lastVideoDocId = videoDocId;
        if (isEnabled() && !CoinCache.isVideoRead(videoDocId) && !CoinCache.isVideoReachLimitToday()) {
            send(TYPE_VIDEO, videoDocId);
        }
    }

    /**
     * True when a report was sent; its answer then shows the coins earned.
     */
    public boolean tryGetCoinForShare() {
        if (!isEnabled() || CoinCache.isShareReachLimitToday()) {
            return false;
        }
        send(TYPE_SHARE, null);
        return true;
    }

    /**
     * True when a report was sent; its answer then shows the coins earned.
     */
    public boolean tryGetCoinForComment() {
        if (!isEnabled() || CoinCache.isCommentReachLimitToday()) {
            return false;
        }
        send(TYPE_COMMENT, null);
        return true;
    }

    private static boolean isEnabled() {
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        return GlobalDataCache.getInstance().getCoinCache().isCoinEnabled()
                && account != null && !account.isGuestAccount();
    }

    private void send(int type, String docId) {
        inProgress = true;
        CoinUpdateApi api = new CoinUpdateApi(new BaseTaskListener<CoinUpdateApi>() {
            @Override
            public void onAllFinish(CoinUpdateApi task) {
                inProgress = false;
                onUpdateFinish(task);
            }
        });
        api.setType(type);
        api.setDocId(docId);
        api.dispatch();
    }

    private static void onUpdateFinish(CoinUpdateApi api) {
        if (!api.getResult().isSuccessful()) {
            return;
        }
        int errorCode = api.getAPIResult().isSuccessful() ? 0 : api.getAPIResult().getErrorCode();
        // 934: this doc or video has earned already.
        if (errorCode == 0 || errorCode == 934) {
            if (api.type == TYPE_DOC) {
                CoinCache.setDocRead(api.docId);
            } else if (api.type == TYPE_VIDEO) {
                CoinCache.setVideoRead(api.docId);
            }
            if (errorCode == 0 && api.getOrderPoint() > 0) {
                CustomizedToastUtil.showPrompt("金币+" + api.getOrderPoint(), true);
            }
            return;
        }
        switch (errorCode) {
            case 937:
                CoinCache.setDocReachLimitToday();
                break;
            case 938:
                CoinCache.setVideoReachLimitToday();
                break;
            case 939:
                CoinCache.setShareReachLimitToday();
                break;
            case 947:
                CoinCache.setCommentReachLimitToday();
                break;
            default:
                break;
        }
    }
}
