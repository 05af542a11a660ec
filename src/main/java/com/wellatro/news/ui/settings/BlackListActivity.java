/*
 * Lists the users this account has blocked and lets the user open a profile or unblock someone.
 * The adapter reads the users field, which initData refills on each resume. A clean cached
 * Blacklist from AccountApiService is copied directly. Otherwise the list is fetched, stored back
 * into the service, and initData runs again on that copy. Unblocking calls the server, removes the
 * user from the cached list and reloads the same way. One shared loading dialog covers each
 * request and is closed in onFinish.
 */
package com.wellatro.news.ui.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellatro.account.R;
import com.wellatro.account.api.AccountApi;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.common_business.api.ProfileApiService;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.data.blacklist.Blacklist;
import com.wellatro.news.data.blacklist.BlacklistUser;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.widgets.dialog.YdLoadingDialog;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.Report;

import java.util.ArrayList;
import java.util.List;

public class BlackListActivity extends HipuBaseAppCompatActivity {
    /**
     * Backing data for the adapter. Only initData replaces its contents, and it then calls
     * notifyDataSetChanged.
     */
    private final List<BlacklistUser> users = new ArrayList<>();
    private ListView vList;
    private Dialog progressDialog;

    public static void launch(Context context) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        Intent intent = new Intent(context, BlackListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blacklist);
        setToolbarTitleText(getString(R.string.blacklist));

        vList = (ListView) findViewById(R.id.list);
        vList.setAdapter(new MyAdapter());

        View vEmpty = findViewById(R.id.empty);

        // The empty view shows while users has no entries, which includes the time before the
        // first load finishes.
        vList.setEmptyView(vEmpty);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so changes made while the screen was in the background are
        // picked up.
        initData();
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    private void initData() {
        Blacklist blacklist = ApiServiceManager.get(AccountApiService.class).getBlackList();
        // The cache is used only when it exists and reports no dirty users. In every other case a
        // fetch replaces it.
        if (blacklist != null && !blacklist.hasDirtyUsers()) {
            users.clear();
            // An empty blacklist leaves users cleared, so the empty view appears.
            if (!blacklist.isEmpty()) {
                users.addAll(blacklist.getUsers());
            }
            ((BaseAdapter) vList.getAdapter()).notifyDataSetChanged();
        } else {
            ApiGenerator.createApi(AccountApi.class).queryBlackList("blocklist")
                    .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(this))
                    .subscribe(new ApiListenerWrapper<Blacklist>() {
                        @Override
                        public void onSuccess(Blacklist blacklist) {
                            // Stores the fetched list first, so the second initData call can take
                            // the cached branch.
                            ApiServiceManager.get(AccountApiService.class).setBlackList(blacklist);
                            initData();
                        }

                        @Override
                        public void onFail(Throwable error) {
                            CustomizedToastUtil.showPrompt(R.string.query_blacklist_fail, false);
                        }

                        @Override
                        public void onFinish() {
                            dismissProgressDialog();
                        }
                    });
            // Shown right after subscribing, and onFinish dismisses it.
            showProgressDialog();
        }
    }

    public void showProgressDialog() {
        // Created on first use and reused afterwards.
        if (progressDialog == null) {
            progressDialog = new YdLoadingDialog(this);
        }
        // This guard stops overlapping requests from showing the dialog twice, and a single
        // dismiss then closes it for all of them.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public class MyAdapter extends BaseAdapter implements View.OnClickListener {
        public final LayoutInflater inflater;

        private MyAdapter() {
            inflater = LayoutInflater.from(BlackListActivity.this);
        }

        @Override
        public int getCount() {
            return users.size();
        }

        @Override
        public BlacklistUser getItem(int position) {
            return users.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row positions serve as ids, so an id belongs to a position rather than to a user.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // View-holder reuse: a holder is created and tagged only for a newly inflated row, and
            // otherwise read back from the tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_blacklist_user, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final BlacklistUser user = getItem(position);

            holder.vName.setText(user.getNickname());
            holder.vImage.setImageUrl(user.getProfile(), 3, true);

            // Each clickable child carries its row's user as its tag. That way the shared onClick
            // finds the right user even after views are recycled.
            holder.vName.setTag(user);
            holder.vImage.setTag(user);
            holder.vRemove.setTag(user);

            // The adapter itself handles clicks for all three children.
            holder.vName.setOnClickListener(this);
            holder.vImage.setOnClickListener(this);
            holder.vRemove.setOnClickListener(this);

            return convertView;
        }

        @Override
        public void onClick(View v) {
            final BlacklistUser user = (BlacklistUser) v.getTag();

            int id = v.getId();
            // The avatar or the name opens that user's profile by utk, and the remove button
            // unblocks the user.
            if (id == R.id.image || id == R.id.name) {
                ApiServiceManager.get(ProfileApiService.class)
                        .launchProfileActivity(BlackListActivity.this, user.getUtk());
            } else if (id == R.id.remove_from_blacklist) {
                ApiGenerator.createApi(AccountApi.class).removeFromBlackList("unblock", user.getUtk())
                        .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(this))
                        .subscribe(new ApiListenerWrapper<Blacklist>() {
                            @Override
                            public void onSuccess(Blacklist blacklist) {
                                // On success the user is removed from the cached blacklist by utk,
                                // and initData redraws the list from that cache.
                                ApiServiceManager.get(AccountApiService.class).getBlackList().removeUser(user.getUtk());
                                initData();
                            }

                            @Override
                            public void onFail(Throwable error) {
                                CustomizedToastUtil.showPrompt(R.string.remove_from_blacklist_fail, false);
                            }

                            @Override
                            public void onFinish() {
                                dismissProgressDialog();
                            }
                        });
                showProgressDialog();

                // The unblock report, id 3265, is submitted when the request starts, not when it
                // succeeds.
                new Report.Builder(3265)
                        .actionId("LiftBlack")
                        .submit();
            }
        }

        /**
         * Holds the three child views, looked up once for each inflated row.
         */
        public class ViewHolder {
            public YdRoundedImageView vImage;
            public TextView vName;
            public View vRemove;

            public ViewHolder(View root) {
                vImage = (YdRoundedImageView) root.findViewById(R.id.image);
                vName = (TextView) root.findViewById(R.id.name);
                vRemove = root.findViewById(R.id.remove_from_blacklist);
            }
        }
    }
}
