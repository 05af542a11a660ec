/*
 * Handles user actions on feed cards: thumb up, like (favorite), share and opening a profile. Each
 * action updates the Card's in-memory flags and counts, sends analytics through ReportProxy and
 * YdReportHelper, calls the backend, writes to local databases and refreshes the given TextView or
 * ImageView. A like is applied to the card only after LikeDocApi succeeds, whereas an unlike
 * updates the card right after Favorites_Cancel is sent, without waiting for its result.
 * updateTextView and updateText are the shared rendering path: they pick one of four drawables by
 * highlighted state and night mode, then format the count.
 */
package com.wellatro.news.util;

import com.jalrelia.wellatro.R;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.account.APIExecutor;
import com.wellatro.news.api.doc.LikeDocApi;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.db.FavoriteDBUtil;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.favorite.failedcases.FavoriteFailedProcessor;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.data.VideoLiveJikeCard;
import com.wellatro.news.ui.newslist.data.WeiboCelebrityCard;
import com.wellatro.news.ui.newslist.newstructure.domain.card.ThumbUpUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.business.adapter.BaseCardShareDataAdapter;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UserActionUtil {

    public static void onThumbUpClick(@NonNull Context context, @NonNull final Card mCard, int cardCtype, String reportContext, View parentView,
                                      @NonNull TextView thumbupTV, int drawable_res_id, int h_drawable_res_id, int nt_drawable_res_id, int h_nt_drawable_res_id) {
        // Reporting must run before mCard.thumbUp(), because reportThumbUp reads isUp to choose
        // between the thumb-up report and the cancel report; the database value and icon below
        // follow the state thumbUp leaves.
        reportThumbUp(context, mCard, cardCtype, reportContext);
        mCard.thumbUp();

        // The use case runs on the io scheduler and delivers to the main thread; the icon is
        // updated locally below rather than from this result.
        new ThumbUpUseCase(null, Schedulers.io(), AndroidSchedulers.mainThread())
                .execute(CardRequest.create(mCard, 0, mCard.channelId), new DefaultDisposableObserver());


        // also keep the thumb state in the local database
        if (mCard.isUp) {
            saveArticleThumbStatus(mCard.id, HipuDBUtil.ThumbValue.THUMB_UP);
        } else {
            saveArticleThumbStatus(mCard.id, HipuDBUtil.ThumbValue.NO_THUMB);
        }

        updateThumbUpIcon(thumbupTV, mCard, drawable_res_id, h_drawable_res_id, nt_drawable_res_id, h_nt_drawable_res_id);

    }

    /**
     * Works on the card's state before the click changes it: isUp true means this click cancels a
     * thumb up and sends report 3080 plus reportThumbUpDocCancel, false means it adds one. A card
     * already marked isDown logs only the raw event and sends neither report.
     */
    public static void reportThumbUp(@NonNull Context context, @NonNull Card mCard, int cardCtype, String reportContext) {
        ContentValues values = new ContentValues();
        if (!TextUtils.isEmpty(mCard.impId)) {
            values.put("impid", mCard.impId);
        }
        values.put("itemid", mCard.id);
        if (mCard.log_meta != null) {
            values.put("logmeta", mCard.log_meta);
        }
        ReportProxy.logEvent(context, reportContext + "ThumbUp");

        if(mCard.isDown){ // forbid both up/down
            return;
        }

        // The page id comes from the context when it is a ReportPage, otherwise it stays 0.
        int reportPageId = 0;
        if (context instanceof ReportPage) {
            reportPageId = ((ReportPage) context).getPageEnumId();
        }
        if (mCard.isUp) {
            YdReportHelper.reportSimpleActionWithCardData(3080, null, mCard, reportPageId, cardCtype);
            ReportProxy.reportThumbUpDocCancel(null);
        } else {
            // Example: a WeiboCelebrityCard with yidianhaoFlag reports page 88 instead of the
            // context's id, while a JikeCard or VideoLiveJikeCard reports 129 in every case, which
            // overrides both.
            if (mCard instanceof WeiboCelebrityCard && ((WeiboCelebrityCard) mCard).yidianhaoFlag) {
                reportPageId = 88;
            }
            YdReportHelper.reportThumbUpDoc((!(mCard instanceof JikeCard)) && (!(mCard instanceof VideoLiveJikeCard))
                            ? reportPageId : 129,
                    CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId,
                    mCard.id, mCard.channelId, mCard.log_meta, mCard.impId, mCard.channelFromId, mCard.cType, cardCtype, mCard);

            ReportProxy.reportThumbUpDoc(context);
        }
    }

    public static void saveArticleThumbStatus(String docid, HipuDBUtil.ThumbValue value) {
        HipuDBUtil.saveArticleThumbStatus(docid, value);
    }

    /**
     * when the thumb up button's status change
     * if any drawable id is -1, the default big thumb up icons are used
     */
    public static void updateThumbUpIcon(@NonNull TextView view, @NonNull Card mCard, int drawable_res_id_for_light_theme, int drawable_res_id_for_light_theme_hilight,
                                         int drawable_res_id_for_night_theme, int drawable_res_id_for_night_theme_hilight) {
        // If any one of the four ids is -1, all four are replaced by defaults, in which the
        // highlighted icon serves both themes and so does the plain one; e.g. (-1, a, b, c) still
        // uses the defaults. updateTextView takes the highlighted ids first, so the arguments are
        // reordered when passed on.
        if (-1 == drawable_res_id_for_light_theme_hilight
                || -1 == drawable_res_id_for_night_theme_hilight
                || -1 == drawable_res_id_for_light_theme
                || -1 == drawable_res_id_for_night_theme) {
            updateTextView(view, mCard.isUp, mCard.up, R.drawable.ic_big_thumb_up_h, R.drawable.ic_big_thumb_up_h,
                    R.drawable.ic_big_thumb_up, R.drawable.ic_big_thumb_up);
        } else {
            updateTextView(view, mCard.isUp, mCard.up, drawable_res_id_for_light_theme_hilight, drawable_res_id_for_night_theme_hilight,
                    drawable_res_id_for_light_theme, drawable_res_id_for_night_theme);
        }
    }

    /**
     * Two card-type parameters are taken: cardCType goes to LikeDocApi.setParams and cardCtype to
     * the reports. parentView decides which view is refreshed, and like_TV is used only when
     * parentView is a TextView.
     */
    public static void onLikeClick(@NonNull final Context context, @NonNull final Card mCard, final String reportContext, final String channelId, int cardCType, @NonNull final View parentView, final TextView like_TV, final int cardCtype) {
        ContentValues values = new ContentValues();
        if (!TextUtils.isEmpty(mCard.impId)) {
            values.put("impid", mCard.impId);
        }
        values.put("itemid", mCard.id);
        if (mCard.log_meta != null) {
            values.put("logmeta", mCard.log_meta);
        }
        ReportProxy.logEvent(context, reportContext + "Like");

        // A card with no id has no document to like or unlike, so handling stops after the raw log
        // event.
        if (mCard.id == null) {
            return;
        }
        final int reportPageId;
        if (context instanceof ReportPage) {
            reportPageId = ((ReportPage) context).getPageEnumId();
        } else {
            reportPageId = 0;
        }

        // Unlike path: Favorites_Cancel is sent with the favoriteId stored by an earlier
        // successful like, and its callbacks ignore the result, so the card, the reports and the
        // favorites database change whatever the server answers.
        if (mCard.isLike) {//unlike
            List<String> delFavoriteIdList = new ArrayList<String>();
            delFavoriteIdList.add(mCard.favoriteId);
            APIExecutor.Favorites_Cancel(delFavoriteIdList, new APIExecutor.CallbackWithJson() {
                @Override
                public void onSuccess(int statusCode, JSONObject result) {
                }

                @Override
                public void onFailure(int statusCode, String result) {
                }
            });
            if (mCard.isLike) {
                ContentValues reportValues = new ContentValues();
                reportValues.put("channelid", channelId);
                reportValues.put("actionSrc", reportContext);
                YdReportHelper.reportDislikeDoc(reportPageId, mCard, reportValues, cardCtype);
                ReportProxy.reportDislikeDoc(context, reportContext);
                mCard.isLike = false;
                mCard.likeCount--;
                FavoriteDBUtil.removeFavoriteDoc(mCard);
            } else {
                GlobalDataCache.getInstance().getActiveAccount().addCollectionNum();
                ContentValues reportValues = new ContentValues();
                reportValues.put("channelid", channelId);
                reportValues.put("actionSrc", reportContext);
                YdReportHelper.reportLikeDoc(reportPageId, mCard, reportValues, cardCtype);

                ReportProxy.reportLikeDoc(context, reportContext);
                mCard.isLike = true;
                mCard.likeCount++;
                FavoriteDBUtil.saveFavoriteDoc(mCard);
                if (mCard instanceof VideoLiveCard) {
                    CustomizedToastUtil.showPrompt(context.getString(R.string.jump_live_my_center), true);
                }
            }

            // Clamps the count so that an unlike from 0, where 0 - 1 = -1, is stored as 0 rather
            // than a negative number.
            if (mCard.likeCount < 0) {
                mCard.likeCount = 0;
            }

            // A TextView parent redraws like_TV, not parentView itself, with icon and count; an
            // ImageView parent has only its icon redrawn; any other view is left unchanged.
            if (parentView instanceof TextView) {
                updateLikeIcon(like_TV, mCard);
            } else if (parentView instanceof ImageView) {
                updateLikeIcon((ImageView) parentView, mCard);
            }
        } else {//like
            // Like path: nothing changes locally until the LikeDocApi task finishes. Both the
            // transport result and the API result must succeed; a transport failure is passed to
            // FavoriteFailedProcessor as -1, and an API failure with the server's error code.
            LikeDocApi likeDocApi = new LikeDocApi(new BaseTaskListener() {
                @Override
                public void onAllFinish(BaseTask task) {
                    LikeDocApi apiTask = (LikeDocApi) task;
                    String docID = apiTask.getDocid();
                    if (apiTask.getResult().isSuccessful()) {
                        if (apiTask.getAPIResult().isSuccessful()) {
                            // The favoriteId is stored only when the response belongs to this
                            // card's id; it is what a later unlike sends to Favorites_Cancel.
                            if (mCard != null && TextUtils.equals(mCard.id, docID)) {
                                mCard.favoriteId = apiTask.getFavoriteId();
                            }

                            // The collection count is raised on the active account before the card
                            // is reported and marked as liked.
                            GlobalDataCache.getInstance().getActiveAccount().addCollectionNum();
                            ContentValues reportValues = new ContentValues();
                            reportValues.put("channelid", channelId);
                            reportValues.put("actionSrc", reportContext);
                            YdReportHelper.reportLikeDoc(reportPageId, mCard, reportValues, cardCtype);

                            ReportProxy.reportLikeDoc(context, reportContext);
                            mCard.isLike = true;
                            mCard.likeCount++;
                            FavoriteDBUtil.saveFavoriteDoc(mCard);
                            // Likes on a VideoLiveCard also show a prompt with the
                            // jump_live_my_center string.
                            if (mCard instanceof VideoLiveCard) {
                                CustomizedToastUtil.showPrompt(context.getString(R.string.jump_live_my_center), true);
                            }
                            if (mCard.likeCount < 0) {
                                mCard.likeCount = 0;
                            }

                            if (parentView instanceof TextView) {
                                updateLikeIcon(like_TV, mCard);
                            } else if (parentView instanceof ImageView) {
                                updateLikeIcon((ImageView) parentView, mCard);
                            }
                        } else {
                            int errCode = apiTask.getAPIResult().getErrorCode();
                            FavoriteFailedProcessor.failed(context, errCode);
                        }
                    } else {
                        FavoriteFailedProcessor.failed(context, -1);
                    }
                }
            });
            likeDocApi.setParams(mCard, channelId, cardCType, true, null, mCard.title_sn, mCard.pageId);
            likeDocApi.dispatch();
        }
    }

    /**
     * Both theme slots get the same drawable, so night mode does not change the icon here; the
     * count shown is likeCount.
     */
    public static void updateLikeIcon(@NonNull TextView view, @NonNull Card mCard) {
        updateTextView(view, mCard.isLike, mCard.likeCount, R.drawable.ic_collection_public,
                R.drawable.ic_collection_public, R.drawable.ic_collection_light, R.drawable.ic_collection_light);
    }

    /**
     * Only the icon changes, since an ImageView has no count text.
     */
    public static void updateLikeIcon(@NonNull ImageView view, @NonNull Card mCard) {
        final boolean isNightMode = NightModeConfig.getInstance().getNightMode();
        if (mCard.isLike) {
            view.setImageResource(R.drawable.ic_collection_public);
        } else {
            view.setImageResource(R.drawable.ic_collection_light);
        }
    }

    /**
     * Chooses one of four drawables from bool_condition (highlighted or not) and night mode, and
     * sets it as the left compound drawable; the 0s leave the other sides empty. Then writes the
     * count through updateText.
     */
    public static void updateTextView(@NonNull TextView view, boolean bool_condition, int count,
                                      @DrawableRes int drawable_res_for_light_theme_highlight, @DrawableRes int night_drawable_res_for_light_theme_highlight,
                                      @DrawableRes int drawable_res_for_light_theme, @DrawableRes int night_drawable_res_for_light_theme) {
        final boolean isNightMode = NightModeConfig.getInstance().getNightMode();
        if(bool_condition) {
            if(isNightMode) {
                view.setCompoundDrawablesWithIntrinsicBounds(night_drawable_res_for_light_theme_highlight, 0, 0, 0);
            } else {
                view.setCompoundDrawablesWithIntrinsicBounds(drawable_res_for_light_theme_highlight, 0, 0, 0);
            }
        } else {
            if(isNightMode) {
                view.setCompoundDrawablesWithIntrinsicBounds(night_drawable_res_for_light_theme, 0, 0, 0);
            } else {
                view.setCompoundDrawablesWithIntrinsicBounds(drawable_res_for_light_theme, 0, 0, 0);
            }
        }
        updateText(view, count);
    }

    public static void updateText(@NonNull TextView view, int count) {
        // Counts of 0 or less show empty text, and counts up to 10000 show the plain number.
        // Larger counts are shown in units of ten thousand with one decimal and the 万 suffix, e.g.
        // 12345 becomes 1.2万, while exactly 10000 stays "10000".
        if (count > 0) {
            view.setText(count > 10000 ? String.format("%.1f万", 1.0f * count / 10000) : String.valueOf(count));
        } else {
            view.setText("");
        }
    }

    public static void updateCommentCount(@NonNull TextView view, @NonNull Card mCard) {
        updateText(view, mCard.commentCount);
    }

    public static void launchProfileActivity(@NonNull Context context, @NonNull Card mCard, @NonNull String utk) {
        if (mCard != null && context != null && !TextUtils.isEmpty(utk)) {
            final int reportId;
            final String context_str;
            // Comparing utk with the active account's utk picks the own-profile event (910,
            // showProfile) or the guest one (913, showProfileGuest); both are logged against page
            // 17 before the profile opens.
            if (TextUtils.equals(utk, GlobalDataCache.getInstance().getActiveAccount().utk)) {
                reportId = 910;
                context_str = "showProfile";
            } else {
                reportId = 913;
                context_str = "showProfileGuest";
            }
            ReportProxy.logEvent(context, context_str, 17);
            new Report.Builder(reportId)
                    .page(17)
                    .channelId(mCard.channelId)
                    .channelFromId(mCard.channelFromId)
                    .groupId(mCard.groupId)
                    .groupFromId(mCard.groupFromId)
                    .docId(mCard.id)
                    .extraParams("display_scope", mCard.displayScope).submit();
            ProfileFeedActivityV2.launchActivity(context, utk);
        }
    }

    /**
     * The context must be a FragmentActivity, because the share dialog is shown on its support
     * fragment manager; any other context throws ClassCastException at the cast.
     */
    public static void onShareInFeedsClick(@NonNull Context context, @NonNull Card mCard, int cardCtype, int reportPageType) {
        reportShare(context, mCard);

        // The share adapter is built from the card and from the user's channel looked up by the
        // card's channelFromId.
        BaseCardShareDataAdapter shareDataAdapter = BaseCardShareDataAdapter
                .create(mCard, GroupDataManager.getInstance().getUserChannel(mCard.channelFromId));

        ShareFragment fragment = ShareFragment.newInstance(
                new ShareFragment.ArgumentBuilder()
                        .shareDataAdapter(shareDataAdapter)
                        .cardType(cardCtype)
                        .srcType(reportPageType)
                        .actionSrc("newsFeeds")
                        .card(mCard));
        fragment.show(((FragmentActivity) context).getSupportFragmentManager(), null);


    }

    public static void reportShare(@NonNull Context context, @NonNull Card mCard) {
        ContentValues values = new ContentValues();
        if (!TextUtils.isEmpty(mCard.impId)) {
            values.put("impid", mCard.impId);
        }
        values.put("itemid", mCard.id);
        values.put("logmeta", mCard.log_meta);
        // Only the event name derived from the card's page type is logged.
        ReportProxy.logEvent(context, getCardReportContext(mCard));
    }

    public static void reportClickShareInFeeds(@NonNull Context context, @NonNull Card mCard, int cardCtype) {
        ContentValues values = new ContentValues();
        if (!TextUtils.isEmpty(mCard.impId)) {
            values.put("impid", mCard.impId);
        }
        values.put("itemid", mCard.id);
        values.put("logmeta", mCard.log_meta);
        // Logs the same event name as reportShare.
        ReportProxy.logEvent(context, getCardReportContext(mCard));
    }

    /**
     * used for report
     */
    public static String getCardReportContext(Card card) {
        // A null card yields an empty event name.
        if (card == null)
            return "";

        // Listed page types get their own share event, e.g. Video gives videoShare; every other
        // page type falls back to newsShare.
        switch (card.getPageType()) {
            case Video:
                return "videoShare";
            case Joke:
                return "jokeShare";
            case PictureGallery:
                return "picShare";
            case Beauty:
                return "beautyShare";
            case Audio:
                return "audioShare";
            default:
                return "newsShare";
        }
    }
}
