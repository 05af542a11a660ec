/*
 * Lets a tester pick one push message template from a JSON array and send it through a chosen push
 * channel and message type. FileTask reads the array off the main thread, either from the bundled
 * asset push.json or from push.json inside a directory that TestPushManager supplies. The result
 * lands in the activity's jsonArray field and in FileAdapter. Tapping a row reports its position
 * back through DataSelectListener, which updates selectIndex and rebinds the list so the chosen
 * row is highlighted. The push button then hands the selected object, pushFunnel and msgType to
 * TestPushManager.
 */
package com.wellatro.news.test;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.push.IPushDelegate;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.nightmode.widget.YdRecyclerView;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class TestPushTemplateActivity extends HipuBaseAppCompatActivity {
    public static final String TAG = "TestPushTemplateActivity";

    private TextView infoTextView;

    private FileAdapter adapter;

    /**
     * Starts empty so the adapter has something to count before the first load finishes; it is
     * replaced by whatever FileTask returns, which is null when reading or parsing fails.
     */
    private JSONArray jsonArray = new JSONArray();

    /**
     * Position of the highlighted row; it is not reset when a new array loads, and an index beyond
     * the new array's length makes optJSONObject return null when pushing.
     */
    private int selectIndex = 0;

    /**
     * Channel key passed to TestPushManager.push, kept in step with the checked funnel radio
     * button.
     */
    private String pushFunnel;

    /**
     * 0 for a normal message and 1 for a silent one, matching the two rg_msg_type buttons.
     */
    private int msgType = 0;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, TestPushTemplateActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test_push_template_recycler_view);
        setToolbarTitleText("推送测试-新版");

        initViews();

        // The first load reads the bundled asset, not the directory.
        loadData(false);
    }

    /**
     * With isLoadDir false, push.json is read from assets; with true, it is read from the
     * directory returned by initSaveFilePath, and nothing loads when that path is empty. Either
     * way the parsed array reaches getDataList on the main thread through onPostExecute.
     */
    private void loadData(boolean isLoadDir) {
        FileTask task = new FileTask(new DataSelectListener() {
            @Override
            public void getDataList(JSONArray jsonArray) {
                // Replaces the shared field so the push button and later row taps see the new
                // array; a null array shows as an empty list through getItemCount.
                TestPushTemplateActivity.this.jsonArray = jsonArray;
                adapter.setData(TestPushTemplateActivity.this.jsonArray, selectIndex);
                adapter.notifyDataSetChanged();
            }

            // Left empty because this listener only receives load results; row taps go through the
            // adapter's own listener.
            @Override
            public void onSelectData(JSONObject jsonObject, int selectIndex) {

            }
        });

        if (!isLoadDir) {
            infoTextView.setText("当前获取的asset下的"
                    + "push.json" + "数据");
        } else {
            String dir = TestPushManager.getInstance().initSaveFilePath();
            if (!TextUtils.isEmpty(dir)) {
                infoTextView.setText("请把json文件放在该目录下: " + dir
                        + File.separator + "push.json");
                // The directory is the single task parameter, which makes doInBackground read the
                // file from that path instead of the asset.
                task.executeOnExecutor(Executors.newCachedThreadPool(), dir);
            } else {
                infoTextView.setText("测试数据文件夹获取失败,请用POST_MAN测试吧 ~O(∩_∩)O~");
            }
            // Returning here stops the parameterless execute below from also running, so only one
            // load starts per call.
            return;
        }

        // With no parameters, doInBackground falls back to the asset file.
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }

    private void initViews() {
        infoTextView = findViewById(R.id.info_text_view);
        YdRecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FileAdapter(new DataSelectListener() {
            @Override
            public void getDataList(JSONArray jsonArray) {

            }

            // Records the tapped position and rebinds so the highlight moves to it; the data array
            // itself is unchanged.
            @Override
            public void onSelectData(JSONObject jsonObject, int selectIndex) {
                TestPushTemplateActivity.this.selectIndex = selectIndex;
                adapter.setData(jsonArray, TestPushTemplateActivity.this.selectIndex);
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setData(jsonArray, selectIndex);
        recyclerView.setAdapter(adapter);


        RadioGroup rgFunnel = (RadioGroup) findViewById(R.id.radio_group);
        RadioButton rbOppo = (RadioButton) findViewById(R.id.rb_sender_oppo);
        RadioButton rbVivo = (RadioButton) findViewById(R.id.rb_vivo);
        RadioButton rbXiaomi = (RadioButton) findViewById(R.id.rb_sender_xiaomi);
        RadioButton rbUMPush = (RadioButton) findViewById(R.id.rb_sender_umeng);
        RadioButton rbHW = (RadioButton) findViewById(R.id.rb_sender_huawei);
        RadioButton rbGeTui = (RadioButton) findViewById(R.id.rb_sender_getui);

        // Among the oppo, vivo, xiaomi and huawei buttons, only the one matching the device's push
        // type stays visible; the umeng and getui buttons are never hidden here. For example, with
        // getPushType returning "huaweiPush", the oppo, vivo and xiaomi buttons are hidden.
        if(!TextUtils.equals("oppoPush", IPushDelegate.getInstance().getPushType())){
            rbOppo.setVisibility(View.GONE);
        }
        if(!TextUtils.equals("vivoPush", IPushDelegate.getInstance().getPushType())){
            rbVivo.setVisibility(View.GONE);
        }
        if(!TextUtils.equals("xiaomiPush", IPushDelegate.getInstance().getPushType())){
            rbXiaomi.setVisibility(View.GONE);
        }
        if(!TextUtils.equals("huaweiPush", IPushDelegate.getInstance().getPushType())){
            rbHW.setVisibility(View.GONE);
        }

        //添加推送渠道切换
        if (rbXiaomi.getVisibility() == View.VISIBLE) {
            // The first visible button in this order is checked: xiaomi, umeng, huawei, getui,
            // oppo, vivo. Because umeng is never hidden above, a huawei device ends up with umeng
            // checked, not huawei.
            rbXiaomi.setChecked(true);
        } else if (rbUMPush.getVisibility() == View.VISIBLE) {
            rbUMPush.setChecked(true);
        } else if (rbHW.getVisibility() == View.VISIBLE) {
            rbHW.setChecked(true);
        } else if (rbGeTui.getVisibility() == View.VISIBLE) {
            rbGeTui.setChecked(true);
        } else if (rbOppo.getVisibility() == View.VISIBLE) {
            rbOppo.setChecked(true);
        } else if (rbVivo.getVisibility() == View.VISIBLE) {
            rbVivo.setChecked(true);
        }

        //添加消息类型切换
        RadioGroup rgMsgType = findViewById(R.id.rg_msg_type);
        RadioButton rbNormal = findViewById(R.id.rb_sender_normal);
        // Normal is preselected to match msgType's initial 0; this happens before the group
        // listener is attached, so the listener does not run for it.
        rbNormal.setChecked(true);

        // Seeds pushFunnel from whichever button the chain above checked, because the change
        // listener below is attached afterwards and never saw that first check.
        switch (rgFunnel.getCheckedRadioButtonId()) {
            case R.id.rb_sender_xiaomi:
                pushFunnel = "xiaomi";
                break;
            case R.id.rb_sender_umeng:
                pushFunnel = "umeng2";
                break;
            case R.id.rb_sender_huawei:
                pushFunnel = "hms";
                break;
            case R.id.rb_sender_getui:
                pushFunnel = "getui2";
            case R.id.rb_sender_oppo:
                pushFunnel = "oppo";
            case R.id.rb_vivo:
                pushFunnel = "vivo";
                break;
        }

        // Keeps pushFunnel in step with later choices; an id outside this list leaves it
        // unchanged.
        rgFunnel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.rb_sender_xiaomi) {
                    pushFunnel = "xiaomi";
                } else if (checkedId == R.id.rb_sender_umeng) {
                    pushFunnel = "umeng2";
                } else if (checkedId == R.id.rb_sender_huawei) {
                    pushFunnel = "hms";
                } else if (checkedId == R.id.rb_sender_getui) {
                    pushFunnel = "getui2";
                } else if (checkedId == R.id.rb_sender_oppo) {
                    pushFunnel = "oppo";
                } else if (checkedId == R.id.rb_vivo) {
                    pushFunnel = "vivo";
                }
            }
        });
        rgMsgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.rb_sender_normal) {
                    msgType = 0;
                } else if (checkedId == R.id.rb_sender_silent) {
                    msgType = 1;
                }
            }
        });
        findViewById(R.id.btn_push).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When jsonArray is null after a failed load, a null template is passed, and
                // optJSONObject also returns null for an index outside the array.
                TestPushManager.getInstance().push(TestPushTemplateActivity.this, pushFunnel, msgType, jsonArray == null ? null : jsonArray.optJSONObject(selectIndex));
            }
        });

        findViewById(R.id.btn_read_copy_file).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the bundled asset file.
                loadData(false);
            }
        });

        findViewById(R.id.btn_read).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads push.json from the test directory.
                loadData(true);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shared by FileTask and FileAdapter: FileTask delivers loaded arrays through getDataList, and
     * FileAdapter reports row taps through onSelectData; each implementer here uses just one of
     * the two methods.
     */
    public interface DataSelectListener {
        void getDataList(JSONArray jsonArray);

        void onSelectData(JSONObject jsonObject, int selectIndex);
    }

    /**
     * Being static, it reaches the activity only through the listener it is given.
     */
    public static class FileTask extends AsyncTask<String, Void, JSONArray> {

        public DataSelectListener listener;

        public FileTask(DataSelectListener listener) {
            this.listener = listener;
        }

        @Override
        public JSONArray doInBackground(String... params) {
            // Any failure, including a missing file or invalid JSON, is printed and becomes a null
            // result instead of an exception.
            String json = "";
            try {
                // A null or empty parameter list selects the bundled asset; otherwise the first
                // parameter is a directory, and push.json is read inside it.
                if (params != null && params.length != 0) {
                    String filePath = params[0];
                    json = TestPushManager.getInstance().getJsonFromSdCard(filePath + File.separator + "push.json");
                } else {
                    json = TestPushManager.getInstance().getJsonFromAsset("push.json");
                }
                return new JSONArray(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(JSONArray jsonArray) {
            super.onPostExecute(jsonArray);
            // Runs on the main thread, so the listener can update views directly; a null array is
            // passed through as is.
            listener.getDataList(jsonArray);
        }
    }

    public static class FileViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public FileViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title_view);
        }
    }

    /**
     * Holds its own array reference and selected index set by setData, so a refresh needs setData
     * followed by notifyDataSetChanged, as both listeners in the activity do.
     */
    public static class FileAdapter extends RecyclerView.Adapter<FileViewHolder> {

        public JSONArray jsonArray;
        public DataSelectListener listener;
        public int selectIndex;

        public FileAdapter(DataSelectListener selectDataListener) {
            listener = selectDataListener;
        }

        public void setData(JSONArray jsonArray, int selectIndex) {
            this.jsonArray = jsonArray;
            this.selectIndex = selectIndex;
        }

        @NonNull
        @Override
        public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_push_json_file_item, parent, false);
            return new FileViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final FileViewHolder holder, int position) {
            final JSONObject jsonObject = jsonArray.optJSONObject(position);
            try {
                // Rows show rstype and alert from the nested message object; if message is missing
                // or not an object, getJSONObject throws and the row shows the raw entry instead.
                JSONObject message = jsonObject.getJSONObject("message");
                String rsType = message.optString("rstype");
                String alert = message.optString("alert");
                holder.titleView.setText(String.format(Locale.getDefault(),
                        "rstype: %s    alert: %s", rsType, alert));
            } catch (Exception e) {
                holder.titleView.setText(jsonObject.toString());
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getAdapterPosition is read at tap time instead of capturing position, so
                        // the reported index stays right if rows shift after binding.
                        listener.onSelectData(jsonObject, holder.getAdapterPosition());
                    }
                }
            });
            // Both branches set colors because a recycled holder keeps the colors of the row it
            // last showed.
            if (selectIndex == position) {
                holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.night_color_345373));
                holder.titleView.setTextColor(holder.itemView.getResources().getColor(R.color.white));
            } else {
                holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.white));
                holder.titleView.setTextColor(holder.itemView.getResources().getColor(R.color.black));
            }
        }

        @Override
        public int getItemCount() {
            // A null array, as after a failed load, gives an empty list instead of an exception.
            return null == jsonArray ? 0 : jsonArray.length();
        }
    }
}
