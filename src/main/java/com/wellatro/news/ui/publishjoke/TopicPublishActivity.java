/*
 * Publish screen that posts a reply to a topic document through AddCommentApi, reusing
 * BasePublishActivity's content, media and status fields. parseExtraParam picks up the target
 * document id and title number from the launch extras. callPublishApi validates the draft with
 * checkPublishData and then sends either the uploaded video URL or the image list. Success returns
 * RESULT_OK to the caller, and every failure path, including a failed check, resets the status to
 * normal so the user can retry.
 */
package com.wellatro.news.ui.publishjoke;

import com.jalrelia.wellatro.R;

import android.os.Bundle;
import android.text.TextUtils;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.api.doc.AddCommentApi;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.Report;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionSuccess;

public class TopicPublishActivity extends BasePublishActivity{

    /**
     * Extras keys the caller sets when starting this activity; parseExtraParam reads them.
     */
    public static final String TOPIC_PUBLISH_DOCID_KEY  = "topic_publish_docid";
    public static final String TOPIC_PUBLISH_TITLESN_KEY = "topic_publish_titlesn";

    private String mDocId;
    /**
     * Stays 0 when the title extra is absent, since it is assigned only when the key exists.
     */
    private int mTitleSn;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Report.Builder(3215)
                .page(getPageEnumId())
                .submit();
    }

    @Override
    public void initWidgets(Bundle savedInstanceState) {
        super.initWidgets(savedInstanceState);
        // Clears any hint on the content field for this screen.
        vContent.setHint("");
    }

    @Override
    public void parseExtraParam(Bundle bundle) {
        super.parseExtraParam(bundle);
        // Missing keys leave mDocId null and mTitleSn 0. The defaults "" and -1 apply only when
        // the key is present with a null or mismatched value.
        if (bundle.containsKey(TOPIC_PUBLISH_DOCID_KEY)) {
            mDocId = bundle.getString(TOPIC_PUBLISH_DOCID_KEY, "");
        }

        if (bundle.containsKey(TOPIC_PUBLISH_TITLESN_KEY)) {
            mTitleSn = bundle.getInt(TOPIC_PUBLISH_TITLESN_KEY, -1);
        }
    }

    @Override
    public int getPageEnumId() {
        return 113;
    }

    @Override
    public void callPublishApi() {
        AddCommentApi api = new AddCommentApi(mToken, new BaseTaskListener() {

            @Override
            public void onAllFinish(BaseTask basetask) {

                final AddCommentApi api=(AddCommentApi)basetask;
                if (api.getResult().isSuccessful() && api.getAPIResult().isSuccessful()) {
                    CustomizedToastUtil.showPrompt(R.string.publishsuccess, true);
                    new Report.Builder(801)
                            .page(getPageEnumId())
                            .actionId("PublishSuccess")
                            .submit();
                    hideSoftInput();
                    // RESULT_OK tells the launching screen that the comment was posted.
                    setResult(RESULT_OK);
                    finish();
                } else if (api.getResult().isSuccessful() && 25 == api.getAPIResult().getErrorCode()) {
                    ApiServiceManager.get(AccountApiService.class).launchMobileBindActivityWithListener(TopicPublishActivity.this, true, null);
                    new Report.Builder(801)
                            .page(getPageEnumId())
                            .actionId("PublishFailed")
                            .submit();
                    mCurStatus = Status.STATUS_NORMAL;
                } else {
                    String errmsg = api.getAPIResult().getErrorString();
                    final int errorCode = api.getAPIResult().getErrorCode();
                    if (!TextUtils.isEmpty(errmsg) && errorCode != 38) {
                        CustomizedToastUtil.showPrompt(api.getAPIResult().getErrorString(), false);
                    } else {
                        CustomizedToastUtil.showPrompt(R.string.publishfail, false);
                    }
                    // A token error triggers a fresh token fetch, so the next attempt uses a new
                    // token.
                    if (errorCode == 38) {
                        getTokenRemote(null);
                    }
                    new Report.Builder(801)
                            .page(getPageEnumId())
                            .actionId("PublishFailed")
                            .submit();
                    mCurStatus = Status.STATUS_NORMAL;
                }

            }
        });
        // A rejected draft is never dispatched, so the status has to be reset in the else branch
        // or publishing would stay blocked.
        boolean bCheckOk = checkPublishData();
        if (bCheckOk) {
            // Video posts send no images plus the remote video URL; all other types send the image
            // list.
            if (getMediaType() == 289) {
                api.setPublishParams(mDocId, mContent, null, mTitleSn, mVideoRemoteUrl);
            } else {
                api.setPublishParams(mDocId, mContent, mData, mTitleSn);
            }
            api.dispatch();
        } else {
            mCurStatus = Status.STATUS_NORMAL;
        }

    }

    /**
     * Returns whether the draft can be sent, and shows a toast when it cannot.
     */
    private boolean checkPublishData() {
        int nType = getMediaType();
        boolean bOK = false;

        if (nType == 289) {
            // A video post needs the uploaded video's remote URL.
            bOK = !TextUtils.isEmpty(mVideoRemoteUrl);
            if (!bOK) {
                CustomizedToastUtil.showPrompt("视频发表失败",false);
            }
        } else {
            // Text or a non-null image list passes this first test, so an empty non-null list is
            // accepted even with no text. Every image must then have finished uploading: text plus
            // two images, one still STATUS_UPLOADING, gives false.
            bOK = TextUtils.isEmpty(mContent) == false || mData != null;

            if (mData != null) {
                for (int i = 0; i < mData.size(); ++i) {
                    if (mData.get(i).status != TuWenPublishData.Status.STATUS_UPLOAD_SUCC) {
                        bOK = false;
                        break;
                    }
                }
            }

            if (!bOK) {
                CustomizedToastUtil.showPrompt("图文发表失败",false);
            }
        }

        return bOK;
    }

    @PermissionSuccess(requestCode = 21100)
    public void onRequestStoryPermissionSuccess() {
        if (adapter != null) {
            adapter.handleAddPic();
        }
    }

    @PermissionFail(requestCode = 21100)
    public void onRequestPermissionFailed() {
    }
}
