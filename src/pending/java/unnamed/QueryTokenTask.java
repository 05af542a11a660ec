/*
 * An upload step that produces the publish token as its String result. When the token stored in
 * AppSession is well formed and not near its deadline, the step reuses it. Otherwise it runs a
 * TokenRequestTask, decodes the returned token, stores it and finishes with the token's first
 * part. A failed request goes to onFailure, which also reports a token error code.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.wellatro.news.common.exception.DebugException;
import com.wellatro.news.paikeupload.data.PaikeErrorCode;
import com.wellatro.news.tasks.BaseTask;

public class QueryTokenTask extends UploadTask<Void, String> {
    public QueryTokenTask(UploadTask<String, ?> inTask) {
        super(inTask);
    }

    @Override
    public boolean needsRun() {
        // Reports the step as needed only when no token is stored at all; the deadline is checked
        // separately in notifyFinish.
        String token = AppSession.getInstance().getJokePublishToken();
        return TextUtils.isEmpty(token);
    }

    @Override
    public void onFailure(Exception e) {
        super.onFailure(e);
        PaikeUploadHelper.reportUploadError(PaikeErrorCode.GET_TOKEN_ERROR);
    }

    @Override
    public void prepare() {
        super.prepare();
        startTask();
    }

    @Override
    public void notifyFinish() {
        boolean needRequestToken = false;
        String token = AppSession.getInstance().getJokePublishToken();
        // The stored token must have the form value__deadline with exactly two parts. A new
        // request is forced by a missing separator, by extra parts, or by an empty trailing part,
        // which split drops, leaving one part.
        if (TextUtils.isEmpty(token) || !token.contains("__")) {
            needRequestToken = true;
        } else {
            String[] strings = token.split("__");
            if (strings.length != 2) {
                needRequestToken = true;
            } else {
                try {
                    // The deadline is in seconds and is parsed as an Integer, so a value outside
                    // the int range also forces a request. There is an 8-second margin: with a
                    // deadline of 1000, at 993 s the check 993 > 992 triggers a refresh, while at
                    // 992 s the stored value is reused.
                    long deadline = Integer.valueOf(strings[1]);
                    needRequestToken = System.currentTimeMillis() / 1000 > deadline - 8;
                    if (!needRequestToken) {
                        setResult(strings[0]);
                        setProgress(100);
                        finish();
                    }
                } catch (NumberFormatException e) {
                    needRequestToken = true;
                }
            }
        }
        if (needRequestToken) {
            TokenRequestTask tokenRequestTask = new TokenRequestTask(new TaskFinishListener() {
                @Override
                public void onAllFinish(BaseTask task) {
                    TokenRequestTask requestTask = (TokenRequestTask) task;
                    if (!requestTask.getResult().isSuccessful()
                            || !requestTask.getApiResult().isSuccess()) {
                        onFailure(null);
                    } else {
                        String token = requestTask.getToken();
                        // The server token is URL-safe Base64. Its decoded form has the same
                        // value__deadline layout and is stored unchanged, so a later notifyFinish
                        // can parse it directly.
                        String realStr = new String(Base64.decode(token, Base64.URL_SAFE));
                        if (TextUtils.isEmpty(realStr) || !realStr.contains("__")) {
                            DebugException.throwIt("Decoded token can not split!");
                            onFailure(null);
                        } else {
                            String[] splits = realStr.split("__");
                            DebugException.assertIt(splits.length == 2, "Decoded token Error!");
                            AppSession.getInstance().setJokePublishToken(realStr);
                            setResult(splits[0]);
                            setProgress(100);
                            finish();
                        }
                    }
                }
            });
            tokenRequestTask.execute();
        }

    }

    @Override
    public String getTaskName() {
        return "QueryTokenTask";
    }

    @Override
    public int getRetryCount() {
        return 3;
    }
}
