/*
 * Lists recorded short-video error entries for inspection. onCreate copies the entries from
 * MiguShortVideoErrorManager into a local list once and hands that list to MiguErrorAdapter. The
 * adapter gives each non-null entry a MiguErrorViewHolder and each null entry a DummyViewHolder. A
 * bound row shows the entry's title, doc id and message. A long press copies them to the
 * clipboard, and a tap opens NewsActivity for the entry's doc id.
 */
package com.wellatro.news.test;

import com.jalrelia.wellatro.R;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.terra.DummyViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TestMiguShortVideoErrorActivity extends HipuBaseAppCompatActivity {
    private RecyclerView miguRecyclerView;
    private MiguErrorAdapter miguErrorAdapter;
    private List<MiguShortVideoErrorInfo> miguShortVideoErrorInfoList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_migu_short_video_error);

        miguShortVideoErrorInfoList = new ArrayList<>();

        miguRecyclerView = findViewById(R.id.migu_error_recycler_view);
        miguRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // addAll takes the manager's entries as they are at creation time; nothing here refreshes
        // the list afterwards, so entries recorded later appear only when the activity is created
        // again.
        miguShortVideoErrorInfoList.addAll(MiguShortVideoErrorManager.getInstance().getMiguShortVideoErrorInfoList());

        // The adapter keeps this same list object rather than its own copy, so the activity and
        // adapter share one list.
        miguErrorAdapter = new MiguErrorAdapter(miguShortVideoErrorInfoList, this);
        miguRecyclerView.setAdapter(miguErrorAdapter);
    }

    public static class MiguShortVideoErrorInfo implements Serializable {

        /**
         * Fixed serialization id, so serialized forms of this record stay compatible while the id
         * is unchanged.
         */
        private static final long serialVersionUID = 1398922100002888664L;
        private String miguTitle;
        private String miguMsg;
        private String docId;

        public String getMiguTitle() {
            return miguTitle;
        }

        public void setMiguTitle(String miguTitle) {
            this.miguTitle = miguTitle;
        }

        public String getDocId() {
            return docId;
        }

        public void setDocId(String docId) {
            this.docId = docId;
        }

        public String getMiguMsg() {
            return miguMsg;
        }

        public void setMiguMsg(String miguMsg) {
            this.miguMsg = miguMsg;
        }

        public static long getSerialVersionUID() {
            return serialVersionUID;
        }

    }

    public static class MiguErrorViewHolder extends RecyclerView.ViewHolder {

        public TextView miguTitleView;
        public TextView miguDocidView;
        public TextView miguErrorMsgView;
        public MiguShortVideoErrorInfo miguShortVideoErrorInfo;

        public MiguErrorViewHolder(View itemView) {
            super(itemView);
            miguTitleView = itemView.findViewById(R.id.testMiguTitle);
            miguDocidView = itemView.findViewById(R.id.testMiguDocid);
            miguErrorMsgView = itemView.findViewById(R.id.testMiguErrorMsg);
        }

        /**
         * The entry is kept on the holder, and each text view is set only when its field is
         * non-empty; a null or empty field leaves that view's text as it was.
         */
        public void onBind(final MiguShortVideoErrorInfo miguShortVideoErrorInfo) {
            this.miguShortVideoErrorInfo = miguShortVideoErrorInfo;
            if (!TextUtils.isEmpty(miguShortVideoErrorInfo.getMiguTitle())) {
                miguTitleView.setText(miguShortVideoErrorInfo.getMiguTitle());
            }
            if (!TextUtils.isEmpty(miguShortVideoErrorInfo.getDocId())) {
                miguDocidView.setText(miguShortVideoErrorInfo.getDocId());
            }
            if (!TextUtils.isEmpty(miguShortVideoErrorInfo.getMiguMsg())) {
                miguErrorMsgView.setText(miguShortVideoErrorInfo.getMiguMsg());
            }

            // Listeners are installed again on every bind, so each one captures the entry
            // currently bound to this row.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardManager clipboardManager = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // Fields are concatenated directly, so a null title, doc id or message appears
                    // as the text "null" in the copied string.
                    ClipData clipData = ClipData.newPlainText("Label", "咪咕标题:" + miguShortVideoErrorInfo.getMiguTitle() + "\ndocid:" + miguShortVideoErrorInfo.getDocId() + "\n信息：" + miguShortVideoErrorInfo.getMiguMsg() );
                    clipboardManager.setPrimaryClip(clipData);
                    CustomizedToastUtil.showPrompt("信息已复制到粘贴板", false);

                    // Returning false leaves the long press unconsumed, so on release the row's
                    // click listener can still run.
                    return false;
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens NewsActivity with the entry's doc id under "docid", and with
                    // "testOpenDocWithInternalServer" set to false.
                    Intent intent = new Intent(v.getContext(), NewsActivity.class);
                    intent.putExtra("docid", miguShortVideoErrorInfo.getDocId());
                    intent.putExtra("testOpenDocWithInternalServer", false);
                    v.getContext().startActivity(intent);
                }
            });
        }
    }

    public static class MiguErrorAdapter extends RecyclerView.Adapter {
        public List<MiguShortVideoErrorInfo> miguShortVideoErrorInfoList;
        public Context context;

        public MiguErrorAdapter(List<MiguShortVideoErrorInfo> miguShortVideoErrorInfoList, Context context) {
            this.miguShortVideoErrorInfoList = miguShortVideoErrorInfoList;
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // View type 0 comes from getItemViewType for non-null entries and gets the inflated
            // error row. Any other type gets a DummyViewHolder.
            switch (viewType) {
                case 0:
                    return new MiguErrorViewHolder(LayoutInflater.from(context).inflate(R.layout.migu_short_video_error_item, viewGroup, false));
                default:
                    return new DummyViewHolder(viewGroup);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The type check skips binding for DummyViewHolder rows, which stand for null entries,
            // so onBind is never given null.
            if (holder instanceof MiguErrorViewHolder) {
                ((MiguErrorViewHolder) holder).onBind(miguShortVideoErrorInfoList.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return miguShortVideoErrorInfoList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Example: for the list [a, null, b], positions 0 and 2 return type 0 and position 1
            // returns type 1.
            if (miguShortVideoErrorInfoList.get(position) != null) {
                return 0;
            } else {
                return 1;
            }
        }
    }
}
