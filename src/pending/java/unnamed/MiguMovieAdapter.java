/*
 * Binds a horizontal row of movie cards. Each holder is sized to a third of the screen width less
 * a margin and shows title, score and cover. A tap sends reports, opens the movie and stores a
 * history entry. While attached to a RecyclerView, the adapter listens on EventBus for favorite
 * changes and updates the matching card's flag. setCards only replaces the list and does not
 * refresh the view.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.migu.MiGuMovieCard;
import com.wellatro.news.ui.newslist.newstructure.migutv.MiguBundleParams;
import com.wellatro.news.ui.newslist.newstructure.migutv.helpers.data.dao.MiguMovieHistory;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wellatro.data.rawlog.online.nano.OnlineAlgoMeta;
import wellatro.data.rawlog.online.nano.OnlineEntity;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.util.DensityUtil;

public class MiguMovieAdapter extends RecyclerView.Adapter<MiguMovieAdapter.MiguMovieViewHolder> {

    public Context context;
    /**
     * Null until setCards; getItemCount treats null as an empty list.
     */
    public ArrayList<MiGuMovieCard> cards;

    public MiguMovieAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return cards == null ? 0 : cards.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // EventBus throws if the same subscriber is registered twice, so re-attaching or a second
        // RecyclerView must not register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Unregisters before the super call, so no favorite events reach the adapter after detach.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Delivered on the main thread, which updateFavorite needs because it calls
     * notifyDataSetChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FavoriteChangeEvent event) {
        if (event != null) {
            updateFavorite(event);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MiguMovieViewHolder holder, int position) {
        holder.bindCard(cards.get(position));
    }

    @NonNull
    @Override
    public MiguMovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_migumovie_card2, parent, false);
        // Gets the adapter's context rather than the parent's; onClick casts it to Activity.
        return new MiguMovieViewHolder(view, context);
    }

    /**
     * Ignores an empty docId, matches case-insensitively and updates only the first match;
     * favoriteState 1 sets favorite and any other value clears it; the list is refreshed only if a
     * card matched.
     */
    public final void updateFavorite(FavoriteChangeEvent event) {
        String docid = event.docId;
        int isfav = event.favoriteState;
        if (TextUtils.isEmpty(docid)) {
            return;
        }

        boolean isUpdated = false;
        for (MiGuMovieCard card : cards) {
            if (docid.equalsIgnoreCase(card.docid)) {
                card.isFavorite = (isfav == 1);
                isUpdated = true;
                break;
            }
        }

        if (isUpdated) {
            notifyDataSetChanged();
        }
    }

    public void setCards(ArrayList<MiGuMovieCard> cards) {
        this.cards = cards;
    }

    public static class MiguMovieViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public Context context;
        public MiGuMovieCard card;
        public YdTextView titleText;
        public YdTextView scoreText;
        public YdRatioImageView coverImage;
        public MovieListViewData navigator;

        public MiguMovieViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;

            // Integer pixels; a 1080 px screen where 79 dp is 237 px gives (1080 - 237) / 3 = 281
            // px per item.
            int itemWidth = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(79f))/3;
            if(itemView.getLayoutParams() != null) {
                itemView.getLayoutParams().width = itemWidth;
            }

            coverImage = itemView.findViewById(R.id.image_view);
            coverImage.setOnClickListener(this);
            titleText = itemView.findViewById(R.id.content_text);
            scoreText = itemView.findViewById(R.id.content_score);
            navigator = new MovieListViewData();
        }

        /**
         * Joins year, score, category and country with "/"; year 2020, score 85 and category
         * "Drama" give "2020/8.5分/Drama". If all are absent it falls back to "暂无描述". The entry is
         * stamped with the current time and the card's current favorite flag.
         */
        public final void saveHistory(MiGuMovieCard card) {
            List<String> description = new ArrayList<>();
            if(card.year > 0){
                description.add(String.valueOf(card.year));
            }
            if (card.score > 0) {
                description.add(String.format(Locale.getDefault(), "%.1f", card.score/10.0d)+"分");
            }
            if(!TextUtils.isEmpty(card.category)){
                description.add(card.category);
            }

            if(!TextUtils.isEmpty(card.country)){
                description.add(card.country);
            }

            String desc;
            if (description.size() != 0)
                desc = TextUtils.join("/", description);
            else {
                desc = "暂无描述";
            }

            MiguMovieHistory movieHistory = new MiguMovieHistory(card.docid, card.title, desc, card.cover, card.url, card.videoPlayType, card.isFavorite, System.currentTimeMillis(), "", "");

            MiguManager.getInstance().addHistory(movieHistory);
        }

        public void bindCard(MiGuMovieCard card) {
            if (card == null) {
                return;
            }
            this.card = card;
            titleText.setText(this.card.title);
            // Scores are in tenths, so 85 shows as "8.5"; zero shows "0.0" here though saveHistory
            // skips it, and a negative score shows blank.
            if (card.score >= 0) {
                scoreText.setText(String.format(Locale.getDefault(), "%.1f", card.score/10.0d));
            } else{
                scoreText.setText("");
            }
            titleText.setText(this.card.title);
            coverImage.withUrl(this.card.cover)
                    .withDirectUrl(false).build();
        }

        public final void reportClick() {
            OnlineAlgoMeta onlineAlgoMeta = null;
            // Algo meta is attached only when transInfo is present; otherwise the entity gets
            // null.
            if (!TextUtils.isEmpty(card.transInfo)) {
                onlineAlgoMeta = new OnlineLog.AlgoMetaBuilder()
                        .addTransInfo("jsonstring", card.transInfo)
                        .build();
            }

            OnlineEntity entity = new OnlineLog.OnlineEntityBuilder()
                    .setId(1, card.docid)
                    .setVideoType(card.videoType)
                    .setVideoAlbumCategory(card.videoAlbumCategory)
                    .setImpid(card.impId).setCtype(card.cType).setAlgoMeta(onlineAlgoMeta).build();
            OnlineLog.OnlineLogBuilder onlineLogBuilder = new OnlineLog.OnlineLogBuilder(3)
                    .addEntity(entity).setActionSrc(4)
                    .setPageId(card.pageId)
                    .setFromId(card.channelFromId)
                    .setChannelId(card.channelId)
                    .setPage(1)
                    .setImpid(card.impId);
            onlineLogBuilder.commit();
        }

        @Override
        public void onClick(View v) {
            // Play type 2 is reported as "native" and 1 as "h5"; other types send no user action
            // but still log, open and save history. The category falls back to "other" when empty.
            switch (card.videoPlayType) {
                case 2:
                    new UserActionReporter.Builder(2502).setPageId(500).setActionId(1500).addParam("tv_cate_id", !TextUtils.isEmpty(JumpCardManager.getInstance().categoryId) ? JumpCardManager.getInstance().categoryId : "other").addParam("doc_id", card.docid).addParam("tv_type", "native").send();
                    break;
                case 1:
                    new UserActionReporter.Builder(2502).setPageId(500).setActionId(1500).addParam("tv_cate_id", !TextUtils.isEmpty(JumpCardManager.getInstance().categoryId) ? JumpCardManager.getInstance().categoryId : "other").addParam("doc_id", card.docid).addParam("tv_type", "h5").send();
                    break;
            }
            ReportProxy.logEvent(context,"clickMiguMovieCard");
            reportClick();
            MiguBundleParams params = new MiguBundleParams();
            params.docid = card.docid;
            params.categoryId = JumpCardManager.getInstance().categoryId;
            params.isFavorite = card.isFavorite;
            // Requires the holder's context to be an Activity; history is saved only after the
            // movie is opened.
            navigator.openMovie((Activity) context, card, params);
            saveHistory(card);
        }
    }
}
