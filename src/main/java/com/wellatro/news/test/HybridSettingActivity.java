/*
 * A debug screen that lists the local web app's state in a RecyclerView built in code. The adapter
 * builds, once in its constructor, a flat list of (ViewType, payload) pairs. The list holds
 * version and folder lines, a coloured verification line, two action buttons, and numbered entries
 * from the location and MD5 stores. The enum ordinal is used as the view type, and
 * ViewHolder.onBind reads each pair's type to decide how to fill the row. The "clear" button
 * cleans up the web app and sets a new adapter, so the rows are read again. The "fetch" button
 * dispatches OpenAppLogApi and closes the screen from its finish callback.
 */
package com.wellatro.news.test;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.db.SplashDbORMUtil;
import com.wellatro.news.api.misc.OpenAppLogApi;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.news.webapp.WebAppManager;
import com.wellatro.news.webapp.data.KeyValueStore;
import com.wellatro.news.webapp.data.LocationConvert;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HybridSettingActivity extends Activity{

    public RecyclerView mRecyclerView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(2131101204);
        SplashDbORMUtil.getAllSplashScreens();

        mRecyclerView = new RecyclerView(this);
        mRecyclerView.setAdapter(new HybridConfigAdapter(this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        setContentView(mRecyclerView);
    }
    /**
     * getItemViewType and onCreateViewHolder both use ordinal(), so the constants can be reordered
     * without breaking the mapping.
     */
    public enum ViewType{
        Text,
        Button,
        Color,
    }

    public class HybridConfigAdapter extends RecyclerView.Adapter<ViewHolder> {
        /**
         * Payload per type: Text holds a CharSequence, Color holds a Pair of text and colour
         * resource id, and Button holds a Pair of label and action string. The 20 is only an
         * initial capacity.
         */
        public final ArrayList<Pair<ViewType, ?>> arrayList = new ArrayList<>(20);
        public final Context mContext;

        public HybridConfigAdapter(Context context) {
            final WebAppManager webAppManager = WebAppManager.getInstance();
            arrayList.add(new Pair<>(ViewType.Text, "App version: " + webAppManager.getVersion()));
            String webAppAbsoluteLocation = webAppManager.getWebAppAbsoluteLocation();
            arrayList.add(new Pair<>(ViewType.Text, "Folder location: " + webAppAbsoluteLocation));
            boolean webAppFolderContentValid = webAppManager.verifyWebAppFolder();
            String verificationText;
            // With no absolute location the message says no check is needed, but the colour below
            // still follows verifyWebAppFolder's result.
            if (TextUtils.isEmpty(webAppAbsoluteLocation)) {
                verificationText = "Default folder. No verification required.";
            } else {
                // The time is read after verifyWebAppFolder has run above.
                verificationText = webAppFolderContentValid ? "Local App folder is valid. Spent " + webAppManager.getLastVerificationSpentTime() + "ms for verification." :
                        "Local App folder is corrupted. Spent " + webAppManager.getLastVerificationSpentTime() + "ms for verification.";
            }
            // A colour resource id, not a colour value. onBind resolves it through getColor.
            arrayList.add(new Pair<>(ViewType.Color, new Pair<>(verificationText,
                    webAppFolderContentValid ? R.color.hybrid_config_green : R.color.hybrid_config_red)));
            // The second string is the action tag that the click listener in onBind compares
            // against.
            arrayList.add(new Pair<>(ViewType.Button, new Pair<>("Clear current app", "clear")));
            arrayList.add(new Pair<>(ViewType.Button, new Pair<>("Check new app", "fetch")));
            arrayList.add(new Pair<>(ViewType.Text, ""));
            arrayList.add(new Pair<>(ViewType.Text, "Location store"));
            arrayList.add(new Pair<>(ViewType.Text, "-----------------------------------------------"));
            addEntries(arrayList, WebAppManager.getInstance().getLocationProperties());
            arrayList.add(new Pair<>(ViewType.Text, ""));
            arrayList.add(new Pair<>(ViewType.Text, "MD5 store"));
            arrayList.add(new Pair<>(ViewType.Text, "-----------------------------------------------"));
            addEntries(arrayList, webAppManager.getMd5Store());
            arrayList.add(new Pair<>(ViewType.Text, ""));
            arrayList.add(new Pair<>(ViewType.Text, "Preload App version: " + webAppManager.getDefaultVersion()));
            arrayList.add(new Pair<>(ViewType.Text, ""));
            arrayList.add(new Pair<>(ViewType.Text, "Default Location store"));
            arrayList.add(new Pair<>(ViewType.Text, "-----------------------------------------------"));
            mContext = context;
        }
        public final void addEntries(ArrayList<Pair<ViewType, ?>> arrayList, List<LocationConvert> locationProperties) {
            // Numbering starts at 1. If index is still 1 after the loop, there were no entries and
            // one "empty" row is added. For example, two entries give "1. …" and "2. …" and leave
            // index at 3.
            int index = 1;
            for (LocationConvert locationConvert : locationProperties) {
                arrayList.add(new Pair<>(ViewType.Text, (index++) + ". " + locationConvert));
            }

            if (index == 1) {
                arrayList.add(new Pair<>(ViewType.Text, "empty"));
            }
        }


        public final void addEntries(@NonNull ArrayList<Pair<ViewType, ?>> arrayList, @NonNull KeyValueStore keyValueStore) {
            int index = 1;
            // Rows read "n. key , value", in whatever order the map returned by getAllEntries
            // iterates.
            for (Map.Entry<String, String> entry : keyValueStore.getAllEntries().entrySet()) {
                arrayList.add(new Pair<>(ViewType.Text, (index++) + ". " + entry.getKey() + " , " + entry.getValue()));
            }

            if (index == 1) {
                arrayList.add(new Pair<>(ViewType.Text, "empty"));
            }
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position).first.ordinal();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The holder built from the context is returned only when viewType matches none of the
            // three enum types.
            ViewHolder viewHolder = new ViewHolder(parent.getContext());
            // Text and Color rows both use a plain TextView. They differ only in how onBind sets
            // the text and background.
            if (viewType == ViewType.Text.ordinal() || viewType == ViewType.Color.ordinal()) {
                viewHolder = new ViewHolder(new TextView(mContext));
            } else if (viewType == ViewType.Button.ordinal()) {
                viewHolder = new ViewHolder(new Button(mContext));
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.onBind(getItem(position));
        }

        public Pair<ViewType, ?> getItem(int position) {
            return arrayList.get(position);
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }
    }

    public class ViewHolder extends BaseHolder {
        public Button button;
        public TextView txtView;

        public ViewHolder(Context context) {
            super(context);
        }

        public ViewHolder(View itemView) {
            super(itemView);
            // Button is checked first because Button is a subclass of TextView, so the second
            // branch would otherwise catch buttons too.
            if (itemView instanceof Button) {
                button  = (Button) itemView;
            } else if (itemView instanceof TextView) {
                txtView = (TextView) itemView;
            }
        }

        public void onBind(Pair<ViewType, ?> obj) {
            switch (obj.first) {
                case Text:
                    txtView.setBackgroundColor(txtView.getResources().getColor(2131100930));
                    txtView.setText((CharSequence) obj.second);
                    break;
                case Color:
                    // Unchecked cast that relies on the constructor storing a Pair of String and
                    // Integer for every Color row.
                    Pair<String, Integer> pair = (Pair<String, Integer>) obj.second;
                    String text = pair.first;
                    int color = pair.second;
                    txtView.setText(text);
                    txtView.setBackgroundColor(txtView.getResources().getColor(color));
                    break;
                case Button:
                    Object object = obj.second;
                    // A non-Pair payload leaves the button without a label and without a listener.
                    if (!(object instanceof Pair<?, ?>)) {
                        break;
                    }

                    Pair<String, String> btnPair = (Pair<String, String>) object;
                    button.setText(btnPair.first);
                    // The action string is kept as the view's tag, so the shared listener reads it
                    // back from whichever view was clicked.
                    button.setTag(btnPair.second);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Object tag = v.getTag();
                            // Clicks whose tag is not a String do nothing.
                            if (!(tag instanceof String)) {
                                return;
                            }

                            WebAppManager webAppManager = WebAppManager.getInstance();
                            String action = (String) tag;
                            if ("clear".equals(action)) {
                                WebAppManager.getInstance().cleanUp();
                                webAppManager.getVersion();
                                // Sets a new adapter, so the constructor reads the version, folder
                                // state and stores again after the cleanup.
                                updateRecyclerView();
                            } else if ("fetch".equals(action)) {
                                OpenAppLogApi openAppLogApi = new OpenAppLogApi(new BaseTaskListener() {
                                    @Override
                                    public void onAllFinish(BaseTask task) {
                                        // The activity closes from onAllFinish, so the list is not
                                        // rebuilt after a fetch.
                                        HybridSettingActivity.this.finish();
                                    }
                                });
                                openAppLogApi.dispatch();
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        }

        public final void updateRecyclerView() {
            // The rows are only filled in the adapter's constructor, so the list is refreshed by
            // building a new adapter rather than notifying the existing one.
            final RecyclerView.Adapter adapter = new HybridConfigAdapter(HybridSettingActivity.this);
            mRecyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }
}
