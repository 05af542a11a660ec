/*
 * Shows the dialog once the adapter has content: each full change or inserted range triggers a
 * check, and once the list is non-empty it asks the owning task to show the dialog and detaches
 * itself, so later changes do not show it again.
 */
package com.wellatro.news.ui.newslist.newstructure.channelpage;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.thor.presentation.IRefreshAdapter;

/**
 * Waits until the adapter has content, then shows the local daoliu dialog once and
 * unregisters itself.
 */
public class DaoliuDialogAdapterObserver extends RecyclerView.AdapterDataObserver {

    public final DaoliuDialogTask task;
    public final IRefreshAdapter adapter;

    public DaoliuDialogAdapterObserver(DaoliuDialogTask task, IRefreshAdapter adapter) {
        this.task = task;
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        tryShowDialog();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        tryShowDialog();
    }

    /**
     * Only full changes and insertions trigger this check, because removal and move callbacks are
     * not overridden.
     */
    public final void tryShowDialog() {
        if (!adapter.isEmpty()) {
            DaoliuDialogTask.callShowLocalDaoliuDialog(task);
            ((RecyclerView.Adapter) adapter).unregisterAdapterDataObserver(this);
        }
    }
}
