/*
 * Supplies a token string to the next task. A stored "token__expirySeconds" value is reused while
 * at least 8 seconds remain; otherwise TokenApi fetches a new one, which is Base64-decoded, stored
 * and split, and the part before "__" becomes the result. A stored token that has been emptied
 * makes needRetry force a fresh run.
 */
package com.wellatro.news.ugcvideo.task;

import android.text.TextUtils;
import android.util.Base64;

import com.wellatro.news.api.misc.TokenApi;
import com.wellatro.news.common.exception.DebugException;
import com.wellatro.news.paikeupload.data.PaikeErrorCode;
import com.wellatro.news.paikeupload.data.PaikeUploadUtils;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;

/**
 * 请求Token
 */
public class QueryTokenTask extends AbsTask<Void, String> {

    public QueryTokenTask(AbsTask<String, ?> nextTask) {
        super(nextTask);
    }

    @Override
    public void onStart() {
        String token = UserConfig.getInstance().getJokePublishToken();
        boolean needFetchToken = true;
        if (!TextUtils.isEmpty(token) && token.contains("__")
                && token.split("__").length == 2) {
            int expire;
            try {
                expire = Integer.valueOf(token.split("__")[1]);
                // Example: with expiry 1000, the stored token is reused up to second 992 and
                // fetched from second 993 on; a non-numeric expiry throws NumberFormatException
                // and also leads to a fetch.
                if (System.currentTimeMillis() / 1000 <= expire - 8) {//8秒之内过期都不重新请求
                    setResult(token.split("__")[0]);
                    setProgress(100);
                    notifySucceed();
                    needFetchToken = false;
                }
            } catch (NumberFormatException e) {
                //ignore it ！ 使用请求Token
            }
        }
        if (needFetchToken) {    //请求Token
            TokenApi token1 = new TokenApi(new BaseTaskListener() {
                @Override
                public void onAllFinish(BaseTask task) {
                    TokenApi tokenApi = (TokenApi) task;
                    if (!tokenApi.getResult().isSuccessful()
                            || !tokenApi.getAPIResult().isSuccessful()) {   //请求Token失败
                        // Either the transport or the API result failing counts as failure, and no
                        // exception is passed on.
                        notifyFail(null);
                        return;
                    }
                    String token = tokenApi.getToken();
                    // The decoded string is stored whole, so the next onStart can read both the
                    // token and its expiry from it.
                    String originToken = new String(Base64.decode(token, Base64.URL_SAFE));
                    if (!TextUtils.isEmpty(originToken) && originToken.contains("__")) {
                        String[] split = originToken.split("__");
                        // Even if the split yields other than two parts, the code goes on to store
                        // the string and use its first part as the result.
                        DebugException.assertIt(split.length == 2, "Decoded token Error!");
                        UserConfig.getInstance().setJokePublishToken(originToken);
                        setResult(split[0]);
                        setProgress(100);
                        notifySucceed();
                    } else {
                        DebugException.throwIt("Decoded token can not split!");
                        notifyFail(null);
                    }
                }
            });
            token1.dispatch();
        }
    }

    @Override
    public void giveUp() {
        super.giveUp();
        // Callbacks are cleared after the give-up notice, so listeners hear nothing more from this
        // task.
        clearCallBacks();
    }

    @Override
    public boolean needRetry() {
        String token = UserConfig.getInstance().getJokePublishToken();
        // UploadCoverImageTask empties the stored token on its error code 38, which makes the next
        // retry rerun this task even though it had succeeded.
        return TextUtils.isEmpty(token);
    }

    @Override
    public void notifyFail(Exception e) {
        super.notifyFail(e);
        // The token error tip is shown after the base failure handling, on every failure path of
        // this task.
        PaikeUploadUtils.tipErrorInfo(PaikeErrorCode.GET_TOKEN_ERROR);
    }

    @Override
    public int weight() {
        return 3;
    }

    public String tag() {
        return "QueryTokenTask";
    }
}
