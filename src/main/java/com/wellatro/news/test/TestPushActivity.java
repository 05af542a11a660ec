/*
 * Builds a debug screen that sends a test push to the current device through a GET request to a
 * push tool endpoint. Radio groups wired in onCreate write the chosen content type, delivery
 * funnel, message kind and special flag into fields. Switching the content type also shows one of
 * four input panels, inflating its ViewStub on first use. On submit, submitInfo reads the panel
 * for the current pushType, checks the required ids and hands them to composeRequest.
 * composeRequest picks the push key for the chosen funnel, builds the query string, enqueues it
 * with Volley and reports the outcome by toast.
 */
package com.wellatro.news.test;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.wellatro.news.R;
import com.wellatro.news.push.IPushDelegate;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.push.getui.GeTuiPushDelegate;
import com.wellatro.news.push.umeng.UmengPushDelegate;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TestPushActivity extends HipuBaseAppCompatActivity {
    private static final String TAG = TestPushActivity.class.getSimpleName();

    /**
     * Values of pushType. Each is sent as both the rstype and title query parameters, and
     * composeRequest and submitInfo switch on them to decide which ids to read and append.
     */
    private static final String LIST_DOC_TYPE = "list";
    private static final String NORMAL_DOC_TYPE = "normal";
    private static final String CHANNEL_TYPE = "channel";
    private static final String REPLY_TYPE = "comment_reply";
    private static final String NEWS_LIVE_TYPE = "news_live";
    private static final String TUWEN_LIVE_TYPE = "tuwen_live";
    private static final String TOPIC_DOC_TYPE = "topic";

    private static final String SPECIAL_NONE = "special_none";
    private static final String SPECIAL_MILLION_QA = "special_million_qa";
    /**
     * This field is static, so the chosen special flag is shared by every instance of this screen
     * in the process rather than held per activity. composeRequest adds push_type only when it
     * equals SPECIAL_MILLION_QA.
     */
    private static String specialPushType = SPECIAL_NONE;

    /**
     * Sent verbatim as the push_type query value when the special flag is SPECIAL_MILLION_QA.
     */
    private static final String millionQaPushType = "576460752303423488";

    /**
     * Source-retained marker with no members; it only tags pushType in source and nothing reads it
     * at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PUSH_TYPE {
    }

    /**
     * Current content type. It starts as the article type to match the button checked in onCreate.
     * It is then rewritten by the type listener, by inflateChannelPush, inflateReplyPush and
     * inflateLivePush, and by the live subtype group.
     */
    @PUSH_TYPE
    private String pushType = NORMAL_DOC_TYPE;

    private RadioGroup pushTypeGroup;

    private RadioGroup pushFunnelGroup;
    /**
     * Funnel name placed in the request path. onCreate overwrites this default from whichever
     * funnel button ends up checked, and composeRequest also uses it to choose which delegate
     * supplies the push key.
     */
    private String pushFunnel = "xiaomi-push";

    private RadioGroup pushMsgTypeGroup;
    /**
     * Sent as the type parameter: notification by default, or message when the custom button is
     * checked.
     */
    private String msgType = "notification";

    private RadioGroup specialPushTypeGroup;

    /**
     * Panel roots, each null until its ViewStub is inflated. Each inflate method makes its own
     * panel visible and hides whichever of the others exist.
     */
    private View docInfoView;
    private View channelInfoView;
    private View commentInfoView;
    private View zhiboInfoView;

    private RadioGroup zhiboTypeGroup;

    private Button submit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_test_push);
        setToolbarTitleText("推送测试");

        specialPushTypeGroup = (RadioGroup) findViewById(R.id.special_push_type_group);
        RadioButton specialPushTypeNone = (RadioButton) findViewById(R.id.push_type_special_none_rb);
        // This button is checked before the group's listener is attached, so it only sets the
        // initial UI state and fires no callback.
        specialPushTypeNone.setChecked(true);

        // The article button is checked before the listener exists, so pushType's field default
        // supplies the matching value.
        pushTypeGroup = (RadioGroup) findViewById(R.id.pushTypeGroup);
        ((RadioButton) findViewById(R.id.push_type_doc_rb)).setChecked(true);

        pushFunnelGroup = (RadioGroup) findViewById(R.id.pushFunnelGroup);
        RadioButton xiaomi = (RadioButton) findViewById(R.id.xiaomi_push_rb);
        RadioButton umpush = (RadioButton) findViewById(R.id.umpush_rb);
        RadioButton huawei = (RadioButton) findViewById(R.id.huawei_push_rb);
        RadioButton getui = (RadioButton) findViewById(R.id.getui_push_rb);
        // The xiaomi and huawei buttons stay visible only when the default delegate reports that
        // same push type. The umeng and getui buttons are not hidden here, since they have their
        // own delegates.
        if (!TextUtils.equals("xiaomiPush", IPushDelegate.getInstance().getPushType())) {
            xiaomi.setVisibility(View.GONE);
        }
        if (!TextUtils.equals("huaweiPush", IPushDelegate.getInstance().getPushType())) {
            huawei.setVisibility(View.GONE);
        }
        // Checks the first visible funnel button in this order. Example: when the default delegate
        // reports huaweiPush, xiaomi is gone and umpush is still visible, so umpush is checked
        // rather than huawei.
        if (xiaomi.getVisibility() == View.VISIBLE) {
            xiaomi.setChecked(true);
        } else if (umpush.getVisibility() == View.VISIBLE) {
            umpush.setChecked(true);
        } else if (huawei.getVisibility() == View.VISIBLE) {
            huawei.setChecked(true);
        } else if (getui.getVisibility() == View.VISIBLE) {
            getui.setChecked(true);
        }

        pushMsgTypeGroup = (RadioGroup) findViewById(R.id.pushMsgTypeGroup);
        RadioButton notification = (RadioButton) findViewById(R.id.push_notification_rb);
        notification.setChecked(true);

        // Runs while every panel field is still null, so this inflates the article stub and hides
        // nothing.
        inflateDocPush();

        findViewById(R.id.push_template_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TestPushTemplateActivity.launch(TestPushActivity.this);
            }
        });

        // Looks up the panels that exist in the layout at this point. A panel whose stub has not
        // been inflated yields null and is filled in later by its inflate method.
        docInfoView = findViewById(R.id.docView);
        channelInfoView = findViewById(R.id.channelView);
        commentInfoView = findViewById(R.id.replyView);
        zhiboInfoView = findViewById(R.id.zhiboView);

        submit = (Button) findViewById(R.id.submit);

        pushTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Article, topic and list share one panel and differ only in pushType. Channel,
                // reply and live set pushType inside their inflate methods. Both the zhibo and
                // live ids lead to the live panel.
                if (checkedId == R.id.push_type_doc_rb) {
                    pushType = NORMAL_DOC_TYPE;
                    inflateDocPush();
                } else if (checkedId == R.id.push_type_doc_topic_rb) {
                    pushType = TOPIC_DOC_TYPE;
                    inflateDocPush();
                } else if (checkedId == R.id.push_type_list_rb) {
                    pushType = LIST_DOC_TYPE;
                    inflateDocPush();
                } else if (checkedId == R.id.push_type_channel_rb) {
                    inflateChannelPush();
                } else if (checkedId == R.id.push_type_reply_rb) {
                    inflateReplyPush();
                } else if (checkedId == R.id.push_type_zhibo_rb) {
                    inflateLivePush();
                } else if (checkedId == R.id.push_type_live_rb) {
                    inflateLivePush();
                }
            }
        });

        specialPushTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.push_type_special_none_rb) {
                    specialPushType = SPECIAL_NONE;
                } else if (checkedId == R.id.push_type_special_million_qa_rb) {
                    specialPushType = SPECIAL_MILLION_QA;
                }
            }
        });

        // The funnel button was checked before this listener was attached, so pushFunnel is synced
        // here from the checked id. Without this step, a device whose xiaomi button is hidden
        // would still send with the xiaomi-push default.
        switch (pushFunnelGroup.getCheckedRadioButtonId()) {
            case R.id.xiaomi_push_rb:
                pushFunnel = "xiaomi-push";
                break;
            case R.id.umpush_rb:
                pushFunnel = "umeng-push";
                break;
            case R.id.huawei_push_rb:
                pushFunnel = "huawei-push";
                break;
            case R.id.getui_push_rb:
                pushFunnel = "getui-push";
                break;
        }

        pushFunnelGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (id == R.id.xiaomi_push_rb) {
                    pushFunnel = "xiaomi-push";
                } else if (id == R.id.umpush_rb) {
                    pushFunnel = "umeng-push";
                } else if (id == R.id.huawei_push_rb) {
                    pushFunnel = "huawei-push";
                } else if (id == R.id.getui_push_rb) {
                    pushFunnel = "getui-push";
                }
            }
        });

        pushMsgTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.push_notification_rb) {
                    msgType = "notification";
                } else if (checkedId == R.id.push_custom_rb) {
                    msgType = "message";
                }
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitInfo();
            }
        });
    }

    /**
     * Shows the article panel, inflating its stub on first use. Once inflated, a stub replaces
     * itself in the hierarchy, so the panel is then found by its own id. This method leaves
     * pushType to the caller.
     */
    private void inflateDocPush() {
        if (docInfoView != null) {
            docInfoView.setVisibility(View.VISIBLE);
        } else {
            ViewStub stub = (ViewStub) findViewById(R.id.docViewStub);
            if (stub != null) {
                stub.inflate();
            }
            docInfoView = findViewById(R.id.docView);
        }
        if (channelInfoView != null) {
            channelInfoView.setVisibility(View.GONE);
        }
        if (commentInfoView != null) {
            commentInfoView.setVisibility(View.GONE);
        }
        if (zhiboInfoView != null) {
            zhiboInfoView.setVisibility(View.GONE);
        }
    }

    /**
     * Same show-one, hide-the-rest pattern as inflateDocPush, but it sets pushType to the channel
     * type itself.
     */
    private void inflateChannelPush() {
        pushType = CHANNEL_TYPE;
        if (channelInfoView != null) {
            channelInfoView.setVisibility(View.VISIBLE);
        } else {
            ViewStub stub = (ViewStub) findViewById(R.id.channelViewStub);
            if (stub != null) {
                stub.inflate();
            }
            channelInfoView = findViewById(R.id.channelView);
        }
        if (docInfoView != null) {
            docInfoView.setVisibility(View.GONE);
        }
        if (commentInfoView != null) {
            commentInfoView.setVisibility(View.GONE);
        }
        if (zhiboInfoView != null) {
            zhiboInfoView.setVisibility(View.GONE);
        }
    }

    private void inflateReplyPush() {
        pushType = REPLY_TYPE;
        if (commentInfoView != null) {
            commentInfoView.setVisibility(View.VISIBLE);
        } else {
            ViewStub stub = (ViewStub) findViewById(R.id.commentViewStub);
            if (stub != null) {
                stub.inflate();
            }
            commentInfoView = findViewById(R.id.replyView);
        }
        if (docInfoView != null) {
            docInfoView.setVisibility(View.GONE);
        }
        if (channelInfoView != null) {
            channelInfoView.setVisibility(View.GONE);
        }
        if (zhiboInfoView != null) {
            zhiboInfoView.setVisibility(View.GONE);
        }
    }

    /**
     * Resets pushType to the news live type on every call, then rebinds the subtype group's
     * listener so that choosing the tuwen button switches to TUWEN_LIVE_TYPE. zhiboInfoView is
     * used without a null check, so the live panel must exist once the stub step has run.
     */
    private void inflateLivePush() {
        pushType = NEWS_LIVE_TYPE;
        if (zhiboInfoView != null) {
            zhiboInfoView.setVisibility(View.VISIBLE);
        } else {
            ViewStub stub = (ViewStub) findViewById(R.id.zhiboViewStub);
            if (stub != null) {
                stub.inflate();
            }
            zhiboInfoView = findViewById(R.id.zhiboView);
        }
        zhiboTypeGroup = (RadioGroup) zhiboInfoView.findViewById(R.id.zhiboTypeGroup);
        zhiboTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.push_type_zhibo_rb) {
                    pushType = NEWS_LIVE_TYPE;
                } else if (checkedId == R.id.push_type_tuwen_rb) {
                    pushType = TUWEN_LIVE_TYPE;
                }
            }
        });
        if (docInfoView != null) {
            docInfoView.setVisibility(View.GONE);
        }
        if (channelInfoView != null) {
            channelInfoView.setVisibility(View.GONE);
        }
        if (commentInfoView != null) {
            commentInfoView.setVisibility(View.GONE);
        }
    }

    /**
     * Expects params[0] to be the main id, used for both rid and the summary. Later entries depend
     * on pushType and are added only when present and non-empty. Null or empty params returns
     * without sending.
     */
    private void composeRequest(String... params) {
        if (params == null || params.length < 1) {
            return;
        }
        // The push key identifies this device as the target. It comes from the Umeng or GeTui
        // delegate when the funnel name contains that word, and otherwise from the default
        // delegate. Without a key nothing is sent.
        String pushKey = "";
        if (pushFunnel.contains("umeng")) {
            pushKey = UmengPushDelegate.getInstance(this).getPushKey();
        } else if (pushFunnel.contains("getui")) {
            pushKey = GeTuiPushDelegate.getInstance(this).getPushKey();
        } else {
            pushKey = IPushDelegate.getInstance().getPushKey();
        }
        if (TextUtils.isEmpty(pushKey)) {
            CustomizedToastUtil.showPrompt("无法获取push key,请先检查是否初始化成功!", false);
            return;
        }
        StringBuilder urlStr = new StringBuilder();
        // push_level is a fixed base plus the device brand mask from YdPushUtil; version is a
        // fixed string.
        urlStr.append(String.format("http://push.news.example/tools/%s?type=%s&appid=%s&token=%s&rstype=%s&push_level=%s&version=%s",
                pushFunnel, msgType, "YOUR_APP_ID", pushKey, pushType, 1879048193 + YdPushUtil.getDeviceBrandMask(), "036700"));
        urlStr.append("&title=").append(pushType);
        urlStr.append("&summary=").append("test " + params[0]);
        if (TextUtils.equals(SPECIAL_MILLION_QA, specialPushType)) {
            urlStr.append("&push_type=").append(millionQaPushType);
        }
        // Example: reply with params (r1, d1, c1) appends &rid=r1&doc_id=d1&comment_id=c1. Channel
        // with (c9, "") appends only &rid=c9, because the empty name is skipped.
        switch (pushType) {
            case REPLY_TYPE:
                urlStr.append("&rid=").append(params[0]);
                if (params.length > 1 && !TextUtils.isEmpty(params[1])) {
                    urlStr.append("&doc_id=").append(params[1]);
                }
                if (params.length > 2 && !TextUtils.isEmpty(params[2])) {
                    urlStr.append("&comment_id=").append(params[2]);
                }
                break;
            case NORMAL_DOC_TYPE:
            case LIST_DOC_TYPE:
            case TOPIC_DOC_TYPE:
                urlStr.append("&rid=").append(params[0]);
                if (params.length > 1 && !TextUtils.isEmpty(params[1])) {
                    urlStr.append("&from_id=").append(params[1]);
                }
                break;
            case CHANNEL_TYPE:
                urlStr.append("&rid=").append(params[0]);
                if (params.length > 1 && !TextUtils.isEmpty(params[1])) {
                    urlStr.append("&channel_name=").append(params[1]);
                }
                break;
            case NEWS_LIVE_TYPE:
            case TUWEN_LIVE_TYPE:
                urlStr.append("&rid=").append(params[0]);
                break;
        }

        Log.d(TAG, "Request Url : " + urlStr);

        // The response body is only logged. Any successful response shows Success, and a Volley
        // error shows Error.
        StringRequest req = new StringRequest(Request.Method.GET,
                urlStr.toString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CustomizedToastUtil.showPrompt("Success", true);
                        Log.d(TAG, "Push send success: " + response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomizedToastUtil.showPrompt("Error", false);
                Log.d(TAG, "Push send error: " + error.getMessage());
            }
        });

        // The request runs asynchronously, and Volley delivers both callbacks on the main thread.
        Volley.newRequestQueue(this).add(req);
    }

    /**
     * Reads only the panel matching pushType, validates the required ids and passes them in the
     * order composeRequest expects, primary id first. The reply case sends the reply id as rid,
     * with the doc and comment ids as extras. All three reply ids are required here, even though
     * composeRequest treats the last two as optional.
     */
    private void submitInfo() {
        switch (pushType) {
            case LIST_DOC_TYPE:
            case TOPIC_DOC_TYPE:
            case NORMAL_DOC_TYPE:
                String docId = ((TextView) docInfoView.findViewById(R.id.docId)).getText().toString();
                String fromId = ((TextView) docInfoView.findViewById(R.id.fromId)).getText().toString();
                if (TextUtils.isEmpty(docId)) {
                    CustomizedToastUtil.showPrompt("文章推送必须提供Doc Id", false);
                    return;
                }
                composeRequest(docId, fromId);
                break;
            case CHANNEL_TYPE:
                String channelId = ((TextView) channelInfoView.findViewById(R.id.channelId)).getText().toString();
                String channelName = ((TextView) channelInfoView.findViewById(R.id.channelName)).getText().toString();
                if (TextUtils.isEmpty(channelId)) {
                    CustomizedToastUtil.showPrompt("频道推送必须提供Channel Id", false);
                    return;
                }
                composeRequest(channelId, channelName);
                break;
            case REPLY_TYPE:
                String docId1 = ((TextView) commentInfoView.findViewById(R.id.docId)).getText().toString();
                String commentId = ((TextView) commentInfoView.findViewById(R.id.push_type_reply_comment_id)).getText().toString();
                String replyId1 = ((TextView) commentInfoView.findViewById(R.id.push_type_reply_reply_id)).getText().toString();
                if (TextUtils.isEmpty(docId1) || TextUtils.isEmpty(commentId) || TextUtils.isEmpty(replyId1)) {
                    CustomizedToastUtil.showPrompt("回复评论推送必须提供Comment Id, Reply Id, Doc Id", false);
                    return;
                }
                composeRequest(replyId1, docId1, commentId);
                break;
            case NEWS_LIVE_TYPE:
            case TUWEN_LIVE_TYPE:
                // Both live subtypes share the live panel and need only a doc id.
                String docId2 = ((TextView) zhiboInfoView.findViewById(R.id.docId)).getText().toString();
                if (TextUtils.isEmpty(docId2)) {
                    CustomizedToastUtil.showPrompt("文章推送必须提供Doc Id", false);
                    return;
                }
                composeRequest(docId2);
                break;
            // Reached only if pushType holds a value not listed above.
            default:
                CustomizedToastUtil.showPrompt("请选择push类型", false);
                break;
        }
    }
}
