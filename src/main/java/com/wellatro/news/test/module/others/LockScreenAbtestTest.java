/*
 * A debug entry that flips the lock-screen experiment's test setting: it reads openLockScreen,
 * writes the opposite through setLockScreenForTest, and prompts the new state.
 */
package com.wellatro.news.test.module.others;

import android.view.View;

import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.LockScreenYouhuaExperiment;
import com.wellatro.news.test.module.ClickableTest;
import com.wellatro.news.util.CustomizedToastUtil;

public class LockScreenAbtestTest extends ClickableTest {
    @Override
    public String id() {
        return "lockabtest";
    }

    @Override
    public String name() {
        return "锁屏AB开关";
    }

    @Override
    public void onClick(View v) {
        // The experiment is fetched from the manager on each use rather than held, and the current
        // openLockScreen result picks the direction: true turns it off, false turns it on.
        if ((ExperimentManager.getInstance().getExperiment(LockScreenYouhuaExperiment.class)).openLockScreen()) {
            (ExperimentManager.getInstance().getExperiment(LockScreenYouhuaExperiment.class)).setLockScreenForTest(false);
            CustomizedToastUtil.showPrompt("已关闭", false);
        } else {
            (ExperimentManager.getInstance().getExperiment(LockScreenYouhuaExperiment.class)).setLockScreenForTest(true);
            CustomizedToastUtil.showPrompt("已打开", false);
        }
    }
}
