/*
 * Shows the medals of one user in a three-column grid, together with a medal-count title, the
 * user's name and avatar. launchActivity passes the user id as an intent extra. onCreate finds the
 * views, installs an empty adapter and then starts loadMedalDetail. That request shows a loading
 * dialog; on success it fills the grid, title and avatar, and on failure it shows a toast and
 * closes the page 500 ms later.
 */
package com.wellatro.news.profile;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.helper.util.FullImageUrlHelper;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.profile.data.MedalDetailInfo;
import com.wellatro.news.profile.data.MedalInfo;
import com.wellatro.news.profile.data.NormalUserInfo;
import com.wellatro.news.profile.data.source.MedalDataSource;
import com.wellatro.news.profile.ui.widget.MedalItemViewHolder;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.widgets.dialog.YdLoadingDialog;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;

import java.util.List;

public class MedalDetailActivity extends HipuBaseAppCompatActivity {
    /**
     * Intent extra key shared by launchActivity and loadMedalDetail.
     */
    private static final String SEARCH_USER_ID = "search_user_id";

    private MedalDetailGroupViewAdapter medalDetailGroupViewAdapter;
    private TextView medalTitle;
    private TextView name;
    private YdNetworkImageView avatar;
    private RecyclerView grid;

    /**
     * The id is stored as given, even if null, and passed unchanged to the medal request.
     */
    public static void launchActivity(@NonNull Context context, String searchUserId) {
        Intent intent = new Intent(context, MedalDetailActivity.class);
        intent.putExtra(SEARCH_USER_ID, searchUserId);
        context.startActivity(intent);
    }

    /**
     * This and the next two overrides return false, turning off the matching status-bar handling
     * of HipuBaseAppCompatActivity. onCreate instead makes the status bar text white.
     */
    @Override
    public boolean needStatusBarCoverWhenCannotChangeStatusBarTextColor() {
        return false;
    }

    @Override
    public boolean setNeedAddStatusBarHeightOnBaseActivity() {
        return false;
    }

    @Override
    public boolean implementTranslucentBarBaseOnBaseActivity() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.medal_details_layout);
        SystemBarUtils.setStatusBarTextColorWhite(this);
        medalTitle = findViewById(R.id.medal_title);
        name = findViewById(R.id.nick_name);
        avatar = findViewById(R.id.avatar);

        grid = findViewById(R.id.grid);
        // Three medals per row.
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setFocusableInTouchMode(false);
        medalDetailGroupViewAdapter = new MedalDetailGroupViewAdapter(this);
        grid.setAdapter(medalDetailGroupViewAdapter);
        // A null list gives an item count of 0, so the grid starts empty until the request
        // returns.
        medalDetailGroupViewAdapter.setMedalInfoList(null);
        findViewById(R.id.group_close_button).setOnClickListener(v -> finish());
        // Runs after every view is found, because the request callbacks write to medalTitle, name,
        // avatar and the adapter.
        loadMedalDetail();
    }

    private void loadMedalDetail() {
        // A new dialog is created on each call and is reached only through the callback below,
        // which dismisses it.
        YdLoadingDialog ydLoadingDialog = new YdLoadingDialog(this);
        ydLoadingDialog.setCanceledOnTouchOutside(false);
        ydLoadingDialog.setText("数据加载中...");
        if (!ydLoadingDialog.isShowing()) {
            ydLoadingDialog.show();
        }
        // The user id comes from the launching intent under SEARCH_USER_ID.
        MedalDataSource.getInstance().getMedalDetail(getIntent().getStringExtra(SEARCH_USER_ID)).subscribe(new ApiListenerWrapper<MedalDetailInfo>() {
            @Override
            public void onSuccess(MedalDetailInfo medalDetailInfo) {
                // On a null body, the grid stays empty and the header is left unset; the dialog is
                // still dismissed in onFinish.
                if (medalDetailInfo != null) {
                    medalDetailGroupViewAdapter.setMedalInfoList(medalDetailInfo.getMedalInfoList());
                    // The medal count fills the format placeholder of medal_detail_medal_text.
                    medalTitle.setText(String.format(ResourceUtil.getString(R.string.medal_detail_medal_text),
                            medalDetailInfo.getMedalCount()));
                    NormalUserInfo normalUserInfo = medalDetailInfo.getNormalUserInfo();
                    showAvatar(normalUserInfo);
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                super.onFail(throwable);
                ToastUtils.showShort("操作失败，请重试");
                // The finish is posted through medalTitle's view, so the page closes 500 ms after
                // the toast appears.
                medalTitle.postDelayed(() -> MedalDetailActivity.this.finish(), 500);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Dismisses the dialog shown at the start of loadMedalDetail.
                ydLoadingDialog.dismiss();
            }
        });
    }

    /**
     * For a known user, the name is always set, but the avatar is built only when the profile URL
     * is non-empty. Otherwise the existing avatar is left as it is. A null user gets an avatar
     * built with an empty URL, image size 3 and the same stroke.
     */
    private void showAvatar(NormalUserInfo normalUserInfo) {
        if (normalUserInfo != null) {
            name.setText(normalUserInfo.name);
            if (!TextUtils.isEmpty(normalUserInfo.profile)) {
                avatar
                        .withImageUrl(normalUserInfo.profile)
                        .withImageSize(8)
                        .withDirectUrl(FullImageUrlHelper.isDirectUrl(normalUserInfo.profile))
                        .withStrokeWidth(DensityUtil.dp2px(3))
                        .withStrokeColor(ResourceUtil.getColor(R.color.white_alpha_50))
                        .build();
            }
        } else {
            avatar
                    .withImageUrl("")
                    .withImageSize(3)
                    .withDirectUrl(true)
                    .withStrokeWidth(DensityUtil.dp2px(3))
                    .withStrokeColor(ResourceUtil.getColor(R.color.white_alpha_50))
                    .build();
        }
    }

    /**
     * Adapter holding the medal list. It builds one MedalItemViewHolder per medal from
     * medal_item_layout.
     */
    public static class MedalDetailGroupViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public LayoutInflater layoutInflater;
        public List<MedalInfo> medalInfoList;

        public MedalDetailGroupViewAdapter(Context context) {
            this.layoutInflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public MedalItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MedalItemViewHolder(layoutInflater.inflate(R.layout.medal_item_layout, parent, false));
        }

        /**
         * The cast holds because onCreateViewHolder creates only MedalItemViewHolder instances.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((MedalItemViewHolder) holder).onBindData(getMedalInfo(position));
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero items.
            return medalInfoList == null ? 0 : medalInfoList.size();
        }

        public void setMedalInfoList(List<MedalInfo> medalInfoList) {
            this.medalInfoList = medalInfoList;
            // Rebinds the whole grid on every call, since there is no item-level diffing.
            notifyDataSetChanged();
        }

        public MedalInfo getMedalInfo(int position) {
            // A position at or past the count yields null. For example, with 2 medals, position 2
            // returns null, and with a null list, every non-negative position returns null.
            return getItemCount() <= position ? null : medalInfoList.get(position);
        }
    }
}
