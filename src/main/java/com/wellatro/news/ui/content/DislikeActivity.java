/*
 * Lets the user pick reasons for disliking a document, then deletes it. initData reads the card
 * and ids from the intent. Reasons come from the card's cache or from GetDislikeReasonApi, and
 * addReasons turns them into the list. In that list, the adapter flips row state and reports each
 * clicked position to the activity's marked map. onSend turns the marked positions into a JSON
 * array of reason texts plus a comma-joined from-id string, returns RESULT_OK, finishes and runs
 * DislikeDocUseCase. Going back returns RESULT_CANCELED after two "not finished" reports. The
 * report link opens DocFeedbackActivity and closes this screen when that returns OK.
 */
package com.wellatro.news.ui.content;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.api.doc.GetDislikeReasonApi;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.newslist.newstructure.domain.card.DislikeDocUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardResponse;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.report.ReportProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class DislikeActivity extends HipuBaseAppCompatActivity implements View.OnClickListener {

    private static final int REQUEST_FEEDBACK = 202;
    private static final int OPTION_COUNT = 7;
    /**
     * 选中的条目
     */
    private final Map<Integer, Boolean> marked = new HashMap<>();
    /**
     * dislikeReasons and dislikeFromIds stay null unless onSend finds at least one marked reason;
     * both go to the use case as they are.
     */
    private String dislikeReasons;
    private String dislikeFromIds;
    private String mDocId;
    private String mChannelId;
    private Card mCard;
    private int mSourceType;
    private ProgressBar mProgressBar;
    private ReasonAdapter adapter;
    /**
     * Positions in this list match adapter positions, because addReasons passes this same list to
     * the adapter.
     */
    private List<String> reasonsList = new ArrayList<>();
    /**
     * Maps a reason's text to the from-id that onSend sends with it.
     */
    private Map<String, String> reasonToFromidMap = new HashMap<>();
    private boolean needDeleteDocFromRepo = true;
    private String pushId;

    /**
     * Hides the progress bar. On success it caches the fetched reasons and from-ids on the card.
     * addReasons runs even on failure, so the list still gets its fixed entries.
     */
    private final BaseTaskListener<GetDislikeReasonApi> mApiListener = new BaseTaskListener<GetDislikeReasonApi>() {
        @Override
        public void onAllFinish(GetDislikeReasonApi baseTask) {
            if (baseTask != null) {
                mProgressBar.setVisibility(View.GONE);
                if (baseTask.getResult().isSuccessful()
                        && baseTask.getAPIResult().isSuccessful()) {
                    mCard.dislikeReasons = baseTask.getDislikeReasons(mDocId);
                    mCard.dislikeReasonMap = baseTask.getDislikeFromIds(mDocId);
                }
                addReasons();
            }
        }
    };

    private final DislikeDocUseCase mDislikeDocUseCase;

    public DislikeActivity() {
        // Use-case work is scheduled on the io scheduler, and results are observed on the main
        // thread.
        mDislikeDocUseCase = new DislikeDocUseCase(this, Schedulers.io(), AndroidSchedulers.mainThread());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131559298);
        setToolbarTitleText(getString(2131886554));
        // initView must run before any addReasons call, because addReasons feeds the adapter
        // created there.
        initData();
        initView();
        // The network request is made only when the card has no cached reasons; pushId goes along
        // as a request parameter.
        if (mCard.dislikeReasons == null) {
            mProgressBar.setVisibility(View.VISIBLE);
            GetDislikeReasonApi mDislikeReasonTask = new GetDislikeReasonApi(mApiListener);
            mDislikeReasonTask.setParams(mDocId, pushId);
            mDislikeReasonTask.dispatch();
        } else {
            addReasons();
        }
    }

    private void initData() {
        Intent intent = getIntent();
        // The card comes from the extras bundle, while docid is read as its own extra and used for
        // the API lookup.
        mCard = (Card) intent.getExtras().getSerializable("card");
        mDocId = intent.getStringExtra("docid");
        mChannelId = intent.getStringExtra("channelid");
        mSourceType = intent.getIntExtra("source_type", 0);
        needDeleteDocFromRepo = intent.getBooleanExtra("need_delete_card_from_repo", true);
        pushId = intent.getStringExtra("pushId");
    }

    private void initView() {
        mProgressBar = findViewById(2131365342);

        TextView closeLayout = findViewById(2131362408);
        closeLayout.setOnClickListener(this);

        TextView reportLayout = findViewById(2131363131);
        reportLayout.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        reportLayout.setOnClickListener(this);

        RecyclerView reasonList = findViewById(2131364424);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setRecycleChildrenOnDetach(true);
        reasonList.setLayoutManager(layoutManager);
        reasonList.setAdapter(adapter = new ReasonAdapter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the row position set in onBindViewHolder. The first click marks it
                // true, and later clicks flip it.
                int index = ((Integer) v.getTag());
                if (marked.containsKey(index)) {
                    marked.put(index, !marked.get(index));
                } else {
                    marked.put(index, true);
                }
            }
        }));
    }

    private void addReasons() {
        String source = null;
        if (mCard != null) {
            if (mCard.dislikeReasons != null) {
                // Copies are made, so the entries appended below do not change the card's own
                // lists. With no cached reasons, the current list is kept.
                reasonsList = new ArrayList<>(mCard.dislikeReasons);
            }
            if (mCard.dislikeReasonMap != null) {
                reasonToFromidMap = new HashMap<>(mCard.dislikeReasonMap);
            }
            if (mCard instanceof ContentCard) {
                source = ((ContentCard) mCard).source;
            }
        }

        if (source != null) {
            // The source-specific reason is a fixed prefix string plus the source name, and it
            // maps to WeMediaFromId. The fixed entry appended last has no from-id.
            reasonsList.add(getString(2131886770) + source);
            if (mCard instanceof ContentCard) {
                reasonToFromidMap.put(getString(2131886770) + source,
                        ((ContentCard) mCard).WeMediaFromId);
            }
        }
        reasonsList.add(getString(2131886556));
        adapter.setData(reasonsList);
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Returns a cancelled result and sends "finished" = "0" to both reporters before closing
        // with a custom exit animation.
        setResult(RESULT_CANCELED);

        ContentValues values = new ContentValues();
        values.put("finished", "0");
        YdReportHelper.reportSimpleActionWithContentValues(3065, values);
        ReportProxy.logEventWithParam(DislikeActivity.this, "docFeedback", "finished", "0");

        super.onBackPressed();
        overridePendingTransition(0, 2130772098);
    }

    @Override
    public void onClick(View v) {
        // The close view submits the selection through onSend; the underlined report view opens
        // the feedback screen.
        switch (v.getId()) {
            case 2131362408:
                onSend(v);
                break;
            case 2131363131:
                onReport();
                break;
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void onReport() {
        Intent intent = new Intent(this, DocFeedbackActivity.class);
        // Passes the card's own id, not the docid extra. The card also travels as a serializable
        // extra.
        intent.putExtra("docid", mCard.id);
        intent.putExtra("channelid", mChannelId);
        intent.putExtra("feedback_at_bottom", true);
        Bundle b = new Bundle();
        b.putSerializable("card", mCard);
        intent.putExtras(b);
        startActivityForResult(intent, REQUEST_FEEDBACK);
    }

    @SuppressWarnings("WeakerAccess")
    public void onSend(View v) {
        List<String> markedReasonsList = new ArrayList<>();
        int markCount = 0;
        // Walks every list position and keeps only those marked true. For example, with marked
        // {0:true, 2:false, 3:true}, reasons 0 and 3 are kept.
        for (int i = 0; i < reasonsList.size(); i++) {
            if (marked.containsKey(i) && marked.get(i)) {
                markedReasonsList.add(reasonsList.get(i));
                markCount++;
            }
        }
        //判断是否有选中
        if (markCount == 0) {
            // No selection still returns OK and deletes the document, with null reasons and
            // from-ids.
            setOptionResult();
        } else {
            StringBuilder fromIds = new StringBuilder();
            JSONArray array = new JSONArray();
            // Reason texts go into the JSON array in list order. From-ids are joined with commas;
            // reasons A (id a) and B (id b) give "a,b".
            for (int i = 0; i < markedReasonsList.size(); i++) {
                String reason = markedReasonsList.get(i);
                array.put(reason);
                if (reasonToFromidMap != null && reasonToFromidMap.containsKey(reason)) {
                    fromIds.append(reasonToFromidMap.get(reason));
                    if (i != markedReasonsList.size() - 1) {
                        fromIds.append(',');
                    }
                }
            }
            dislikeFromIds = fromIds.toString();
            dislikeReasons = array.toString();
            setOptionResult();
        }

    }

    private void setOptionResult() {
        // The OK result is set, the activity finishes, and the deletion starts after that.
        setResult(RESULT_OK, new Intent());
        finish();
        deletedoc();
    }


    private void deletedoc() {
        CustomizedToastUtil.showPrompt(getString(2131886563),
                true);
        // The report code depends on the feedback_at_bottom extra of this screen's own intent.
        if (getIntent().getBooleanExtra("feedback_at_bottom", false)) {
            YdReportHelper.reportDeleteDoc(
                    31, 116, null);
        } else {
            YdReportHelper.reportSimpleAction(
                    28, 31);
        }
        ReportProxy.reportDeleteDoc(this, "newsContentView");
        // Without a card, a bare Card carrying only the docid is built so the use case still has
        // an id.
        if (mCard == null) {
            mCard = new Card();
            mCard.id = mDocId;
        }
        // The observer is an empty DefaultDisposableObserver subclass, so this class does nothing
        // with the response.
        mDislikeDocUseCase.execute(DislikeDocUseCase.Request.newBuilder()
                .card(mCard)
                .channelId(mChannelId)
                .dataType(mSourceType)
                .isInContent(true)
                .finalReason(dislikeReasons)
                .channelFromId(dislikeFromIds)
                .needDeleteCardFromRepo(needDeleteDocFromRepo)
                .build(), new DefaultDisposableObserver<CardResponse>() {});
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the feedback screen closes this one. No setResult runs on this
        // path, so the caller gets the default result.
        if (requestCode == REQUEST_FEEDBACK && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public int getPageEnumId() {
        // Page id 31 also appears in the delete reports sent from deletedoc.
        return 31;
    }

    /**
     * Each row click flips its holder's selected flag and swaps the icon. The click is then
     * forwarded, with the position-tagged reason view, to the activity's listener.
     */
    public static class ReasonAdapter extends RecyclerView.Adapter<ReasonAdapter.Holder>
            implements View.OnClickListener {
        public final List<String> reasons = new ArrayList<>();
        public final View.OnClickListener clickListener;

        public ReasonAdapter(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        public static class Holder extends RecyclerView.ViewHolder {
            public final ImageView vIcon;
            public final TextView vReason;
            /**
             * Selection is kept on the holder object, while onSend reads only the activity's
             * position-keyed map.
             */
            public boolean selected;

            public Holder(View itemView) {
                super(itemView);
                vIcon = itemView.findViewById(R.id.icon);
                vReason = itemView.findViewById(2131365457);
            }
        }

        /**
         * Replaces all rows; null or empty data leaves the list empty.
         */
        public void setData(Collection<String> data) {
            reasons.clear();
            if (data != null && !data.isEmpty()) {
                reasons.addAll(data);
            }
            notifyDataSetChanged();
        }

        @NonNull @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext())
                    .inflate(2131559297, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.vReason.setText(reasons.get(position));
            // Each bind sets the unselected icon. The reason view's tag carries the position, and
            // the item view's tag carries the holder so the shared onClick can find it.
            holder.vIcon.setImageResource(2131231661);
            holder.vReason.setTag(position);
            holder.itemView.setTag(holder);
            holder.itemView.setOnClickListener(this);
        }

        @Override
        public int getItemCount() {
            return reasons.size();
        }

        @Override
        public void onClick(View v) {
            // Flips the holder's flag and shows the selected drawable or the default icon to
            // match.
            Holder holder = ((Holder) v.getTag());
            holder.selected = !holder.selected;
            if (holder.selected) {
                holder.vIcon.setImageDrawable(ImageUtil.getIconSelectDrawable());
            } else {
                holder.vIcon.setImageResource(2131231661);
            }
            if (clickListener != null) {
                clickListener.onClick(holder.vReason);
            }
        }
    }

}
