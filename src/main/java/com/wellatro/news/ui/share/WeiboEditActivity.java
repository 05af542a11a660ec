package com.wellatro.news.ui.share;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.account.api.callback.AccountChangeInfo;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.guide.LoginFinishListenerWrapper;
import com.wellatro.news.ui.share2.business.DefaultShareListener;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.HipuAccountUtil;
import com.wellatro.share2.sharedata.IShareData;
import com.wellatro.share2.IShareDataAdapter;
import com.wellatro.share2.YdShare;
import com.wellatro.share2.YdSocialMedia;
import com.wellatro.share2.sharedata.SinaWeiboShareData;

/**
 * Lets the user edit the Weibo text of a share ("shareData", the share data adapter) before it is
 * posted. Posting needs a bound Weibo account: an unbound one is bound first, and the post
 * follows a successful bind.
 */
public class WeiboEditActivity extends HipuBaseAppCompatActivity {

    private IShareDataAdapter shareDataAdapter;
    private SinaWeiboShareData weiboShareData;
    private EditText editText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getSerializableExtra("shareData");
        if (extra instanceof IShareDataAdapter) {
            shareDataAdapter = (IShareDataAdapter) extra;
            IShareData data = shareDataAdapter.getShareData(YdSocialMedia.SINA_WEIBO);
            if (data instanceof SinaWeiboShareData) {
                weiboShareData = (SinaWeiboShareData) data;
            }
        }
        if (weiboShareData == null) {
            finish();
            return;
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        editText = new EditText(this);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setMinLines(5);
        editText.setText(weiboShareData.getSummary());
        root.addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Button sendButton = new Button(this);
        sendButton.setText("发送");
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HipuAccountUtil.isSinaWeiboBind()) {
                    post();
                } else {
                    bindAndPost();
                }
            }
        });
        root.addView(sendButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void post() {
        String summary = editText.getText().toString();
        if (TextUtils.isEmpty(summary.trim())) {
            return;
        }
        SinaWeiboShareData data = new SinaWeiboShareData.Builder(weiboShareData)
                .accessToken(HipuAccountUtil.getSinaWeiboToken())
                .summary(summary)
                .build();
        YdShare.getInstance().share(this, data, YdSocialMedia.SINA_WEIBO,
                new DefaultShareListener(this, shareDataAdapter, YdSocialMedia.SINA_WEIBO, false));
        finish();
    }

    private void bindAndPost() {
        HipuAccount account = ApiServiceManager.get(AccountApiService.class).getAccount();
        final boolean shouldLogin = account != null && account.isGuestAccount();
        ApiServiceManager.get(AccountApiService.class).bindSinaWeibo(this, shouldLogin, new LoginFinishListenerWrapper() {
            @Override
            public void onLoginSuccess(AccountChangeInfo accountChangeInfo) {
                if (shouldLogin) {
                    ApiServiceManager.get(AccountApiService.class).notifyAccountChange(accountChangeInfo);
                    Intent intent = new Intent();
                    intent.putExtra("accountChanged", true);
                    setResult(Activity.RESULT_OK, intent);
                }
                post();
            }

            @Override
            public void onLoginFail(int errorCode, String errorMessage) {
                CustomizedToastUtil.showPrompt(R.string.login_failed, false);
            }
        });
    }
}
