/*
 * Runs a favorites list screen and deletes favorites from it. It wraps a refresh presenter that is
 * always given the one request built from the injected type. It registers itself as that
 * presenter's listener, so fetch results come back through the success and fail callbacks below.
 * Those callbacks fill the inherited datas list, set hasData, update edit mode or show the empty
 * state. Deleting asks for confirmation, sends the selected favorite ids to a use case, then
 * leaves edit mode, reloads the list and clears the favorite flag in the history store.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.presentation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.apidatasource.api.doc.reponse.DislikeNewsBean;
import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.migu.IFavorite;
import com.wellatro.news.ui.migu.MiguChannelCard;
import com.wellatro.news.ui.newslist.newstructure.migutv.historydb.MiguHistoryHelper;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.MiguBasePresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.MiguManagerActivity;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain.MiguDeleteFavoriteRequest;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain.MiguDeleteFavoriteUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain.MiguFavoriteRequest;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.tvprogrampage.MiguTVProgramFragment;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.exception.NullDataException;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class MiguFavoritePresenter extends MiguBasePresenter implements RefreshPresenter.OnRefreshCompleteListener, RefreshPresenter.OnLoadMoreCompleteListener {
    private MiguFavoriteRefreshPresenter refreshPresenter;
    private RefreshView              mRefreshView;
    /**
     * Built once in the constructor and passed to every reload, refresh and load-more call, so
     * every fetch asks for the same type.
     */
    private MiguFavoriteRequest      request;

    @Inject
    public MiguFavoritePresenter(MiguFavoriteRefreshPresenter refreshPresenter, String type) {
        this.refreshPresenter = refreshPresenter;
        this.request = new MiguFavoriteRequest(type);
        this.refreshPresenter.setOnReadyToFetchDataListener(this);
        this.refreshPresenter.addOnRefreshCompleteListener(this);
        this.refreshPresenter.addOnLoadMoreCompleteListener(this);
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView refreshView) {
        this.refreshPresenter.setView(refreshView);
        this.mRefreshView = refreshView;
    }

    @Override
    public void updateData() {
        refreshPresenter.updateData();
    }

    @Override
    public void sendRequestWhenReFetch() {
        refreshPresenter.refreshWithLoadingAnimation(request);
    }

    @Override
    public void setEmpty(Throwable e) {
        // Clears the adapter list first, then shows the retry state. A null error becomes a
        // NullDataException carrying the no_record text, so showRetry is never given null.
        mView.createRefreshAdapter().resetList(Collections.<Card>emptyList(), false);
        if (e == null) {
            e = new NullDataException(mView.getString(R.string.no_record));
        }
        mRefreshView.showRetry(e);
        mRefreshView.hideContentView();
    }

    @Override
    public void onRefresh() {
        refreshPresenter.refreshDataWithRequest(request);
    }

    @Override
    public void clickRefresh() {
        // do nothing
    }

    @Override
    public void onLoadMore() {
        refreshPresenter.loadMoreDataWithRequest(request);
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return mView;
    }

    @Override
    public void onLoadMoreSuccess(RefreshResponse response) {
        // Replaces datas with the response's item list instead of appending to it; hasData and
        // edit mode are left unchanged.
        datas.clear();
        datas.addAll(response.itemList);
    }

    @Override
    public void onLoadMoreFail(Throwable e) {
        // do nothing
    }

    @Override
    public void onRefreshSuccess(RefreshResponse response) {
        // The list is replaced before updateEditModeEnabled runs, so the edit-mode update sees the
        // new data with hasData set to true.
        datas.clear();
        datas.addAll(response.itemList);
        hasData = true;
        updateEditModeEnabled();
    }

    @Override
    public void onRefreshFail(Throwable e) {
        // hasData is cleared and edit mode updated before setEmpty empties the adapter and shows
        // the retry view.
        hasData = false;
        updateEditModeEnabled();
        setEmpty(e);
    }

    @Override
    public void create() {
        // do nothing
    }

    @Override
    public void initialize() {
        // do nothing
    }

    @Override
    public void pause() {
        // do nothing
    }

    @Override
    public void resume() {
        // do nothing
    }

    @Override
    public void destroy() {
        // do nothing
    }

    /**
     * Set by MiguFavoritePresenter_MembersInjector after construction and null until then, so
     * delete must not run before injection finishes.
     */
    @Inject
    public MiguDeleteFavoriteUseCase miguDeleteFavoriteUseCase;

    @Override
    public void delete() {
        // The right button confirms: it dismisses the dialog, then runs the deletion. The left
        // button only dismisses.
        SimpleDialog.SimpleListener listener = new SimpleDialog.SimpleListener() {
            @Override
            public void onBtnLeftClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onBtnRightClick(Dialog dialog) {
                dialog.dismiss();
                _delete();
            }
        };

        Context context = mView.getContext();
        // The dialog is built only for an Activity context that is not finishing; in any other
        // case delete does nothing at all.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            Dialog dialog = new SimpleDialog.SimpleDialogBuilder()
                    .setMessage(ResourceUtil.getString(R.string.migu_delete_favorite_dailog_message))
                    .setLeftBtnStr(ResourceUtil.getString(R.string.cancel))
                    .setRightBtnStr(ResourceUtil.getString(R.string.confirm))
                    .setSimpleListener(listener).createDialog(context);
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    private void _delete() {
        // The raw cast means each selected item must implement IFavorite, or reading it as one
        // throws ClassCastException. The ids keep selection order, and an empty selection still
        // sends a request with an empty id list.
        List<IFavorite> list = (List) getSelectedList();
        List<String> ids = new ArrayList<>();
        for (int i = 0, z = list.size(); i < z; i++) {
            ids.add(list.get(i).getFavoriteId());
        }

        miguDeleteFavoriteUseCase.execute(new MiguDeleteFavoriteRequest(ids), new DefaultDisposableObserver<DislikeNewsBean>() {
            @Override
            public void onNext(DislikeNewsBean dislikeNewsBean) {
                // Leaves edit mode only when the host is MiguManagerActivity, then reloads the
                // list with the same request.
                if (mView.getActivity() instanceof MiguManagerActivity) {
                    ((MiguManagerActivity) mView.getActivity()).setIsInEditMode(false);
                }
                refreshPresenter.refreshWithoutPullAnimation(request);

                // Each deleted source_docid updates the history store. On a MiguTVProgramFragment
                // the docid is first mapped to a channel id through getPrdContId; otherwise it is
                // used directly as the movie id. The mapping reads datas, so it finds a card only
                // while datas still holds it.
                ArrayList<DislikeNewsBean.DeletedItem> deleted = dislikeNewsBean.deleted;
                for (int j = 0, len = deleted.size(); j < len; j++) {
                    if (mView instanceof MiguTVProgramFragment) {
                        MiguHistoryHelper.getInstance().updateChannelFavoriteStatus(getPrdContId(deleted.get(j).source_docid), false);
                    } else {
                        MiguHistoryHelper.getInstance().updateMovieFavoriteStatus(deleted.get(j).source_docid, false);
                    }
                }
            }

            // Errors are ignored: the list, edit mode and history all stay as they were.
            @Override
            public void onError(Throwable throwable) {
                // do nothing
            }
        });
    }

    /**
     * Scans datas in order and casts the first card whose docid matches to MiguChannelCard,
     * returning its display action. For example, with datas [A docid "x", B docid "y"] and docid
     * "y", B's action is returned. With no match it returns "".
     */
    private String getPrdContId(String docid) {
        for (int j = 0, len = datas.size(); j < len; j++) {
            if (TextUtils.equals(datas.get(j).docid, docid)) {
                return ((MiguChannelCard) datas.get(j)).mDisplayInfo.action;
            }
        }

        return "";
    }
}
