/*
 * Lists movie cards in fixed-width cells and keeps their favorite flags in step with favorite
 * events from the default EventBus. The adapter subscribes while attached to a RecyclerView and
 * unsubscribes on detach. Each cell holder binds title, rating and cover. A tap on the cover
 * submits click and online reports, then opens the movie screen with the current category id. It
 * also adds the movie to local history with a summary rebuilt from its metadata.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.presentation.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.migu.MiguFavoriteMovieEvent;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.migu.MiGuMovieCard;
import com.wellatro.news.ui.newslist.newstructure.migutv.MiguBundleParams;
import com.wellatro.news.ui.newslist.newstructure.migutv.helpers.data.dao.MiguMovieHistory;
import com.wellatro.news.ui.newslist.newstructure.migutv.historydb.MiguHistoryHelper;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.MiguJumpManager;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.MiguTvChannelListCardActionHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.OnlineReport;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wellatro.data.rawlog.online.nano.OnlineAlgoMeta;
import wellatro.data.rawlog.online.nano.OnlineEntity;

public class MovieListAdapter extends RecyclerView.Adapter<MovieListAdapter.MovieListItemViewHolder> {

    /**
     * Passed to every holder, which casts it to an Activity when launching the movie screen.
     */
    public Context mContext;
    public ArrayList<MiGuMovieCard> miGuMovieBeans;

    public MovieListAdapter(Context context){
        mContext = context;
    }

    public void setData(ArrayList<MiGuMovieCard> miGuMovieBeans){
        this.miGuMovieBeans = miGuMovieBeans;
    }


    @NonNull
    @Override

    public MovieListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(2131558936, parent, false);
        return new MovieListItemViewHolder(item,mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull MovieListItemViewHolder holder, int position) {
        // Binding is delegated to the holder. A null card leaves the cell showing its previous
        // content.
        holder.onBindData(miGuMovieBeans.get(position));
    }


    @Override
    public int getItemCount() {
        return miGuMovieBeans==null?0:miGuMovieBeans.size();
    }

    /**
     * Guarded by isRegistered because EventBus throws when the same subscriber is registered
     * twice, for example when the adapter is attached again.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters before the parent call so no favorite events arrive once the adapter is
     * detached.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * 接收咪咕影院收藏事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MiguFavoriteMovieEvent event) {
        if (event != null) {
            processFavoriteEvent(event);
        }
    }

    /**
     * Finds the first card whose docid equals the event's docId, ignoring case. A status of 1
     * marks the card as favorite; any other value clears it. Only that card is changed, then the
     * whole list is refreshed. An empty docId is ignored.
     */
    public final void processFavoriteEvent(MiguFavoriteMovieEvent miguFavoriteEvent) {
        String docId = miguFavoriteEvent.docId;
        int favoriteStatus = miguFavoriteEvent.favoriteStatus;
        if (TextUtils.isEmpty(docId)) {
            return;
        }
        // The loop stops at the first match, so a duplicate docid further down the list keeps its
        // old flag.
        for (MiGuMovieCard miguCard:miGuMovieBeans) {
            if (docId.equalsIgnoreCase(miguCard.docid)) {
                miguCard.isFavorite = favoriteStatus == 1;
                notifyDataSetChanged();
                break;
            }
        }
    }

    public static class MovieListItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public YdRatioImageView coverImage;
        public YdTextView titleTextView;
        public YdTextView ratingTextView;
        public MovieListItemViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            // Three cells share the screen width after 79dp is taken off, using integer division.
            // For example, 1080px wide at density 3 gives (1080 − 237) / 3 = 281px.
            int itemWidth = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(79)) / 3;
            // The width is set only when the inflated view already has layout params.
            if(itemView.getLayoutParams()!=null){
                itemView.getLayoutParams().width=itemWidth;
            }
            coverImage = itemView.findViewById(2131362567);
            // Only the cover image listens for taps; the title and rating are not clickable.
            coverImage.setOnClickListener(this);
            titleTextView = itemView.findViewById(2131362569);
            ratingTextView = itemView.findViewById(2131362568);
            helper = new MiguTvChannelListCardActionHelper();
        }

        public MiguTvChannelListCardActionHelper helper;
        public MiGuMovieCard movieCard;
        public Context context;

        public void onBindData(MiGuMovieCard movieData){
            if(movieData == null)
                return;
            movieCard = movieData;
            titleTextView.setText(movieData.title);
            // A score of 0 or more is shown divided by ten, so 0 shows "0.0" and 72 shows "7.2". A
            // negative score clears the text, which also stops a recycled cell from showing a
            // stale rating.
            if (movieData.score >= 0) {
                ratingTextView.setText(String.format(Locale.getDefault(), "%.1f",
                        movieData.score / 10.0));
            } else {
                ratingTextView.setText("");
            }
            titleTextView.setText(movieData.title);
            coverImage.withImageUrl(movieData.cover).withDirectUrl(false).build();
        }

        @Override
        public void onClick(View v) {
            // The click report carries "h5" for play type 1 and "native" for play type 2. Any
            // other play type sends no click report, but the remaining steps still run. An empty
            // category id is sent as "other".
            if (movieCard.videoPlayType == 1 ){
                new Report.Builder(2502)
                        .page(500)
                        .card(1500)
                        .extraParams("tv_cate_id", TextUtils.isEmpty(MiguJumpManager.newInstance().currentCategoryId) ? "other" : MiguJumpManager.newInstance().currentCategoryId)
                        .extraParams("doc_id",movieCard.docid)
                        .extraParams("tv_type","h5")
                        .submit();
            }else if(movieCard.videoPlayType == 2){
                new Report.Builder(2502)
                        .page(500)
                        .card(1500)
                        .extraParams("tv_cate_id", TextUtils.isEmpty(MiguJumpManager.newInstance().currentCategoryId) ? "other" : MiguJumpManager.newInstance().currentCategoryId)
                        .extraParams("doc_id",movieCard.docid)
                        .extraParams("tv_type","native")
                        .submit();
            }
            // After the click report, the steps run in order: event log, online report, screen
            // launch, and finally the local history write.
            ReportProxy.logEvent(context, "clickMiguMovieCard");
            reportOnlineEntity();
            MiguBundleParams params = new MiguBundleParams();
            params.docid = movieCard.docid;
            // The category id is passed as is, so it may be empty here even though the report
            // above used "other" in that case.
            params.categoryId = MiguJumpManager.newInstance().currentCategoryId;
            params.isFavorite = movieCard.isFavorite;
            helper.startMiguMovieActivity((Activity) context, movieCard, params);
            addToLocalHistory(movieCard);
        }

        /**
         * Builds an online click report for the bound movie. Algorithm metadata is attached only
         * when the card has transInfo, sent as a JSON string. The card's impression id fills both
         * the entity and the report.
         */
        public final void reportOnlineEntity() {

            // Stays null when transInfo is empty, so the entity is built with no algorithm
            // metadata.
            OnlineAlgoMeta algoMeta = null;
            if (!TextUtils.isEmpty(movieCard.transInfo)) {
                algoMeta = new OnlineReport.OnlineAlgoMetaBuilder()
                        .transInfo("jsonstring", movieCard.transInfo)
                        .build();
            }

            OnlineEntity onlineEntity = new OnlineReport.OnlineEntityBuilder()
                    .id(1, movieCard.docid)
                    .videoType(movieCard.videoType)
                    .videoAlbumCategory(movieCard.videoAlbumCategory)
                    .impid(movieCard.impId)
                    .ctype(movieCard.cType)
                    .algoMeta(algoMeta)
                    .build();
            new OnlineReport.Builder(3)
                    .onlineEntity(onlineEntity)
                    .actionSrc(4)
                    .pageId(movieCard.pageId)
                    .fromId(((Card) movieCard).channelFromId)
                    .channelId(((Card) movieCard).channelId)
                    .page(1)
                    .impressionId(movieCard.impId)
                    .submit();
        }

        /**
         * Joins the year, score, category and country that are present with "/", so there is no
         * trailing slash. For example, year 2010 and score 85 give "2010/8.5分". A year or score of
         * 0 is left out. With no parts at all, the fixed "暂无描述" text is stored instead.
         */
        public final void addToLocalHistory(MiGuMovieCard movieCard){
            List<String> texts = new ArrayList<>();
            if (movieCard.year > 0) {
                texts.add(String.valueOf(movieCard.year));
            }

            if (movieCard.score > 0) {
                texts.add(String.format(Locale.getDefault(), "%.1f", (movieCard.score / 10.0)) + "分");
            }

            if (!TextUtils.isEmpty(movieCard.category)) {
                texts.add(movieCard.category);
            }

            if (!TextUtils.isEmpty(movieCard.country)) {
                texts.add(movieCard.country);
            }

            String summary = texts.size() != 0 ?
                    TextUtils.join("/", texts) : "暂无描述";
            MiguHistoryHelper.getInstance().addMovieHistory(
                    new MiguMovieHistory(
                            movieCard.docid,
                            movieCard.title,
                            summary,
                            movieCard.cover,
                            movieCard.url,
                            movieCard.videoPlayType,
                            movieCard.isFavorite,
                            System.currentTimeMillis(),
                            "", ""));
        }


    }
}
