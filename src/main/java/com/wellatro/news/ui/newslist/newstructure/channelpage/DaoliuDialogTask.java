/*
 * Shows the dialog once the current fragment's list has items. It asks the activity's current
 * fragment, if it is a refresh page view, for its adapter. If no adapter exists yet, it
 * reschedules itself through the activity. If the list is empty, it registers an observer that
 * calls back into this task when content arrives.
 */
package com.wellatro.news.ui.newslist.newstructure.channelpage;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.localapp.dialog.LocalDaoliuDialog;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshPageView;

/**
 * Shows the local daoliu dialog once the current fragment's list has content; retries while
 * the fragment's adapter is not available yet.
 */
public class DaoliuDialogTask implements Runnable {

    public final SingleNormalChannelPageActivity activity;

    public DaoliuDialogTask(SingleNormalChannelPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.currentFragment instanceof IRefreshPageView) {
            IRefreshAdapter adapter = ((IRefreshPageView) activity.currentFragment)
                    .createRefreshAdapter();
            if (adapter == null) {
                // The counter lives on the activity, so retries are shared across task runs;
                // counts 0 through 5 each reschedule, and once it exceeds 5 the task gives up.
                if (activity.tryCount > 5) {
                    return;
                }
                activity.tryCount++;
                activity.tryShowLocalDaoliuDialogDelay();
                return;
            }
            if (!adapter.isEmpty()) {
                showLocalDaoliuDialog();
            } else if (adapter instanceof RecyclerView.Adapter) {
                ((RecyclerView.Adapter) adapter).registerAdapterDataObserver(
                        new DaoliuDialogAdapterObserver(this, adapter));
            }
        }
    }

    private void showLocalDaoliuDialog() {
        LocalDaoliuDialog.tryShowFromChannel(activity, activity.channelData.channel);
    }

    public static void callShowLocalDaoliuDialog(DaoliuDialogTask task) {
        task.showLocalDaoliuDialog();
    }
}
