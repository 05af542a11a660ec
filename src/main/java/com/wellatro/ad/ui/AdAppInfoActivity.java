/*
 * Shows the details of an advertised app: it reads a serialized ad card from the launching intent,
 * derives its app info, then fills labels for developer, app name and version and a list of
 * permissions with their descriptions. onCreate sets the layout before calling parseData and then
 * initView, because initView looks up views in that layout and reads the appInfo field that
 * parseData fills. If no app info can be derived, only the night-mode background is applied and
 * the labels and list are left as the layout defines them.
 */
package com.wellatro.ad.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.ui.BaseActivity;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.nightmode.preference.NightModeConfig;

public class AdAppInfoActivity extends BaseActivity {

    /**
     * Card passed in under the "ad_card" intent extra; stays null when there is no intent.
     */
    private AdvertisementCard adCard;
    /**
     * Derived from adCard by AdvertisementCard.parseInfo; when null, initView shows no details.
     */
    private AdvertisementCard.AppInfo appInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_app_info_activity);

        // Must run before initView, which reads appInfo.
        parseData();
        initView();
    }

    private void parseData() {
        Intent intent = getIntent();
        if (intent != null) {
            adCard = (AdvertisementCard) intent
                    .getSerializableExtra("ad_card");
            // Reached even when the extra is absent, so adCard can be null at this point.
            appInfo = AdvertisementCard.parseInfo(adCard);
        }
    }

    /**
     * Back control in the layout routes to the normal system back handling.
     */
    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    private void initView() {
        // Applied before the null check so the background follows night mode even when there are
        // no app details to show.
        findViewById(R.id.root_view).setBackgroundColor(getResources()
                .getColor(NightModeConfig.getInstance().getNightMode() ?
                        R.color.navi_bar_bg_nt :
                        R.color.navi_bar_bg));

        if (appInfo == null) {
            return;
        }

        ((TextView) findViewById(R.id.tv_app_developer)).setText(String.format("开发者：%s", appInfo.developerName));
        ((TextView) findViewById(R.id.tv_app_name)).setText(String.format("应用名称：%s", appInfo.appName));
        ((TextView) findViewById(R.id.tv_app_version)).setText(String.format("版本号：%s", appInfo.version));


        RecyclerView recyclerView = findViewById(R.id.permission_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows come straight from appInfo: each position indexes permissionNames, and that name is
        // then used as the key to look up its description in permissionsDesc.
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new BaseHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_permission_item, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(R.id.permission_name)).setText(appInfo.permissionNames.get(position));
                ((TextView) holder.itemView.findViewById(R.id.permission_desc)).setText(appInfo.permissionsDesc.get(appInfo.permissionNames.get(position)));
            }

            @Override
            public int getItemCount() {
                // Gives zero rows when appInfo or its permission name list is null.
                return appInfo != null && appInfo.permissionNames != null ? appInfo.permissionNames.size() : 0;
            }
        });
    }
}
