/*
 * A clickable test that picks a new UI theme number from 1 to 4 and applies it to both the news
 * feed and the ad feed. Each pick writes the number to NewUiTestNovExperiment and
 * AdExperimentConfig, then asks each feed controller to refresh its theme.
 */
package com.wellatro.news.test.module.card;

import android.view.View;

import com.wellatro.ad.ui.feed.AdFeedUiController;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.NewUiTestNovExperiment;
import com.wellatro.news.test.module.ClickableTest;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.widgets.dialog.SimpleListDialog;

public class NewUiTestNovTest extends ClickableTest {

    private static final long serialVersionUID = -2222910275451680782L;

    @Override
    public void onClick(View v) {
        // Entries must stay integer strings, because the picked name is parsed with
        // Integer.valueOf.
        String[] listArray = new String[]{
                "1",
                "2",
                "3",
                "4"
        };

        SimpleListDialog dialog = new SimpleListDialog(v.getContext(), listArray);
        dialog.setOnDialogItemClickListener(new SimpleListDialog.OnDialogItemClickListener() {
            @Override
            public void onDialogItemClick(int position, String name) {
                // Picking "3" stores 3 in both the experiment and the ad config, so the feed and
                // the ads share one theme number.
                ExperimentManager.getInstance().getExperiment(NewUiTestNovExperiment.class).setNewUiTestNov(Integer.valueOf(name));
                FeedUiController.getInstance().updateCurNewTheme();

                AdExperimentConfig.getInstance().setNewUiTheme(Integer.valueOf(name));
                AdFeedUiController.getInstance().updateUiTheme();
            }
        });
        dialog.show();
    }

    @Override
    public String id() {
        return "NEWUITEST_NOV";
    }

    @Override
    public String name() {
        return "New Ui Test Nov";
    }
}
